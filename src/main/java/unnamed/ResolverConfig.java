package unnamed;

/**
 * The configuration OemSettingsResolver is given (FactoryHolder kind 19 asks Koin for it); nothing in
 * the files defines it or reads a member of it.
 */
public interface ResolverConfig {
    // more: SettingsActionHandler kind 2 opens the vendor's settings pages from the activity this gives
    // (ActivityHolder's running MainActivity); null when none runs.
    android.app.Activity currentActivity();
}
