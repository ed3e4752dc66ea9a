package unnamed;

/**
 * The chapter sheet's one-off effects (ActionDispatcher kind 13).
 */
public interface ChapterSheetEffect {
}
