package unnamed;

/**
 * A mark ActionDispatcher2 case 7 puts into a Bundle2: its kind (1 primary, 2 secondary), an unused
 * second value (the caller passes null) and the shared payload.
 */
public class Mark {
    public final byte kind;
    public final Object extra;
    public final Payload payload;

    public Mark(byte kind, Object extra, Payload payload) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }
}
