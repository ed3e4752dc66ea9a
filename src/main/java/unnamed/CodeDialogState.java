package unnamed;

/**
 * The e-mail dialog a checkout asks through (SubscriptionViewModel: SubmitCode checks the text against
 * CodeFormat.PATTERN and starts the purchase in the dialog's mode). Written from the callers; bit i of
 * copy's mask keeps field i, field 0 (the mode) has no argument.
 */
public final class CodeDialogState {
    public final PurchaseMode mode;
    public final String text;
    public final boolean submitting;
    public final org.jetbrains.compose.resources.StringResource error;

    public CodeDialogState(PurchaseMode mode, String text, boolean submitting, org.jetbrains.compose.resources.StringResource error) {
        this.mode = mode;
        this.text = text;
        this.submitting = submitting;
        this.error = error;
    }

    public static CodeDialogState copy(CodeDialogState d, String text, boolean submitting,
            org.jetbrains.compose.resources.StringResource error, int mask) {
        return new CodeDialogState(d.mode, (mask & 2) != 0 ? d.text : text, (mask & 4) != 0 ? d.submitting : submitting,
                (mask & 8) != 0 ? d.error : error);
    }
}
