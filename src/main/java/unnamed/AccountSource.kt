package unnamed

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The signed-in cloud account SubscriptionRepository follows (Firebase sign-in). */
class AccountSource(private val auth: FirebaseAuth) {
    fun currentAccount(): FirebaseUser? = auth.currentUser

    /** The account on every sign-in change, starting with the current one. */
    fun accountFlow(): Flow<FirebaseUser?> = callbackFlow {
        val listener = FirebaseAuth.AuthStateListener { trySend(it.currentUser) }
        auth.addAuthStateListener(listener)
        awaitClose { auth.removeAuthStateListener(listener) }
    }

    // account: signs out (the account screen's sign-out and the end of its account deletion, ReaderStateHolder).
    fun clear() = auth.signOut()
}

val FirebaseUser.id: String
    get() = uid
