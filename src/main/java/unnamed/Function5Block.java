package unnamed;

import kotlin.jvm.functions.Function5;

/** Kotlin's Function5 under the name SuspendBuilderContinuation implements (a suspend lambda of four values). */
public interface Function5Block extends Function5<Object, Object, Object, Object, Object, Object> {
}
