package unnamed;

/**
 * The sign-in screen's intents (AuthenticationIntent, as ComposeUtils' handleIntent reference names them),
 * handed to the sign-in view model by ActionDispatcher kind 8.
 */
public interface PageAction {
}
