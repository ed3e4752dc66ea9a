package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * ActionDispatcher kind 14's receiver: its apply gives a function for the input. Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members
 * the kind uses).
 */
public interface Function1Holder {
    Function0 apply(Object input);
}
