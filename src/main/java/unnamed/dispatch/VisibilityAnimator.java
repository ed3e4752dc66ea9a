package unnamed.dispatch;

/**
 * ActionDispatcher's default kind's receiver: it follows a measured position (its layout's top padding plus
 * the measured height) into an offset. The file names it VisibilityAnimator, which in unnamed/ is another
 * class (the reader's alpha animation), hence this package. Nothing in the files constructs this kind; only
 * the members it uses.
 */
public final class VisibilityAnimator {
    public final Layout layout;
    public final Position offset;

    public VisibilityAnimator(Layout layout, Position offset) {
        this.layout = layout;
        this.offset = offset;
    }

    /** The layout with its padding. */
    public static final class Layout {
        public final Padding padding;

        public Layout(Padding padding) {
            this.padding = padding;
        }
    }

    public interface Padding {
        float top();
    }

    /** Where the followed position goes. */
    public interface Position {
        void update(float value);
    }
}
