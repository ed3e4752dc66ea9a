package unnamed;

/**
 * MainViewModel's state: the count its favourites flow gives, whether the user agreement is still to
 * be shown (the main screen is busy with it), whether the build changed since the last run, the
 * message shown, the item to open next, and whether the premium promo is shown. copy$default writes
 * only the fields whose bit is clear in the mask (1 count, 2 agreement, 4 build, 8 message, 16 item,
 * 32 promo), as MainViewModel calls it.
 */
public final class ScreenState {
    public final int count;
    public final boolean isBusy;
    public final boolean buildChanged;
    public final UiMessage message;
    public final Object item;
    public final boolean showPremiumPromo;

    public ScreenState() {
        this(0, false, false, null, null, false);
    }

    public ScreenState(int count, boolean isBusy, boolean buildChanged, UiMessage message, Object item, boolean showPremiumPromo) {
        this.count = count;
        this.isBusy = isBusy;
        this.buildChanged = buildChanged;
        this.message = message;
        this.item = item;
        this.showPremiumPromo = showPremiumPromo;
    }

    public static ScreenState copy$default(ScreenState state, int count, boolean isBusy, boolean buildChanged, UiMessage message, Object item, boolean showPremiumPromo, int mask) {
        return new ScreenState((mask & 1) != 0 ? state.count : count, (mask & 2) != 0 ? state.isBusy : isBusy,
                (mask & 4) != 0 ? state.buildChanged : buildChanged, (mask & 8) != 0 ? state.message : message,
                (mask & 16) != 0 ? state.item : item, (mask & 32) != 0 ? state.showPremiumPromo : showPremiumPromo);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenState)) {
            return false;
        }
        ScreenState state = (ScreenState) other;
        return count == state.count && isBusy == state.isBusy && buildChanged == state.buildChanged
                && java.util.Objects.equals(message, state.message) && java.util.Objects.equals(item, state.item)
                && showPremiumPromo == state.showPremiumPromo;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(count, isBusy, buildChanged, message, item, showPremiumPromo);
    }
}
