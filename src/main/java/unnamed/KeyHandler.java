package unnamed;

import kotlin.jvm.functions.Function1;

/** A key listener of MainActivity: true when it consumed the event. */
public interface KeyHandler extends Function1<KeyEventWrapper, Boolean> {
}
