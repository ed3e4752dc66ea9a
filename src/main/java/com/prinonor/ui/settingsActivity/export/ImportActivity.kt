/*
 * Lets the user export data to a cloud store or import it back, with each action confirmed in its
 * own dialog built from the shared cloud dialog layout. On create, the activity localizes its
 * context and wires both dialogs. It then calls the view model's cloud database, passing
 * updateStateCloud as the isExist callback. The collected stateCloud flow shows or hides the
 * not-enough notice and enables and tints the import button. A finished export updates that button
 * directly, and opening either dialog cancels the other.
 */
package com.prinonor.ui.settingsActivity.export

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.databinding.DialogCloudDataBinding
import com.prinonor.databinding.SettingImportBinding
import com.prinonor.ui.base.delegates.LanguageDelegate
import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import com.prinonor.ui.settingsActivity.export.viewModel.ImportViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImportActivity: AppCompatActivity(R.layout.setting_import), LanguageDelegate by LanguageDelegateImpl() {

    private val importViewModel by viewModel<ImportViewModel>()
    private val importDialog by lazy { Dialog(this) }
    private val exportDialog by lazy { Dialog(this) }
    private val binding by viewBinding(SettingImportBinding::bind)
    /**
     * Each dialog binding inflates its own copy of the layout, because one view tree cannot be the
     * content of two dialogs at once.
     */
    private val dialogImportBinding by viewBinding { activity: ImportActivity -> DialogCloudDataBinding.inflate(activity.layoutInflater) }
    private val dialogExportBinding by viewBinding { activity: ImportActivity -> DialogCloudDataBinding.inflate(activity.layoutInflater) }

    /**
     * Both tints are resolved lazily on first use, after the base context is attached, and then
     * reused for every state change.
     */
    private val enabledColor by lazy {
        ContextCompat.getColorStateList(this, R.color.buttonEnabledColor)
    }

    private val disabledColor by lazy {
        ContextCompat.getColorStateList(this, R.color.buttonDisabledColor)
    }

    /**
     * The base context is swapped for the one getLanguageContext returns before any resources are
     * read, so every getString call below resolves against it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(getLanguageContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLanguage(this, this)

        importDialog.setCancelable(true)
        importDialog.setContentView(dialogImportBinding.rootView)
        importDialog.window?.setBackgroundDrawableResource(R.drawable.shape_rounded_transparent)

        dialogImportBinding.cloudTitle.setText(getString(R.string.im_ex_import_btn))
        dialogImportBinding.cloudDesc.setText(getString(R.string.im_ex_desc_import))
        dialogImportBinding.cloudCancel.setOnClickListener {
            importDialog.cancel()
        }
        dialogImportBinding.cloudApply.apply {
            setText(getString(R.string.dialog_import_apply))
            setOnClickListener {
                // If import throws, its localized message is toasted and the click returns early,
                // leaving the dialog open; the cancel and success toast run only when import
                // completes without an exception.
                try {
                    importViewModel.import()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@ImportActivity, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                importDialog.cancel()
                Toast.makeText(this@ImportActivity, getString(R.string.toast_import), Toast.LENGTH_SHORT).show()
            }
        }


        exportDialog.setCancelable(true)
        exportDialog.setContentView(dialogExportBinding.rootView)
        exportDialog.window?.setBackgroundDrawableResource(R.drawable.shape_rounded_transparent)

        dialogExportBinding.cloudTitle.setText(getString(R.string.im_ex_export_btn))
        dialogExportBinding.cloudDesc.setText(getString(R.string.im_ex_desc_export))
        dialogExportBinding.cloudCancel.setOnClickListener {
            exportDialog.cancel()
        }
        dialogExportBinding.cloudApply.apply {
            setText(getString(R.string.dialog_export_apply))
            setOnClickListener {
                // After an export the cloud holds data, so the callback reveals, enables and
                // re-tints the import button directly instead of waiting for stateCloud.
                importViewModel.export {
                    binding.importNotEnough.visibility = View.GONE
                    binding.importBtn.isEnabled = true
                    binding.importBtn.backgroundTintList = enabledColor
                    Toast.makeText(this@ImportActivity, getString(R.string.toast_export), Toast.LENGTH_SHORT).show()
                }

                // The dialog is cancelled as soon as export returns, whether or not its callback
                // has run yet.
                exportDialog.cancel()
            }
        }


        // The cloud check result is pushed into the view model's state and rendered by the collector below
        importViewModel.cloudDatabase.getFavoritesList(
            isExist = importViewModel::updateStateCloud
        )


        binding.importBtn.setOnClickListener {
            // Cancelling the export dialog first keeps at most one of the two dialogs on screen.
            exportDialog.cancel()
            importDialog.show()
        }

        binding.exportBtn.setOnClickListener {
            importDialog.cancel()
            exportDialog.show()
        }

        binding.backImport.setOnClickListener {
            finish()
        }


        // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts on
        // return. For example, true hides the notice, enables the button and applies enabledColor,
        // while false shows the notice, disables the button and applies disabledColor.
        importViewModel.stateCloud.flowWithLifecycle(lifecycle).onEach {
            val state = if (it) View.GONE else View.VISIBLE
            binding.importNotEnough.visibility = state
            binding.importBtn.isEnabled = it
            val btnColor = if (it) enabledColor else disabledColor
            binding.importBtn.backgroundTintList = btnColor
        }.launchIn(lifecycleScope)
    }
}
