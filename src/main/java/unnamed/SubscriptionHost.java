package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import kotlin.jvm.functions.Function2;

/**
 * A modifier node that calls its handler with an Emitter and a composition local read at call time
 * (LambdaHandler kind 3).
 */
public abstract class SubscriptionHost extends Modifier.Node implements CompositionLocalConsumerModifierNode {
    public Function2 handler;
}
