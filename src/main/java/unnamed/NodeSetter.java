package unnamed;

import kotlin.jvm.functions.Function2;

/** A layout node's property setter (compose-ui's ComposeUiNode setters are plain Function2s). */
public interface NodeSetter extends Function2 {
}
