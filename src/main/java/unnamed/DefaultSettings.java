/*
 * Holds one SettingsBuilder, filled once at class load by running a SettingsInitializer over it.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final SettingsBuilder settings;

    static {
        SettingsInitializer initializer = new SettingsInitializer((byte) 18);
        SettingsBuilder builder = new SettingsBuilder();
        initializer.invoke(builder);
        settings = builder;
    }
}
