/*
 * Drives the soft keyboard through InputMethodManager for a single view. If the service is not
 * available, both calls do nothing.
 */
package com.prinonor.ui.base.delegates

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

class KeyboardDelegateImpl : KeyboardDelegate {

    override fun showKeyboard(context: Context, view: View) {
        // The view takes focus first, because the input method shows itself only for the focused
        // view.
        view.requestFocus()
        ContextCompat.getSystemService(context, InputMethodManager::class.java)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun hideKeyboard(context: Context, view: View) {
        view.clearFocus()
        // The view's window token is used here, so a view that is not attached to a window hides
        // nothing.
        ContextCompat.getSystemService(context, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
