package unnamed;

/**
 * A node ActionDispatcher2 case 4 is applied to: a deactivated one is warned about.
 */
public class ComposeInit {
    public boolean deactivated;
}
