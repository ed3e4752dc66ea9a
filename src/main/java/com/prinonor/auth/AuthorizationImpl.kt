/*
 * Implements Authorization on top of Firebase Auth, Firebase Storage and Google Sign-In. The
 * signed-in user is kept in localeUser, and AuthResultListener overwrites it after each sign-in
 * attempt before calling localSignCallback. signIn only stores the caller's callback and launches
 * the Google sign-in intent through the given launcher; it does not wait for the result.
 */
package com.prinonor.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.storage
import com.prinonor.core.services.auth.Authorization
import com.prinonor.core.services.auth.User

@Suppress("DEPRECATION")
class AuthorizationImpl(context: Context) : Authorization {

    private val authInstance by lazy { FirebaseAuth.getInstance() }
    private val storageRef = Firebase.storage.reference

    /**
     * Set from the Firebase user on construction, so an existing session is visible before any
     * signIn call.
     */
    var localeUser: User? = authInstance.currentUser.toUser()
    var localSignCallback: (User?) -> Unit = {}
    private var localUpdateCallback: (User?) -> Unit = {}

    override fun loadAvatar(function: (Uri) -> Unit) {
        // The avatar is looked up under avatars/ by the current user's id; function runs only when
        // the download URL resolves, and a failure reports nothing.
        val storageRef = storageRef.child("avatars/${localeUser?.id}")
        storageRef.downloadUrl.addOnSuccessListener { function(it) }
    }

    override fun signIn(activity: FragmentActivity, launcher: ActivityResultLauncher<Intent>, callback: (User?) -> Unit) {
        localSignCallback = callback
        val gso = GoogleSignIn.getClient(
            activity.applicationContext,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
        )
        launcher.launch(gso.signInIntent)
    }
}
