/*
 * Renders the view model's state flow and sends every user action back through handleAction. route
 * adds back handling and a resume hook around screen. Events either open a payment URL or set a
 * local message that is shown last.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.prinonor.R

/**
 * The subscription route (SettingsRoute.Subscription), written plainly over the program's
 * SubscriptionViewModel because SubscriptionScreenKt.java (its compiled-Compose screen) does not build:
 * the premium status, the pay button, the promo code field and the view model's messages; the payment
 * page opens in the browser and returns through prinonor://payment.
 */
object SubscriptionScreen {

    @Composable
    fun route(onClose: () -> Unit) {
        val viewModel = SettingsScreens.routeViewModel<SubscriptionViewModel>()
        BackHandler(onBack = onClose)
        // This runs on every resume, so returning from the browser after checkout reaches the view
        // model as ScreenResumed.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.handleAction(ScreenResumed.INSTANCE) }
        screen(viewModel)
    }

    @Composable
    fun screen(viewModel: SubscriptionViewModel) {
        // readOnlyState is cast unchecked to a PlanScreenState flow. collectAsState recomposes the
        // screen on each new state.
        @Suppress("UNCHECKED_CAST")
        val state by (viewModel.readOnlyState as kotlinx.coroutines.flow.StateFlow<PlanScreenState>).collectAsState()
        // Holds the string resource id of the latest message; each new ShowMessageEvent replaces
        // it.
        var message by remember { mutableStateOf<Int?>(null) }
        val uriHandler = LocalUriHandler.current
        // Keyed on the view model, so collection restarts only for a different instance. It stops
        // when the screen leaves composition.
        LaunchedEffect(viewModel) {
            // Any other event type matches no branch, but the replay cache is still reset.
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is PaymentLinkEvent -> uriHandler.openUri(event.url)
                    is ShowMessageEvent -> message = messageText(((event.message as MessageText).text).key)
                }
                // Handled: the flow replays its last event, which must not act again on the next collection (a recreate, a reopening).
                viewModel.events.resetReplayCache()
            }
        }
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(text = stringResource(R.string.screen_settings_subscription), style = MaterialTheme.typography.titleMedium)
            // An inactive state wins over any plan name. An active state with a null planName
            // falls back to the plain active text.
            Text(text = if (!state.active) stringResource(R.string.screen_sub_inactive)
                else state.planName?.let { stringResource(R.string.screen_sub_active_plan, it) } ?: stringResource(R.string.screen_sub_active),
                modifier = Modifier.padding(vertical = 8.dp))
            // Pay needs ready, no active subscription and a null activeStep. For example, any
            // running step, such as a poll, disables it.
            Button(onClick = { viewModel.handleAction(CheckoutClicked.INSTANCE) }, enabled = state.ready && state.activeStep == null && !state.active) {
                Text(text = stringResource(R.string.screen_sub_pay))
            }
            Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                // The field shows state.enteredCode, so a keystroke appears only after CodeChanged
                // updates the state. A null code shows as empty.
                OutlinedTextField(value = state.enteredCode ?: "", onValueChange = { viewModel.handleAction(CodeChanged(it)) },
                    label = { Text(text = stringResource(R.string.screen_sub_promo_code)) }, singleLine = true, modifier = Modifier.weight(1f))
                // Disabled while codeLookupInFlight is set, so a second tap cannot start another
                // lookup meanwhile.
                Button(onClick = { viewModel.handleAction(ApplyCode.INSTANCE) }, enabled = state.ready && !state.codeLookupInFlight,
                    modifier = Modifier.padding(start = 8.dp)) {
                    Text(text = stringResource(R.string.screen_apply))
                }
            }
            if (state.hasSelection) Text(text = stringResource(R.string.screen_sub_code_applied, state.selectedCode.toString()), modifier = Modifier.padding(top = 8.dp))
            // When not ready, this hint shows, and Pay and Apply are both disabled, since their
            // checks require ready.
            if (!state.ready) Text(text = stringResource(R.string.screen_sub_sign_in), modifier = Modifier.padding(top = 8.dp))
            // Every message is drawn in the error color, success messages included, because all
            // mapped keys share this Text.
            message?.let { Text(text = stringResource(it), color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 8.dp)) }
        }
    }

    /** The view model's messages (its string resources' keys; the resources themselves are not in the build). */
    private fun messageText(key: String): Int = when (key) {
        "sub_error_unauthorized" -> R.string.screen_sub_unauthorized
        "sub_payment_success" -> R.string.screen_sub_payment_success
        "sub_payment_pending" -> R.string.screen_sub_payment_pending
        "sub_cancel_success" -> R.string.screen_sub_cancel_success
        "sub_resume_success" -> R.string.screen_sub_resume_success
        else -> R.string.account_error
    }
}
