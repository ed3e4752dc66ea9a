package unnamed;

import androidx.compose.material3.SheetState;

/** material3's SheetState under the name the callers use (SheetState is final): c is its currentValue. */
public final class tm7 {
    public final SheetState a;

    public tm7(SheetState a) {
        this.a = a;
    }

    public Object c() {
        return a.getCurrentValue();
    }
}
