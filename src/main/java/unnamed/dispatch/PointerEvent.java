package unnamed.dispatch;

/**
 * The measured layout ActionDispatcher kind 2 and its default kind are handed (a layout's coordinates: its
 * packed size and positions). The file names it PointerEvent, which in unnamed/ is another class (a text
 * handle), hence this package. Nothing in the files constructs these kinds: only the calls they make.
 */
public interface PointerEvent {
    /** Width in the high 32 bits, height in the low 32 bits. */
    long size();

    /** A local position (two packed floats) in window coordinates. */
    long localToWindow(long position);

    /** A local position (two packed floats) in root coordinates. */
    long localToRoot(long position);
}
