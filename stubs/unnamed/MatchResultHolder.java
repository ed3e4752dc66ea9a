package unnamed;

/**
 * Stand-in for the Kotlin stdlib's regex match (kotlin.text.MatchResult as ActionDispatcher2 case 14
 * takes it): its matcher-backed implementation is private to the stdlib, not reachable here.
 */
public interface MatchResultHolder extends kotlin.text.MatchResult {
}
