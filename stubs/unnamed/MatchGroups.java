package unnamed;

import java.util.regex.Matcher;

/**
 * Stand-in for the Kotlin stdlib's private MatcherMatchResult (a MatchResult over a java.util.regex
 * Matcher), whose matcher ActionDispatcher2 case 14 reads: not reachable from here.
 */
public abstract class MatchGroups implements MatchResultHolder {
    public Matcher matcher;
}
