package unnamed;

/**
 * The source sign-in route (SettingsRoute.SourceAuth: DefaultValueFactory's route descriptor): signing in to a
 * source in the in-app browser and importing its bookmarks into the collections (AccountViewModel).
 */
public final class SourceAuthRoute {
    public static final SourceAuthRoute INSTANCE = new SourceAuthRoute();

    private SourceAuthRoute() {
    }
}
