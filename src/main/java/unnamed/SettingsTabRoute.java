package unnamed;

/**
 * The settings tab's route (SettingsTabRoute: DefaultValueFactory's route descriptor; SwitchLambda2 kind 17 shows it).
 */
public final class SettingsTabRoute {
    public static final SettingsTabRoute INSTANCE = new SettingsTabRoute();

    private SettingsTabRoute() {
    }
}
