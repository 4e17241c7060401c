/*
 * Measures, places and draws one layout modifier node's wrapped coordinator through that modifier.
 * Intrinsic-size and measure calls are forwarded to the modifier along with this coordinator and
 * the wrapped one. While children are placed, placement publishes this node's width and layout
 * direction to PlacementScope, and drawing draws the wrapped coordinator first. The
 * pointerModifier field records whether the modifier is also a pointer node, which decides the
 * type of lookahead delegate that is created or rebuilt.
 */
package app.ui.node

import app.ui.ModifierNode
import app.ui.graphics.Canvas
import app.ui.graphics.Color
import app.ui.graphics.Paint
import app.ui.layout.AlignmentLine
import app.ui.layout.LayoutModifier
import app.ui.layout.Placeable
import app.ui.layout.PlacementScope
import app.ui.layout.PlacementScopeConfig
import app.ui.lookahead.LookaheadScope
import com.google.android.gms.internal.play_billing.NodeHelpers

/**
 * The [NodeCoordinator] of a [LayoutModifierNode]. It measures, draws and places the
 * wrapped coordinator through the node's layout modifier.
 */
class LayoutModifierCoordinator(
    layoutNode: LayoutNode,
    modifier: LayoutModifierNode
) : NodeCoordinator(layoutNode) {

    @JvmField
    var modifier: LayoutModifierNode = modifier

    /**
     * Set only when the node's kind set has bit 0x200 and the modifier implements
     * PointerModifierNode; onLayoutModifierNodeChanged recomputes it with the same test.
     */
    @JvmField
    var pointerModifier: PointerModifierNode? =
        if (((modifier as ModifierNode).node.kindSet and 0x200) != 0 && modifier is PointerModifierNode) {
            modifier
        } else {
            null
        }

    override fun minIntrinsicWidth(height: Int): Int {
        val node = modifier
        // Throws a NullPointerException when there is no wrapped coordinator; the measuring,
        // intrinsic and drawing methods here share this precondition.
        val wrapped = wrapped!!
        return (node as ElementNode).minIntrinsicWidth(this, wrapped, height)
    }

    override fun createLookaheadDelegate(scope: LookaheadScope): LookaheadDelegate {
        val pointer = pointerModifier
        return if (pointer != null) {
            PointerLookaheadDelegate(this, scope, pointer)
        } else {
            LayoutModifierLookaheadDelegate(this, scope)
        }
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        val node = modifier
        val wrapped = wrapped!!
        return (node as ElementNode).maxIntrinsicWidth(this, wrapped, height)
    }

    override fun measure(constraints: Long): Placeable {
        // Constraints are recorded before measuring. The result is then stored, the layer is
        // resized to the new measured size and onMeasured runs; the coordinator itself is returned
        // as the Placeable.
        updateMeasurementConstraints(constraints)
        val node = modifier
        val wrapped = wrapped!!
        val element = (node as ElementNode).element
        updateMeasureResult((element as LayoutModifier).measure(this, wrapped, constraints))
        this.layer?.resize(measuredSize)
        onMeasured()
        return this
    }

    override fun tail(): ModifierNode {
        return (modifier as ModifierNode).node
    }

    override fun onLayoutModifierNodeChanged() {
        super.onLayoutModifierNodeChanged()
        val node = modifier
        if (((node as ModifierNode).node.kindSet and 0x200) != 0 && node is PointerModifierNode) {
            pointerModifier = node
            val delegate = lookaheadDelegate
            if (delegate != null) {
                // An existing lookahead delegate is replaced with one of the matching type that
                // keeps its lookahead scope; none is created when there was none before.
                lookaheadDelegate = PointerLookaheadDelegate(this, delegate.lookaheadScope, node)
            }
        } else {
            pointerModifier = null
            val delegate = lookaheadDelegate
            if (delegate != null) {
                lookaheadDelegate = LayoutModifierLookaheadDelegate(this, delegate.lookaheadScope)
            }
        }
    }

    override fun performDraw(canvas: Canvas) {
        val wrapped = wrapped!!
        wrapped.draw(canvas)
        // The border is drawn after the wrapped content, so it appears on top of it.
        if (NodeHelpers.requireOwner(layoutNode).showLayoutBounds) {
            drawBorder(canvas, modifierBoundsPaint)
        }
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        val node = modifier
        val wrapped = wrapped!!
        val element = (node as ElementNode).element
        return (element as LayoutModifier).maxIntrinsicHeight(this, wrapped, width)
    }

    override fun minIntrinsicHeight(width: Int): Int {
        val node = modifier
        val wrapped = wrapped!!
        return (node as ElementNode).minIntrinsicHeight(this, wrapped, width)
    }

    override fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<Any?, Any?>?) {
        super.placeAt(position, zIndex, layerBlock)
        // A shallow placement stops after the base placement, without calling onPlaced or placing
        // children.
        if (isShallowPlacing) {
            return
        }
        onPlaced()
        // The upper 32 bits of the measured size hold the width.
        val width = (measuredSize shr 32).toInt()
        val direction = layoutNode.layoutDirection
        val previousWidth = PlacementScope.parentWidth
        val previousDirection = PlacementScope.parentLayoutDirection
        // The previous width and direction are saved and restored after placeChildren, so children
        // see this node's values and the outer placement code sees its own values again.
        PlacementScope.parentWidth = width
        PlacementScope.parentLayoutDirection = direction
        val placingForAlignment = PlacementScopeConfig.configureForAlignment(this)
        currentMeasureResult().placeChildren()
        isPlacingForAlignment = placingForAlignment
        PlacementScope.parentWidth = previousWidth
        PlacementScope.parentLayoutDirection = previousDirection
    }

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        val delegate = lookaheadDelegate
        return if (delegate != null) {
            (delegate.cachedAlignmentLines.get(alignmentLine) as Int?) ?: Int.MIN_VALUE
        } else {
            NodeHelpers.alignmentLineOf(this, alignmentLine)
        }
    }

    companion object {
        /** Paint used to outline modifier bounds when layout bounds are shown. */
        @JvmField
        val modifierBoundsPaint: Paint = Paint().apply {
            setColor(Color.boundsColor)
            setStrokeWidth(1.0f)
            setStyle(1)
        }
    }
}
