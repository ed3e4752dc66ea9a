package unnamed;

/**
 * The state ActionDispatcher2 case 15 reads from a Bundle2: the source and payload of its CurlLogger.
 */
public class Pending {
    public DownloadMessage2 source;
    public Payload payload;
}
