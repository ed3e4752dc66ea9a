package unnamed;

/**
 * Type of a single of WorkSpecQueries kind 13 (made by InstanceProviders kind 12). The class is not in the
 * files and nothing asks Koin for it or calls a member: the type only names the definition.
 */
public final class CacheManager {
}
