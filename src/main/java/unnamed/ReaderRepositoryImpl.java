package unnamed;

/**
 * Type of a single of WorkSpecQueries kind 17 (the workers' Koin module), bound as {@link ReaderRepository} too.
 * The class's body is not in the files (its InstanceProviders kind gives null); nothing calls a member.
 */
public final class ReaderRepositoryImpl implements ReaderRepository {
}
