/*
 * Handles the account popup menu. Only the deleteAccount item is acted on; it consumes the click
 * and starts an asynchronous deletion. Any other item returns false, so the click is not consumed
 * here.
 */
package com.prinonor.ui.settingsActivity

import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.Toast
import com.prinonor.R
import com.prinonor.auth.AuthorizationImpl

/**
 * Keeps the activity to reach its authorization, show toasts and finish it.
 */
class AccActivityMenuItemListener(private val context: AccActivity) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.deleteAccount -> {
                // Deletes the remote account, then clears the local session
                val authorization = context.authorization as AuthorizationImpl
                // Deletion is requested only for a signed-in user. The local session is cleared
                // only once that request succeeds.
                authorization.authInstance.currentUser?.delete()?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        authorization.localeUser = null
                        authorization.authInstance.signOut()
                        Toast.makeText(
                            context,
                            context.getText(R.string.toast_acc_delete),
                            Toast.LENGTH_SHORT
                        ).show()
                        context.finish()
                    } else {
                        // On failure the screen stays open and shows the exception's message.
                        Toast.makeText(context, task.exception?.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }
                // The click counts as handled even if there is no current user and nothing is
                // requested.
                return true
            }
        }
        return false
    }
}
