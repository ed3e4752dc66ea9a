package unnamed;

/**
 * The object SampleValueProvider kind 16 gives (its field a). What it stands for is in no file: nothing
 * else names it, so it is written from that one use, with only the member that kind reads.
 */
public final class os0 {
    public static final os0 a = new os0();

    private os0() {
    }
}
