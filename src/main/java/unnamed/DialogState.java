package unnamed;

import kotlin.jvm.functions.Function0;

/** A dialog on show: its kind and what runs when it is dismissed. */
public final class DialogState {
    public final Object kind;
    public final Function0 onDismiss;

    public DialogState(Object kind, Function0 onDismiss) {
        this.kind = kind;
        this.onDismiss = onDismiss;
    }
}
