/*
 * Shows and hides the soft keyboard for one view; CollectionDelegateImpl gets it by delegation.
 */
package com.prinonor.ui.base.delegates

import android.content.Context
import android.view.View

interface KeyboardDelegate {
    fun showKeyboard(context: Context, view: View)

    fun hideKeyboard(context: Context, view: View)
}
