package unnamed;

/** An event a screen sends its view model (CollectionSelected is one). */
public interface UiEvent {
}
