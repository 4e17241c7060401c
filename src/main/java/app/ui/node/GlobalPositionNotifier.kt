package app.ui.node

import app.runtime.collection.MutableVector
import app.ui.ModifierNode
import app.ui.layout.OnGloballyPositionedModifier
import com.google.android.gms.internal.play_billing.NodeHelpers

/**
 * Holds [LayoutNode]s awaiting global position notifications and dispatches those
 * notifications through node trees.
 */
class GlobalPositionNotifier {

    /**
     * The pending list starts with room for 16 nodes.
     */
    @JvmField
    val pendingNodes = MutableVector<LayoutNode>(arrayOfNulls<LayoutNode>(16))

    companion object {
        /**
         * Recursively delivers global position notifications to the given node and all of
         * its descendants.
         */
        @JvmStatic
        fun notifyPositioned(node: LayoutNode) {
            val delegate = node.layoutDelegate
            // Only a placed node with no pending measure or layout notifies its listeners.
            if (delegate.layoutState == 5 && !delegate.measurePending && !delegate.layoutPending && node.isPlaced) {
                val head = node.nodes.head as ModifierNode
                // Bit 0x100 in the aggregate kind set means some node from here down handles
                // global position. The walk stops once no node below does.
                if ((head.aggregateChildKindSet and 0x100) != 0) {
                    var current: ModifierNode? = head
                    while (current != null) {
                        if ((current.kindSet and 0x100) != 0 && current is GlobalPositionAwareNode) {
                            // Each matching node gets its coordinator for kind 256 (0x100) before
                            // its element is called.
                            val coordinator = NodeHelpers.requireCoordinator(current, 256)
                            val element = (current as ElementNode).element
                            (element as OnGloballyPositionedModifier).onGloballyPositioned(coordinator)
                        }
                        if ((current.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        current = current.child
                    }
                }
            }
            // The flag is cleared whether or not listeners ran for this node.
            node.needsOnPositionedDispatch = false
            val children = node.childVector
            val size = children.size
            // Children are notified after their parent, depth first, in child order. Each child
            // runs the same placed and not-pending check.
            if (size > 0) {
                val content = children.content
                for (index in 0 until size) {
                    notifyPositioned(content[index] as LayoutNode)
                }
            }
        }
    }
}
