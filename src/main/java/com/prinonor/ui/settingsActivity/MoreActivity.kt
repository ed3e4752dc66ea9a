/*
 * Runs a settings screen that loads flags from shared preferences into its switches and writes
 * each toggle straight back under the same key. It also shows a manga storage folder, lets the
 * user pick a new one and reports that folder's size through the view model's state flow. It
 * schedules or cancels a periodic background update job and clears cached data, notifications and
 * stored manga info. A bottom-sheet dialog edits reader preferences. All of the dialog's controls
 * mutate one preference object, which is saved after each change.
 */
package com.prinonor.ui.settingsActivity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.R
import com.prinonor.core.services.WorkerService
import com.prinonor.databinding.DialogReaderBinding
import com.prinonor.databinding.SettingMoreBinding
import com.prinonor.ui.base.activity.BaseActivity
import com.prinonor.ui.reader.MangaPreferenceActivity
import com.prinonor.viewModel.settingsActivity.MoreViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreActivity : BaseActivity(R.layout.setting_more) {

    private val binding by viewBinding(SettingMoreBinding::bind)
    private val moreViewModel by viewModel<MoreViewModel>()

    // The reader settings dialog is not part of the activity layout, so it is inflated separately
    private val dialogReaderBinding by viewBinding<MoreActivity, DialogReaderBinding> {
        DialogReaderBinding.inflate(layoutInflater)
    }

    /**
     * Built from the parent of the external cache directory with a manga_data folder appended. The
     * same string is shown as the storage place, measured for size, cleared, and handed to the
     * view model when the folder is replaced.
     */
    private val path by lazy { externalCacheDir?.parent + "/manga_data" }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts. The
     * callback runs when the document-tree picker returns.
     */
    private val getDirectory =
        registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
            val flag = Intent.FLAG_GRANT_READ_URI_PERMISSION

            // A null uri means the picker was dismissed without a choice, so nothing changes.
            if (uri != null) {
                contentResolver.takePersistableUriPermission(uri, flag)
                contentResolver.persistedUriPermissions.find { uriPermission ->
                    uri.toString() == uriPermission.uri.toString()
                }.also { uriPermission ->
                    uriPermission?.let { contentResolver.releasePersistableUriPermission(it.uri, flag) }
                }
                // Hands the chosen tree, the content resolver, the activity's lifecycle scope and
                // the current path to the view model, which does the replacement.
                moreViewModel.replace(uri, contentResolver, lifecycleScope, path)
            }

        }

    /**
     * Runs the base theme setup first and then recolours this screen's views from themeHelper. A
     * ColorDrawable is created only when a colour state list has a default colour; otherwise the
     * background becomes null.
     */
    override fun chooseTheme() {
        super.chooseTheme()

        with(binding) {
            more.background = themeHelper.colorBack?.defaultColor?.let { ColorDrawable(it) }
            toolbarMore.background = themeHelper.colorBars?.defaultColor?.let(::ColorDrawable)
            moreTitle.setTextColor(themeHelper.colorText)
            backMore.imageTintList = themeHelper.colorImageButton
            moreTheme.backgroundTintList = themeHelper.colorBack
            moreTheme.setTextColor(themeHelper.colorText)
            moreTheme.iconTint = themeHelper.colorText
            autoDelete.setTextColor(themeHelper.colorText)
            autoDownload.setTextColor(themeHelper.colorText)
            screenOrientation.setTextColor(themeHelper.colorText)
            notification.setTextColor(themeHelper.colorText)
            memory.setTextColor(themeHelper.colorText)
            storage.setTextColor(themeHelper.colorText)
            clearDatabase.setTextColor(themeHelper.colorText)
            clearTitle.setTextColor(themeHelper.colorText)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            backMore.setOnClickListener { finish() }

            moreTheme.setOnClickListener {
                startActivity(Intent(this@MoreActivity, ThemeActivity::class.java))
            }

            // The stored value is assigned before the listener is attached, so restoring the saved
            // state does not write it back again.
            screenOrientation.isChecked = preferenceHelper.preferences.getBoolean("orientationLock", false)

            screenOrientation.setOnCheckedChangeListener { _, b ->
                preferenceHelper.preferences.edit().putBoolean("orientationLock", b).apply()
            }
        }
        // Both switches are checked from preferences before their listeners are set. The initial
        // assignment therefore produces no preference writes.
        val isAutoDelete = preferenceHelper.preferences.getBoolean("isAutoDelete", false)
        val isAutoDownload = preferenceHelper.preferences.getBoolean("isAutoDownload", false)
        binding.autoDelete.isChecked = isAutoDelete
        binding.autoDownload.isChecked = isAutoDownload

        binding.autoDelete.setOnCheckedChangeListener { compoundButton, b ->
            preferenceHelper.preferences.edit().apply {
                putBoolean("isAutoDelete", b)
                apply()
            }
        }

        binding.autoDownload.setOnCheckedChangeListener { compoundButton, b ->
            preferenceHelper.preferences.edit().apply {
                putBoolean("isAutoDownload", b)
                apply()
            }
        }

        // Starts the size measurement. The result arrives asynchronously through
        // moreViewModel.state, which is collected below.
        moreViewModel.getFolderSize(path)
        binding.placeStorage.text = path
        binding.storageChange.setOnClickListener {
            // The current path is parsed as a Uri and passed to the picker as its initial
            // location.
            getDirectory.launch(Uri.parse(path))
        }

        // Collected only while the lifecycle is at least STARTED, so collection stops when the
        // screen goes to the background. Each emitted value is shown through its toString().
        moreViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach {
                binding.memory.text = it.toString()
            }
            .launchIn(lifecycleScope)

        val workManager = WorkManager.getInstance(this)
        // Defaults to false, so the update job starts off until the user turns the switch on.
        val isUpdate = preferenceHelper.preferences.getBoolean("isUpdate", false)
        binding.notification.isChecked = isUpdate
        binding.notification.setOnCheckedChangeListener { _, b ->

            preferenceHelper.preferences.edit().apply {
                putBoolean("isUpdate", b)
                apply()
            }

            if (b) {

                // The auto-delete and auto-download flags are copied into the work's input data
                // only at this moment. If those switches change later, the scheduled job keeps the
                // old values until notifications are turned off and on again.
                val saveData = Data.Builder()
                saveData.putBoolean("autoDelete", preferenceHelper.preferences.getBoolean("isAutoDelete", false))
                saveData.putBoolean("autoDownload", preferenceHelper.preferences.getBoolean("isAutoDownload", false))

                // The job repeats every 12 hours and runs only with a connected network. The
                // updateService tag lets it be cancelled by tag.
                val checkPeriodicRequest = PeriodicWorkRequest.Builder(WorkerService::class.java, 12, TimeUnit.HOURS)
                    .addTag("updateService")
                    .setInputData(saveData.build())
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()

                // Uses a unique name with REPLACE. Turning the switch on again replaces any
                // existing periodicUpdate job rather than adding a second one.
                workManager.enqueueUniquePeriodicWork(
                    "periodicUpdate",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    checkPeriodicRequest
                )
            } else {
                // cancelAllWork below goes beyond the tag and cancels every WorkManager job this
                // app has enqueued.
                workManager.cancelAllWorkByTag("updateService")
                workManager.cancelAllWork()
            }

        }
        binding.dataClear.setOnClickListener {
            // Both the internal cache directory and the manga storage path are passed for
            // clearing.
            moreViewModel.clearData(cacheDir, path)
            Toast.makeText(this@MoreActivity, getString(R.string.toast_clear), Toast.LENGTH_SHORT).show()
        }

        binding.clearNotifications.setOnClickListener {
            moreViewModel.clearNotify()
            Toast.makeText(this@MoreActivity, R.string.toast_clear, Toast.LENGTH_SHORT).show()
        }

        binding.clearDatabaseBtn.setOnClickListener {
            moreViewModel.clearAllMangaInfo()
            Toast.makeText(this@MoreActivity, getString(R.string.toast_clear), Toast.LENGTH_SHORT).show()
        }

        // The dialog is built once per onCreate and reused each time the reader-settings button
        // shows it. It can be closed with the done button or by cancelling.
        val dialog = BottomSheetDialog(this, R.style.BottomSheet)
        dialog.setContentView(dialogReaderBinding.root)
        dialog.setCancelable(true)

        with(dialogReaderBinding) {
            dialogSettings.backgroundTintList = themeHelper.colorDialog
            dSetTitle.setTextColor(themeHelper.colorText)
            settingsDone.backgroundTintList = themeHelper.colorDialog
            dSetRead.setTextColor(themeHelper.colorText)
            dSetDirection.setTextColor(themeHelper.colorText)
            dSetBrightness.setTextColor(themeHelper.colorText)
            moreSettings.backgroundTintList = themeHelper.colorDialog

            settingsDone.setOnClickListener {
                dialog.cancel()
            }

            // Read once here. Every listener below mutates this same object and saves the whole
            // object, so each save also carries the other choices made in the dialog.
            val mangaPreference = preferenceHelper.getMangaPreference()

            // The description text follows the stored mode: the webtoon text when webtoon is true,
            // the manga text otherwise.
            val desc = if (mangaPreference.webtoon) getString(R.string.reader_or_web_desc)
            else getString(R.string.reader_or_manga_desc)
            orDesc.text = desc

            // Each radio pair is initialised from one boolean, so exactly one button of the pair
            // starts checked.
            radioOrManga.isChecked = !mangaPreference.webtoon
            radioOrManga.setOnClickListener {
                mangaPreference.webtoon = false
                orDesc.text = getString(R.string.reader_or_manga_desc)
                preferenceHelper.setMangaPreference(mangaPreference)
            }
            radioOrWeb.isChecked = mangaPreference.webtoon
            radioOrWeb.setOnClickListener {
                mangaPreference.webtoon = true
                orDesc.text = getString(R.string.reader_or_web_desc)
                preferenceHelper.setMangaPreference(mangaPreference)
            }

            // Left is checked when reversed is false and right when it is true. Each button sets
            // the flag and saves immediately.
            radioSlLeft.isChecked = !mangaPreference.reversed
            radioSlLeft.setOnClickListener {
                mangaPreference.reversed = false
                preferenceHelper.setMangaPreference(mangaPreference)
            }
            radioSlRight.isChecked = mangaPreference.reversed
            radioSlRight.setOnClickListener {
                mangaPreference.reversed = true
                preferenceHelper.setMangaPreference(mangaPreference)
            }

            // Custom brightness shows the seek bar and hides the description, while device
            // brightness does the opposite. The two radio listeners keep this pairing.
            brDesc.visibility = if (mangaPreference.customBR) View.GONE else View.VISIBLE
            brProgress.visibility = if (mangaPreference.customBR) View.VISIBLE else View.GONE
            // Set before the seek-bar listener is attached, so loading the stored brightness does
            // not trigger a change.
            brProgress.progress = mangaPreference.brightness
            radioBrDevice.isChecked = !mangaPreference.customBR
            radioBrDevice.setOnClickListener {
                mangaPreference.customBR = false
                brDesc.visibility = View.VISIBLE
                brProgress.visibility = View.GONE
                preferenceHelper.setMangaPreference(mangaPreference)
            }
            radioBrCustom.isChecked = mangaPreference.customBR
            radioBrCustom.setOnClickListener {
                mangaPreference.customBR = true
                brDesc.visibility = View.GONE
                brProgress.visibility = View.VISIBLE
                preferenceHelper.setMangaPreference(mangaPreference)
            }

            brProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only updates the in-memory object while dragging. The value is persisted
                    // once the touch ends.
                    mangaPreference.brightness = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    preferenceHelper.setMangaPreference(mangaPreference)
                }
            })

            moreSettings.setOnClickListener {
                // Opens the full reader preference screen with a "default" extra under the
                // "default" key.
                val intent = Intent(this@MoreActivity, MangaPreferenceActivity::class.java)
                    .putExtra("default", "default")
                startActivity(intent)
            }
        }

        // Shows the prebuilt reader dialog. Its controls already reflect the preferences as they
        // were read in onCreate.
        binding.dialogReaderSettings.setOnClickListener {
            dialog.show()
        }
    }

}
