package unnamed;

/**
 * The sign-in view model as ActionDispatcher kind 8 calls it (ComposeUtils' handleIntent reference on f10):
 * onAction takes the screen's intent. The view model's class is not in the files.
 */
public interface AuthenticationRoute {
    void onAction(PageAction action);
}
