package unnamed;

/** Resumes the cancelled subscription (SubscriptionViewModel.handleAction). */
public final class ConfirmResume implements SubscriptionAction {
    public static final ConfirmResume INSTANCE = new ConfirmResume();

    private ConfirmResume() {
    }
}
