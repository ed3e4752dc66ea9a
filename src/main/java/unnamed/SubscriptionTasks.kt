package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.jetbrains.compose.resources.StringResource
import kotlin.coroutines.Continuation

/*
 * SubscriptionViewModel's jobs and flow steps (its launches and flows name them; their bodies are in no
 * file but where noted). Each does what the view model's call shows it is for, with the members of the
 * classes it is given (SubscriptionService, PromoCodeRepository, BackoffRetry, UserSettings).
 */

private fun resource(supplier: () -> Function0<Any?>): Lazy<StringResource> = lazy { supplier().invoke() as StringResource }

/** The subscription's strings the view model posts (the program's own resources). */
object MessageStrings {
    @JvmField
    val cancelMessage: Lazy<StringResource> = resource { StringResourceProvider(19.toByte()) }

    @JvmField
    val resumeMessage: Lazy<StringResource> = resource { StringResourceSelector(20.toByte()) }

    val paymentSuccess: Lazy<StringResource> = resource { StringResourceProvider2(8.toByte()) }
    val paymentPending: Lazy<StringResource> = resource { StringResourceProvider2(4.toByte()) }
    val unauthorized: Lazy<StringResource> = resource { StringResourceSupplier(22.toByte()) }
    val unknownError: Lazy<StringResource> = resource { StringResourceSupplier(26.toByte()) }
}

object ErrorStrings {
    /** The e-mail dialog's text is no address: its hint says what is asked. */
    @JvmField
    val invalidCodeMessage: Lazy<StringResource> = resource { StringResourceProvider(21.toByte()) }
}

/** The checkout's e-mail dialog: the text must be an address (startCheckout sends it as "email"). */
object CodeFormat {
    @JvmField
    val PATTERN = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
}

/** A posted string resource (ShowMessageEvent's message). */
class MessageText(val text: StringResource, val args: Any?) : UiMessage

/** The checkout's confirmation page to open (the payment returns through prinonor://payment). */
class PaymentLinkEvent(val url: String) : ScreenEvent

internal fun SubscriptionViewModel.errorMessage(cause: Throwable): StringResource =
    if (cause is UnauthorizedException) MessageStrings.unauthorized.value else MessageStrings.unknownError.value

/** The service's subscription, without the empty start (kind 2: the only one called). */
class FlowTransform(flow: Flow<Any?>, val kind: Byte) : Flow<Any> by flow.filterNotNull()

/** Runs the action on each value (kind 2: the only one called). */
class OnEachFlow(flow: Flow<Any?>, action: suspend (Any?) -> Unit, val kind: Byte) : Flow<Any?> by flow.onEach(action)

/** The account as "signed in or not" (kind 2: the only one called). */
class SwitchFlow(flow: Flow<Any?>, val kind: Byte) : Flow<Boolean> by (flow.map { it != null })

/** Kind 25: the service's subscription into the screen state (the same as CoroutineTaskRunner kind 25 over its names). */
class SwitchCallback(val kind: Byte, completion: Continuation<*>?, val viewModel: SubscriptionViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val subscription = value as unnamed.subscription.SubscriptionState
        viewModel.state.update {
            PlanScreenState.copy(it as PlanScreenState, false, false, null, false, null, subscription.details != null, null,
                subscription.active, subscription.autoRenew, null, subscription.plan, null, null, false, null, null, false,
                null, false, false, null, 4194303 and (64 or 256 or 512 or 2048).inv())
        }
    }
}

/** Kind 0 cancels, kind 1 resumes the subscription (ConfirmedAction kind 9 runs it). */
class StepRequest(val viewModel: SubscriptionViewModel, completion: Continuation<*>?, val kind: Byte) :
    suspend () -> Result<SubscriptionDetails> {
    override suspend fun invoke(): Result<SubscriptionDetails> =
        if (kind.toInt() == 0) viewModel.repository.cancelSubscription() else viewModel.repository.resumeSubscription()
}

/**
 * Kind 9: a confirmed step (cancel, resume) and its message; kind 10: the checkout in a purchase mode,
 * with the e-mail the dialog took (startPurchase). The step ends either way.
 */
class ConfirmedAction(val first: Any?, val second: Any?, val third: Any?, completion: Continuation<*>?, val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 9) {
            val viewModel = second as SubscriptionViewModel
            val result = (first as StepRequest).invoke()
            viewModel.clearStatusFlag()
            val cause = result.exceptionOrNull()
            viewModel.postMessage(if (cause == null) third as StringResource else viewModel.errorMessage(cause))
            return
        }
        val viewModel = first as SubscriptionViewModel
        val plan = PricingPlan.entries[(second as PurchaseMode).ordinal]
        val result = viewModel.repository.startCheckout(plan, third as String?)
        viewModel.clearStatusFlag()
        val url = result.getOrNull()
        if (url == null) {
            viewModel.postMessage(viewModel.errorMessage(result.exceptionOrNull() ?: IllegalStateException()))
            return
        }
        // The payment is pending until the backend reports it: back on the screen (ScreenResumed), polling starts.
        viewModel.featureFlags.setPaymentPending(true)
        viewModel.pendingRestart = true
        viewModel.events.emit(PaymentLinkEvent(url))
    }
}

/** Polls the backend until it reports the payment (BackoffRetry); kind 0 ends the POLL step it claimed. */
class PollTask(val viewModel: SubscriptionViewModel, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Attempts and first wait are not in the files.
        val paid = viewModel.navigator.retryWithBackoff(5, 2000L)
        if (kind.toInt() == 0) viewModel.clearStatusFlag()
        viewModel.sendResult((if (paid) MessageStrings.paymentSuccess else MessageStrings.paymentPending).value)
    }
}

/**
 * Kind 2: reloads the subscription (registering it), as BillingCoroutine kind 2 does for this view model
 * (its other name): `refreshing` shows the refresh indicator, else the full load; an error is kept.
 */
class RefreshTask(val kind: Byte, completion: Continuation<*>?, val viewModel: SubscriptionViewModel, val refreshing: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.state
        flow.update {
            val s = it as PlanScreenState
            if (refreshing) PlanScreenState.copy(s, false, false, null, true, null, false, null, false, false, null, null, null,
                null, false, null, null, false, null, false, false, null, 4194303 and 16.inv())
            else PlanScreenState.copy(s, true, false, null, false, null, false, null, false, false, null, null, null, null,
                false, null, null, false, null, false, false, null, 4194303 and (2 or 32768).inv())
        }
        val cause = viewModel.repository.fetchSubscription(true).exceptionOrNull()
        cause?.printStackTrace()
        flow.update {
            PlanScreenState.copy(it as PlanScreenState, false, false, null, false, null, false, null, false, false, null, null,
                null, null, false, cause?.message, null, false, null, false, false, null, 4194303 and (2 or 16 or 32768).inv())
        }
    }
}

/** Kind 23: posts a step's result. */
class ResultTask(val viewModel: SubscriptionViewModel, val message: StringResource, completion: Continuation<*>?, val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(ShowMessageEvent(MessageText(message, null)))
    }
}

/**
 * Kind 15: a code the view model does not know is asked of the backend (PromoCodeRepository.redeem);
 * a redeemed code becomes the selection, a refused one ends the lookup with the error posted.
 */
class CodeLookupTask(val viewModel: SubscriptionViewModel, val code: String, completion: Continuation<*>?, val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.tracker.redeem(code)
        val cause = result.exceptionOrNull()
        if (cause == null) {
            val offer = PlanOffer(code.trim().uppercase())
            viewModel.planIndex[offer.code] = offer
            viewModel.state.update { PlanStates.applyPlan(it as PlanScreenState, offer) }
            return
        }
        viewModel.state.update {
            PlanScreenState.copy(it as PlanScreenState, false, false, null, false, null, false, null, false, false, null, null,
                null, null, false, null, null, false, null, false, false, null, 4194303 and (1 shl 17).inv())
        }
        viewModel.postMessage(viewModel.errorMessage(cause))
    }
}
