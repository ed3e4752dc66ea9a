package unnamed;

/**
 * A screen intent that opens a manga by its id. MangaIdClicked is the only kind in the files;
 * the screen that sends it and its handler are in no file, so the type has no members.
 */
public interface MangaEvent {
}
