/*
 * Shows one manga's detail screen. onCreate calls apply, which checks the manga id from the intent
 * extra, dismisses this manga's notifications, sets up the dialogs and static listeners, and then
 * starts the observers. Each state carrying data is stored in mangaInfoExtended before bindLayout
 * runs, because bindLayout reads that field for every view and listener. Continue-reading,
 * chapter, collection-list and favorite flows keep continueUrl, the five-row chapter preview, the
 * collection sheet and isFavorite current. Chapter taps, Continue and the chapters row start other
 * screens with the extra serialized again under "extraKey".
 */
package com.prinonor.ui.descActivity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.R
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.core.source.SourcesHelper
import com.prinonor.core.util.fromJson
import com.prinonor.core.util.getUrlWithHeaders
import com.prinonor.core.util.toJson
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.DialogCollectionBinding
import com.prinonor.databinding.DialogExceptionBinding
import com.prinonor.databinding.DialogFullscreenImageBinding
import com.prinonor.databinding.DialogReportBinding
import com.prinonor.databinding.MangaDescBinding
import com.prinonor.ui.base.callback.CollectionCallback
import com.prinonor.ui.base.callback.ItemClickListener
import com.prinonor.ui.base.delegates.CollectionDelegate
import com.prinonor.ui.base.delegates.CollectionDelegateImpl
import com.prinonor.ui.base.delegates.KeyboardDelegate
import com.prinonor.ui.base.delegates.KeyboardDelegateImpl
import com.prinonor.ui.base.delegates.LanguageDelegate
import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import com.prinonor.ui.base.delegates.PermissionsDelegate
import com.prinonor.ui.base.delegates.PermissionsDelegateImpl
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.MangaInfoExtended
import com.prinonor.ui.base.model.Status
import com.prinonor.ui.base.widget.FaviconFallbackDrawable
import com.prinonor.ui.browser.BrowserActivity
import com.prinonor.ui.chaptersActivity.ChaptersActivity
import com.prinonor.ui.descActivity.adapter.CollectionAdapter
import com.prinonor.ui.descActivity.adapter.DemoChaptersAdapter
import com.prinonor.ui.descActivity.callback.DescGenreCallback
import com.prinonor.ui.descActivity.viewModel.DescriptionViewModel
import com.prinonor.ui.reader.ReaderActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The class handles the collection, genre and chapter-click callbacks itself. Keyboard, language,
 * permission and collection-sheet behaviour is delegated to Impl instances, one of each per
 * activity instance.
 */
class MangaDesc: AppCompatActivity(R.layout.manga_desc),
    CollectionCallback,
    DescGenreCallback,
    CollectionDelegate by CollectionDelegateImpl(),
    ItemClickListener<Chapter>,
    KeyboardDelegate by KeyboardDelegateImpl(),
    LanguageDelegate by LanguageDelegateImpl(),
    PermissionsDelegate by PermissionsDelegateImpl() {

    private val demoChaptersAdapter by lazy {
        DemoChaptersAdapter(this@MangaDesc)
    }

    private val collectionAdapter by lazy {
        CollectionAdapter(this)
    }

    private val sharedPrefHelper: SharedPrefHelper by inject()

    /**
     * Parsed lazily from the "extraKey" JSON string on first use. Every screen started from here
     * gets this value again, either as is or through copy.
     */
    private val extra: BaseIntentExtra by lazy {
        fromJson(intent.getStringExtra("extraKey"))
    }

    /**
     * Starts true and flips on each tap of mangaFollowing. getCollection copies it into the
     * FavoriteManga it saves, so the toggle must happen before a collection is picked.
     */
    private var isMangaFollowing = true

    /**
     * Set only by a long press on mangaFavorite while the manga is already a favorite.
     * getCollection reads it and clears it to choose between updating and inserting.
     */
    var changeCollection = false

    /**
     * Kept in step with the database by the favorite flow in initObservers, and also set early by
     * getCollection on insert.
     */
    var isFavorite = false

    /**
     * Stays null until the first state that carries data, so every reader goes through a null
     * check.
     */
    var mangaInfoExtended: MangaInfoExtended? = null

    // The chapter the Continue button opens (continueReading's URL).
    private var continueUrl = ""

    private val descriptionViewModel by viewModel<DescriptionViewModel>()

    private val notificationManager: NotificationManagerCompat by inject()

    private val sourcesHelper: SourcesHelper by inject()

    /**
     * The four dialogs are created lazily, and apply gives each its content and behaviour.
     */
    private val exceptionDialog by lazy {
        BottomSheetDialog(this)
    }

    private val reportDialog by lazy {
        Dialog(this)
    }

    private val collectionDialog by lazy {
        BottomSheetDialog(this)
    }

    private val fullscreenImageDialog by lazy {
        Dialog(this)
    }

    private val binding: MangaDescBinding by viewBinding(MangaDescBinding::bind)

    /**
     * Each dialog binding is inflated on its own from layoutInflater and is not part of the
     * activity layout. apply makes each one a dialog's content view.
     */
    private val dialogReportBinding: DialogReportBinding by viewBinding { DialogReportBinding.inflate(layoutInflater) }

    private val dialogExceptionBinding: DialogExceptionBinding by viewBinding { DialogExceptionBinding.inflate(layoutInflater) }

    private val dialogCollectionBinding: DialogCollectionBinding by viewBinding { DialogCollectionBinding.inflate(layoutInflater) }

    private val dialogFullscreenImageBinding: DialogFullscreenImageBinding by viewBinding { DialogFullscreenImageBinding.inflate(layoutInflater) }

    /**
     * The base context is wrapped before super, so resources resolve in the chosen language from
     * the start.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(getLanguageContext(newBase))
    }

    /**
     * Runs again on every state that carries data. It resets texts, visibility and every click
     * listener from mangaInfoExtended each time, so no listener set here survives from an older
     * state.
     */
    fun bindLayout() = with(binding) {
        loadCover()

        mangaFollowing.setOnClickListener {
            isMangaFollowing = !isMangaFollowing
            mangaFollowing.isSelected = isMangaFollowing
        }

        mangaInfoExtended?.let { mangaInfo ->
            rusName.text = mangaInfo.rusName
            engName.text = mangaInfo.engName
            origName.text = mangaInfo.origName
        }

        mangaInfoExtended?.let { mangaInfo ->
            val progress = mangaInfo.progress
            val author = mangaInfo.author
            // The progress row shows only from 0.001 upward. toInt truncates, so a progress of
            // 0.4567 becomes 45 for both the bar and the text.
            progressRow.visibility = if (progress >= 0.001F) View.VISIBLE else View.GONE
            val progressInt = (progress * 100).toInt()
            mangaProgressBar.progress = progressInt
            mangaProgressText.text = getString(R.string.percent_int_pattern, progressInt)

            authorsRow.visibility = if (author.name.isNotBlank()) View.VISIBLE else View.GONE
            val floatActionClickable = author.url.isNotBlank()
            // The description color is set only when the author has no url, to mark the name as
            // not tappable.
            if (!floatActionClickable) mangaAuthors.setTextColor(getColor(R.color.descriptionTextColor))
            mangaAuthors.text = author.name
            // The author's url is the parser's path to the author's list, no web address: a tap opens
            // AuthorActivity (MangaDescLambda27), where a browser chooser offered nothing to open it.
            mangaAuthors.setOnClickListener(MangaDescLambda27(floatActionClickable, mangaInfo, this@MangaDesc))

            val parser = sourcesHelper.getSourceByID(mangaInfo.source)
            sourceName.text = parser.name

            // Any exception while building the icon model or request is only printed, and
            // sourceImg keeps its current image.
            try {
                val model = getUrlWithHeaders(parser.icon, parser.mainDomain, parser.id)
                // The fallback uses the source's hint, or its name when the hint is null, for the
                // placeholder, fallback and error images alike.
                val faviconFallback = FaviconFallbackDrawable(this@MangaDesc, parser.hint ?: parser.name)

                with(sourceImg) {
                    GlideApp
                        .with(this)
                        .load(model)
                        .placeholder(faviconFallback)
                        .fallback(faviconFallback)
                        .error(faviconFallback)
                        .into(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A licensed manga always shows the chip and hides the status only without full access. An
        // unlicensed manga hides the chip and always shows the status.
        if (mangaInfoExtended?.isLicensed == true) {
            if (!sharedPrefHelper.isFullAccess) {
                mangaStatus.visibility = View.GONE
            }
            licensedChip.visibility = View.VISIBLE
        } else {
            licensedChip.visibility = View.GONE
            mangaStatus.visibility = View.VISIBLE
        }

        mangaStatus.text = mangaInfoExtended?.status

        // When there is no data or no chapter list, the count shows 0.
        mangaChapters.text = getString(R.string.count_chapters, mangaInfoExtended?.chapters?.size ?: 0)

        // An empty description and a missing one both show desc_empty.
        mangaDesc.text = mangaInfoExtended?.description?.ifEmpty { getString(R.string.desc_empty) } ?: getString(R.string.desc_empty)

        mangaInfoExtended?.genres?.let {
            chipGenre.setChips(it)
        }

        // The sheet opens at once and the list is requested. It arrives later through the
        // collectionList flow into collectionAdapter.
        mangaFavorite.setOnClickListener {
            collectionDialog.show()
            descriptionViewModel.getCollectionList()
        }

        // Does nothing unless the manga is already a favorite. Returning true consumes the press,
        // so no click follows it.
        mangaFavorite.setOnLongClickListener {
            if (isFavorite) {
                changeCollection = true
                collectionDialog.show()
            }
            true
        }

        // The chapter to continue: the one last read, else the list's last (MangaDescLambda14's
        // call).
        descriptionViewModel.continueReading(extra.mangaId, mangaInfoExtended)

        // If no continue-reading value has arrived yet, continueUrl is still the empty string it
        // started with.
        mangaContinue.setOnClickListener {
            // The reader opens on the chapter the button names, as tapping a chapter row in
            // onClick passes that chapter's URL.
            val readerExtra = toJson(extra.copy(chapterUrl = continueUrl))
            Intent(this@MangaDesc, ReaderActivity::class.java)
                .putExtra("extraKey", readerExtra)
                .run { startActivity(this) }
        }

        // Built once per bindLayout from the extra at that moment, and shared by both the
        // chapter-count and all-chapters listeners.
        val intent = Intent(this@MangaDesc, ChaptersActivity::class.java)
            .putExtra("extraKey", toJson(extra))

        mangaChapters.setOnClickListener { startActivity(intent) }

        allChapters.setOnClickListener { startActivity(intent) }

        mangaDownload.setOnClickListener {
            mangaInfoExtended?.let {
                descriptionViewModel.downloadManga(it)
            }
        }

        // With fewer than 3 chapters, the last one is simply unmarked. Otherwise taps alternate:
        // with 10 chapters and the last not new, it becomes new; the next tap clears every flag.
        // return@let only leaves the inner let, so the preview and updateChapters still run in
        // every case.
        mangaCheck.setOnClickListener {
            mangaInfoExtended?.chapters?.let { chapters ->
                chapters.lastOrNull()?.let { lastChapter ->
                    if (chapters.size < 3) {
                        lastChapter.isNew = false
                        return@let
                    }

                    if (lastChapter.isNew) {
                        chapters.forEach { it.isNew = false }
                    } else {
                        lastChapter.isNew = true
                    }
                }

                // The preview shows the first five chapters, while the view model receives the
                // whole changed list.
                demoChaptersAdapter.setData(chapters.take(5))
                descriptionViewModel.updateChapters(chapters)
            }
        }

        // The first five chapters fill the preview until observeChapters delivers its own list.
        mangaInfoExtended?.chapters?.let {
            demoChaptersAdapter.setData(it.take(5))
        }
    }

    /**
     * Returns early, changing nothing, while no data has loaded. Any failure is printed, not
     * thrown.
     */
    fun loadCover() {
        try {
            val mangaInfo = mangaInfoExtended ?: return
            // The image model carries the cover url together with the manga url and source, passed
            // to getUrlWithHeaders.
            val model = getUrlWithHeaders(mangaInfo.imgUrl, mangaInfo.urlManga, mangaInfo.source)
            val imgManga = binding.imgManga
            val fullAccess = sharedPrefHelper.isFullAccess
            // NSFW and licensed covers stay hidden without full access
            val cover: Any = if ((mangaInfo.isNSFW || mangaInfo.isLicensed) && !fullAccess) "" else model
            GlideApp
                .with(imgManga)
                .load(cover)
                .error(R.drawable.ic_placeholder_manga)
                .placeholder(R.drawable.ic_placeholder_manga)
                .centerCrop()
                .into(imgManga)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun deleteCollection(collection: Collection) {
        descriptionViewModel.deleteCollection(collection)
    }

    /**
     * The keyboard is hidden first, since the sheet's name field may still hold focus. With no
     * data loaded nothing is saved, but the flags still change and the sheet still closes.
     */
    override fun getCollection(collection: Collection) {
        hideKeyboard(this, dialogCollectionBinding.collectionName)
        val mangaCollection = mangaInfoExtended?.run {
            FavoriteManga(
                mangaId = mangaId,
                collectionId = collection.id,
                isFollowing = isMangaFollowing,
            )
        }
        // The long-press path updates the existing favorite row and clears the flag. A plain tap
        // inserts a new row and sets isFavorite at once, ahead of the database flow.
        if (changeCollection) {
            changeCollection = false
            if (mangaCollection != null) {
                descriptionViewModel.updateFavoriteManga(mangaCollection)
            }
        } else {
            isFavorite = true
            if (mangaCollection != null) {
                descriptionViewModel.insertFavoriteManga(mangaCollection)
            }
        }
        collectionDialog.cancel()
    }

    /**
     * Opens the reader on the tapped chapter by replacing only chapterUrl in a copy of the extra.
     */
    override fun onClick(position: Int, item: Chapter) {
        val readerExtra = toJson(extra.copy(chapterUrl = item.url))
        val intent = Intent(this, ReaderActivity::class.java).putExtra("extraKey", readerExtra)
        startActivity(intent)
    }

    /**
     * Long presses on chapter rows are ignored.
     */
    override fun onLongClick(position: Int, item: Chapter) = Unit

    // A genre chip opens the main screen on that genre of the manga's source.
    override fun onGenreClick(genre: String) {
        mangaInfoExtended?.let {
            // The main screen is named by its class string, and the source id and genre go as
            // plain extras.
            startActivity(Intent().setClassName(this, "com.prinonor.ui.MainActivity").putExtra("sourceId", it.source).putExtra("genre", genre))
        }
    }

    /**
     * Shows the reset control inside the collection sheet.
     */
    override fun onLongClick() {
        dialogCollectionBinding.collectionReset.visibility = View.VISIBLE
    }

    /**
     * Each flow is collected in lifecycleScope through flowWithLifecycle, so collection stops
     * while the activity is below STARTED and starts again afterwards. loadCurrent is called last,
     * after all collectors are launched.
     */
    private fun initObservers() {
        descriptionViewModel.eventState.flowWithLifecycle(lifecycle).onEach { event ->
            when (event) {
                is DescriptionViewModel.Event.Error -> exceptionDialog.show()
                else -> Unit
            }
        }.launchIn(lifecycleScope)

        // Identical chapter lists are skipped, so the adapter is not reset with data it already
        // shows.
        descriptionViewModel.observeChapters(extra.mangaId, true)
            .distinctUntilChanged { old, new -> old == new }
            .flowWithLifecycle(lifecycle)
            .onEach(demoChaptersAdapter::setData)
            .launchIn(lifecycleScope)

        // Every state that carries the manga rebinds the whole layout, reattaching all click listeners. It
        // also ends a swipe refresh.
        descriptionViewModel.state.flowWithLifecycle(lifecycle).onEach { mangaInfo ->
            // A load that failed with nothing stored shows why, with the way to the source page.
            if (mangaInfo.state == Status.ERROR) {
                dialogExceptionBinding.exceptionDesc.text = mangaInfo.error
                exceptionDialog.show()
            }
            // A state without data ends here: the stored manga stays as it was and the layout is
            // not rebound.
            mangaInfoExtended = mangaInfo.data as MangaInfoExtended? ?: return@onEach
            bindLayout()
            binding.refreshManga.isRefreshing = false
        }.launchIn(lifecycleScope)

        // An empty value shows start_reading. Otherwise the label uses the name of the chapter
        // whose url matches, or the raw url when no loaded chapter matches.
        descriptionViewModel.continueReading.flowWithLifecycle(lifecycle).onEach { chapter ->
            continueUrl = chapter
            binding.mangaContinue.text = if (chapter.isNotBlank()) {
                getString(R.string.continue_reading, mangaInfoExtended?.chapters?.find { it.url == chapter }?.name ?: chapter)
            } else {
                getString(R.string.start_reading)
            }
        }.launchIn(lifecycleScope)

        descriptionViewModel.collectionList.flowWithLifecycle(lifecycle)
            .onEach(collectionAdapter::setData)
            .launchIn(lifecycleScope)

        // isFavorite is true exactly while a favorite row exists for this manga id.
        // distinctUntilChanged drops repeated rows.
        descriptionViewModel.databaseRepository.readFavoriteMangaByMangaIdFlow(extra.mangaId)
            .flowWithLifecycle(lifecycle)
            .distinctUntilChanged()
            .onEach { favorite ->
                isFavorite = favorite != null
            }.launchIn(lifecycleScope)

        descriptionViewModel.loadCurrent(extra.mangaId)
    }

    /**
     * Wires the whole screen once from onCreate. With a mangaId of -1 it shows a toast and returns
     * before any dialog, listener or observer is set up.
     */
    private fun apply() {
        if (extra.mangaId == -1L) {
            Toast.makeText(this, getString(R.string.download_error), Toast.LENGTH_SHORT).show()
            return
        }

        // Dismiss the notification that belongs to this manga
        val mangaNotificationId = extra.mangaId.hashCode()
        notificationManager.activeNotifications.find { it.id == mangaNotificationId }?.let {
            notificationManager.cancel(it.tag, it.id)
        }

        // Dismiss the summary notification once it is the only one left
        val activeNotifications = notificationManager.activeNotifications
        if (activeNotifications.size == 1 && activeNotifications.any { it.id == 0 }) {
            activeNotifications.firstOrNull()?.let {
                notificationManager.cancel(it.tag, it.id)
            }
        }

        // In all-manga mode, the description grid is placed below the title and the chapters grid
        // below the description grid.
        if (extra.isAllMangaMode) {
            (binding.gridDesc.layoutParams as RelativeLayout.LayoutParams)
                .addRule(RelativeLayout.BELOW, binding.mangaTitle.id)
            (binding.gridChap.layoutParams as RelativeLayout.LayoutParams)
                .addRule(RelativeLayout.BELOW, binding.gridDesc.id)
        }

        // The three lambdas run in order for starting a new collection name, closing the sheet,
        // and adding the named collection.
        initCollectionDialog(
            dialogCollectionBinding,
            collectionDialog,
            collectionAdapter,
            {
                dialogCollectionBinding.collectionList.visibility = View.GONE
                dialogCollectionBinding.collectionSet.visibility = View.VISIBLE
            },
            {
                // The list hidden for a new collection's name shows again once the sheet closes, or
                // once the collection is added.
                dialogCollectionBinding.collectionList.visibility = View.VISIBLE
                descriptionViewModel.getCollectionList()
            },
            {
                dialogCollectionBinding.collectionList.visibility = View.VISIBLE
                descriptionViewModel.createCollection(it)
            }
        )

        binding.chaptersList.apply {
            adapter = demoChaptersAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.chipGenre.onChipClickListener = this@MangaDesc

        // Cancelling the report dialog unchecks all three boxes, so the next report starts empty.
        reportDialog.apply {
            setContentView(dialogReportBinding.root)
            setCancelable(true)
            window?.setBackgroundDrawableResource(R.drawable.shape_rounded_transparent)
            setOnCancelListener {
                with(dialogReportBinding) {
                    checkCopyright.isChecked = false
                    checkNSFW.isChecked = false
                    checkOther.isChecked = false
                }
            }
        }

        dialogReportBinding.run {
            checkCopyright.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checkNSFW.isChecked = false
            }

            checkNSFW.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checkCopyright.isChecked = false
            }

            // Sending passes only the manga id and leaves the dialog open.
            reportSend.setOnClickListener {
                descriptionViewModel.sendReport(extra.mangaId)
            }

            reportCancel.setOnClickListener {
                reportDialog.cancel()
            }
        }

        exceptionDialog.apply {
            setContentView(dialogExceptionBinding.root)
            setCancelable(true)
        }

        dialogExceptionBinding.run {
            exceptionBrowser.setOnClickListener {
                mangaInfoExtended?.let { startActivity(mangaPage(it)) }
            }
        }

        fullscreenImageDialog.apply {
            setContentView(dialogFullscreenImageBinding.root)
            setCancelable(true)
            // The image dialog fills the window with a transparent background, and the exit button
            // closes it.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        binding.imgManga.setOnClickListener {
            fullscreenImageDialog.show()
        }
        dialogFullscreenImageBinding.fullscreenExitButton.setOnClickListener {
            fullscreenImageDialog.dismiss()
        }

        binding.run {
            backManga.setOnClickListener { finish() }

            openMangaInBrowser.setOnClickListener {
                mangaInfoExtended?.let { startActivity(mangaPage(it)) }
            }

            reportManga.setOnClickListener {
                reportDialog.show()
            }

            refreshManga.apply {
                // Reads the theme's colorPrimary, defaulting to 0, for the spinner background,
                // then recycles the typed array.
                val typedArray = obtainStyledAttributes(null, intArrayOf(android.R.attr.colorPrimary), 0, 0)
                setProgressBackgroundColorSchemeColor(typedArray.getColor(0, 0))
                typedArray.recycle()

                setColorSchemeResources(
                    R.color.progressIndicatorColor,
                    R.color.progressIndicatorColor,
                    R.color.progressIndicatorColor
                )

                // Pulling reloads the current manga. The spinner stops only when a state with data
                // reaches the observer.
                setOnRefreshListener {
                    descriptionViewModel.loadCurrent(extra.mangaId)
                }
            }
        }

        // Called last, so all listeners and dialogs exist before the first emission rebinds the
        // layout.
        initObservers()
    }

    // urlManga is the site's slug, no address: the page is the source's domain and manga path before it, in the app's
    // browser (MangaDescLambda14 kind 6). Opened bare, the slug had no app to view it.
    private fun mangaPage(manga: MangaInfoExtended): Intent {
        val source = sourcesHelper.getSourceByID(manga.source)
        return BrowserActivity.newIntent(this, source.mainDomain + source.mangaPath + manga.urlManga, manga.source, false)
    }

    // Back from the reader, Continue names the chapter read there.
    override fun onRestart() {
        super.onRestart()
        // Nothing is requested until the first data has loaded.
        mangaInfoExtended?.let { descriptionViewModel.continueReading(extra.mangaId, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Language observation and the permission launcher are set up before apply wires the
        // screen.
        observeLanguage(this, this)
        createPermissionsLauncher(this)
        apply()
    }
}
