package unnamed;

public final class ChapterActions {
    public final ActionSlot onPrevious;
    public final ActionSlot onNext;
    public final ActionSlot onSelect;

    public ChapterActions(ActionSlot onPrevious, ActionSlot onNext, ActionSlot onSelect) {
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onSelect = onSelect;
    }
}
