package unnamed;

import kotlin.jvm.functions.Function0;

/** A layout node factory (compose-ui's ComposeUiNode.Constructor is a plain Function0). */
public interface NodeConstructor extends Function0 {
}
