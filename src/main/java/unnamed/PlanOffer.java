package unnamed;

/** A promo code's offer, kept by SubscriptionViewModel.planIndex under the code (trimmed, upper case). */
public final class PlanOffer {
    public final String code;

    public PlanOffer(String code) {
        this.code = code;
    }
}
