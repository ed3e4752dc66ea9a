/*
 * Shows a settings screen for switching between the light (1) and dark (0) theme. The choice is
 * kept in the "theme" preference, and the activity is recreated after a change so that the base
 * class's theme setup runs again. chooseTheme paints the toolbar, background, back button and
 * title from themeHelper's colours. colorPicker builds a dialog that writes a picked colour into
 * one of four fields chosen by Type.
 */
package com.prinonor.ui.settingsActivity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.edit
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.databinding.DialogThemeBinding
import com.prinonor.databinding.SettingThemeBinding
import com.prinonor.ui.base.activity.BaseActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import me.talrezo.colorpickerdialog.dialogs.ColorPickerDialog

class ThemeActivity : BaseActivity(R.layout.setting_theme) {
    val binding by viewBinding(SettingThemeBinding::bind)
    private val dialogThemeBinding by viewBinding { DialogThemeBinding.inflate(layoutInflater) }

    // 0 = dark, 1 = light
    var localTheme = 0

    var colorText = 0
    var colorBars = 0
    var colorBack = 0
    var colorImageButton = 0

    /**
     * The listener stores the picked colour in the field that matches type, so Type.BARS writes
     * colorBars.
     */
    fun colorPicker(type: Type) = ColorPickerDialog()
        .withCornerRadius(10f)
        .withTheme(R.style.ColorPickerDialog_Dark)
        .withPresets(
            Color.parseColor("#ff0000"),
            Color.parseColor("#00ff00"),
            Color.parseColor("#0000ff"),
            Color.parseColor("#282828"),
            Color.parseColor("#E8E8E8"),
            Color.parseColor("#30d5c8")
        )
        .withListener { _, color ->
            when (type) {
                Type.BACKGROUND -> colorBack = color
                Type.BARS -> colorBars = color
                Type.BUTTON -> colorImageButton = color
                Type.TEXT -> colorText = color
            }
        }

    override fun chooseTheme() {
        super.chooseTheme()
        // If themeHelper has no colour, the ?.let chain yields null and the background is set to
        // null.
        binding.themeActivity.background = themeHelper.colorBack?.defaultColor?.let { ColorDrawable(it) }
        binding.toolbarTheme.background = themeHelper.colorBars?.defaultColor?.let { ColorDrawable(it) }
        binding.backTheme.imageTintList = themeHelper.colorImageButton
        binding.themeTitle.setTextColor(themeHelper.colorText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The default of 1 means light when nothing is stored yet. The click guards compare
        // against this value so that tapping the current theme does nothing.
        localTheme = preferenceHelper.preferences.getInt("theme", 1)

        // Only 1 and 0 check a radio button, so any other stored value leaves both unchecked.
        when (preferenceHelper.preferences.getInt("theme", 1)) {
            1 -> binding.chooseLight.isChecked = true

            0 -> binding.chooseDark.isChecked = true
        }

        binding.lightTheme.setOnClickListener {
            if (localTheme != 1) setChosenTheme(1)
        }

        binding.darkTheme.setOnClickListener {
            if (localTheme != 0) setChosenTheme(0)
        }

        binding.chooseLight.setOnClickListener {
            if (localTheme != 1) setChosenTheme(1)
        }

        binding.chooseDark.setOnClickListener {
            if (localTheme != 0) setChosenTheme(0)
        }

        (premiumChecker as PremiumCheckerImpl).isPremium.flowWithLifecycle(lifecycle).onEach { }
            .launchIn(lifecycleScope)

        checkPremium()

        binding.backTheme.setOnClickListener { finish() }
    }

    /**
     * The theme is saved before recreate so that the new instance reads it at onCreate. For
     * example, tapping darkTheme while localTheme is 1 stores 0, and the new instance then checks
     * chooseDark.
     */
    fun setChosenTheme(int: Int) {
        localTheme = int
        themeHelper.chooseTheme(localTheme)
        // Any value other than 1 is treated as dark here.
        if (localTheme == 1) {
            binding.chooseLight.isChecked = true
            binding.chooseDark.isChecked = false
        } else {
            binding.chooseLight.isChecked = false
            binding.chooseDark.isChecked = true
        }
        preferenceHelper.preferences.edit { putInt("theme", localTheme) }
        recreate()
    }

    /**
     * Refreshes the premium status when the screen comes back into view. onCreate makes its own
     * call to checkPremium when the screen is created.
     */
    override fun onNonFirstResume() {
        checkPremium()
    }

    /** Which colour of the custom theme a picker sets. */
    enum class Type { BACKGROUND, BARS, BUTTON, TEXT }
}
