/*
 * Lets the user switch the app between Russian and English. A tap stores the language code in
 * SharedPrefHelper.lang, sets the process default Locale and this activity's configuration to it,
 * then closes the screen. attachBaseContext and observeLanguage route the activity through
 * LanguageDelegateImpl.
 */
package com.prinonor.ui.settingsActivity.language

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.SettingLangBinding
import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import java.util.Locale
import org.koin.android.ext.android.inject

class LanguageActivity : AppCompatActivity(R.layout.setting_lang) {

    private val sharedPrefHelper: SharedPrefHelper by inject()
    private val binding by viewBinding(SettingLangBinding::bind)
    private val languageDelegate = LanguageDelegateImpl()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(languageDelegate.getLanguageContext(newBase))
    }

    private fun changeLocale(lang: String) {
        sharedPrefHelper.lang = lang
        // Reads the value back from preferences and falls back to "en" when it comes back null.
        val newLocale = sharedPrefHelper.lang ?: "en"
        val locale = Locale(newLocale)
        Locale.setDefault(locale)
        val config: Configuration = resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        // The returned context is discarded, so the lasting effects here are the stored
        // preference, the default Locale and the changed configuration.
        createConfigurationContext(config)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageDelegate.observeLanguage(this, this)

        binding.backLang.setOnClickListener {
            finish()
        }

        binding.langRu.setOnClickListener {
            changeLocale("ru")
        }
        binding.langEn.setOnClickListener {
            changeLocale("en")
        }

    }
}
