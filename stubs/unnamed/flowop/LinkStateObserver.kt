// Stand-in for compose-foundation's LinkStateInteractionSourceObserver (androidx.compose.foundation.text):
// not reachable here, its interactionState is private. Only what FlowOperator kind 11 (the
// observer's interaction collector) sets.
package unnamed.flowop

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** b = interactionState: the focused (1), hovered (2) and pressed (4) bits. */
class LinkStateObserver {
    @JvmField val b: MutableIntState = mutableIntStateOf(0)
}
