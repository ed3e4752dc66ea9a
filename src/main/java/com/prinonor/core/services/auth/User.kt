package com.prinonor.core.services.auth

/**
 * The signed-in account as the app keeps it: Firebase uid, display name and email.
 */
data class User(
    val id: String,
    val name: String?,
    val email: String
)
