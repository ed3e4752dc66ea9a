package unnamed;

/**
 * The value SampleValueProvider kind 19 makes (a new one on each call). What it stands for is in no file:
 * nothing else names it, so it is written from that one use, with only the constructor that kind calls.
 */
public final class uu5 {
}
