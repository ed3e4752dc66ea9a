package unnamed;

/**
 * The chapter sheet's actions, handled by ActionDispatcher kind 13 on its store.
 */
public interface ChapterAction {
}
