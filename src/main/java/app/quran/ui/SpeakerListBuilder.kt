/*
 * Works as one lambda whose four untyped slots are cast according to kind. Kind 0 fills a
 * LazyListScope with one row per speaker item and renders each row through SpeakerItemComposable.
 * Any other kind runs once per frame of a snapping fling animation. In that case first holds the
 * last animated value, second the scroll scope, third receives the velocity and fourth is the
 * SnappingFlingBehavior. Position is handed to shouldCancel.
 */
package app.quran.ui

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListScope
import com.sylalor.expert.feature.quran.settings.QuranSettingsSpeakerActivity
import kotlin.jvm.internal.Ref
import quran.model.Speaker
import snapping.ScrollCallback
import snapping.SnappingFlingBehavior

class SpeakerListBuilder(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val position: Int,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val scope = p as LazyListScope
                val items = first as List<SpeakerItem>
                val selectedSpeaker = second as Speaker
                val activity = third as QuranSettingsSpeakerActivity
                val onSpeakerSelected = fourth as (Speaker) -> Unit
                // Passing a null key makes Compose key the rows by position, and the lambda makes
                // the item itself the content type.
                scope.items(
                    items.size,
                    null,
                    {
                        items[it]
                    }
                ) { index ->
                    with(SpeakerItemComposable(items, selectedSpeaker, activity, onSpeakerSelected, position)) {
                        render(index)
                    }
                }
            }
            else -> {
                // One animation frame: scroll by the animated delta and stop when blocked or when the target is reached
                val scope = p as AnimationScope<*, *>
                val current = (scope.value as Number).toFloat()
                val lastValue = first as Ref.FloatRef
                // The delta is the change since the previous frame: a last value of 100 and a
                // current value of 130 asks to scroll by 30.
                val delta = current - lastValue.element
                val scrollScope = second as ScrollScope
                val consumed = scrollScope.scrollBy(delta)
                // Storing this frame's value makes the next frame's delta start from here, not
                // from the start of the animation.
                lastValue.element = (scope.value as Number).toFloat()
                (third as Ref.FloatRef).element = (scope.velocity as Number).toFloat()
                val behavior = fourth as SnappingFlingBehavior
                val currentItem = behavior.layoutInfo.currentItem
                // With no current item in the layout there is nothing to snap to, so the animation
                // stops.
                if (currentItem == null) {
                    scope.cancelAnimation()
                } else {
                    val scrollBy = ScrollCallback(scrollScope, 1)
                    if (SnappingFlingBehavior.shouldCancel(behavior, scope, currentItem, position, scrollBy)) {
                        scope.cancelAnimation()
                    } else if (Math.abs(delta - consumed) > 0.5f) {
                        scope.cancelAnimation()
                    }
                }
            }
        }
    }
}
