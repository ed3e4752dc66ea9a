package unnamed;

/**
 * The notifier MainViewModel is given (a Koin factory of ActionDispatcher2 case 10); MainViewModel calls
 * none of its members, so it holds none here.
 */
public final class Notifier {
}
