package unnamed;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

/** kotlinx-collections-immutable's empty persistent list under the name the callers use. */
public final class fq7 {
    public static final PersistentList e = ExtensionsKt.persistentListOf();

    private fq7() {
    }
}
