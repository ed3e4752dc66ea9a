package unnamed;

/**
 * The class DiModuleHolder's app module registers as a factory. Nothing in the files asks Koin for
 * it or calls a member of it, so it has none.
 */
public final class ResponseFetcher {
}
