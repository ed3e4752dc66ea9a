/*
 * Settings screen that lets the user pick Russian or English as the app language. Each language
 * button saves its code under the "lang" key in preferenceHelper.preferences, passes the value
 * read back from preferenceHelper.lang to setLocale, and closes the screen. chooseTheme colors the
 * background, toolbar, title, back button and both language buttons from themeHelper.
 */
package com.prinonor.ui.settingsActivity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.edit
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.databinding.SettingLangBinding
import com.prinonor.ui.base.activity.BaseActivity

class LanguageActivity : BaseActivity(R.layout.setting_lang) {

    private val binding by viewBinding(SettingLangBinding::bind)

    /**
     * The let calls mean a null colorBack or colorBars sets the matching background to null
     * instead of a ColorDrawable built from the color's default.
     */
    override fun chooseTheme() {
        super.chooseTheme()
        binding.lang.background = themeHelper.colorBack?.let { ColorDrawable(it.defaultColor) }
        binding.toolbarLang.background =
            themeHelper.colorBars?.let { ColorDrawable(it.defaultColor) }
        binding.langTitle.setTextColor(themeHelper.colorText)
        binding.backLang.imageTintList = themeHelper.colorImageButton
        binding.langRu.backgroundTintList = themeHelper.colorBack
        binding.langRu.setTextColor(themeHelper.colorText)
        binding.langEn.backgroundTintList = themeHelper.colorBack
        binding.langEn.setTextColor(themeHelper.colorText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backLang.setOnClickListener {
            finish()
        }
        binding.langRu.setOnClickListener {
            // The edit block has to run before preferenceHelper.lang is read on the next step. The
            // value passed to setLocale comes from that property, and falls back to "en" only if
            // it is null.
            preferenceHelper.preferences.edit {
                putString("lang", "ru")
            }
            setLocale(this, preferenceHelper.lang ?: "en")
            finish()
        }
        binding.langEn.setOnClickListener {
            // Same sequence as the Russian button, storing "en" instead.
            preferenceHelper.preferences.edit {
                putString("lang", "en")
            }
            setLocale(this, preferenceHelper.lang ?: "en")
            finish()
        }
    }

}
