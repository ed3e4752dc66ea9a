package unnamed;

/**
 * The downloads screen's intents (DownloadIntent, as ComposeUtils' handleIntent reference names them),
 * handled by ActionDispatcher kind 15 on Loader.
 */
public interface PreviewEvent {
}
