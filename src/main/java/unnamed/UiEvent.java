package unnamed;

/** An event a screen sends its view model (CollectionSelected is one); the files call no member through it. */
public interface UiEvent {
}
