/*
 * Dialog click listener that passes the dialog and the clicked button to yads.tl0.a, casting the
 * stored function according to kind.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.Function;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Function target;

    public DialogClickListener(Function function, byte b) {
        this.kind = b;
        this.target = function;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 treats the target as ObjectFunction and any other kind treats it as ia3; a
        // function of the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                yads.tl0.a((ObjectFunction) this.target, dialog, which);
                break;
            default:
                yads.tl0.a((ia3) this.target, dialog, which);
                break;
        }
    }
}
