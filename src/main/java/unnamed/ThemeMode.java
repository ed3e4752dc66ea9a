package unnamed;

/**
 * App theme choice: the stored theme setting 1 is LIGHT, 2 is DARK, anything else SYSTEM.
 */
public enum ThemeMode {
    LIGHT,
    DARK,
    SYSTEM
}
