/*
 * Hosts the settings screen. Each switch and radio group is seeded from SharedPrefHelper in
 * onCreate and writes its new value straight back when it changes, so there is no separate save
 * step. Storage size, clearing, collections and the default-collection label go through
 * MoreViewModel, whose flows are collected with flowWithLifecycle into the views. Reader options
 * live in a bottom sheet that edits one decoded mangaPreference object and re-serializes it to
 * JSON on every change. Folder picking and the notification permission result are handled by
 * StorageResultCallback, which reads back the binding, sharedPrefHelper and scheduler exposed
 * here.
 */
package com.prinonor.ui.settingsActivity.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.R
import com.prinonor.data.ext.toJson
import com.prinonor.core.util.toMangaPreference
import com.prinonor.core.worker.update.scheduler.UpdateScheduler
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.DialogCollectionBinding
import com.prinonor.databinding.DialogReaderBinding
import com.prinonor.databinding.SettingMoreBinding
import com.prinonor.ui.base.callback.CollectionCallback
import com.prinonor.ui.base.delegates.CollectionDelegate
import com.prinonor.ui.base.delegates.CollectionDelegateImpl
import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import com.prinonor.ui.base.delegates.PermissionsDelegateImpl
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.descActivity.adapter.CollectionAdapter
import com.prinonor.ui.mangaPreference.MangaPreferenceActivity
import com.prinonor.ui.settingsActivity.more.viewModel.MoreViewModel
import com.prinonor.ui.settingsActivity.more.viewModel.clearData
import com.prinonor.ui.settingsActivity.more.viewModel.clearDatabase
import com.prinonor.ui.settingsActivity.more.viewModel.createCollection
import com.prinonor.ui.settingsActivity.more.viewModel.deleteCollection
import com.prinonor.ui.settingsActivity.more.viewModel.setDefaultCollection
import com.prinonor.ui.settingsActivity.more.viewModel.updatePath
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreActivity :
    AppCompatActivity(R.layout.setting_more),
    CollectionCallback,
    CollectionDelegate {

    /**
     * The framework calls this after the constructor has run the field initializers, so
     * languageDelegate already exists here even though it is declared below. The locale-wrapped
     * context then applies to every resource lookup, including the getString calls in onCreate.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(languageDelegate.getLanguageContext(newBase))
    }

    /**
     * Every CollectionDelegate call on this activity is forwarded to this instance through
     * initCollectionDialog.
     */
    private val collectionDelegate = CollectionDelegateImpl()
    private val languageDelegate = LanguageDelegateImpl()
    private val permissionDelegate = PermissionsDelegateImpl()

    /**
     * Public because StorageResultCallback saves the picked folder through
     * sharedPrefHelper.sharedPref and schedules updates through scheduler.
     */
    val sharedPrefHelper: SharedPrefHelper by inject()
    val scheduler: UpdateScheduler by inject()
    /**
     * Computed once, on first use. The saved download directory comes first, then the app-specific
     * external "download" directory, and an empty string if both are null. Because the lazy caches
     * its value, a folder picked later only changes placeStorage. This property keeps its first
     * value for clearData and for the picker's start location.
     */
    private val path: String by lazy {
        sharedPrefHelper.downloadDir?.let {
            return@lazy it.absolutePath
        }
        applicationContext.getExternalFilesDir("download")?.let {
            return@lazy it.absolutePath
        }
        return@lazy ""
    }

    private val collectionAdapter by lazy { CollectionAdapter(this) }
    val moreViewModel: MoreViewModel by viewModel()
    val binding by viewBinding(SettingMoreBinding::bind)

    /**
     * Shared between initCollectionDialog, the defaultCollectionBtn click that shows it and
     * getCollection, which cancels it after a pick.
     */
    private val collectionDialog by lazy { BottomSheetDialog(this) }
    /**
     * Inflated rather than bound, because the root becomes the content of the reader bottom sheet
     * created in onCreate.
     */
    private val dialogReaderBinding by viewBinding { _: MoreActivity ->
        DialogReaderBinding.inflate(layoutInflater)
    }

    private val dialogCollectionBinding by viewBinding { _: MoreActivity ->
        DialogCollectionBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer so that registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. The picked tree URI is delivered to
     * StorageResultCallback.onActivityResult.
     */
    private val getDirectory =
        registerForActivityResult(ActivityResultContracts.OpenDocumentTree(), StorageResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageDelegate.observeLanguage(this, this)
        // Created in onCreate for the same reason as getDirectory: the launcher must exist before
        // the activity starts.
        permissionDelegate.createPermissionsLauncher(activity = this)

        binding.backMore.setOnClickListener {
            finish()
        }

        // Only bindAdapterMore is passed, so a collection created in the dialog is persisted
        // through moreViewModel.createCollection.
        initCollectionDialog(
            dialogCollectionBinding,
            collectionDialog,
            collectionAdapter,
            bindAdapterMore = { collection ->
                moreViewModel.createCollection(collection)
            }
        )

        with(binding.screenOrientation) {
            isChecked = sharedPrefHelper.isOrientationLock
            setOnCheckedChangeListener { _, isChecked ->
                sharedPrefHelper.isOrientationLock = isChecked
            }
        }

        binding.apply {
            autoDelete.isChecked = sharedPrefHelper.isAutoDelete
            autoDownload.isChecked = sharedPrefHelper.isAutoDownload
            autoDelete.setOnCheckedChangeListener { _, b ->
                sharedPrefHelper.isAutoDelete = b
            }
            autoDownload.setOnCheckedChangeListener { _, b ->
                sharedPrefHelper.isAutoDownload = b
            }
        }

        // The view model formats the size of path with the storage_size_mb string and publishes
        // the result on state, which is collected below into memoryStorage.
        moreViewModel.updatePath(path, getString(R.string.storage_size_mb))

        with(binding) {
            placeStorage.text = path
            storageChange.setOnClickListener {
                // Opens the folder picker, using the current path as the initial location hint.
                getDirectory.launch(path.toUri())
            }

            // flowWithLifecycle collects only while the activity is at least STARTED and restarts
            // collection when it becomes visible again.
            moreViewModel.state.flowWithLifecycle(lifecycle)
                .onEach { stateMemoryStorage ->
                    binding.memoryStorage.text = stateMemoryStorage
                }
                .launchIn(lifecycleScope)
        }

        with(binding.notification) {
            isChecked = sharedPrefHelper.isUpdate
            setOnCheckedChangeListener { _, isChecked ->
                sharedPrefHelper.isUpdate = isChecked
                // Enabling only requests permissions; the actual scheduling happens in
                // StorageResultCallback.permissionGranted. Disabling cancels the scheduled updates
                // at once.
                if (isChecked) {
                    permissionDelegate.updateOrRequestPermissions(this@MoreActivity, StorageResultCallback(this@MoreActivity))
                }
                else {
                    // Runs in lifecycleScope, so it is cancelled if the activity is destroyed
                    // first.
                    lifecycleScope.launch {
                        scheduler.unschedule()
                    }
                }
            }
        }

        binding.dataClear.setOnClickListener {
            val cacheFile = cacheDir
            // Both the app cache directory and the download path are handed to the view model to
            // clear. The toast is shown right away, without waiting for clearing to finish.
            moreViewModel.clearData(cacheFile, path)
            Toast.makeText(this, getString(R.string.toast_clear), Toast.LENGTH_SHORT).show()
        }

        binding.clearDatabaseBtn.setOnClickListener {
            moreViewModel.clearDatabase()
            Toast.makeText(this, getString(R.string.toast_clear), Toast.LENGTH_SHORT).show()
        }

        // A new reader sheet is built on each onCreate, and dialogReaderSettings is its only
        // trigger.
        val readerBottomSheetDialog = BottomSheetDialog(this)
        readerBottomSheetDialog.setContentView(dialogReaderBinding.root)
        readerBottomSheetDialog.setCancelable(true)

        with(dialogReaderBinding) {
            val orManga = radioOrManga
            val orWeb = radioOrWeb
            val slLeft = radioSlLeft
            val slRight = radioSlRight
            val brDevice = radioBrDevice
            val brCustom = radioBrCustom
            val brProgress = brProgress

            settingsDone.setOnClickListener {
                readerBottomSheetDialog.cancel()
            }

            // Decoded once. Every listener below mutates this same object and writes the whole
            // JSON back, so changes to different options add up rather than overwrite each other.
            val mangaPreference = sharedPrefHelper.mangaPreference.toMangaPreference()

            orDesc.text = if (mangaPreference.webtoon) getString(R.string.reader_or_web_desc)
            else getString(R.string.reader_or_manga_desc)

            orManga.isChecked = !mangaPreference.webtoon
            orManga.setOnClickListener {
                // The guard skips the write and the text update when manga mode is already
                // selected; orWeb mirrors this.
                if (mangaPreference.webtoon) {
                    orDesc.text = getString(R.string.reader_or_manga_desc)
                    mangaPreference.webtoon = false
                    sharedPrefHelper.mangaPreference = mangaPreference.toJson()
                }
            }

            orWeb.isChecked = mangaPreference.webtoon
            orWeb.setOnClickListener {
                if (!mangaPreference.webtoon) {
                    orDesc.text = getString(R.string.reader_or_web_desc)
                    mangaPreference.webtoon = true
                    sharedPrefHelper.mangaPreference = mangaPreference.toJson()
                }
            }

            slLeft.isChecked = !mangaPreference.reversed
            // Unlike the orientation pair, the swipe direction buttons have no guard and rewrite
            // the preference on every click.
            slLeft.setOnClickListener {
                mangaPreference.reversed = false
                sharedPrefHelper.mangaPreference = mangaPreference.toJson()
            }

            slRight.isChecked = mangaPreference.reversed
            slRight.setOnClickListener {
                mangaPreference.reversed = true
                sharedPrefHelper.mangaPreference = mangaPreference.toJson()
            }

            brDesc.isVisible = !mangaPreference.customBR
            brProgress.isVisible = mangaPreference.customBR
            // br is stored as a 0..1 fraction and the seek bar uses 0..100; for example, 0.45
            // becomes progress 45.
            brProgress.progress = (mangaPreference.br * 100).toInt()

            brDevice.isChecked = !mangaPreference.customBR
            brDevice.setOnClickListener {
                if (mangaPreference.customBR) {
                    brDesc.isVisible = true
                    brProgress.isVisible = false
                    mangaPreference.customBR = false
                    sharedPrefHelper.mangaPreference = mangaPreference.toJson()
                    // BRIGHTNESS_OVERRIDE_NONE hands this window back to the system brightness.
                    window.attributes = window.attributes.apply {
                        screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                    }
                }
            }

            brCustom.isChecked = mangaPreference.customBR
            brCustom.setOnClickListener {
                if (!mangaPreference.customBR) {
                    brDesc.isVisible = false
                    brProgress.isVisible = true
                    mangaPreference.customBR = true
                    sharedPrefHelper.mangaPreference = mangaPreference.toJson()
                    // A br of 1f is treated as having no custom value yet. The bar is preset from
                    // the system brightness on its 0..255 scale, for example 128 / 255 * 100 =
                    // 50.19, shown as 50, and the window brightness is left unchanged. Otherwise
                    // the stored value is shown and applied to the window.
                    if (mangaPreference.br == 1f) {
                        brProgress.progress =
                            (Settings.System.getFloat(contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f * 100).toInt()
                    } else {
                        brProgress.progress = (mangaPreference.br * 100).toInt()
                        window.attributes = window.attributes.apply {
                            screenBrightness = mangaPreference.br
                        }
                    }
                }
            }

            // Brightness follows the drag live, but only for user changes. The JSON is saved once,
            // when the touch ends. For example, progress 30 sets br to 0.3.
            brProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        mangaPreference.br = progress / 100f
                        window.attributes = window.attributes.apply {
                            screenBrightness = mangaPreference.br
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    sharedPrefHelper.mangaPreference = mangaPreference.toJson()
                }
            })

            moreSettings.setOnClickListener {
                startActivity(Intent(this@MoreActivity, MangaPreferenceActivity::class.java)
                    .putExtra("default", "default"))
            }
        }

        binding.dialogReaderSettings.setOnClickListener {
            readerBottomSheetDialog.show()
        }

        with(binding) {
            // The radios are set before their listeners are attached, so this initial check does
            // not write the theme preference or reapply the mode. Any mode other than NO or YES
            // selects systemTheme.
            when (AppCompatDelegate.getDefaultNightMode()) {
                AppCompatDelegate.MODE_NIGHT_NO -> lightTheme.isChecked = true
                AppCompatDelegate.MODE_NIGHT_YES -> darkTheme.isChecked = true
                else -> systemTheme.isChecked = true
            }

            systemTheme.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    sharedPrefHelper.theme = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    // setDefaultNightMode recreates started AppCompat activities when the mode
                    // actually changes, so this screen is rebuilt after a theme switch.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }

            lightTheme.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    sharedPrefHelper.theme = AppCompatDelegate.MODE_NIGHT_NO
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }

            darkTheme.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    sharedPrefHelper.theme = AppCompatDelegate.MODE_NIGHT_YES
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
            }
        }

        with(binding.isOptimizeMode) {
            isChecked = sharedPrefHelper.isOptimizeMode
            setOnCheckedChangeListener { _, isChecked ->
                sharedPrefHelper.isOptimizeMode = isChecked
            }
        }

        // The file reference is created once. Its existence is checked again on every click, so a
        // log written later is still picked up.
        val logFile = File(getExternalFilesDir("log"), "session.log")
        binding.sendLogs.setOnClickListener {
            // No source request yet, no session log: say so, as the program's report does (SuspendBlock kind 12).
            if (!logFile.exists()) {
                Toast.makeText(this, getString(R.string.ms_report_no_log), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                // The whole log is read into memory and sent as plain EXTRA_TEXT. createChooser
                // makes the app picker appear even if the user has a default.
                putExtra(Intent.EXTRA_TEXT, logFile.readText())
            }
            startActivity(Intent.createChooser(intent, getString(R.string.share_logs_title)))
        }

        with(binding.defaultCollectionSwitch) {
            isChecked = sharedPrefHelper.isDefaultCollection
            setOnCheckedChangeListener { _, isChecked ->
                sharedPrefHelper.isDefaultCollection = isChecked
            }
        }

        with(binding.defaultCollectionBtn) {
            moreViewModel.stateDefaultCollection
                .flowWithLifecycle(lifecycle)
                .onEach { collection ->
                    text = collection
                }.launchIn(lifecycleScope)

            // Any check made on this button is undone immediately, so it acts as a plain button
            // that opens collectionDialog. Its text follows stateDefaultCollection.
            setOnCheckedChangeListener { chBox, _ ->
                chBox.isChecked = false
            }
            setOnClickListener {
                collectionDialog.show()
            }
        }

        // Each emitted list replaces the adapter's data, including after create and delete
        // operations.
        moreViewModel.collectionList
            .flowWithLifecycle(lifecycle)
            .onEach(collectionAdapter::setData)
            .launchIn(lifecycleScope)

        with(binding.trayEnabled) {
            isChecked = sharedPrefHelper.isTrayEnabled
            setOnCheckedChangeListener { _, isChecked ->
                sharedPrefHelper.isTrayEnabled = isChecked
            }
        }

        with(binding.isMangaProgressSwitch) {
            isChecked = sharedPrefHelper.isMangaProgressEnabled
            setOnCheckedChangeListener { _, isChecked ->
                sharedPrefHelper.isMangaProgressEnabled = isChecked
            }
        }
    }

    /**
     * onCreate passes only bindAdapterMore, so createVisibility and onLongClick take whatever
     * defaults the interface declares.
     */
    override fun initCollectionDialog(
        dialogCollectionBinding: DialogCollectionBinding,
        collectionDialog: BottomSheetDialog,
        bindAdapter: CollectionAdapter,
        createVisibility: (() -> Unit)?,
        onLongClick: (() -> Unit)?,
        bindAdapterMore: (Collection) -> Unit
    ) = collectionDelegate.initCollectionDialog(dialogCollectionBinding, collectionDialog, bindAdapter, createVisibility, onLongClick, bindAdapterMore)

    /**
     * The id is persisted directly, while the label comes from the view model: rusName when the
     * device language is "ru" and engName otherwise. The sheet is then closed.
     */
    override fun getCollection(collection: Collection) {
        sharedPrefHelper.defaultCollectionId = collection.id
        moreViewModel.setDefaultCollection(
            if (Locale.getDefault().language == "ru") collection.rusName else collection.engName
        )

        collectionDialog.cancel()
    }

    /**
     * A long press in the collection list reveals the reset control in the collection dialog.
     */
    override fun onLongClick() {
        dialogCollectionBinding.collectionReset.isVisible = true
    }

    override fun deleteCollection(collection: Collection) {
        moreViewModel.deleteCollection(collection)
    }
}
