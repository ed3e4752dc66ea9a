package unnamed;

/** An entry of the favourites update's items (ChapterUpdate.items); key is what the selection holds. */
public final class ResultItem {
    public final Object key;

    public ResultItem(Object key) {
        this.key = key;
    }
}
