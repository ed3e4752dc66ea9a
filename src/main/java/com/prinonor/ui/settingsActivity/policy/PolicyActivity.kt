package com.prinonor.ui.settingsActivity.policy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.databinding.SettingPolicyBinding
import com.prinonor.ui.base.delegates.LanguageDelegateImpl

class PolicyActivity : AppCompatActivity(R.layout.setting_policy) {
    
    private val binding by viewBinding(SettingPolicyBinding::bind)
    
    private val languageDelegate = LanguageDelegateImpl()
    
    /**
     * This runs before onCreate, so the context returned by the delegate becomes the base for
     * resource lookups such as the getString calls below.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(languageDelegate.getLanguageContext(newBase))
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageDelegate.observeLanguage(this, this)
        // FROM_HTML_MODE_LEGACY turns the markup in the notice string into styled text, so tags in
        // the resource show as formatting rather than raw text.
        binding.notice.text =
            Html.fromHtml(getString(R.string.copyright_notice), Html.FROM_HTML_MODE_LEGACY)
        binding.apply {
            // Back only finishes this activity, returning to whatever launched it.
            backPolicy.setOnClickListener { finish() }
            policy.setOnClickListener {
                try {
                    val url = getString(R.string.privacy_url)
                    val bookUrl = Uri.parse(url)
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the URI, so the catch keeps a tap from crashing the screen.
                    startActivity(Intent(Intent.ACTION_VIEW, bookUrl))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            terms.setOnClickListener {
                try {
                    val url = getString(R.string.terms_url)
                    val bookUrl = Uri.parse(url)
                    startActivity(Intent(Intent.ACTION_VIEW, bookUrl))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            userAgreement.setOnClickListener {
                try {
                    val url = getString(R.string.user_agreement_url)
                    val bookUrl = Uri.parse(url)
                    startActivity(Intent(Intent.ACTION_VIEW, bookUrl))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            
        }
    }
}
