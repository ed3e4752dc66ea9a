package unnamed;

/**
 * The subscription screen's state (SubscriptionViewModel; CoroutineTaskRunner kind 25 calls it
 * SubscriptionUiState, DispatchFunction2 and SubscriptionScreenKt SubscriptionState). Written from the
 * callers: 22 fields, copied as the callers copy it, bit i of the mask keeping field i. Field 0 has no
 * argument in copy: a caller that clears bit 0 (DispatchFunction2's sign-in branch) marks the screen ready.
 */
public final class PlanScreenState {
    /** 0: signed in, so the backend can be asked. */
    public final boolean ready;
    /** 1: the first load is running. */
    public final boolean loading;
    /** 2: no step may start. */
    public final boolean blocked;
    /** 3: the one step that runs (SubscriptionViewModel.tryBeginStep). */
    public final SubscriptionStep activeStep;
    /** 4: a reload is running. */
    public final boolean processing;
    public final String message;
    public final boolean hasDetails;
    public final String status;
    public final boolean active;
    public final boolean renewing;
    public final String productId;
    public final String planName;
    public final String startDate;
    public final String renewalDate;
    public final boolean autoRenewSelected;
    /** 15: the last load's error. */
    public final String error;
    public final String enteredCode;
    public final boolean codeLookupInFlight;
    public final String selectedCode;
    public final boolean hasSelection;
    public final boolean showCancelDialog;
    public final CodeDialogState codeDialog;

    public PlanScreenState(boolean ready, boolean loading, boolean blocked, SubscriptionStep activeStep, boolean processing,
            String message, boolean hasDetails, String status, boolean active, boolean renewing, String productId,
            String planName, String startDate, String renewalDate, boolean autoRenewSelected, String error,
            String enteredCode, boolean codeLookupInFlight, String selectedCode, boolean hasSelection,
            boolean showCancelDialog, CodeDialogState codeDialog) {
        this.ready = ready;
        this.loading = loading;
        this.blocked = blocked;
        this.activeStep = activeStep;
        this.processing = processing;
        this.message = message;
        this.hasDetails = hasDetails;
        this.status = status;
        this.active = active;
        this.renewing = renewing;
        this.productId = productId;
        this.planName = planName;
        this.startDate = startDate;
        this.renewalDate = renewalDate;
        this.autoRenewSelected = autoRenewSelected;
        this.error = error;
        this.enteredCode = enteredCode;
        this.codeLookupInFlight = codeLookupInFlight;
        this.selectedCode = selectedCode;
        this.hasSelection = hasSelection;
        this.showCancelDialog = showCancelDialog;
        this.codeDialog = codeDialog;
    }

    /** The defaults with the one given flag: field 0 (ready) or field 1 (loading), whichever bit is clear. */
    public PlanScreenState(boolean value, Object marker, int mask) {
        this((mask & 1) == 0 && value, (mask & 2) != 0 || value, false, null, false, null, false, null, false, false, null,
                null, null, null, false, null, "", false, null, false, false, null);
    }

    public static PlanScreenState copy(PlanScreenState s, boolean loading, boolean blocked, SubscriptionStep activeStep,
            boolean processing, String message, boolean hasDetails, String status, boolean active, boolean renewing,
            String productId, String planName, String startDate, String renewalDate, boolean autoRenewSelected,
            String error, String enteredCode, boolean codeLookupInFlight, String selectedCode, boolean hasSelection,
            boolean showCancelDialog, CodeDialogState codeDialog, int mask) {
        return new PlanScreenState((mask & 1) == 0 || s.ready,
                (mask & 2) != 0 ? s.loading : loading,
                (mask & 4) != 0 ? s.blocked : blocked,
                (mask & 8) != 0 ? s.activeStep : activeStep,
                (mask & 16) != 0 ? s.processing : processing,
                (mask & 32) != 0 ? s.message : message,
                (mask & 64) != 0 ? s.hasDetails : hasDetails,
                (mask & 128) != 0 ? s.status : status,
                (mask & 256) != 0 ? s.active : active,
                (mask & 512) != 0 ? s.renewing : renewing,
                (mask & 1024) != 0 ? s.productId : productId,
                (mask & 2048) != 0 ? s.planName : planName,
                (mask & 4096) != 0 ? s.startDate : startDate,
                (mask & 8192) != 0 ? s.renewalDate : renewalDate,
                (mask & 16384) != 0 ? s.autoRenewSelected : autoRenewSelected,
                (mask & 32768) != 0 ? s.error : error,
                (mask & 65536) != 0 ? s.enteredCode : enteredCode,
                (mask & 131072) != 0 ? s.codeLookupInFlight : codeLookupInFlight,
                (mask & 262144) != 0 ? s.selectedCode : selectedCode,
                (mask & 524288) != 0 ? s.hasSelection : hasSelection,
                (mask & 1048576) != 0 ? s.showCancelDialog : showCancelDialog,
                (mask & 2097152) != 0 ? s.codeDialog : codeDialog);
    }
}
