package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/*
 * The sign-in screen's view model. ComposeUtils.AuthenticationRoute takes it as f10 (state = its field f, events = its
 * field h, handleIntent(AuthenticationIntent)); the class is in no file: written from those calls, signing in through
 * Firebase Auth (a stand-in here). The signed-in account is Firebase's current user (AccountSource), which the content
 * preferences follow too. The account screen's view model (ScreenViewModel: email, sign out) does not build: the
 * account's email and the sign-out are kept here, for the account route that shows this form while signed out.
 */

/** The form (AuthenticationContent's state d10). */
data class AuthenticationState(
    val email: String = "",
    val password: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    /** The signed-in account's email, null while signed out. */
    val account: String? = null,
)

/** What the form sends. */
sealed interface AuthenticationIntent {
    data class EmailChanged(val email: String) : AuthenticationIntent
    data class PasswordChanged(val password: String) : AuthenticationIntent
    data object SignIn : AuthenticationIntent
    data object Back : AuthenticationIntent
    data object SignOut : AuthenticationIntent
}

/** What the route's navigator is told: the screen closes after back or a sign-in. */
sealed interface AuthenticationEvent {
    data object Close : AuthenticationEvent
}

class AuthenticationViewModel(private val auth: FirebaseAuth, private val users: UserRepository) : ViewModel() {

    private val _state = MutableStateFlow(AuthenticationState())

    @JvmField
    val state: StateFlow<AuthenticationState> = _state.asStateFlow()

    private val _events = MutableSharedFlow<AuthenticationEvent>(extraBufferCapacity = 1)

    @JvmField
    val events: SharedFlow<AuthenticationEvent> = _events

    init {
        viewModelScope.launch {
            AccountSource(auth).accountFlow().collect { user -> _state.update { it.copy(account = user?.email) } }
        }
    }

    fun handleIntent(intent: AuthenticationIntent) {
        when (intent) {
            is AuthenticationIntent.EmailChanged -> _state.update { it.copy(email = intent.email, error = null) }
            is AuthenticationIntent.PasswordChanged -> _state.update { it.copy(password = intent.password, error = null) }
            AuthenticationIntent.SignIn -> signIn()
            AuthenticationIntent.Back -> _events.tryEmit(AuthenticationEvent.Close)
            // The profile the backend gave for this account is dropped with it (UserRepository.reset).
            AuthenticationIntent.SignOut -> {
                auth.signOut()
                users.reset()
            }
        }
    }

    private fun signIn() {
        val form = _state.value
        if (form.isLoading) return
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                auth.signInWithEmailAndPassword(form.email.trim(), form.password).await()
                _state.update { it.copy(isLoading = false, password = "") }
                _events.tryEmit(AuthenticationEvent.Close)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A refused sign-in stays on the form with the reason.
                _state.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }
}
