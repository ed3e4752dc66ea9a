package unnamed;

/**
 * The mark a chapter sheet's mark action applies (ActionDispatcher kind 13); its values are in no file.
 */
public interface ChapterUpdateRef {
}
