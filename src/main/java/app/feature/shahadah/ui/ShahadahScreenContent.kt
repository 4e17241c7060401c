/*
 * Emits the shahadah screen's body as a full-size column that scrolls vertically with the given
 * scaffold state. The column holds the illustration, a 48-unit spacer, a box containing a card
 * with the Arabic and transliteration plus the activity's renderContent output, then a 40-unit
 * spacer and the translation. Each node follows the same sequence: start groups, create or reuse
 * the node, apply measure policy, density, layout direction and view configuration, then
 * materialize the modifier. Every started group is ended again at the end.
 */
package feature.shahadah.ui

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import app.components.Cards
import app.compose.ScaffoldState
import app.foundation.layout.Arrangements
import app.foundation.layout.BoxLayout
import app.foundation.layout.ColumnLayout
import app.ui4.ColumnScope
import app.foundation.layout.SizeModifiers
import app.material.ColorScheme
import app.material.ComposeOutlines
import app.material.ThemeLocals
import app.runtime.Applier
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.ui3.AppTheme2
import app.ui.EmptyModifier
import app.ui.alignment.Alignments
import app.ui.node.NodeFactory
import app.ui.node.NodeOutlines
import app.ui.unit.Density
import app.ui.unit.LayoutDirection
import app.util.AppUtils
import app.util.LayoutHelpers
import com.sylalor.expert.feature.shahadah.ShahadahActivity
import kotlin.jvm.internal.ComposeHelpers

/**
 * Scrollable column body of the shahadah screen.
 */
class ShahadahScreenContent(
    val scaffoldState: ScaffoldState,
    val activity: ShahadahActivity,
    val showBanner: Boolean,
    val flags: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(it: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when the changed bits masked with 0x51 equal 16 and the
        // composer is skipping; changed 16 may skip, while changed 17 always recomposes.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = EmptyModifier.INSTANCE
            // The size modifier is built first and is then wrapped by verticalScroll with the
            // scaffold state.
            val columnModifier = AppUtils.verticalScroll(SizeModifiers.fillMaxSize(), scaffoldState)
            val horizontalAlignment = Alignments.defaultHorizontal
            val verticalArrangement = Arrangements.defaultVertical
            val banner = showBanner
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnLayout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, impl)
            impl.startReplaceableGroup(-1323940314)
            val density = impl.consume(LocalDensity) as Density
            val layoutDirection = impl.consume(LocalLayoutDirection) as LayoutDirection
            val viewConfiguration = impl.consume(LocalViewConfiguration) as ViewConfiguration
            val factory = NodeFactory.createNode
            val columnMaterializer = ComposeHelpers.materializerOf(columnModifier)
            // The applier check is computed once and reused for the box node below; without an
            // Applier, the invalid applier is reported and a NullPointerException is thrown.
            val hasApplier = impl.applier is Applier
            if (!hasApplier) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            // On first insertion a new node is created from the factory; otherwise the existing
            // node is reused. In both cases the reusing flag is cleared afterwards.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            impl.reusing = false
            val setMeasurePolicy = NodeFactory.setMeasurePolicy
            // The column's measure policy, density and layout direction are applied to the node
            // here, and the view configuration is applied inside the materialize call.
            ComposeHelpers.applySetter(impl, columnPolicy, setMeasurePolicy)
            val setDensity = NodeFactory.setDensity
            ComposeHelpers.applySetter(impl, density, setDensity)
            val setLayoutDirection = NodeFactory.setLayoutDirection
            ComposeHelpers.applySetter(impl, layoutDirection, setLayoutDirection)
            val setViewConfiguration = NodeFactory.setViewConfiguration
            ComposeOutlines.materialize(
                0,
                columnMaterializer,
                NodeOutlines.updateViewConfiguration(impl, viewConfiguration, setViewConfiguration, impl),
                impl,
                2058660585,
                -1163856341
            )
            // Children are emitted in display order, so moving any of these calls reorders the
            // screen.
            activity.renderIllustration(impl, 8)
            LayoutHelpers.spacer(SizeModifiers.height(empty, 48.0f), impl, 6)
            val boxAlignment = Alignments.defaultBox
            impl.startReplaceableGroup(733328855)
            val boxPolicy = BoxLayout.boxMeasurePolicy(boxAlignment, false, impl)
            impl.startReplaceableGroup(-1323940314)
            val boxDensity = impl.consume(LocalDensity) as Density
            val boxLayoutDirection = impl.consume(LocalLayoutDirection) as LayoutDirection
            val boxViewConfiguration = impl.consume(LocalViewConfiguration) as ViewConfiguration
            val boxMaterializer = ComposeHelpers.materializerOf(empty)
            if (!hasApplier) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            impl.reusing = false
            // The box node receives its measure policy, density, layout direction and view
            // configuration through one updateNode call that reuses the column's setters.
            ComposeOutlines.materialize(
                0,
                boxMaterializer,
                ComposeOutlines.updateNode(
                    impl, boxPolicy, setMeasurePolicy,
                    impl, boxDensity, setDensity,
                    impl, boxLayoutDirection, setLayoutDirection,
                    impl, boxViewConfiguration, setViewConfiguration,
                    impl
                ),
                impl,
                2058660585,
                -2137368960
            )
            val cardColor = AppTheme2.backgroundColor(impl.consume(ThemeLocals.localColors) as ColorScheme, impl)
            // The card content is a kind-1 ShahadahComposeLambda, which renders the Arabic text
            // and transliteration.
            Cards.card(
                LayoutHelpers.padding(empty, 0.0f, 28.0f, 0.0f, 0.0f, 13),
                null,
                cardColor,
                0L,
                null,
                0.0f,
                AppUtils.composableLambda(impl, -806787488, ShahadahComposeLambda(activity, 1)),
                impl,
                1572870,
                58
            )
            // Only bits 0x2 through 0x8 of flags are passed on, with 0x230 added, so flags of 0x1F
            // become 0x23E; the banner flag is passed through unchanged.
            activity.renderContent(
                banner,
                LayoutHelpers.padding(empty, 0.0f, 0.0f, 16.0f, 0.0f, 11),
                impl,
                flags and 0xe or 0x230,
                0
            )
            NodeOutlines.endBoxGroups(impl, false, false, true, false)
            impl.end(false)
            LayoutHelpers.spacer(SizeModifiers.height(empty, 40.0f), impl, 6)
            activity.renderTranslation(impl, 8)
            // These two ends, together with endColumnGroups, close the groups opened for the
            // column and must stay balanced with the starts above.
            impl.end(false)
            impl.end(false)
            NodeOutlines.endColumnGroups(impl, true, false, false)
        }
    }
}
