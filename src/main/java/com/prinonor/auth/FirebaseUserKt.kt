package com.prinonor.auth

import com.google.firebase.auth.FirebaseUser
import com.prinonor.core.services.auth.User

/**
 * The app's view of a Firebase account; no account gives null.
 */
fun FirebaseUser?.toUser(): User? = this?.let { User(it.uid, it.displayName, it.email.orEmpty()) }
