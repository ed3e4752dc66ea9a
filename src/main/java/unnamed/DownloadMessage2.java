package unnamed;

/**
 * The source ActionDispatcher2 case 15 takes from a Pending state into a CurlLogger; nothing reads it there.
 */
public class DownloadMessage2 {}
