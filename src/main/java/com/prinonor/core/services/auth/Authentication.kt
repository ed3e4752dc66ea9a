package com.prinonor.core.services.auth

import android.content.Context
import android.net.Uri

/**
 * Account service of the app; AuthenticationImpl (Firebase) is the one implementation and callers
 * cast to it for the session members.
 */
interface Authentication {
    fun loadAvatar(callback: (Uri?) -> Unit)

    fun saveChanges(
        name: String?,
        avatar: Uri?,
        context: Context,
        setProgress: (Boolean) -> Unit,
        setName: (String) -> Unit,
        setAvatar: (Uri) -> Unit
    )
}
