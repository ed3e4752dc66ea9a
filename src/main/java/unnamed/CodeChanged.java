package unnamed;

/** The entered code changed: the plan it names, if known, applies (SubscriptionViewModel.handleAction). */
public final class CodeChanged implements SubscriptionAction {
    public final String code;

    public CodeChanged(String code) {
        this.code = code;
    }
}
