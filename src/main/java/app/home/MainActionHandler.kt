/*
 * Runs one callback chosen by kind. Kinds 0 and 2 take the value they are given and open a
 * two-screen stack: home under a Quran sura screen, or home under a dua item screen. Both then
 * close the calling activity. Kind 1 and every other kind treat the value as a Throwable and
 * report it to the crash reporter, the log and a short toast.
 */
package app.home

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.sylalor.expert.R
import com.sylalor.expert.feature.duas.DuasItemsActivity
import com.sylalor.expert.feature.quran.sura.QuranSuraActivity
import com.sylalor.expert.features.MainActivity
import com.sylalor.expert.features.home.HomeActivity
import kotlin.jvm.internal.Lambda
import app.dua.DuaOfDay
import quran.model.QuranIds
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter

class MainActionHandler(val activity: MainActivity, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?>
{
	/**
	 * Kind 1 logs under the aya-of-day label. Any other kind, including 0 and 2 if they reach
	 * here, logs under the dua-of-day label.
	 */
	fun reportError(it: Throwable)
	{
		when(kind)
		{
			1 ->
			{
				CrashReporter.getInstance().recordException(it)
				Log.e("main", "subscribeToAyaOfDay()", it)
				Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT)
						.show()
			}
			
			else ->
			{
				CrashReporter.getInstance().recordException(it)
				Log.e("main", "subscribeToDuaOfDay()", it)
				Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT)
						.show()
			}
		}
	}
	
	override fun invoke(p1: Any?): Any
	{
		when(kind)
		{
			0 ->
			{
				val it = p1 as QuranIds
				// startActivities puts HomeActivity below the sura screen, so going back from the
				// sura lands on home; finish then drops this activity from the stack.
				activity.startActivities(
					arrayOf<Intent>(HomeActivity.newIntent(activity, null), QuranSuraActivity.newIntent(activity, it.suraId, it.ayaId))
				)
				activity.finish()
			}
			
			1 -> reportError(p1 as Throwable)
			
			2 ->
			{
				val it = p1 as DuaOfDay
				// chapter!! throws a NullPointerException for a dua with no chapter, before any
				// activity is started.
				activity.startActivities(
					arrayOf<Intent>(HomeActivity.newIntent(activity, null), DuasItemsActivity.newIntent(activity, it.chapter!!, it.duaId))
				)
				activity.finish()
			}
			
			else -> reportError(p1 as Throwable)
		}
		// Every branch ends here with Unit, so the work is done only through side effects.
		return Unit
	}
}
