/*
 * Holds the subscription screen state in a state flow and turns user actions into state changes
 * and background tasks. The constructor starts two collectors in the view-model scope. One follows
 * the subscription state flow. The other follows distinct values derived from the account flow and
 * passes each one to applyAuthState. Longer operations go through tryBeginStep, which admits a
 * step only while no activeStep is set; checkout, payment method, cancel, resume and retryPoll all
 * use it. One-shot messages go to the events buffer, which eventFlow wraps.
 */
package unnamed;

import org.jetbrains.compose.resources.StringResource;
import java.util.LinkedHashMap;
import java.util.Locale;
import kotlin.text.Regex;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class SubscriptionViewModel extends BaseViewModel {
    public final SubscriptionApi repository;
    public final PromoCodeRepository tracker;
    public final RetryResultState resolver;
    public final BackoffRetry navigator;
    public final UserSettings featureFlags;
    public final AccountSource stateProvider;
    public final AccountSource fallbackProvider;
    public final rx7 state;
    public final hq6 readOnlyState;
    public final ol7 events;
    public final fq6 eventFlow;
    /**
     * Plan offers keyed by trimmed, upper-cased code, as findPlan looks them up.
     */
    public final LinkedHashMap planIndex;
    /**
     * Job from the last StartPolling; a new poll starts only when this is null or no longer
     * active.
     */
    public Job pollJob;
    /**
     * When true, the next ScreenResumed clears it and calls retryPoll; PendingDismissed also
     * clears it.
     */
    public boolean pendingRestart;

    public SubscriptionViewModel(SubscriptionApi subscriptionApi, PromoCodeRepository usageTracker, RetryResultState resolver, BackoffRetry navigator, UserSettings featureFlags, AccountSource stateHolder, AccountSource stateHolder2) {
        this.repository = subscriptionApi;
        this.tracker = usageTracker;
        this.resolver = resolver;
        this.navigator = navigator;
        this.featureFlags = featureFlags;
        this.stateProvider = stateHolder;
        this.fallbackProvider = stateHolder2;
        // The initial state records only whether an account was present when the view model was
        // created.
        this.state = sx7.a(new PlanScreenState(this.stateProvider.currentAccount() != null, null, 4194302));
        this.readOnlyState = uoa.k(this.state);
        // Events buffer with a drop-oldest overflow policy, so a new message replaces older
        // buffered ones when it is full.
        this.events = pl7.b(1, 1, eo0.DROP_OLDEST);
        this.eventFlow = new fq6(this.events);
        this.planIndex = new LinkedHashMap();
        StateFlow subscriptionStates = ((SubscriptionService) this.repository).getSubscriptionStateFlow();
        FlowTransform flowTransform = new FlowTransform(subscriptionStates, (byte) 2);
        SwitchCallback switchCallback = new SwitchCallback((byte) 25, null, this);
        Resources2.launchIn(new OnEachFlow(flowTransform, switchCallback, (byte) 2), Resources2.scopeOf(this));
        Flow authSource = this.stateProvider.accountFlow();
        Flow authFlow = FlowOps.distinctUntilChanged(new SwitchFlow(authSource, (byte) 2));
        DispatchFunction2 dispatchFunction2 = new DispatchFunction2(2, this, SubscriptionViewModel.class, "applyAuthState", "applyAuthState(Z)V", 4, (byte) 7);
        Resources2.launchIn(new OnEachFlow(authFlow, dispatchFunction2, (byte) 2), Resources2.scopeOf(this));
    }

    public final void clearStatusFlag() {
        rx7 mutableStateFlow;
        Object value;
        // Compare-and-set retry loop: k only succeeds while the state still equals the value just
        // read, so a concurrent update is re-read and the change applied again instead of lost.
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.k(value, PlanScreenState.copy((PlanScreenState) value, false, false, null, false, null, false, null, false, false, null, null, null, null, false, null, null, false, null, false, false, null, 2097143)));
    }

    public final void postMessage(StringResource stringResource) {
        ShowMessageEvent event = new ShowMessageEvent(new MessageText(stringResource, null));
        // Emitted to events, which eventFlow wraps for collectors.
        this.events.f(event);
    }

    public final void handleAction(SubscriptionAction action) {
        rx7 mutableStateFlow = this.state;
        // Refresh runs only when the screen is ready and neither processing nor blocked; otherwise
        // the action is ignored.
        if (action.equals(RefreshSubscription.INSTANCE)) {
            PlanScreenState current = (PlanScreenState) mutableStateFlow.getValue();
            if (current.ready && !current.processing && !current.blocked) {
                AsyncLauncher.launch(Resources2.scopeOf(this), null, null, new RefreshTask((byte) 2, null, this, true), 3);
                return;
            }
            return;
        } else if (action.equals(ScreenResumed.INSTANCE)) {
            // A resume retries polling at most once for each time pendingRestart was set.
            if (this.pendingRestart) {
                this.pendingRestart = false;
                retryPoll();
                return;
            }
            return;
        } else if (action.equals(StartPolling.INSTANCE)) {
            Job handle = this.pollJob;
            // Prevents a second poll loop while the previous job is still active.
            if (handle == null || !handle.isActive()) {
                this.pollJob = AsyncLauncher.launch(Resources2.scopeOf(this), null, null, new PollTask(this, null, (byte) 1), 3);
                return;
            }
            return;
        } else if (action.equals(ManagePaymentMethod.INSTANCE)) {
            startPurchase(PurchaseMode.PAYMENT_METHOD, (String) null);
            return;
        }
        // Stores only the new auto-renew choice; CheckoutClicked reads it later to choose
        // AUTO_RENEW or ONCE.
        if (action instanceof AutoRenewToggled) {
            Object value;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.k(value, PlanScreenState.copy((PlanScreenState) value, false, false, null, false, null, false, null, false, false, null, null, null, null, ((AutoRenewToggled) action).enabled, null, null, false, null, false, false, null, 4177919)));
            return;
        } else if (action.equals(CheckoutClicked.INSTANCE)) {
            // Plain checkout passes no code, so startPurchase claims a checkout step instead of
            // using the code dialog.
            startPurchase(((PlanScreenState) mutableStateFlow.getValue()).autoRenewSelected ? PurchaseMode.AUTO_RENEW : PurchaseMode.ONCE, (String) null);
            return;
        } else if (action.equals(PendingDismissed.INSTANCE)) {
            // Clears both the in-memory restart flag and the pending-payment setting that
            // retryPoll checks.
            this.pendingRestart = false;
            this.featureFlags.setPaymentPending(false);
            return;
        } else if (action.equals(ShowCancelDialog.INSTANCE)) {
            Object value2;
            do {
                value2 = mutableStateFlow.getValue();
            } while (!mutableStateFlow.k(value2, PlanScreenState.copy((PlanScreenState) value2, false, false, null, false, null, false, null, false, false, null, null, null, null, false, null, null, false, null, false, true, null, 3145727)));
            return;
        } else if (action.equals(HideCancelDialog.INSTANCE)) {
            Object value3;
            do {
                value3 = mutableStateFlow.getValue();
            } while (!mutableStateFlow.k(value3, PlanScreenState.copy((PlanScreenState) value3, false, false, null, false, null, false, null, false, false, null, null, null, null, false, null, null, false, null, false, false, null, 3145727)));
            return;
        } else if (action.equals(ConfirmCancel.INSTANCE)) {
            // The dialog flag is cleared first, so the dialog closes even when tryBeginStep
            // refuses because another step is active.
            Object value4;
            do {
                value4 = mutableStateFlow.getValue();
            } while (!mutableStateFlow.k(value4, PlanScreenState.copy((PlanScreenState) value4, false, false, null, false, null, false, null, false, false, null, null, null, null, false, null, null, false, null, false, false, null, 3145727)));
            StringResource stringResource = (StringResource) MessageStrings.cancelMessage.getValue();
            StepRequest stepRequest = new StepRequest(this, null, (byte) 0);
            if (tryBeginStep(SubscriptionStep.CANCEL)) {
                AsyncLauncher.launch(Resources2.scopeOf(this), null, null, new ConfirmedAction(stepRequest, this, stringResource, null, (byte) 9), 3);
                return;
            }
            return;
        } else if (action.equals(ConfirmResume.INSTANCE)) {
            StringResource stringResource2 = (StringResource) MessageStrings.resumeMessage.getValue();
            StepRequest stepRequest2 = new StepRequest(this, null, (byte) 1);
            // Resume starts only if no other step is active; otherwise the action does nothing.
            if (tryBeginStep(SubscriptionStep.RESUME)) {
                AsyncLauncher.launch(Resources2.scopeOf(this), null, null, new ConfirmedAction(stepRequest2, this, stringResource2, null, (byte) 9), 3);
                return;
            }
            return;
        } else if (action instanceof CodeChanged) {
            Object value5;
            PlanScreenState state5;
            String code;
            do {
                value5 = mutableStateFlow.getValue();
                state5 = (PlanScreenState) value5;
                code = ((CodeChanged) action).code;
            } while (!mutableStateFlow.k(value5, PlanStates.applyPlan(PlanScreenState.copy(state5, false, false, null, false, null, false, null, false, false, null, null, null, null, false, null, code, false, null, false, false, null, 4128767), findPlan(code))));
            return;
        } else if (action.equals(ApplyCode.INSTANCE)) {
            PlanScreenState current2 = (PlanScreenState) mutableStateFlow.getValue();
            // A repeated apply is ignored while a lookup is in flight.
            if (current2.codeLookupInFlight) {
                return;
            }
            String str2 = current2.enteredCode;
            PlanOffer planOffer = findPlan(str2);
            // No local match: update state, then launch CodeLookupTask with the entered code as
            // stored, untrimmed.
            if (planOffer == null) {
                Object value6;
                do {
                    value6 = mutableStateFlow.getValue();
                } while (!mutableStateFlow.k(value6, PlanScreenState.copy((PlanScreenState) value6, false, false, null, false, null, false, null, false, false, null, null, null, null, false, null, null, true, null, false, false, null, 3801087)));
                AsyncLauncher.launch(Resources2.scopeOf(this), null, null, new CodeLookupTask(this, str2, null, (byte) 15), 3);
                return;
            }
            Object value7;
            do {
                value7 = mutableStateFlow.getValue();
            } while (!mutableStateFlow.k(value7, PlanStates.applyPlan((PlanScreenState) value7, planOffer)));
            return;
        } else if (action instanceof CodeInputChanged) {
            Object value8;
            PlanScreenState state8;
            CodeDialogState dialog;
            do {
                value8 = mutableStateFlow.getValue();
                state8 = (PlanScreenState) value8;
                dialog = state8.codeDialog;
            } while (!mutableStateFlow.k(value8, PlanScreenState.copy(state8, false, false, null, false, null, false, null, false, false, null, null, null, null, false, null, null, false, null, false, false, dialog != null ? CodeDialogState.copy(dialog, ((CodeInputChanged) action).input, false, null, 5) : null, 2097151)));
            return;
        } else if (action.equals(SubmitCode.INSTANCE)) {
            CodeDialogState dialog2 = ((PlanScreenState) mutableStateFlow.getValue()).codeDialog;
            // Ignores the tap when no dialog is open or a submit is already running.
            if (dialog2 == null || dialog2.submitting) {
                return;
            }
            String obj = StringUtilsKt.trimmed(dialog2.text).toString();
            Regex pattern = CodeFormat.PATTERN;
            // Only a trimmed code matching CodeFormat.PATTERN starts a purchase in the dialog's
            // mode; anything else puts the invalid-code message into the dialog.
            if (CodeFormat.PATTERN.matches(obj)) {
                startPurchase(dialog2.mode, obj);
                return;
            }
            Object value9;
            PlanScreenState state9;
            CodeDialogState dialog3;
            do {
                value9 = mutableStateFlow.getValue();
                state9 = (PlanScreenState) value9;
                dialog3 = state9.codeDialog;
            } while (!mutableStateFlow.k(value9, PlanScreenState.copy(state9, false, false, null, false, null, false, null, false, false, null, null, null, null, false, null, null, false, null, false, false, dialog3 != null ? CodeDialogState.copy(dialog3, null, false, (StringResource) ErrorStrings.invalidCodeMessage.getValue(), 7) : null, 2097151)));
            return;
        } else if (action.equals(CloseCodeDialog.INSTANCE)) {
            Object value10;
            do {
                value10 = mutableStateFlow.getValue();
            } while (!mutableStateFlow.k(value10, PlanScreenState.copy((PlanScreenState) value10, false, false, null, false, null, false, null, false, false, null, null, null, null, false, null, null, false, null, false, false, null, 2097151)));
            return;
        } else {
            // Any other action type is treated as an unexpected branch.
            Errors.unexpectedBranch();
            return;
        }
    }

    public final void retryPoll() {
        // Polls only when the screen is ready, a payment is marked pending and no step is active;
        // tryBeginStep comes last, so a step is claimed only after the other checks pass.
        if (((PlanScreenState) this.state.getValue()).ready && ((Boolean) this.featureFlags.isPaymentPending.getValue(this.featureFlags, UserSettings.PROPERTIES[19])).booleanValue() && tryBeginStep(SubscriptionStep.POLL)) {
            AsyncLauncher.launch(Resources2.scopeOf(this), null, null, new PollTask(this, null, (byte) 0), 3);
        }
    }

    public final PlanOffer findPlan(String str) {
        // Normalizes the code, e.g. " abc1 " becomes "ABC1"; Locale.ROOT keeps upper-casing
        // independent of the device language.
        String upperCase = StringUtilsKt.trimmed(str).toString().toUpperCase(Locale.ROOT);
        return (PlanOffer) this.planIndex.get(upperCase);
    }

    public final void sendResult(StringResource stringResource) {
        AsyncLauncher.launch(Resources2.scopeOf(this), null, null, new ResultTask(this, stringResource, null, (byte) 23), 3);
    }

    public final boolean tryBeginStep(SubscriptionStep step) {
        rx7 mutableStateFlow;
        Object value;
        // Returns false without touching state while a step is active; otherwise writes the step
        // into state and returns true.
        if (((PlanScreenState) this.state.getValue()).activeStep != null) {
            return false;
        }
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.k(value, PlanScreenState.copy((PlanScreenState) value, false, false, step, false, null, false, null, false, false, null, null, null, null, false, null, null, false, null, false, false, null, 4194295)));
        return true;
    }

    public final void startPurchase(PurchaseMode mode, String str) {
        SubscriptionStep step;
        rx7 mutableStateFlow;
        Object value;
        PlanScreenState updated;
        // Without a code, the mode's ordinal picks the step: 0 gives CHECKOUT_ONCE, 1 gives
        // CHECKOUT_AUTO_RENEW, 2 gives PAYMENT_METHOD; the purchase starts only if that step can
        // begin.
        if (str == null) {
            int ordinal = mode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        step = SubscriptionStep.PAYMENT_METHOD;
                    } else {
                        Errors.unexpectedBranch();
                        return;
                    }
                } else {
                    step = SubscriptionStep.CHECKOUT_AUTO_RENEW;
                }
            } else {
                step = SubscriptionStep.CHECKOUT_ONCE;
            }
            if (!tryBeginStep(step)) {
                return;
            }
        } else {
            // With a code, no step is claimed; only the open code dialog is updated before
            // launching, and no dialog stays null.
            do {
                mutableStateFlow = this.state;
                value = mutableStateFlow.getValue();
                PlanScreenState current = (PlanScreenState) value;
                CodeDialogState dialog = current.codeDialog;
                CodeDialogState submitting = null;
                if (dialog != null) {
                    submitting = CodeDialogState.copy(dialog, null, true, null, 3);
                }
                updated = PlanScreenState.copy(current, false, false, null, false, null, false, null, false, false, null, null, null, null, false, null, null, false, null, false, false, submitting, 2097151);
            } while (!mutableStateFlow.k(value, updated));
        }
        // Both paths launch the same ConfirmedAction with the mode and the code, which is null for
        // a plain purchase.
        AsyncLauncher.launch(Resources2.scopeOf(this), null, null, new ConfirmedAction(this, mode, str, null, (byte) 10), 3);
    }
}
