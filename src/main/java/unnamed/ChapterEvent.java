package unnamed;

/**
 * The in-app browser's intents (BrowserIntent, as Reflection.kt's handleIntent reference names them),
 * handled by ActionDispatcher kind 11 on ChapterState.
 */
public interface ChapterEvent {
}
