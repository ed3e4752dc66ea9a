package unnamed;

import kotlin.Lazy;

public final class ChapterActions {
    public final Lazy onPrevious;
    public final Lazy onNext;
    public final Lazy onSelect;

    public ChapterActions(Lazy onPrevious, Lazy onNext, Lazy onSelect) {
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onSelect = onSelect;
    }
}
