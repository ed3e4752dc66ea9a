package unnamed;

/**
 * The object SampleValueProvider kind 17 gives (its field a). What it stands for is in no file: nothing
 * else names it, so it is written from that one use, with only the member that kind reads.
 */
public final class g19 {
    public static final g19 a = new g19();

    private g19() {
    }
}
