package app.geo

import android.content.Intent
import android.view.View
import app.prayer.times.PrayerTimesProvider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylalor.expert.feature.autocomplete.AutocompleteActivity
import com.sylalor.expert.features.settings.SettingsActivity
import com.sylalor.expert.features.times.TimesAyaOfDay
import com.sylalor.expert.features.times.TimesDayView
import com.sylalor.expert.features.times.TimesDuaOfDay
import app.dua.DuaOfDay
import app.duas.ItemClickListener
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import quran.model.QuranIds
import quran.model.Sura
import android.widget.TextView
import common.AppUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import vj.AppInjector

/**
 * The Times tab's callbacks, bound to its fragment; kind selects the body.
 */
class NestedRecord(val fragment: TimesFragment, val kind: Int) : (Any?) -> Unit, Function<Any, MaybeSource<Any>> {

    override fun invoke(value: Any?) {
        when (kind) {
            // The notification permission was answered.
            0 -> fragment.updateNotificationsCard()
            // Premium users see no "become premium" card.
            1 -> fragment.binding?.timesBecomePremium?.root?.visibility = if (value as Boolean) View.GONE else View.VISIBLE
            3 -> {
                fragment.tracker.logEvent(null, "times_calculation_method_click")
                fragment.startActivity(Intent(fragment.requireContext(), SettingsActivity::class.java))
            }
            4 -> fragment.tracker.logEvent(null, "times_date_click")
            // The aya and the dua of the day fill their cards.
            5 -> {
                val content = value as Pair<*, *>
                val binding = fragment.binding ?: return
                (content.first as QuranIds?)?.let { ids ->
                    val ayaView = binding.timesAyaOfDay.root as TimesAyaOfDay
                    ayaView.setOnClickListener(ItemClickListener(ayaView, 6, ids))
                    // The aya and its sura, in the reader's language, as the aya-of-day reminder shows them.
                    fragment.resumeSubscriptions.add(AppInjector.from(ayaView.context).quranRepository.repository.take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { quran ->
                            val arabic = AppUtils.isArabic(ayaView.context)
                            (ayaView.binding.prayerTime as TextView).text = ((if (arabic) quran.arabics else quran.translations)[ids.suraId - 1] as Sura).ayas[ids.ayaId - 1] as String
                            ayaView.binding.prayerName.text = "${quran.getSuraName(ids.suraId, arabic)} (${ids.suraId}:${ids.ayaId})"
                        })
                }
                (content.second as DuaOfDay?)?.let { (binding.timesDuaOfDay.root as TimesDuaOfDay).setData(it) }
            }
            // The clock's minute tick moves the sky and the sun.
            7 -> fragment.applyTimeOfDay(app.ui.util.DateUtils.currentMinuteOfDay(fragment.place.timezoneId))
            8 -> fragment.tracker.logEvent(null, "times_place_click")
            // The settings or the place changed: the times are computed again.
            13 -> {
                fragment.loadPrayerTimes()
                TimesFragment.onTabSelected(fragment, fragment.binding!!.timesTabs.selectedTabPosition)
            }
            14 -> TimesFragment.onTabSelected(fragment, (value as TabLayout.Tab).position)
            // An update is available: its card is shown.
            15 -> fragment.updateAvailableView.value.visibility = View.VISIBLE
            // 2, 6, 12: failures are reported.
            else -> FirebaseCrashlytics.getInstance().recordException(value as Throwable)
        }
    }

    /** Kind 11: the place was tapped; the city search screen is opened to choose another. */
    override fun apply(value: Any): MaybeSource<Any> {
        fragment.startActivity(Intent(fragment.requireContext(), AutocompleteActivity::class.java))
        return Maybe.empty()
    }
}
