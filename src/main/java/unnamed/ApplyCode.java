package unnamed;

/** Applies the entered code: a known plan at once, else a lookup (SubscriptionViewModel.handleAction). */
public final class ApplyCode implements SubscriptionAction {
    public static final ApplyCode INSTANCE = new ApplyCode();

    private ApplyCode() {
    }
}
