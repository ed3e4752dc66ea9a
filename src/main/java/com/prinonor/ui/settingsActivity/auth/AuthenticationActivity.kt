/*
 * Shows the sources that need a sign-in as a list and closes when the back control is tapped. The
 * activity applies the app's chosen language to its base context before anything is built, then
 * puts the adapter and a vertical layout on the list. It passes itself to the adapter as the
 * AuthCallback, so row events come back to this activity.
 */
package com.prinonor.ui.settingsActivity.auth

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prinonor.R
import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.SettingAuthorizationBinding
import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import com.prinonor.ui.settingsActivity.auth.adapter.AuthAdapter
import com.prinonor.ui.settingsActivity.callback.AuthCallback

import org.koin.android.ext.android.inject

class AuthenticationActivity : AppCompatActivity(R.layout.setting_authorization), AuthCallback {

    private val languageDelegate = LanguageDelegateImpl()

    private val sourceHelper: SourcesHelper by inject()
    private val sharedPrefHelper: SharedPrefHelper by inject()

    /**
     * Built lazily on first use in onCreate, so the injected helper is resolved there. Only
     * sources whose hasAuthorization is true are kept, and the list is not reloaded while the
     * activity lives.
     */
    private val authAdapter: AuthAdapter by lazy {
        AuthAdapter(
            listener = this,
            authList = sourceHelper.getListSources().filter { it.hasAuthorization }
        )
    }

    private val binding by viewBinding(SettingAuthorizationBinding::bind)

    override fun attachBaseContext(newBase: Context) {
        // The language context has to wrap the base context here, before any resources are read,
        // or the screen's strings would load in the device language.
        super.attachBaseContext(languageDelegate.getLanguageContext(newBase))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageDelegate.observeLanguage(this, this)

        binding.authList.adapter = authAdapter
        binding.authList.layoutManager = LinearLayoutManager(this)

        binding.backAuth.setOnClickListener {
            // Back only finishes this activity and saves nothing.
            finish()
        }
    }
}
