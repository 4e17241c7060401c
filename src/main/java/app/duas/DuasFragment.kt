/*
 * Shows the list of dua categories and opens the favorites screen from a toolbar menu item.
 * onCreateView inflates the binding and onDestroyView clears it. onActivityCreated logs the screen
 * and subscribes to the injected dua source. The loaded list is delivered on the main thread into
 * a DuasAdapter, and a load failure is recorded in Crashlytics and shown as a short error toast.
 */
package app.duas

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ui.SubscriptionFragment
import com.sylalor.expert.R
import com.sylalor.expert.databinding.FragmentDuasBinding
import com.sylalor.expert.feature.duas.DuasFavoritesActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import com.sylalor.expert.shared.app.Injection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

class DuasFragment : SubscriptionFragment() {

    companion object {
        const val ZERO = 0
    }

    /**
     * The binding is non-null only between onCreateView and onDestroyView; the !! uses below rely
     * on being called inside that window.
     */
    private var binding: FragmentDuasBinding? = null

    private lateinit var adapter: DuasAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = FragmentDuasBinding.inflate(inflater, container, false)
        binding = inflate
        return inflate.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the favorites item is consumed (returning true); any other item returns false so
        // other handlers can process it.
        binding!!.duasToolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_favorites) {
                val context: Context = requireContext()
                DuasFavoritesActivity.startIntent(context)
                return@setOnMenuItemClickListener true
            }
            false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tracker.logScreen("duas_screen")

        val appContext = requireContext().applicationContext
        val source = (appContext as Injection).duaSource()

        // The subscription is added to destroySubscriptions, which comes from
        // SubscriptionFragment. The adapter is only assigned further down, but
        // AndroidSchedulers.mainThread posts the result to the main looper, so doOnSuccess runs
        // after this method has finished and the lateinit adapter is already set.
        destroySubscriptions.addAll(
            source.load()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // The whole list is replaced and redrawn, with no item-level diffing.
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                }
                .subscribeBy(onError = {
                    CrashReporter.getInstance().recordException(it)
                    Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
                })
        )

        val context2: Context = requireContext()
        adapter = DuasAdapter(context2)
        binding!!.duasCategories.adapter = adapter
    }
}
