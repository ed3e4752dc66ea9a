/*
 * Settings screen with three buttons that open privacy, terms and user-agreement URLs from string
 * resources in an outside app through ACTION_VIEW intents. A fourth, back button finishes the
 * activity. chooseTheme applies themeHelper colors to the screen background, toolbar, back button,
 * both texts and the three buttons' tints. Each launch is wrapped in try/catch, so a failure to
 * start the intent is printed instead of escaping the click handler.
 */
package com.prinonor.ui.settingsActivity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.databinding.SettingPolicyBinding
import com.prinonor.ui.base.activity.BaseActivity

class PolicyActivity : BaseActivity(R.layout.setting_policy) {

    private val binding by viewBinding(SettingPolicyBinding::bind)

    /**
     * A null colorBack or colorBars leaves the matching background null, because let builds a
     * ColorDrawable only from a non-null ColorStateList's default color.
     */
    override fun chooseTheme() {
        super.chooseTheme()
        binding.policyActivity.background =
            themeHelper.colorBack?.let { ColorDrawable(it.defaultColor) }
        binding.toolbarPolicy.background =
            themeHelper.colorBars?.let { ColorDrawable(it.defaultColor) }
        binding.backPolicy.imageTintList = themeHelper.colorImageButton
        binding.policyTitle.setTextColor(themeHelper.colorText)
        binding.policyDisc.setTextColor(themeHelper.colorText)
        binding.policy.backgroundTintList = themeHelper.colorBack
        binding.terms.backgroundTintList = themeHelper.colorBack
        binding.userAgreement.backgroundTintList = themeHelper.colorBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backPolicy.setOnClickListener {
            finish()
        }

        binding.policy.setOnClickListener {
            // Uri.parse reads the privacy_url string. Any Exception from building or starting the
            // intent is caught and only its stack trace printed, so the screen stays open. An
            // example is ActivityNotFoundException when no installed app handles the link.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.privacy_url))
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.terms.setOnClickListener {
            // Same pattern as the privacy button, using terms_url.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.terms_url))
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.userAgreement.setOnClickListener {
            // Same pattern again with user_agreement_url. The three handlers differ only in which
            // string resource they parse.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.user_agreement_url))
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
