/*
 * Wraps Firebase Auth, FirebaseUI and Firebase Storage to sign a user in by email, track them as a
 * User and edit their profile. signIn stores the caller's callback and signs out first, and
 * AuthenticationImplOnCompleteListener then opens the sign-in screen through launcher. The result
 * of that screen has to reach onSignInResult, which updates localeUser and fires the stored
 * callback. Avatars are kept in Storage under avatars/ plus the user id, and both loadAvatar and
 * saveChanges use that path.
 */
package com.prinonor.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.AuthUI.IdpConfig
import com.firebase.ui.auth.FirebaseAuthUIAuthenticationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.prinonor.core.services.auth.Authentication
import com.prinonor.core.services.auth.User

class AuthenticationImpl(context: Context) : Authentication {
    val firebaseInstance: FirebaseAuth by lazy {
        FirebaseAuth.getInstance()
    }
    val authInstance: AuthUI by lazy {
        AuthUI.getInstance()
    }
    private val storageRef: StorageReference =
        FirebaseStorage.getInstance().reference

    val providers: ArrayList<IdpConfig> by lazy {
        arrayListOf(
            IdpConfig.EmailBuilder().build()
        )
    }
    /**
     * The host must set this before calling signIn, because a null launcher means the sign-in
     * screen is never opened.
     */
    var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Starts from whatever Firebase user is signed in when this object is constructed.
     */
    var localeUser: User? = firebaseInstance.currentUser.toUser()
    private var localSignCallback: (User?) -> Unit = {}
    private var localUpdateCallback: (User?) -> Unit = {}

    override fun loadAvatar(callback: (Uri?) -> Unit) {
        // Only success is handled, so callback is not called when the download URL cannot be
        // fetched.
        storageRef.child("avatars/${localeUser?.id}")
            .downloadUrl.addOnSuccessListener(callback)
    }

    fun signIn(activity: FragmentActivity, callback: (User?) -> Unit) {
        localSignCallback = callback
        // Clears the current session, then launches the sign-in flow
        authInstance
            .signOut(activity.applicationContext)
            .addOnCompleteListener(AuthenticationImplOnCompleteListener(this))
    }

    /**
     * Result of the sign-in screen launched through launcher: RESULT_OK means a user is signed in.
     */
    fun onSignInResult(result: FirebaseAuthUIAuthenticationResult) {
        // Any result other than RESULT_OK, such as a cancelled screen, clears the local user and
        // passes null to the callback.
        localeUser = if (result.resultCode == Activity.RESULT_OK) firebaseInstance.currentUser.toUser() else null
        localSignCallback(localeUser)
    }

    /**
     * Saves a new display name and/or avatar of the signed-in user; progress is shown until both
     * are done.
     */
    override fun saveChanges(
        name: String?,
        avatar: Uri?,
        context: Context,
        setProgress: (Boolean) -> Unit,
        setName: (String) -> Unit,
        setAvatar: (Uri) -> Unit
    ) {
        // With no signed-in user the method returns before setProgress is called.
        val user = firebaseInstance.currentUser ?: return
        setProgress(true)
        // This is replaced on every call, so only the latest caller's setName receives the updated
        // name.
        localUpdateCallback = { updated -> updated?.name?.let(setName) }
        val tasks = mutableListOf<Task<*>>()
        if (name != null) {
            tasks += user.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(name).build())
                .addOnSuccessListener {
                    localeUser = firebaseInstance.currentUser.toUser()
                    localUpdateCallback(localeUser)
                }
        }
        // A null avatar, or a stream that openInputStream returns as null, adds no upload task.
        avatar?.let { context.contentResolver.openInputStream(it) }?.let { stream ->
            tasks += storageRef.child("avatars/${localeUser?.id}").putStream(stream)
                .addOnSuccessListener { setAvatar(avatar) }
        }
        // whenAllComplete finishes even when tasks fail, and an empty list (a null name and no
        // avatar) completes at once, so progress is switched back off in each of these cases.
        Tasks.whenAllComplete(tasks).addOnCompleteListener { setProgress(false) }
    }
}
