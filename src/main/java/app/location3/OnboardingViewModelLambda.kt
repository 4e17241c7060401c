/*
 * Adapts OnboardingViewModel actions to a one-argument function picked by kind. Kind 0 takes an
 * AutomaticCity preset, publishes it as the selected place and sets calculation settings from its
 * convention; any other kind takes a Translation and returns a download chain that runs
 * ValueSource when it completes.
 */
package app.location3

import app.quran.ui.TranslationSelectTask as ValueSource
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.features.onboarding.OnboardingViewModel
import kotlin.jvm.internal.Lambda
import place.Place
import place.Timezone
import prayer.calc.CalculationSettings
import prayer.calc.Convention
import prayer.calc.Conventions
import quran.model.Translation
import kotlin.jvm.internal.Intrinsics
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.Locale

class OnboardingViewModelLambda(
    val viewModel: OnboardingViewModel,
    val kind: Int
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val preset = value as AutomaticCity
                // A Locale with an empty language and the preset's country code gives that
                // country's display name in the default locale; the Timezone gets fixed 0.0 and
                // false arguments.
                viewModel.selectedPlace.onNext(Place(preset.city, Locale("", preset.country).displayCountry, preset.latitude, preset.longitude, preset.country, Timezone(preset.timezone, 0.0, false)))
                // The convention name is lowercased first, so "Abc" finds key "abc"; a name with
                // no entry makes !! throw.
                val settings = Conventions.CONVENTIONS[preset.settings.convention.lowercase(Locale.ROOT)]!! as Convention
                viewModel.calculationSettings = CalculationSettings(settings, preset.settings.toCorrections())
                Unit
            }
            else -> {
                val translation = value as Translation
                val application = viewModel.appContext
                val source = (application.applicationContext as MuslimApp).quranRepository.download(translation.filename)
                val function = ValueSource(viewModel, translation, 1)
                val simpleSingleObserver = Functions.emptyConsumer<Any>()
                // The chain is returned, not subscribed, so the download waits for the caller to
                // subscribe.
                source.doOnSubscribe(simpleSingleObserver).doOnComplete(function)
            }
        }
    }
}
