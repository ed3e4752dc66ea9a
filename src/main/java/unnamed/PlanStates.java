package unnamed;

/** SubscriptionViewModel's code handling: the offer a code names becomes the selection (none clears it). */
public final class PlanStates {
    private PlanStates() {
    }

    public static PlanScreenState applyPlan(PlanScreenState state, PlanOffer offer) {
        return PlanScreenState.copy(state, false, false, null, false, null, false, null, false, false, null, null, null,
                null, false, null, null, false, offer != null ? offer.code : null, offer != null, false, null, 3276799);
    }
}
