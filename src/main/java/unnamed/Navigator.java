package unnamed;

/**
 * The navigator MainViewModel is given (a Koin argument); MainViewModel calls none of its members, so
 * it holds none here.
 */
public final class Navigator {
}
