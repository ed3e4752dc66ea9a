package unnamed

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/** The Firebase sign-in session: getState() is the signed-in user, or null when signed out. */
typealias SessionHolder = FirebaseAuth

fun FirebaseAuth.getState(): FirebaseUser? = currentUser

val FirebaseUser.userId: String
    get() = uid
