package unnamed;

/**
 * A text handle: which one, its packed position, its anchor and whether it is visible.
 */
public final class PointerEvent {
    public final PointerType type;
    public final long position;
    public final Placement placement;
    public final boolean visible;

    public PointerEvent(PointerType type, long position, Placement placement, boolean visible) {
        this.type = type;
        this.position = position;
        this.placement = placement;
        this.visible = visible;
    }
}
