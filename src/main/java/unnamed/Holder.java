package unnamed;

/**
 * The state ActionDispatcher2 case 7 reads from a Bundle2: the payload its marks carry.
 */
public class Holder {
    public Payload payload;
}
