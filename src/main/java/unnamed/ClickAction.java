package unnamed;

/**
 * A click on a manga row that carries the row itself (MangaClicked2 with its ChapterRef). It is the
 * only kind in the files; what sends or handles it is in no file, so the type has no members.
 */
public interface ClickAction {
}
