package com.prinonor.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

/**
 * Finishes a Firebase sign-in task and reports through the callback last stored by
 * AuthorizationImpl.signIn.
 */
internal class AuthResultListener(private val impl: AuthorizationImpl) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            // On successful sign in, update the user and trigger callback
            val user = task.result.user.toUser()
            // localeUser is set before the callback runs, so the callback sees matching state.
            impl.localeUser = user
            impl.localSignCallback(user)
        } else {
            // If sign in fails, trigger callback with null user
            impl.localeUser = null
            impl.localSignCallback(null)
        }
    }
}
