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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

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
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.handleAction(ScreenResumed.INSTANCE) }
        screen(viewModel)
    }

    @Composable
    fun screen(viewModel: SubscriptionViewModel) {
        @Suppress("UNCHECKED_CAST")
        val state by (viewModel.readOnlyState as kotlinx.coroutines.flow.StateFlow<PlanScreenState>).collectAsState()
        var message by remember { mutableStateOf<String?>(null) }
        val uriHandler = LocalUriHandler.current
        LaunchedEffect(viewModel) {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is PaymentLinkEvent -> uriHandler.openUri(event.url)
                    is ShowMessageEvent -> message = messageText(((event.message as MessageText).text).key)
                }
            }
        }
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(text = "Subscription", style = MaterialTheme.typography.titleMedium)
            Text(text = if (state.active) "Premium active" + (state.planName?.let { ": $it" } ?: "") else "Premium inactive",
                modifier = Modifier.padding(vertical = 8.dp))
            Button(onClick = { viewModel.handleAction(CheckoutClicked.INSTANCE) }, enabled = state.ready && state.activeStep == null && !state.active) {
                Text(text = "Pay")
            }
            Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                OutlinedTextField(value = state.enteredCode ?: "", onValueChange = { viewModel.handleAction(CodeChanged(it)) },
                    label = { Text(text = "Promo code") }, singleLine = true, modifier = Modifier.weight(1f))
                Button(onClick = { viewModel.handleAction(ApplyCode.INSTANCE) }, enabled = state.ready && !state.codeLookupInFlight,
                    modifier = Modifier.padding(start = 8.dp)) {
                    Text(text = "Apply")
                }
            }
            if (state.hasSelection) Text(text = "Code applied: ${state.selectedCode}", modifier = Modifier.padding(top = 8.dp))
            if (!state.ready) Text(text = "Sign in to subscribe", modifier = Modifier.padding(top = 8.dp))
            message?.let { Text(text = it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 8.dp)) }
        }
    }

    /** The view model's messages (its string resources' keys; the resources themselves are not in the build). */
    private fun messageText(key: String): String = when (key) {
        "sub_error_unauthorized" -> "Sign in first"
        "sub_payment_success" -> "Payment received"
        "sub_payment_pending" -> "Payment pending"
        "sub_cancel_success" -> "Subscription cancelled"
        "sub_resume_success" -> "Subscription resumed"
        else -> "Something went wrong"
    }
}
