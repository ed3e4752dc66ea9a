package unnamed;

/** The code dialog's text changed (SubscriptionViewModel.handleAction). */
public final class CodeInputChanged implements SubscriptionAction {
    public final String input;

    public CodeInputChanged(String input) {
        this.input = input;
    }
}
