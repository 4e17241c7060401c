/*
 * Replays one of two section composables. Variant 1, built from a Setting, a title and a value
 * list, forwards everything to SettingsRows.settingSection. Variant 0, built from an
 * AdhanRowState, the activity and a SoundType, lays out a row node directly and fills it from the
 * state. It shows optional playback controls, optional options for configurable sounds, and then a
 * check or premium-unlock button depending on unlocked. The fields are shared, so each field's
 * type depends on the variant.
 */
package app.prayeralarm.compose

import androidx.compose.material.Colors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.alarm.sound.ConfigurableSound
import app.alarm.sound.SoundType
import com.sylalor.expert.R
import com.sylalor.expert.feature.prayeralarm.AdhansPreferencesActivity
import kotlin.jvm.internal.Lambda
import layout.LayoutDefaults
import rows.SettingsRows
import settings.Setting
import theme.ThemeColors

@Suppress("UNCHECKED_CAST")
class AdhanSectionLambda : Lambda<Unit>, (Composer, Int) -> Unit {
    @JvmField
    val variant: Int

    /**
     * AdhanRowState in variant 0, Setting in variant 1.
     */
    @JvmField
    val model: Any?

    @JvmField
    val checked: Boolean

    /**
     * In variant 0 this sets the check button's modifier value, 1.0 when true and 0.0 when false.
     * Variant 1 passes it to settingSection.
     */
    @JvmField
    val shown: Boolean

    /**
     * source holds the activity or the title. entry holds the SoundType or the value list, and
     * action the preview or click callback, in variant 0 and variant 1 order.
     */
    @JvmField
    val source: Any?

    @JvmField
    val entry: Any?

    @JvmField
    val action: Function<*>

    @JvmField
    val onChange: (Any?) -> Unit

    @JvmField
    val onSelect: (Any?) -> Unit

    @JvmField
    val changedFlags: Int

    constructor(
        setting: Setting,
        checked: Boolean,
        shown: Boolean,
        title: String,
        values: List<*>,
        onClick: () -> Unit,
        onChange: (Any?) -> Unit,
        onSelect: (Any?) -> Unit,
        changedFlags: Int,
    ) : super(2) {
        variant = 1
        model = setting
        this.checked = checked
        this.shown = shown
        source = title
        entry = values
        action = onClick
        this.onChange = onChange
        this.onSelect = onSelect
        this.changedFlags = changedFlags
    }

    /**
     * Fixes variant 0. action receives onPreview here, and the row reads it back as a one-argument
     * callback.
     */
    constructor(
        state: AdhanRowState,
        activity: AdhansPreferencesActivity,
        checked: Boolean,
        changedFlags: Int,
        item: SoundType,
        onChange: (Any?) -> Unit,
        shown: Boolean,
        onSelect: (Any?) -> Unit,
        onPreview: (Any?) -> Unit,
    ) : super(2) {
        variant = 0
        model = state
        source = activity
        this.checked = checked
        this.changedFlags = changedFlags
        entry = item
        this.onChange = onChange
        this.shown = shown
        this.onSelect = onSelect
        action = onPreview
    }

    fun content(composer: Composer, changed: Int) {
        val variant = variant
        val changedFlags = changedFlags
        val action = action
        val entry = entry
        val source = source
        val model = model
        when (variant) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val state = model as AdhanRowState
                val activity = source as AdhansPreferencesActivity
                val checked = checked
                val item = entry as SoundType
                val onChange = onChange
                val onPreview = action as (Any?) -> Unit
                val impl = composer as ComposerImpl
                // inlined Row layout holding the row's controls
                impl.startReplaceableGroup(693286680)
                val modifier = Modifier
                // The measure policy, density, layout direction and view configuration are all
                // read before the node starts, then handed to the node setters below.
                val measurePolicy = y.p0_2.a(y.k_2.a, LayoutDefaults.rowAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val density = impl.consume(LocalDensity) as Density
                val layoutDirection = impl.consume(LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = impl.consume(LocalViewConfiguration) as ViewConfiguration
                val factory = ComposeUiNode.Constructor
                val materializer = kotlin.jvm.internal.i_2.t0(modifier)
                if (impl.applier !is Applier<*>) {
                    kotlin.jvm.internal.i_2.l0()
                    throw NullPointerException()
                }
                // On first composition the composer is inserting and a node is created from
                // ComposeUiNode.Constructor. On later passes the existing node is reused.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                impl.disableReusing()
                kotlin.jvm.internal.i_2.N0(impl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                kotlin.jvm.internal.i_2.N0(impl, density, ComposeUiNode.SetDensity)
                kotlin.jvm.internal.i_2.N0(impl, layoutDirection, ComposeUiNode.SetLayoutDirection)
                f0.d1_2.p(
                    0,
                    materializer,
                    o1.b0_2.i(impl, viewConfiguration, ComposeUiNode.SetViewConfiguration, impl),
                    impl,
                    2058660585,
                    -678309503
                )
                // Each conditional child sits in its own replaceable group with a distinct key, so
                // showing or hiding one does not shift the slots of the next. Each such start is
                // matched by an end in the same branch.
                impl.startReplaceableGroup(-408647723)
                if (state.showPlayback) {
                    // The two callbacks bind the item to onSelect and onPreview. Flags example:
                    // for changedFlags 0x80, shifting by 6 and masking with 0xe gives 2, and ORing
                    // 0x1000 gives 0x1002.
                    activity.showPlaybackControls(
                        checked,
                        AdhanCallbackLambda(onSelect, item, 0),
                        AdhanCallbackLambda(onPreview, item, 1),
                        impl,
                        changedFlags shr 6 and 0xe or 0x1000
                    )
                }
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(-408647425)
                // Options appear only for ConfigurableSound items that the state does not hide.
                // Flags example: 0x400000 shifted by 15 is 0x80, masking with 0x380 keeps 0x80,
                // and ORing 0x1008 gives 0x1088.
                if (item is ConfigurableSound && !state.optionsHidden) {
                    activity.showSoundOptions(
                        item,
                        state.optionsEnabled,
                        onChange,
                        impl,
                        changedFlags shr 15 and 0x380 or 0x1008
                    )
                }
                impl.endReplaceableGroup()
                // Unlocked states get the green check. Others get the premium unlock icon tinted
                // from the current Colors. Different group keys per branch make a switch replace
                // the button.
                if (state.unlocked) {
                    impl.startReplaceableGroup(-408647209)
                    activity.showProtectedActionButton(
                        pa.b_2.u(modifier, if (shown) 1.0f else 0.0f),
                        R.drawable.ic_check_24px_green,
                        0L,
                        null,
                        impl,
                        32768,
                        12
                    )
                    impl.endReplaceableGroup()
                } else {
                    impl.startReplaceableGroup(-408646958)
                    activity.showProtectedActionButton(
                        null,
                        R.drawable.premium_unlock,
                        ThemeColors.iconTint(impl.consume(f0.j_2.a) as Colors, impl),
                        null,
                        impl,
                        32768,
                        9
                    )
                    impl.endReplaceableGroup()
                }
                // Runs after every child has been emitted, so a new child must be placed above
                // these two calls.
                o1.b0_2.t(impl, false, false, true, false)
                impl.endReplaceableGroup()
            }
            else -> SettingsRows.settingSection(
                model as Setting,
                checked,
                shown,
                source as String,
                entry as List<*>,
                action as () -> Unit,
                onChange,
                onSelect,
                composer,
                changedFlags or 1
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        content(composer, changed)
    }
}
