/*
 * Tracks edits to the nickname field and writes the typed name and the isChange flag back into the
 * owning AccActivity.
 */
package com.prinonor.ui.settingsActivity

import android.text.Editable
import android.text.TextWatcher
import com.prinonor.databinding.SettingAccBinding

class AccActivityTextWatcher(
    private val context: AccActivity,
    private val binding: SettingAccBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //ignore
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //ignore
    }

    override fun afterTextChanged(s: Editable?) {

        context.accountName = s.toString()
        // For example, retyping the original name with no picked avatar gives false and hides
        // save.
        context.isChange.value = context.accountName != binding.accNameSet.text || context.avatarUri != null
        // An unchanged name is stored as null, so saving does not resend it.
        if (context.accountName == binding.accNameSet.text) {
            context.accountName = null
        }
    }
}
