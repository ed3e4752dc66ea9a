/*
 * Shows the saved backups in a themed list and lets the user add, delete or apply them. Backup
 * lists arrive from the view model's stateLoad flow while the activity is at least started. Each
 * new list is diffed against the adapter's current list before it replaces it, so only changed
 * rows update. Deletions update the adapter at once, as well as asking the view model to delete.
 * After each list change updateUI refreshes the new-backup button, which is capped at four
 * backups.
 */
package com.prinonor.ui.settingsActivity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.databinding.SettingSaveBinding
import com.prinonor.ui.settingsActivity.adapter.BackupAdapter
import com.prinonor.ui.settingsActivity.callback.BackupCallback
import com.prinonor.ui.settingsActivity.diffUtil.BackupDiffUtil
import com.prinonor.ui.settingsActivity.model.Backup
import com.prinonor.ui.base.activity.BaseActivity
import com.prinonor.viewModel.settingsActivity.SaveViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class SaveActivity : BaseActivity(R.layout.setting_save), BackupCallback {

    private val saveViewModel: SaveViewModel by viewModel()
    val binding: SettingSaveBinding by viewBinding(SettingSaveBinding::bind)
    /**
     * Passes this activity as the BackupCallback, so row taps reach backupClicked.
     */
    private val adapterBack by lazy { BackupAdapter(this, themeHelper) }

    override fun chooseTheme() {
        super.chooseTheme()

        // When colorBack is null the let yields null, which clears the background.
        binding.save.background = themeHelper.colorBack?.let {
            ColorDrawable(it.defaultColor)
        }

        binding.toolbarSave.background = themeHelper.colorBars?.let {
            ColorDrawable(it.defaultColor)
        }

        binding.backSave.imageTintList = themeHelper.colorImageButton

        binding.saveTitle.setTextColor(themeHelper.colorText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backupsList.adapter = adapterBack
        val manager = LinearLayoutManager(this)
        binding.backupsList.layoutManager = manager

        val collectionFlow = saveViewModel.stateLoad
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, and
        // distinctUntilChanged skips a list equal to the last one, so no diff is computed for it.
        collectionFlow.flowWithLifecycle(lifecycle)
            .distinctUntilChanged()
            .onEach {
                // The diff must be taken against the old list before the assignment below;
                // swapping first would compare the new list with itself and dispatch no row
                // changes.
                val result = DiffUtil.calculateDiff(BackupDiffUtil(adapterBack.backupList, it, 0))
                adapterBack.backupList = it
                result.dispatchUpdatesTo(adapterBack)
                updateUI()
            }
            .launchIn(lifecycleScope)

        saveViewModel.loadBackup()

        binding.newBackup.setOnClickListener {
            // The cap is checked on the view model's backupMap, while updateUI greys the button
            // from the adapter list's size.
            if (saveViewModel.backupMap.size < 4)
                saveViewModel.addBackup()
        }

        binding.backSave.setOnClickListener {
            finish()
        }
    }

    override fun backupClicked(backup: Backup, flag: String) {
        val key = backup.key
        val backupList = adapterBack.backupList
        if (flag == "delete") {
            saveViewModel.deleteBackup(key)
            // If no row has this key, the delete is still requested but the adapter is left
            // unchanged.
            val element = backupList.find { item: Backup -> item.key == key } ?: return
            // Minus returns a new list without the first matching element, so three rows become
            // two and updateUI re-enables the button.
            val prepareList = backupList - element
            val result = DiffUtil.calculateDiff(BackupDiffUtil(adapterBack.backupList, prepareList, 0))
            adapterBack.backupList = prepareList
            result.dispatchUpdatesTo(adapterBack)
            updateUI()
        } else if (flag == "apply") {
            saveViewModel.applyBackup(key)
            // The toast is shown right after the apply request, without waiting for any result.
            Toast.makeText(this, getString(R.string.toast_catalog), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Re-checks the button state when the user comes back to this screen.
     */
    override fun onNonFirstResume() {
        updateUI()
    }

    // Disables the new-backup button once four backups exist
    fun updateUI() {
        if (adapterBack.backupList.size == 4) {
            binding.newBackup.isClickable = false
            binding.newBackup.backgroundTintList = ContextCompat.getColorStateList(this, R.color.dark_gray)
        } else {
            binding.newBackup.isClickable = true
            binding.newBackup.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blue)
        }
    }
}
