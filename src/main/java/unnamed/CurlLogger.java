package unnamed;

/**
 * What ActionDispatcher2 case 15 puts into a Bundle2 from a Pending state: its payload and source (the
 * third value the caller passes is null).
 */
public class CurlLogger {
    public final Payload payload;
    public final DownloadMessage2 source;
    public final Object extra;

    public CurlLogger(Payload payload, DownloadMessage2 source, Object extra) {
        this.payload = payload;
        this.source = source;
        this.extra = extra;
    }
}
