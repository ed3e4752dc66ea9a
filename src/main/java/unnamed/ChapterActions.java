/*
 * Holds three lazily resolved dependencies; the constructor only stores the Lazy wrappers, so none
 * of them is computed until it is first read.
 */
package unnamed;

import kotlin.Lazy;

public final class ChapterActions {
    public final Lazy settings;
    public final Lazy holder;
    public final Lazy syncer;

    public ChapterActions(Lazy settings, Lazy holder, Lazy syncer) {
        this.settings = settings;
        this.holder = holder;
        this.syncer = syncer;
    }
}
