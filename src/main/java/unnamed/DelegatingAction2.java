/*
 * Wraps a MangaReloader as an ia3 action whose invoke reloads it and returns the Kotlin Unit value
 * held in s19.a.
 */
package unnamed;

import kotlin.Unit;

public final class DelegatingAction2 implements ia3 {
    public final MangaReloader target;
    public final byte type;

    public DelegatingAction2(MangaReloader reloadMangaAction, byte b) {
        this.type = b;
        this.target = reloadMangaAction;
    }

    @Override
    public final Object invoke() {
        byte b = this.type;
        Unit unit = s19.a;
        MangaReloader reloadMangaAction = this.target;
        // The type byte is stored, but 0 and every other value lead to the same reload() call, so
        // invoke behaves the same for all tags.
        switch (b) {
            case 0:
                reloadMangaAction.reload();
                return unit;
            default:
                reloadMangaAction.reload();
                return unit;
        }
    }
}
