package unnamed;

/**
 * The configuration OemSettingsResolver is given (FactoryHolder kind 19 asks Koin for it); nothing in
 * the files defines it or reads a member of it.
 */
public interface ResolverConfig {
}
