package unnamed;

/**
 * The interface BookmarkRepositoryImpl is bound as too in WorkSpecQueries kind 17 (the workers' Koin module): the
 * options kind adds it to the definition's secondary types. The files call no member through it here.
 */
public interface BookmarkRepository {
}
