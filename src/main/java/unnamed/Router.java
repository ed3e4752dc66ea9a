package unnamed;

/**
 * Where the favourites' open intents navigate (SearchViewModel.router, ActionDispatcher kind 17). Its class
 * is not in the files: only the three calls kind 17 makes.
 */
public interface Router {
    void navigate(TripleRoute route);

    void navigateById(long id);

    void navigateByKey(String key);
}
