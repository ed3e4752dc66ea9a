/*
 * Shows a static about screen. chooseTheme paints the background, toolbar, back-button tint and
 * both text views with themeHelper colors. onCreate only makes the back button close the activity.
 */
package com.prinonor.ui.settingsActivity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.databinding.SettingAboutBinding
import com.prinonor.ui.base.activity.BaseActivity

class AboutActivity : BaseActivity(R.layout.setting_about) {
    private val binding by viewBinding(SettingAboutBinding::bind)

    override fun chooseTheme() {
        super.chooseTheme()
        with(binding) {
            // A null colorBack gives a null background drawable.
            about.background = themeHelper.colorBack?.let { ColorDrawable(it.defaultColor) }
            toolbarAbout.background = themeHelper.colorBars?.let { ColorDrawable(it.defaultColor) }
            backAbout.imageTintList = themeHelper.colorImageButton
            aboutTitle.setTextColor(themeHelper.colorText)
            aboutDesc.setTextColor(themeHelper.colorText)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            backAbout.setOnClickListener { finish() }
        }
    }
}
