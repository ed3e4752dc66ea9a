package unnamed;

/** Submits the code dialog's text if it has the code format (SubscriptionViewModel.handleAction). */
public final class SubmitCode implements SubscriptionAction {
    public static final SubmitCode INSTANCE = new SubmitCode();

    private SubmitCode() {
    }
}
