package unnamed;

/**
 * The interface ChannelCloseable implements; it overrides close(), which no file calls.
 * Nothing else of it is told.
 */
public interface re8 {
    void close();
}
