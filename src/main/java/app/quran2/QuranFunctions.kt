/*
 * Packs many small two-argument functions into one class, chosen by kind, with shared instances
 * kept in the companion. The kinds build Juz records from a Quran and a list of juz starts, pair
 * two values, draw a close icon in Compose, and compute snap offsets for a snapping layout. Others
 * join strings, add elements to coroutine contexts, or serve as small pass-through and check
 * helpers. Kind 15 and unknown kinds return the first argument. Callers must pass the argument
 * types each kind casts to, or a ClassCastException follows.
 */
@file:OptIn(ExperimentalSnapperApi::class)

package app.quran2

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import com.sylalor.expert.R
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import quran.model.Juz
import quran.model.Quran
import quran.model.QuranIds
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperLayoutInfo as SnapLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo as SnapItemInfo
import quran.model.Sura

class QuranFunctions(val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?>
{
	/**
	 * Kind 2 draws the outlined close vector. Kind 3 and any other kind draw the navigation_close
	 * drawable tinted with onPrimary.
	 */
	@Composable
	fun renderCloseIcon()
	{
		when(kind)
		{
			2 ->
			{
				val childIcon = closeIconCache
				// On the first call the cache is null, so the path is built and stored; later
				// calls reuse the stored vector.
				val icon: ImageVector = (childIcon ?: run {
					@Suppress("LocalVariableName") val _outlined_close: ImageVector =
						materialIcon(name = "Outlined.Close") {
							materialPath {
								// M19,6.41L17.59,5 12,10.59 6.41,5 5,6.41 10.59,12 5,17.59 6.41,19 12,13.41 17.59,19 19,17.59
								// 13.41,12z
								moveTo(
									19.0f,
									6.41f
								)
								lineTo(
									17.59f,
									5.0f
								)
								lineTo(
									12.0f,
									10.59f
								)
								lineTo(
									6.41f,
									5.0f
								)
								lineTo(
									5.0f,
									6.41f
								)
								lineTo(
									10.59f,
									12.0f
								)
								lineTo(
									5.0f,
									17.59f
								)
								lineTo(
									6.41f,
									19.0f
								)
								lineTo(
									12.0f,
									13.41f
								)
								lineTo(
									17.59f,
									19.0f
								)
								lineTo(
									19.0f,
									17.59f
								)
								lineTo(
									13.41f,
									12.0f
								)
								lineTo(
									19.0f,
									6.41f
								)
								close()
							}
						}
					closeIconCache = _outlined_close
					_outlined_close
				})
				Icon(icon, contentDescription = null)
			}
			
			else ->
			{
				val image = painterResource(id = R.drawable.navigation_close)
				Icon(image, contentDescription = "", tint = MaterialTheme.colors.onPrimary)
			}
		}
	}
	
	override fun invoke(p1: Any?, p2: Any?): Any?
	{
		when(kind)
		{
			0 ->
			{
				// All three lists are read at the same index, so each must hold one Sura per sura.
				// suraId 1 reads index 0, while suraId 0 or a suraId past the list end throws
				// IndexOutOfBoundsException.
				@Suppress("UNCHECKED_CAST") val juzIds = p2 as List<QuranIds>
				val quran = p1 as Quran
				// Each juz start takes its texts from the three lists at suraId - 1, since suraId is
				// 1-based.
				return juzIds.map { Juz(it.suraId, it.ayaId, quran.translations[it.suraId - 1] as Sura, quran.transliterations[it.suraId - 1] as Sura, quran.arabics[it.suraId - 1] as Sura) }
			}
			
			1 -> return Pair(p1 as Quran, p2 as QuranIds)
			
			2,
			3 ->
			{
				// a @Composable () -> Unit is called as (Composer, Int) -> Unit at runtime
				val content: @Composable () -> Unit = { renderCloseIcon() }
				// p1 must be the current Composer and p2 the changed flags, so kinds 2 and 3 only
				// work inside composition. Both kinds reach renderCloseIcon, which then splits on
				// kind.
				@Suppress("UNCHECKED_CAST")
				(content as (Composer, Int) -> Unit).invoke(p1 as Composer, (p2 as Number).toInt())
				return Unit
			}
			
			4 ->
			{
				// center
				val bounds = p2 as SnapItemInfo
				val offset = p1 as SnapLayoutInfo
				// Centres the item with integer division: an endScrollOffset of 1000 and an item
				// size of 200 give (1000 - 200) / 2 = 400.
				return (0 + (offset.endScrollOffset - bounds.size) / 2) + 0
			}
			
			5 ->
			{
				// end
				val bounds = p2 as SnapItemInfo
				val offset = p1 as SnapLayoutInfo
				// Lines the item's end up with the end offset, so 1000 and 200 give 800.
				return offset.endScrollOffset - bounds.size
			}
			
			6 ->
			{
				// start
				p2 as SnapItemInfo
				val offset = p1 as SnapLayoutInfo
				// Start alignment is always offset 0; the casts only check the argument types.
				return 0
			}
			
			// Fold step for joining strings: an empty accumulator takes p2 alone, otherwise ", "
			// and p2 are appended. Folding "a" then "b" from "" gives "a, b".
			7 -> return (p1 as String).let { if (it.isEmpty()) p2.toString() else "$it, " + p2.toString() }
			
			// merge step of CoroutineContext.plus for a single element
			8 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
			
			9 ->
			{
				// Kinds 8 and 9 both add one element to a context. plus replaces any element with
				// the same key, so the result holds at most one element per key.
				val context = p2 as CoroutineContext.Element
				// CoroutineContext.plus(context: Element)
				return (p1 as CoroutineContext).plus(context)
			}
			
			// Throws ClassCastException unless p1 is a Boolean; p2 is ignored.
			10 -> return p1 as Boolean
			
			// Compares with equals, so two equal lists, or two nulls, give true.
			11 ->
				return p1 == p2
			
			// Ignores p2 and returns p1 plus one, so 3 gives 4. Int.MAX_VALUE wraps to
			// Int.MIN_VALUE.
			12 ->
				return (p1 as Number).toInt() + 1
			
			13 -> return p1
			
			14 ->
			{
				// Throws IllegalStateException on a null p1; otherwise it always returns null.
				checkNotNull(p1)
				return null
			}
			
			else -> return p1
		}
	}
	
	companion object
	{
		// Shared by every instance and written only by renderCloseIcon.
		private var closeIconCache: ImageVector? = null
		@JvmField val joinedStringFunction: QuranFunctions = QuranFunctions(7)
		@JvmField val CombinedContextFunction: QuranFunctions = QuranFunctions(9)
		@JvmField val minusKeyFunction: QuranFunctions = QuranFunctions(8)
		@JvmField val juzCreatorFunction: QuranFunctions = QuranFunctions(0)
		@JvmField val contentComposableFunction: QuranFunctions = QuranFunctions(2)
		@JvmField val iconComposableFunction: QuranFunctions = QuranFunctions(3)
		@JvmField val trueFunction: QuranFunctions = QuranFunctions(10)
		@JvmField val fourArgsFunction: QuranFunctions = QuranFunctions(12)
		@JvmField val horizontalEndFunction: QuranFunctions = QuranFunctions(6)
		@JvmField val mergeApplicableRequirementsFunction: QuranFunctions = QuranFunctions(11)
		@JvmField val pairMapperFunction: QuranFunctions = QuranFunctions(1)
		// Kind 15 has no branch of its own, so indexedValueFunction returns its first argument
		// through the else case.
		@JvmField val indexedValueFunction: QuranFunctions = QuranFunctions(15)
		@JvmField val withIndexFunction: QuranFunctions = QuranFunctions(13)
		@JvmField val forEachFunction: QuranFunctions = QuranFunctions(14)
	}
}
