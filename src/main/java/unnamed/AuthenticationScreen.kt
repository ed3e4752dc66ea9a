package unnamed

import androidx.activity.ComponentActivity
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
 * and sign out. It stands for the account screen of ScreenViewModel, which does not build.
 */
@Composable
fun AccountScreen(onClose: () -> Unit) {
    val viewModel = authenticationViewModel(onClose)
    val state by viewModel.state.collectAsState()
    val account = state.account
    if (account == null) {
        AuthenticationContent(state, viewModel::handleIntent)
    } else {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            TextButton(onClick = { viewModel.handleIntent(AuthenticationIntent.Back) }) { Text(stringResource(R.string.action_back)) }
            Text(text = account, style = MaterialTheme.typography.titleMedium)
            Button(onClick = { viewModel.handleIntent(AuthenticationIntent.SignOut) }, modifier = Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.auth_sign_out))
            }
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
