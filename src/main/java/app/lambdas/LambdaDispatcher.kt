/*
 * Implements many small one-argument functions as one (Any) -> Any? type: each instance holds an
 * index, and invoke casts its argument to the type that index expects and runs the matching
 * branch. The branches build app values such as packed ranges, measured values, text state and
 * place lists, read view tags and activity results, or log and report errors. The companion holds
 * one shared instance per index for callers to pass where a lambda is expected. Every branch casts
 * its argument, so a value of another type throws ClassCastException.
 */
package app.lambdas

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.o0_2
import com.sylalor.expert.R
import autocomplete.CitySuggestion
import places.AutocompleteResponse
import place.Place
import place.Timezone
import app.widget.AppContainer
import packing.AppInjector
import units.Measure
import units.MeasuredValue
import input.TextState
import input.Ticks
import prefs.TextKey
import viewmodel.ViewModelExtras
import savedstate.StateRegistryOwner
import layout.LayoutInfo
import paging.Position
import results.ActivityOutcome
import crash.CrashReporter
import fallback.ErrorFallback

/**
 *  Several single-argument lambdas consolidated into one class.
 *
 *  Each specific lambda is identified by an `index` value
 *  and wrapped into a dispatch call.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
	val index: Int
) : (Any) -> Any? {

	/**
	 * The argument shape is fixed per index: list branches destructure their list, so they need as
	 * many elements as they read.
	 */
	override fun invoke(p1: Any): Any? =
		when (index) {

			// ============ 0 =================

			0 -> (p1 as List<Any?>).let { (first, second) ->
				val min = first as Int
				val max = second as Int
				// Both bounds go through AppInjector.pack into one value, which PackedRange wraps;
				// branch 1 does the same through AppContainer.packMeasure with the measure kind
				// and volume.
				PackedRange(
					AppInjector.pack(
						min,
						max
					)
				)
			}

			1 -> (p1 as List<Any?>).let { (first, second) ->
				val volume = first as Float
				val measure = second as Measure
				MeasuredValue(
					AppContainer.packMeasure(
						measure.kind,
						volume
					)
				)
			}

			2 -> VerbatimStringAnnotation(p1 as String)

			3 -> UrlStringAnnotation(p1 as String)

			4 -> (p1 as List<Any?>).let { (first, second) ->
				// a stored `false` or null stands for a missing value
				val text = (if (first == false || first == null) null
					else TextSavers.styledTextSaver.restore(first)) as StyledText
				val range = (if (second == false || second == null) null
					else TextSavers.rangeSaver.restore(second)) as PackedRange
				TextState(
					text,
					range.packedValue,
					null
				)
			}

			// ============ 5 =================

			5 -> {
				// Branches 5 to 8 only check the argument type, reading the Ticks value where one
				// is passed, and return Unit.
				p1 as List<*>
				Unit
			}

			6 -> {
				(p1 as Ticks).value
				Unit
			}

			7 -> {
				p1 as List<*>
				Unit
			}

			8 -> {
				(p1 as Ticks).value
				Unit
			}

			9 -> {
				p1 as Context
				emptyList<Any>()
			}

			// Formats one entry as two spaces, the key name, " = " and the value, so a key named
			// size with value 3 gives "  size = 3".
			10 -> (p1 as Map.Entry<*, *>).let { (k, v) ->
				"  " + (k as TextKey).name + " = " + v
			}

			11 -> {
				p1 as ViewModelExtras
				o0_2()
			}

			// The safe cast yields null when the parent is absent or is not a View.
			12 -> (p1 as View).parent as? View

			// Gives null when the tag is unset or holds another type.
			13 -> (p1 as View).getTag(R.id.view_tree_saved_state_registry_owner) as? StateRegistryOwner

			14 -> (p1 as LayoutInfo).let { info ->
				info.viewportSize().toFloat() - 0f
			}

			15 -> Position((p1 as List<Any?>)[0] as Int)

			16 -> {
				CrashReporter.getInstance()
					.log((p1 as List<*>).toString())
				Unit
			}

			// Each suggestion becomes a Place with a fixed Timezone("", 0.0, true); country is
			// left empty for the codes "ps" and "il", while countryCode keeps the suggestion's own
			// code.
			17 -> (p1 as List<CitySuggestion>).map { s ->
				Place(
					city = s.city,
					country = (if (s.countryCode in arrayOf("ps","il")) "" else s.country),
					lat = s.latitude,
					lng = s.longitude,
					countryCode = s.countryCode,
					timezone = Timezone("", 0.0, true)
				)
			}


			// Same mapping for search hits, with the city taken from the first entry of
			// localeNames.
			18 -> (p1 as AutocompleteResponse).hits.map { hit ->
				Place(
					city = hit.localeNames[0],
					country = (if (hit.countryCode in arrayOf("ps","il")) "" else hit.country),
					lat = hit.location.lat,
					lng = hit.location.lng,
					countryCode = hit.countryCode,
					timezone = Timezone("", 0.0, true)
				)
			}

			19 -> (p1 as Throwable).let { e ->
				CrashReporter.getInstance()
					.report(e)
				Unit
			}

			// Branches 20 and 21 return the first and the second pair component, typed as
			// Comparable.
			20 -> (p1 as Pair<*, *>).first as Comparable<*>?

			21 -> (p1 as Pair<*, *>).second as Comparable<*>?

			22 -> (p1 as ActivityOutcome).let { result ->
				result.resultCode == Activity.RESULT_OK
			}

			// The extra is read as a Parcelable and then safe-cast, so a missing extra or one of
			// another type gives null.
			23 -> (p1 as ActivityOutcome).let { result ->
				result.data.getParcelableExtra<Parcelable>("RESULT_PLACE") as? Place
			}

			24 -> (p1 as ActivityOutcome).let { result ->
				result.resultCode == Activity.RESULT_OK
			}

			25 -> (p1 as ActivityOutcome).let { result ->
				result.data.getParcelableExtra<Parcelable>("RESULT_PLACE") as? Place
			}

			// Unlike branch 19, this prints the stack trace before reporting.
			26 -> (p1 as Throwable).let { e ->
				e.printStackTrace()
				CrashReporter.getInstance()
					.report(e)
				Unit
			}

			27 -> {
				p1 as Boolean
				p1
			}

			28 -> Timezone.asNonDefault(p1 as Timezone)

			else ->
				(p1 as Throwable).let { e ->
					e.printStackTrace()
					CrashReporter.getInstance()
						.report(e)
					// Any index outside 0 to 28, such as 29, lands here and returns the
					// ErrorFallback object after printing and reporting the error.
					ErrorFallback
				}

		}




	/**
	 * Instances hold only their index, so one shared instance per index carries no state from one
	 * call to the next.
	 */
	companion object {

		val handler0 =  LambdaDispatcher(0)
		val handler1 = LambdaDispatcher(1)
		val handler2 = LambdaDispatcher(2)
		val handler3 =  LambdaDispatcher(3)
		val handler4 = LambdaDispatcher(4)
		val handler5 =  LambdaDispatcher(5)
		val handler6 = LambdaDispatcher(6)
		val handler7 =  LambdaDispatcher(7)
		val handler8 = LambdaDispatcher(8)
		val handler9 =  LambdaDispatcher(9)
		val handler10 = LambdaDispatcher(10)
		val handler11 =  LambdaDispatcher(11)
		val handler12 =  LambdaDispatcher(12)
		val handler13 = LambdaDispatcher(13)

		val handler15 =  LambdaDispatcher(15)
		val handler16 = LambdaDispatcher(16)
		val handler17 =  LambdaDispatcher(17)
		val handler18 = LambdaDispatcher(18)

		val handler19 =  LambdaDispatcher(19)
		val handler20 = LambdaDispatcher(20)
		val handler21 =  LambdaDispatcher(21)
		val handler22 = LambdaDispatcher(22)

		val handler23 =  LambdaDispatcher(23)
		val handler24 = LambdaDispatcher(24)
		val handler25 =  LambdaDispatcher(25)
		val handler26 = LambdaDispatcher(26)
		val handler27 =  LambdaDispatcher(27)
		val handler28 = LambdaDispatcher(28)

		val handler29 =  LambdaDispatcher(29)

	}


}
