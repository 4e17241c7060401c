/*
 * Implements one two-argument function object whose kind picks one of many unrelated bodies. These
 * include aligning a size into an offset, telling snapshot observation scopes about changed state,
 * folding modifier chains, opening screens, installing an adapter, recording a purchase, and
 * checking that flow emissions come from the expected coroutine. The receiver self is cast to
 * whatever type the chosen kind needs, so pairing a kind with the wrong receiver fails with a
 * ClassCastException when it is invoked. Kinds 2, 3, 6, 7 and 8 share renderContent, which first
 * lets the composer skip unchanged content and then switches on kind again.
 */
package app.ui4

import analytics.Analytics
import animation.ScheduleAction
import app.alarm.sound.SoundType
import app.premium.PremiumManager
import app.prayer.util.AppHelpers
import app.premium2.ActivityCallback
import app.premium2.PremiumItem
import app.premium2.PurchaseCallback
import app.prayeralarm.compose.ActivityActions
import app.prayeralarm.compose.SoundItem
import app.quran.ui.QuranTranslationAdapter
import app.quran.ui.TranslationActionHandler
import app.tape.FavoritesRouter
import app.util2.AppUtils
import com.sylalor.expert.feature.prayeralarm.AdhansPreferencesActivity
import com.sylalor.expert.feature.premium.PremiumActivity
import com.sylalor.expert.feature.quran.settings.QuranSettingsTranslationActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import app.ui2.ComposeColumnUtils
import flows.Holder
import jobs.AbstractCoroutine
import modifiers.ModifierMaterializer
import com.sylalor.expert.feature.quran.sura.QuranSuraActivity
import quran.model.Translation
import garriza.GarriZaFragment
import runtime.Composer
import runtime.ComposerImpl
import saveable.SaverScope
import scoped.SafeCollector
import snapshots.ObservationScope
import snapshots.Snapshot
import snapshots.SnapshotObserver
import uicore.Alignment
import uicore.ComposedModifier
import uicore.ModifierCompanion
import uicore.ModifierChain
import unit.IntOffsetBox
import unit.IntSizeBox
import unit.LayoutDirection
import kotlin.coroutines.CoroutineContext

// One shared two-argument lambda class; kind selects which body runs.
class ActivityLambda(val self: Any, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Any kind not listed here, including negative values, falls to the else branch and its
     * coroutine-context check at the bottom.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Unpacks the size box and passes 0L as align's first argument, along with the size
            // and layout direction; the packed result is boxed as an IntOffsetBox.
            val intSize = (p1 as IntSizeBox).packedValue
            IntOffsetBox(
                (self as Alignment).align(0L, intSize, p2 as LayoutDirection),
            )
        }
        1 -> {
            // These casts only check the argument types, which throw on a mismatch; the values are
            // never used and the branch always returns null.
            p1 as SaverScope
            (p2 as Number).toLong()
            ComposeColumnUtils.consume(self)
            null
        }
        2, 3, 6, 7, 8 -> {
            renderContent(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        4 -> {
            // Snapshot apply callback: every registered observation scope is handed the set of
            // changed objects, and one ScheduleAction is queued if any of them reports a change.
            val set = p1 as Set<*>
            p2 as Snapshot

            val observer = self as SnapshotObserver
            var anyChanged = 0
            // Holding the observers lock stops the list from changing size while content is read
            // by index.
            synchronized(observer.observers) {
                val snapshot = observer.observers
                val size = snapshot.size
                if (size > 0) {
                    val content = snapshot.content
                    var i = 0
                    // A do-while runs its body before testing, so the size > 0 guard above is what
                    // keeps an empty list from reading content[0].
                    do {
                        val scope = content[i] as ObservationScope
                        val changed = scope.recordInvalidation(set)
                        // Acts as a running OR, so once any scope reports a change anyChanged
                        // stays 1; for example, results false, true, false leave it at 1.
                        if (changed || anyChanged != 0) {
                            anyChanged = 1
                        } else {
                            anyChanged = 0
                        }
                    } while (++i < size)
                }
            }
            // Scheduling happens after the lock is released and at most once per callback, however
            // many scopes changed.
            if (anyChanged != 0) {
                observer.schedule(ScheduleAction(observer, 8))
            }
            Unit
        }
        5 -> {
            // Fold step: the accumulated chain is outer and element is the next link; composed
            // elements are first expanded through their factory, with the composer passed to
            // ModifierMaterializer, and then appended.
            var element: ModifierChain = p2 as ModifierChain

            val outer = p1 as ModifierChain
            if (element is ComposedModifier) {
                val factory = (element as ComposedModifier).factory as Function3<ModifierChain, Composer, Int, ModifierChain>
                val composer = self as Composer
                element = ModifierMaterializer.materialize(composer, factory.invoke(
                    ModifierCompanion, composer, 0,
                ))
            }
            outer.then(element)
        }
        9 -> {
            // Opens the sura screen for the given start and end values; requireContext throws if
            // the fragment is not attached.
            val start = (p1 as Number).toInt()
            val end = (p2 as Number).toInt()
            val fragment = self as GarriZaFragment
            val intent = QuranSuraActivity.newIntent(fragment.requireContext(), start, end)
            fragment.requireContext().startActivity(intent)
            Unit
        }
        10 -> {
            val translations = p1 as List<Translation>
            val selected = p2 as Translation
            val activity = self as QuranSettingsTranslationActivity
            // The new adapter is stored on the activity before it is attached, so the activity
            // field and the list's adapter are the same instance.
            activity.adapter = QuranTranslationAdapter(activity,
                translations,
                selected,
                TranslationActionHandler(activity, 0))
            // Reading bindingLazy.value creates the binding on first access.
            activity.bindingLazy.value.recyclerView.adapter = activity.adapter
            Unit
        }
        11 -> {
            val product = p1 as StoreTransaction?
            val info = p2 as CustomerInfo
            val manager = self as PremiumManager
            // Premium state is updated from the customer info before anything is logged.
            manager.updatePremium(info)
            // The bundled value is the transaction's first product id, or null when the
            // transaction is null or has no ids.
            val params = AppUtils.toBundle(Pair("premium_purchased_item",
                product?.productIds?.firstOrNull()))
            FavoritesRouter.getTracker()
            Analytics.logEvent(params, "premium_purchased")
            Unit
        }
        else -> {
            // Context fold step: count is the running total and element is the next context
            // element, looked up by its key in the holder's context.
            val count = (p1 as Number).toInt()
            val element = p2 as CoroutineContext.Element
            val container = self as Holder
            val child = container.context.get(element.key)
            if (element.key === AppHelpers.jobKey) {
                var parent: AbstractCoroutine? = child as AbstractCoroutine?
                var id: AbstractCoroutine? = element as AbstractCoroutine
                // Climbs parent links while the current coroutine is a SafeCollector, stopping at
                // null, at the expected job, or at the first other coroutine; for example,
                // element, SafeCollector, expected job stops at the expected job and passes.
                while (true) {
                    if (id == null || id === parent) break
                    if (id !is SafeCollector) break
                    id = id.parent
                }
                // Ending anywhere other than the expected job raises the flow-invariant error; if
                // both are null the check passes and count is returned unchanged.
                if (id !== parent) {
                    throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + id + ", expected child of " + parent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString())
                } else {
                    if (parent != null) count + 1 else count
                }
            } else {
                // A different element under the same key gives Int.MIN_VALUE instead of a count;
                // for example, count 2 with a matching element gives 3.
                if (element !== child) Int.MIN_VALUE else count + 1
            }
        }
    }

    /**
     * Shared composable body; after the skip check, kind 8 is handled by the else branch.
     */
    fun renderContent(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        when (kind) {
            // Invokes self as composable content, passing the empty modifier companion, the
            // composer and a fixed flags value.
            2 -> (self as Function3<ModifierChain, Composer, Int, Any?>).invoke(ModifierCompanion, composer, 54)
            3 -> {
                ComposeColumnUtils.consume(self)
                throw NullPointerException()
            }
            6 -> (self as androidx.compose.ui.platform.a_2).a(composer, 8)
            7 -> {
                // When a sound is selected, an unlock dialog for its sound type is shown before
                // the adhan settings content is rendered.
                val activity = self as AdhansPreferencesActivity
                val sound = activity.viewModel.selectedSound.value as SoundItem?
                val impl = composer as ComposerImpl
                // The start and end calls wrap the optional dialog in its own replaceable group,
                // so the settings content after it keeps the same group position whether or not a
                // sound is selected.
                impl.startReplaceableGroup(724267189)
                if (sound != null) {
                    val app = activity.application
                    val soundType = sound.soundType
                    AppUtils.UnlockDialog(
                        app, soundType.getDisplayName(activity), soundType.key, ActivityActions(activity, 2),
                        null, impl, 8, 16)
                }
                impl.end(false)
                // Every view-model state value is read at render time; the maximum volume comes
                // from the audio manager for the stream index passed.
                activity.showAdhanSettings(activity.viewModel.prayer,
                    activity.viewModel.soundList.value as List<*>,
                    activity.viewModel.currentSound.value as SoundType,
                    (activity.viewModel.volume.value as Number).toFloat(),
                    media.AppUtils.getAudioManager(activity).getStreamMaxVolume(4),
                    activity.viewModel.previousSound.value as SoundType,
                    impl, 2359872)
            }
            else -> {
                // Renders the premium screen from the current plans and selected item, with one
                // ActivityCallback and two PurchaseCallback instances built on the activity.
                val activity = self as PremiumActivity
                activity.showPremiumScreen(
                    activity.viewModel.plans.value as List<*>,
                    activity.viewModel.selectedItem.value as PremiumItem?,
                    ActivityCallback(activity, 2),
                    PurchaseCallback(activity, 0),
                    PurchaseCallback(activity, 1),
                    composer,
                    262216,
                )
            }
        }
    }
}
