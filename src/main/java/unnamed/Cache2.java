package unnamed;

/**
 * A Koin definition type ActionDispatcher2 case 17 registers (Provider1 kind 2): the cache MainActivity's resume refresh
 * (ResumeRefresher) clears, a CacheStore.
 */
public interface Cache2 {}
