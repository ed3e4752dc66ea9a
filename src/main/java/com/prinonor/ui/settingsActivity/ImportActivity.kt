/*
 * Runs the settings screen for importing and exporting the user's favorites through
 * ImportViewModel. onCreate builds two confirmation dialogs from the same layout. Their apply
 * buttons call import() or export() with a completion callback. The stateCloud flow then keeps the
 * import button and its "not enough" notice in step with the cloud. checkCloudFavorites() is
 * called before stateCloud is collected.
 */
package com.prinonor.ui.settingsActivity

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.databinding.DialogCloudDataBinding
import com.prinonor.databinding.SettingImportBinding
import com.prinonor.ui.base.activity.BaseActivity
import com.prinonor.viewModel.settingsActivity.ImportViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImportActivity: BaseActivity(R.layout.setting_import) {

    private val importViewModel: ImportViewModel by viewModel()
    /**
     * Both dialogs are built on first access in onCreate, and their content is set only once
     * there.
     */
    private val importDialog by lazy { Dialog(this) }
    private val exportDialog by lazy { Dialog(this) }
    private val binding by viewBinding(SettingImportBinding::bind)
    /**
     * Import and export each inflate their own DialogCloudDataBinding, because a view can belong
     * to only one parent and so one hierarchy cannot serve both dialogs.
     */
    private val dialogImportBinding by viewBinding { DialogCloudDataBinding.inflate(layoutInflater) }
    private val dialogExportBinding by viewBinding { DialogCloudDataBinding.inflate(layoutInflater) }

    /**
     * Colors the screen from themeHelper. A null color or ColorStateList leaves that background as
     * null instead of failing.
     */
    override fun chooseTheme() {
        super.chooseTheme()
        binding.importActivity.background = themeHelper.colorBack?.defaultColor?.let { ColorDrawable(it) }
        binding.toolbarImport.background = themeHelper.colorBars?.defaultColor?.let { ColorDrawable(it) }
        binding.backImport.imageTintList = themeHelper.colorImageButton
        binding.importTitle.setTextColor(themeHelper.colorText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(importDialog) {
            setCancelable(true)
            setContentView(dialogImportBinding.root)
            window?.setBackgroundDrawableResource(R.drawable.shape_rounded_transparent)
        }
        with(dialogImportBinding) {
            dialogCloud.background = themeHelper.colorDialog?.defaultColor?.let { ColorDrawable(it) }
            val colorText = themeHelper.colorText
            cloudTitle.setTextColor(colorText)
            cloudTitle.text = getString(R.string.im_ex_import_btn)
            cloudDesc.text = getString(R.string.im_ex_desc_import)
            cloudCancel.setOnClickListener { importDialog.cancel() }
            cloudApply.text = getString(R.string.dialog_import_apply)
            // The dialog is closed and the toast shown as soon as import() returns, not after any
            // confirmed completion.
            cloudApply.setOnClickListener {
                importViewModel.import()
                importDialog.cancel()
                Toast.makeText(this@ImportActivity, getString(R.string.toast_import), Toast.LENGTH_SHORT).show()
            }
        }

        with(exportDialog) {
            setCancelable(true)
            setContentView(dialogExportBinding.root)
            window?.setBackgroundDrawableResource(R.drawable.shape_rounded_transparent)
        }
        with(dialogExportBinding) {
            dialogCloud.background = themeHelper.colorDialog?.defaultColor?.let { ColorDrawable(it) }
            val colorText = themeHelper.colorText
            cloudTitle.setTextColor(colorText)
            cloudTitle.text = getString(R.string.im_ex_export_btn)
            cloudDesc.text = getString(R.string.im_ex_desc_export)
            cloudCancel.setOnClickListener { exportDialog.cancel() }
            cloudApply.text = getString(R.string.dialog_export_apply)
            cloudApply.setOnClickListener {
                // Work done in the callback enables the import button and hides the notice,
                // matching the state == false branch of the collector. This covers the case where
                // export has just created the cloud data.
                importViewModel.export {
                    binding.run {
                        importNotEnough.visibility = View.GONE
                        importBtn.isClickable = true
                        importBtn.backgroundTintList = ContextCompat.getColorStateList(this@ImportActivity, R.color.blue)
                    }
                    Toast.makeText(this@ImportActivity, getString(R.string.toast_export), Toast.LENGTH_SHORT).show()
                }
                // The dialog is cancelled right after export() returns, without waiting for the
                // callback.
                exportDialog.cancel()
            }
        }

        // Listens to the user's favorites in the cloud to know whether import is possible
        importViewModel.checkCloudFavorites()

        // Each button cancels the other dialog first, so at most one dialog is open at a time.
        binding.importBtn.setOnClickListener {
            exportDialog.cancel()
            importDialog.show()
        }
        binding.exportBtn.setOnClickListener {
            importDialog.cancel()
            exportDialog.show()
        }
        binding.backImport.setOnClickListener { finish() }

        // flowWithLifecycle defaults to STARTED, so updates pause while the screen is in the
        // background and resume on return. For example, true shows the notice and makes the import
        // button unclickable and dark gray, while false hides it and makes the button clickable
        // and blue.
        importViewModel.stateCloud.flowWithLifecycle(lifecycle)
            .onEach { state ->
                binding.importNotEnough.isVisible = state
                // Only clickability is toggled; the button's enabled state is left unchanged.
                binding.importBtn.isClickable = !state
                if (!state)  binding.importBtn.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blue)
                else binding.importBtn.backgroundTintList = ContextCompat.getColorStateList(this, R.color.dark_gray)

            }.launchIn(lifecycleScope)
    }
}
