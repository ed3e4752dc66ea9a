package unnamed;

/** The More route (SettingsRoute.More: DefaultValueFactory's route descriptor). */
public final class MoreRoute {
    public static final MoreRoute INSTANCE = new MoreRoute();

    private MoreRoute() {
    }
}
