package unnamed;

/**
 * The vendor-settings resolver type OemSettingsResolver implements; no member of it is called in the files.
 */
public interface OemResolver {
}
