package unnamed;

/** Asks the main screen to show the premium promo where the rules allow it. */
public final class PremiumPromoEvent implements ScreenEvent {
    public static final PremiumPromoEvent INSTANCE = new PremiumPromoEvent();

    private PremiumPromoEvent() {
    }
}
