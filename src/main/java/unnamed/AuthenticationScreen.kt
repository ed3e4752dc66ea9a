package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.prinonor.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
// account:
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType

/*
 * The sign-in screen. The program's own composables of it (ComposeUtils.java AuthenticationRoute,
 * AuthenticationContent) are in a merged file that does not build, and the form's body (AuthenticationContent's
 * content lambda) is in no file: this screen stands for them, over the same view model.
 */

/** AuthenticationRoute: the view model Koin gives the activity; onClose after back or a sign-in. */
@Composable
fun AuthenticationRoute(onClose: () -> Unit) {
    val viewModel = authenticationViewModel(onClose)
    val state by viewModel.state.collectAsState()
    AuthenticationContent(state, viewModel::handleIntent)
}

/**
 * The account route (SettingsRoute.Account): the sign-in form while no account is signed in, else the account's email
 * and the account screen's actions (ScreenViewModel: adult content, delete, sign out). The program's composable of
 * the account screen is in no file.
 */
@Composable
fun AccountScreen(onClose: () -> Unit) {
    val viewModel = authenticationViewModel(onClose)
    // The system Back closes the route as its Back button does.
    BackHandler { viewModel.handleIntent(AuthenticationIntent.Back) }
    val state by viewModel.state.collectAsState()
    val account = state.account
    if (account == null) {
        AuthenticationContent(state, viewModel::handleIntent)
    } else {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            TextButton(onClick = { viewModel.handleIntent(AuthenticationIntent.Back) }) { Text(stringResource(R.string.action_back)) }
            Text(text = account, style = MaterialTheme.typography.titleMedium)
            // account: adult content, delete and sign out go through the account screen's view model (ScreenViewModel).
            AccountActions(account)
        }
    }
}

// account: the account screen's view model for the signed-in account (loaded again when the account changes).
@Composable
private fun AccountActions(account: String) {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = remember(activity) { activity.getViewModel<ScreenViewModel>() }
    val state by viewModel.screenStateOf().collectAsState()
    var message by remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(account) { viewModel.onEvent(RetryEvent.INSTANCE) }
    LaunchedEffect(viewModel) {
        // The flow replays its last effect: one sent to an earlier screen (the deletion's, before its sign-out) is dropped.
        viewModel.eventChannel.resetReplayCache()
        viewModel.eventFlow.collect {
            message = when (it) {
                is ShowErrorEvent -> R.string.account_error
                AgeRefusedEffect -> R.string.account_age_refused
                SetupFinishedEvent -> R.string.toast_acc_delete
                else -> message
            }
        }
    }
    // A new action clears the last one's message (an accepted birth year leaves no earlier refusal shown).
    AccountContent(state, message) { message = null; viewModel.onEvent(it) }
}

// account: the rows of the view model's actions: the adult content types (shown while the app allows adult content),
// the age confirmation a type waits for, delete (with its confirmation) and sign out.
@Composable
fun AccountContent(state: ViewStateCopier, message: Int?, onEvent: (ScreenEvent) -> Unit) {
    Column(modifier = Modifier.padding(top = 16.dp)) {
        if (state.adultContent) {
            Text(stringResource(R.string.account_adult_content), style = MaterialTheme.typography.titleSmall)
            AdultGenre.entries.forEach { genre ->
                val checked = if (genre == AdultGenre.HENTAI) state.hentai else state.yaoi
                val label = stringResource(if (genre == AdultGenre.HENTAI) R.string.account_hentai else R.string.account_yaoi)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(label, modifier = Modifier.weight(1f))
                    Switch(checked = checked, enabled = !state.isLoading(), onCheckedChange = { onEvent(ModeEvent(genre, it)) },
                        modifier = Modifier.semantics { contentDescription = label })
                }
            }
            if (state.mode != null) {
                OutlinedTextField(
                    value = state.index?.toString() ?: "",
                    onValueChange = { text -> onEvent(FilterEvent(text.filter(Char::isDigit).take(4).toIntOrNull())) },
                    label = { Text(stringResource(R.string.account_birth_year)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
                Row {
                    TextButton(onClick = { onEvent(ApplyEvent.INSTANCE) }) { Text(stringResource(R.string.account_confirm)) }
                    TextButton(onClick = { onEvent(ResetEvent.INSTANCE) }) { Text(stringResource(R.string.cancel)) }
                }
            }
        }
        if (message != null) {
            Text(stringResource(message), color = MaterialTheme.colorScheme.error)
        }
        Button(onClick = { onEvent(ClearEvent.INSTANCE) }, enabled = !state.isWorking, modifier = Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.auth_sign_out))
        }
        OutlinedButton(onClick = { onEvent(SelectEvent.INSTANCE) }, enabled = !state.isWorking, modifier = Modifier.padding(top = 8.dp)) {
            Text(stringResource(R.string.account_delete))
        }
        if (state.showDeleteDialog) {
            AlertDialog(
                onDismissRequest = { onEvent(DeselectEvent.INSTANCE) },
                title = { Text(stringResource(R.string.delete_question)) },
                confirmButton = { TextButton(onClick = { onEvent(OpenEvent.INSTANCE) }) { Text(stringResource(R.string.delete)) } },
                dismissButton = { TextButton(onClick = { onEvent(DeselectEvent.INSTANCE) }) { Text(stringResource(R.string.cancel)) } },
            )
        }
    }
}

@Composable
private fun authenticationViewModel(onClose: () -> Unit): AuthenticationViewModel {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = remember(activity) { activity.getViewModel<AuthenticationViewModel>() }
    LaunchedEffect(viewModel) {
        viewModel.events.collect { if (it == AuthenticationEvent.Close) onClose() }
    }
    return viewModel
}

/** AuthenticationContent: back, the email and password fields, the sign-in button and a refusal's reason. */
@Composable
fun AuthenticationContent(state: AuthenticationState, onIntent: (AuthenticationIntent) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = { onIntent(AuthenticationIntent.Back) }) { Text(stringResource(R.string.action_back)) }
        OutlinedTextField(
            value = state.email, onValueChange = { onIntent(AuthenticationIntent.EmailChanged(it)) },
            label = { Text(stringResource(R.string.auth_email)) }, singleLine = true, modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.password, onValueChange = { onIntent(AuthenticationIntent.PasswordChanged(it)) },
            label = { Text(stringResource(R.string.auth_password)) }, singleLine = true,
            visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth(),
        )
        state.error?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = { onIntent(AuthenticationIntent.SignIn) }, enabled = !state.isLoading, modifier = Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.settings_sign_in))
        }
    }
}
