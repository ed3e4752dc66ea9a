package unnamed;

/**
 * The policy route (SettingsRoute.Policy: DefaultValueFactory's route descriptor). Its screen is in
 * no file; the settings' Policy row opens Gen-2's PolicyActivity.
 */
public final class PolicyRoute {
    public static final PolicyRoute INSTANCE = new PolicyRoute();

    private PolicyRoute() {
    }
}
