package app.quran.view

import android.widget.Toast
import app.content.TabStrategy
import com.google.android.material.tabs.TabLayoutMediator
import com.sylalor.expert.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Lambda

/**
 * Lambda for setting up ViewPager and TabLayout, selected by [id].
 *
 * Configures the page adapter and tab configuration strategy.
 * id 0: attaches ViewPager to TabLayout.
 * Otherwise: reports the error, prints it and displays a toast message.
 */
class PagerSetupLambda(
    val fragment: QuranFragment,
    val id: Int,
): Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(param1: Any?) {
        // The adapter is set before attach() because TabLayoutMediator throws if the ViewPager2
        // has no adapter yet. id 0 ignores param1.
        when(id) {
            // Handle received Quran data
            0 -> fragment.binding.let { binding ->
                // Set the ViewPager adapter
                binding.pager.adapter = QuranPagerAdapter(fragment)
                // Attach ViewPager with Tablayout
                TabLayoutMediator(
                    binding.tab, binding.pager, TabStrategy(6)
                ).attach()
            }
            // Error handler with exception as a param
            else -> {
                // param1 must be a Throwable, or the cast throws inside the error handler itself.
                val error = param1 as Throwable
                FirebaseCrashlytics.getInstance().recordException(error)
                error.printStackTrace()
                // The fragment must still be attached, since the toast needs a non-null context.
                Toast.makeText(fragment.context, R.string.error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
