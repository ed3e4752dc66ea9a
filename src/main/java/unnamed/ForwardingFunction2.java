/*
 * Acts as a two-argument function that receives a Composer and an Integer, then re-runs one of two
 * composables with the stored modifier and enabled flag. Kind 0 calls ReaderCard and any other
 * kind calls Label.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ForwardingFunction2 implements ya3 {
    public final Modifier callback;
    public final boolean enabled;
    public final int flags;
    public final byte kind;

    public ForwardingFunction2(boolean enabled, Modifier callback, int flags, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Object obj3 = s19.a;
        // Sets bit 0 of the stored flags before Preconditions2.updateChangedFlags, for both kinds.
        int l = this.flags | 1;
        Modifier modifier2 = this.callback;
        boolean enabled = this.enabled;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (b) {
            case 0:
                ReaderCardKt.ReaderCard(Preconditions2.updateChangedFlags(l), composer, modifier2, enabled);
                break;
            default:
                OfflineCardKt.Label(Preconditions2.updateChangedFlags(l), composer, modifier2, enabled);
                break;
        }
        return obj3;
    }
}
