package unnamed;

/**
 * Network state as WorkSpecQueries kind 17 (the workers' Koin module) holds it (a single made by InstanceProviders kind 22) and ReaderViewModel
 * takes it. The files give no implementation's body here: no member is called through this type.
 */
public interface NetworkMonitor {
}
