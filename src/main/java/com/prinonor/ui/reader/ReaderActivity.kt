/*
 * Runs the full-screen manga reader. It connects the reader layout, four bottom-sheet dialogs,
 * hardware keys, touch gestures and interstitial ads to ReaderViewModel, and it turns the view
 * model's flows into UI. All setup in onCreate runs only when the intent carries the serialized
 * extra. Once that extra is present, the view model flows are collected while the activity is at
 * least STARTED, and the chapter is started unless the instance is being recreated. Keys, the tap
 * grid and the buttons end in switchPage or view model calls. Shown pages come back through
 * onPageShown, which saves progress and feeds the bars. setUiIsVisible keeps the top and bottom
 * bars in step with the system UI flags.
 */
package com.prinonor.ui.reader

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
import androidx.activity.addCallback
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.R
import com.prinonor.core.gesture.GestureHelper
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.services.billing.value.YandexProps
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.DialogChooseChaptersBinding
import com.prinonor.databinding.DialogExceptionBinding
import com.prinonor.databinding.DialogPagesBinding
import com.prinonor.databinding.DialogReaderBinding
import com.prinonor.databinding.ReaderBinding
import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import com.prinonor.ui.base.delegates.ResumeDelegateImpl
import com.prinonor.core.ext.hitTest
import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toBaseExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.mangaPreference.MangaPreferenceActivity
import com.prinonor.ui.reader.adapter.ChaptersDialogAdapter
import com.prinonor.ui.reader.adapter.PagesAdapter
import com.prinonor.ui.reader.callback.ReaderCallback
import com.prinonor.ui.reader.model.BarsInfo
import com.prinonor.ui.reader.model.Direction
import com.prinonor.ui.reader.model.Page
import com.prinonor.ui.reader.viewModel.ReaderViewModel
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReaderActivity : ScopeActivity(R.layout.reader), ReaderCallback, GestureHelper.OnGridTouchListener,
    OnApplyWindowInsetsListener {
    /**
     * Shared loader for both interstitial kinds. onAdLoaded decides which of the two fields below
     * receives each loaded ad.
     */
    private var interstitialAdLoader: InterstitialAdLoader? = null
    /**
     * Shown when showInterstitial emits anything other than IN_READER. getPremium clears it once
     * the user is premium.
     */
    private var afterReadingAd: InterstitialAd? = null
    /**
     * Shown for InterstitialType.IN_READER. It stays null until an ad whose label matches the
     * check in onAdLoaded arrives.
     */
    private var inReaderAd: InterstitialAd? = null
    /**
     * Read from the saved state in onCreate. When true, startChapter is skipped because the
     * retained view model already holds the chapter.
     */
    var isOrientationChange = false
    var prevPosition = 0
    var lastPosition = 0
    var nextPosition = 0
    /**
     * Page index recorded by showException(position). The browser button in the exception dialog
     * sends the reader back to this page.
     */
    var exceptionPosition = 0
    /**
     * Set only when showException gets a non-null position, and cleared by dismissException.
     * checkException reads it to build the browser URI.
     */
    var isException = false

    private val languageDelegate = LanguageDelegateImpl()
    private val resumeDelegate = ResumeDelegateImpl()

    private val sharedPrefHelper: SharedPrefHelper by inject()
    private val premiumChecker: PremiumChecker by inject()
    /**
     * The activity is both the context and the OnGridTouchListener, so taps recognised by the
     * detector come back through onGridTouch.
     */
    private val touchHelper: GestureHelper by lazy(SYNCHRONIZED) { GestureHelper(this, this) }
    /**
     * Receives preference, state and bars updates from this activity and applies them to the
     * reader views.
     */
    private val observeChapter = ReaderActivityObserveChapter(this)

    val readerViewModel: ReaderViewModel by viewModel()
    var extra: BaseIntentExtra = BaseIntentExtra()
    var isFirstEntry = true
    /**
     * Delay, in milliseconds, passed to readerViewModel.hideBars whenever a dialog closes or
     * switch mode is left.
     */
    val hideDuration = 2000L
    /**
     * Runnable posted against the top bar. onDestroy removes it from R.id.topBar before the
     * binding goes away.
     */
    val barres = Barres(this)

    private val pageLoader: PageLoader by inject()
    val pagesAdapter: PagesAdapter by lazy(SYNCHRONIZED) { PagesAdapter(this, pageLoader, this) }
    val chaptersDialogAdapter: ChaptersDialogAdapter by lazy(SYNCHRONIZED) {
        ChaptersDialogAdapter(
            this
        )
    }
    /**
     * The dialogs are created lazily but are all touched in onCreate, so each one is built once
     * there and then reused for every show.
     */
    val pagesDialog: BottomSheetDialog by lazy(SYNCHRONIZED) { getDialog() }
    val chaptersDialog: BottomSheetDialog by lazy(SYNCHRONIZED) { getChooseDialog() }
    val exceptionDialog: BottomSheetDialog by lazy(SYNCHRONIZED) { getExceptionDialog() }
    val mangaPreferenceDialog: BottomSheetDialog by lazy(SYNCHRONIZED) {
        getMangaPreferenceDialog()
    }

    val binding: ReaderBinding by viewBinding(ReaderBinding::bind)
    /**
     * These bindings inflate standalone dialog layouts rather than binding the activity view. Each
     * rootView is set as the content of its BottomSheetDialog.
     */
    val dialogExceptionBinding: DialogExceptionBinding by viewBinding {
        DialogExceptionBinding.inflate(layoutInflater)
    }
    val dialogReaderBinding: DialogReaderBinding by viewBinding {
        DialogReaderBinding.inflate(layoutInflater)
    }
    val dialogPagesBinding: DialogPagesBinding by viewBinding {
        DialogPagesBinding.inflate(layoutInflater)
    }
    val dialogChooseChaptersBinding: DialogChooseChaptersBinding by viewBinding {
        DialogChooseChaptersBinding.inflate(layoutInflater)
    }

    val navController by lazy(SYNCHRONIZED) {
        findNavController(
            R.id.host_fragment
        )
    }

    /**
     * Wraps the base context before super, so every resource lookup in this activity uses the
     * language chosen in the app.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(languageDelegate.getLanguageContext(newBase))
    }

    /**
     * The detector sees every event, but isDispatching, which decides whether it acts, is
     * recomputed only on ACTION_DOWN. A whole gesture therefore keeps the decision made at its
     * first touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val x = ev.rawX.toInt()
            val y = ev.rawY.toInt()
            // Local helper that compares the raw touch point against the view's visible rectangle.
            // Hidden or gone bars never count as touched.
            fun View.isTouched(): Boolean {
                if (visibility != View.VISIBLE) return false
                val rect = Rect()
                getGlobalVisibleRect(rect)
                return rect.contains(x, y)
            }
            /**жесты обрабатываются только вне панелей и кликабельных элементов*/
            with(binding) {
                touchHelper.isDispatching = !topBar.isTouched() && !bottomBar.isTouched() &&
                        rootLayout.hitTest(x, y).none { it.hasOnClickListeners() }
            }
        }
        // Feeding the detector does not consume the event. super still dispatches it to the views,
        // so buttons keep working alongside gestures.
        touchHelper.detector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is assigned before the delegate is registered as a lifecycle observer, so
        // it is already in place when the delegate reacts to resumes.
        languageDelegate.observeLanguage(this, this)
        resumeDelegate.onNonFirstResume = {
            readerViewModel.getBookmarksSource()
            if (isFirstEntry) {
                // isFirstEntry limits the initial bar setup to one run per activity instance.
                // Later resumes only refresh bookmarks and brightness.
                hideSystemUI()
                isFirstEntry = false
            }
            val currentData = sharedPrefHelper.settingsData
            if (currentData.isBrightnessCustom) {
                // Brightness is re-read on every handled resume, so a value changed in settings
                // applies on return. BRIGHTNESS_OVERRIDE_NONE hands control back to the system
                // level.
                setBrightness(currentData.brightnessCustom)
            } else {
                setBrightness(BRIGHTNESS_OVERRIDE_NONE)
            }
        }
        lifecycle.addObserver(resumeDelegate)
        // Without this extra none of the setup below runs, and the activity is left with only
        // language and resume handling.
        intent.getStringExtra(EXTRA_KEY)?.also { extraKey ->
            extra = extraKey.toBaseExtra()
            // finish is passed as a callback, which lets the view model close the reader for this
            // manga.
            readerViewModel.isAdultManga(extra.mangaId) { finish() }
            if (sharedPrefHelper.isOrientationLock) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // The flag is only true when onSaveInstanceState wrote it, which happens on recreation
            // after a configuration change such as rotation.
            isOrientationChange = savedInstanceState?.getBoolean(ORIENTATION_CHANGE) == true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From Android P the content may extend into the display cutout on the short
                // edges, which keeps the page truly full screen.
                window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // The layout flags draw content behind the status and navigation bars.
            // onApplyWindowInsets then pads only the reader's own bars.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, this)

            interstitialAdLoader = InterstitialAdLoader(this).apply {
                setAdLoadListener(object : InterstitialAdLoadListener {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // An ad arriving after destruction has its event listener cleared and is
                        // not stored, so no reference to a dead activity is kept.
                        if (isDestroyed) {
                            interstitialAd.setAdEventListener(null)
                        } else {
                            // Both ad requests share one loader, so the label text reported by the
                            // ad decides which slot it fills. A failed load leaves both slots
                            // unchanged.
                            if (interstitialAd.adInfo?.advertLabel == "реклама") {
                                inReaderAd = interstitialAd
                            } else {
                                afterReadingAd = interstitialAd
                            }
                        }
                    }
            
                    override fun onAdFailedToLoad(error: AdRequestError) {}
                })
            }
            exceptionDialog.setContentView(dialogExceptionBinding.rootView)
            exceptionDialog.setCancelable(true)
            // The URI comes from checkException before dismissException clears isException, so it
            // is built with the error flag still set.
            dialogExceptionBinding.exceptionBrowser.setOnClickListener {
                this@ReaderActivity.startActivity(
                    Intent(Intent.ACTION_VIEW).setData(
                        Uri.parse(readerViewModel.checkException(isException))
                    )
                )
                if (isException) {
                    dismissException()
                    // Returns the reader to the page where the error happened, the page stored by
                    // showException.
                    readerViewModel.currentPage = exceptionPosition
                }
            }
            /**инициализация мбс, выбор списка глав определение высоты покрытия, траеня настроек ридера*/
            mangaPreferenceDialog.setContentView(dialogReaderBinding.rootView)
            mangaPreferenceDialog.setCancelable(true)
            mangaPreferenceDialog.behavior.apply {
                // Opens fully expanded with no collapsed step, and is capped at
                // getBottomSheetHeight so long content scrolls inside the sheet.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                maxHeight = getBottomSheetHeight()
            }
            dialogReaderBinding.moreSettings.setOnClickListener {
                this@ReaderActivity.mangaPreferenceDialog.dismiss()
                // Closing the sheet restarts the hide timer before MangaPreferenceActivity opens
                // with the same serialized extra.
                readerViewModel.hideBars(hideDuration)
                // The manga's own settings screen, as ReaderActivityClickListener14 opens it.
                startActivity(
                    Intent(this@ReaderActivity, MangaPreferenceActivity::class.java).putExtra(EXTRA_KEY, extra.toJson())
                )
            }
            pagesDialog.setContentView(dialogPagesBinding.rootView)
            pagesDialog.setCancelable(true)
            pagesDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            pagesDialog.behavior.skipCollapsed = true
            dialogPagesBinding.apply {
                // Grid column count is the screen width divided by the tile width, rounded. For
                // example, 1080 px / 300 px = 3.6, which rounds to 4 columns.
                val columns = (
                    resources.displayMetrics.widthPixels / resources.getDimension(R.dimen.tile_width)
                ).roundToInt()
                pages.adapter = pagesAdapter
                pages.layoutManager = GridLayoutManager(this@ReaderActivity, columns)
            }
            chaptersDialog.setContentView(dialogChooseChaptersBinding.rootView)
            chaptersDialog.setCancelable(true)
            chaptersDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            chaptersDialog.behavior.skipCollapsed = true
            // Same height cap as the preference sheet, so a long chapter list scrolls rather than
            // covering the whole screen.
            chaptersDialog.behavior.maxHeight = getBottomSheetHeight()
            dialogChooseChaptersBinding.apply {
                allChaptersCancel.setOnClickListener {
                    chaptersDialog.dismiss()
                    readerViewModel.hideBars(hideDuration)
                }
                allChapters.adapter = chaptersDialogAdapter
                allChapters.layoutManager = LinearLayoutManager(this@ReaderActivity)
            }
            /**инициализация кнопок*/
            binding.nextChapter.setOnClickListener { readerViewModel.loadChapterClick(false) }
            binding.previousChapter.setOnClickListener { readerViewModel.loadChapterClick(true) }
            binding.settingsReader.setOnClickListener {
                mangaPreferenceDialog.show()
                // Cancels the view model's pending timer runnable, so it does not fire while the
                // settings sheet is open.
                readerViewModel.timerHandler.removeCallbacks(readerViewModel.timerRunnable)
            }
            binding.allPages.setOnClickListener(ReaderActivityClickListener14(this, 7))
            binding.moreChapters.setOnClickListener {
                chaptersDialog.show()
                readerViewModel.timerHandler.removeCallbacks(readerViewModel.timerRunnable)
            }
            binding.readerTray.visibility = if (sharedPrefHelper.isTrayEnabled) View.VISIBLE else View.GONE

            binding.backReader.setOnClickListener { finish() }
            // In switch mode, back leaves that mode via tabChapter and restarts the bar hide
            // timer. Outside switch mode, back closes the reader.
            onBackPressedDispatcher.addCallback(this) {
                if (readerViewModel.isSwitchMode) {
                    readerViewModel.tabChapter()
                    readerViewModel.hideBars(hideDuration)
                } else {
                    finish()
                }
            }
            // The premium flag is collected only while STARTED. The check itself runs once on the
            // IO dispatcher and pushes its result into that flow.
            premiumChecker.isPremium.flowWithLifecycle(lifecycle, State.STARTED)
                .onEach(::getPremium)
                .launchIn(lifecycleScope)
            lifecycleScope.launch(Dispatchers.IO) { premiumChecker.checkPremium() }

            // Because the two onEach steps are sequential, a Value emission reaches
            // observeChapter.onPreference before preloadPage runs for it. Empty triggers neither
            // step.
            readerViewModel.statePreference
                .flowWithLifecycle(lifecycle, State.STARTED)
                .distinctUntilChanged()
                .onEach { state -> if (state is PrefValue.Value) observeChapter.onPreference(state.preference) }
                .onEach { state -> if (state != PrefValue.Empty) readerViewModel.preloadPage() }
                .launchIn(this.lifecycleScope)

            // Chapter state has no distinctUntilChanged, so repeated equal states still reach
            // observeChapter.onState.
            readerViewModel.state
                .flowWithLifecycle(lifecycle, State.STARTED)
                .onEach(observeChapter::onState)
                .launchIn(this.lifecycleScope)

            readerViewModel.infoState
                .flowWithLifecycle(lifecycle, State.STARTED)
                .distinctUntilChanged()
                .onEach { chapter -> showMangaInfo(chapter) }
                .launchIn(this.lifecycleScope)

            readerViewModel.pageState
                .flowWithLifecycle(lifecycle, State.STARTED)
                .onEach { chapter -> showDialogChapter(chapter) }
                .launchIn(this.lifecycleScope)

            readerViewModel.barsInfo
                .flowWithLifecycle(lifecycle, State.STARTED)
                .onEach { isVisible -> setUiIsVisible(isVisible) }
                .launchIn(this.lifecycleScope)

            // A kind whose ad has not loaded yet is skipped by the null-safe call. A shown ad
            // stays in its field afterwards.
            readerViewModel.showInterstitial
                .flowWithLifecycle(lifecycle, State.STARTED)
                .onEach { interstitialType ->
                    if (interstitialType == InterstitialType.IN_READER) {
                        inReaderAd?.show(this@ReaderActivity)
                    } else {
                        afterReadingAd?.show(this@ReaderActivity)
                    }
                }
                .launchIn(this.lifecycleScope)
            // A fresh start opens the chapter from the intent extra. After rotation, the retained
            // view model keeps the current chapter.
            if (!isOrientationChange) readerViewModel.startChapter(extra)
        }
    }

    /**
     * When volume keys turn pages, their key-up is consumed too, so the system does not handle
     * them after onKeyDown did.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val volumeSwap = readerViewModel.mangaPreference?.volumeSwap

        if (volumeSwap == true && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val preference = readerViewModel.mangaPreference
        // Every key in the DPAD and page groups is consumed even when no manga preference is
        // loaded yet, in which case nothing happens.
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_PAGE_UP,
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // With volumeSwapInvert false this calls switchPage(false), so up, page up and
                // left go back, and invert flips that.
                preference?.let { switchPage(it.volumeSwapInvert) }
                true
            }
            // Volume keys reach switchPage only when volumeSwap is on. By default volume up moves
            // forward and volume down moves back, and volumeSwapInvert swaps them.
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (preference?.volumeSwap == true) {
                    switchPage(!preference.volumeSwapInvert)
                    return true
                }
                return super.onKeyDown(keyCode, event)
            }
            KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_SPACE,
            KeyEvent.KEYCODE_PAGE_DOWN,
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                preference?.let { switchPage(!it.volumeSwapInvert) }
                true
            }
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                // Toggles the bars from the top bar's current visibility, the same rule the centre
                // tap uses.
                setUiIsVisible(!binding.topBar.isVisible)
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (preference?.volumeSwap == true) {
                    switchPage(preference.volumeSwapInvert)
                    return true
                }
                return super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The top bar takes the left, top and right system bar insets, and the bottom bar takes the
     * left, right and bottom insets. For example, a 24 px status bar becomes 24 px of top padding
     * on the top bar.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val params = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        with(binding) {
            topBar.setPadding(
                params.left,
                params.top,
                params.right,
                topBar.paddingBottom
            )
            bottomBar.setPadding(
                params.left,
                bottomBar.paddingTop,
                params.right,
                params.bottom
            )
        }
        // Returns the insets with system bars zeroed, so child views do not pad for the same bars
        // a second time.
        return WindowInsetsCompat.Builder(insets)
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.NONE)
            .build()
    }

    fun setUiIsVisible(isVisible: Boolean) {
        with(binding) {
            val topBarChecker = topBar.isVisible

            // The xor lets a call through only when the requested state differs from the top bar's
            // current one. Hiding visible bars passes (true xor false), while repeated calls do
            // nothing.
            if (topBarChecker.xor(isVisible)) {
                if (isVisible) {
                    topBar.showAnimated()
                    bottomBar.showAnimated()
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                } else {
                    topBar.hideAnimated()
                    bottomBar.hideAnimated()
                    // Hiding adds immersive sticky, fullscreen and hide-navigation to the layout
                    // flags. Showing drops them, so the system bars come back together with the
                    // reader bars.
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
        }
    }

    fun switchPage(forward: Boolean) {
        readerViewModel.mangaPreference?.let { preference ->
            when (preference.reversed) {
                true -> when (forward) {
                    true -> readerViewModel.switchPage(Direction.BACKWARD)
                    false -> readerViewModel.switchPage(Direction.FORWARD)
                }
                false -> when (forward) {
                    true -> readerViewModel.switchPage(Direction.FORWARD)
                    false -> readerViewModel.switchPage(Direction.BACKWARD)
                }
            }
        }
    }

    fun setBrightness(screenBrightness: Float) {
        // The attributes must be assigned back to the window for the new brightness to take
        // effect.
        val layoutParams = window.attributes
        layoutParams.screenBrightness = screenBrightness
        window.attributes = layoutParams
    }

    private fun getDialog(): BottomSheetDialog {
        return BottomSheetDialog(this, R.style.BottomSheetDialog)
    }

    private fun getChooseDialog(): BottomSheetDialog {
        return BottomSheetDialog(this, R.style.BottomSheetDialog)
    }

    @JvmName("getMangaPreferenceDialogNew")
    private fun getMangaPreferenceDialog(): BottomSheetDialog {
        return BottomSheetDialog(this, R.style.BottomSheetDialog)
    }

    @JvmName("getExceptionDialogNew")
    private fun getExceptionDialog(): BottomSheetDialog {
        return BottomSheetDialog(this, R.style.BottomSheetDialog)
    }

    /**здесь отображается информация из синхронизированных курутин
     * информация, падающая сразу при открытии*/
    private fun showMangaInfo(info: InfoModel?) {
        // The adapter receives the value even when it is null. Title and subtitle then become null
        // as well.
        chaptersDialogAdapter.submitDifferList(info)
        binding.bottomBar.title =
            info?.mangaInfoExtended?.mangaInfo?.englishName?.trimToLettersOnly()
        binding.bottomBar.subtitle = info?.mangaInfoExtended?.chapters?.titleForChooseChapters(info)
        val currentData = sharedPrefHelper.settingsData
        // Tap hints are hidden when no info is loaded or hints are turned off. Any size setting
        // other than the two strings leaves the hint sizes as they were before they are shown.
        if (info == null || sharedPrefHelper.isHintVisible.not()) {
            with(binding) {
                clickToBack.hide()
                clickToNext.hide()
                clickScreen.hide()
            }
        } else {
            when (currentData.sizeTutorialDots) {
                resources.getString(R.string.larger) -> {
                    with(binding) {
                        clickToBack.wrapContent()
                        clickToNext.wrapContent()
                    }
                }
                resources.getString(R.string.small) -> {
                    with(binding) {
                        clickToBack.match()
                        clickToNext.match()
                    }
                }
            }
            with(binding) {
                clickToBack.show()
                clickToNext.show()
                clickScreen.show()
            }
        }
    }

    /**здесь отображается информация из основной курутины*/
    private fun showDialogChapter(chapterState: PageState?) {
        val currentData = sharedPrefHelper.settingsData
        when (chapterState) {
            is FirstChapterState -> {
                // On the first chapter the previous button gets next = true, and on the last
                // chapter the next button gets next = false. The middle chapter leaves both
                // buttons alone.
                binding.previousChapter.inCaughtVisible(next = true)
                showLoad(chapterState.loadingState, currentData.showLoadingProgression)
            }
            is LastChapterState -> {
                binding.nextChapter.inCaughtVisible(next = false)
                showLoad(chapterState.loadingState, currentData.showLoadingProgression)
            }
            is MiddleChapterState -> {
                showLoad(chapterState.loadingState, currentData.showLoadingProgression)
            }
            null -> {}
            ExceptionState -> {
                // Called without a position, so exceptionPosition and isException keep their
                // earlier values.
                showException()
            }
            Empty -> {}
        }
    }

    private fun showLoad(chapterState: LoadingState, showPercentage: Boolean) {
        with(binding) {
            when (chapterState) {
                is Loading -> {
                    // The percentage text appears only when the loading-progress setting is on.
                    // Otherwise the label is cleared while the loader stays visible.
                    if (showPercentage) chapterLoadTextReader.text = chapterState.inPercents
                    else chapterLoadTextReader.clear()
                    chapterLoaderLayoutReader.show()
                }
                is Finished -> {
                    chapterLoadTextReader.clear()
                    chapterLoaderLayoutReader.hide()
                }
            }
        }
    }

    /**вешает диалог об ошибке*/
    override fun showException(position: Int?) {
        // The dialog is not stacked over the pages dialog or shown twice, but a given position is
        // recorded even when the dialog stays hidden.
        if (pagesDialog.isShowing.not() && exceptionDialog.isShowing.not()) {
            exceptionDialog.show()
        }
        position?.let {
            exceptionPosition = it
            isException = true
        }
    }

    /**при возврате на страницу, где случилась ошибка, диалог пропадает*/
    override fun dismissException() {
        if (exceptionDialog.isShowing) {
            exceptionDialog.dismiss()
        }
        isException = false
    }

    /**показывает или скрывает панели UI в зависимости от настроек*/
    override fun hideSystemUI() {
        // The bars start hidden only when both the hide timer and hidden-by-default are on. In
        // every other case they are shown with overlay backgrounds.
        when (sharedPrefHelper.settingsData.isHideBarsTimerEnabled) {
            true -> {
                if (sharedPrefHelper.settingsData.isBarsHiddenByDefault) {
                    setUiIsVisible(isVisible = false)
                    binding.bottomBar.updateSystemBackground()
                } else {
                    setUiIsVisible(isVisible = true)
                    binding.bottomBar.updateOverlayBackground()
                    binding.topBar.updateOverlayBackground()
                }
            }
            false -> {
                setUiIsVisible(isVisible = true)
                binding.bottomBar.updateOverlayBackground()
                binding.topBar.updateOverlayBackground()
            }
        }
    }

    override fun onDestroy() {
        // Runs only on a real finish, not on recreation. Deletion starts when any chapter has a
        // non-blank path, and then every chapter path is passed to delete.
        if (sharedPrefHelper.isAutoDelete && isFinishing) {
            val mangaInfoExtended = readerViewModel.mangaInfoExtended
            if (mangaInfoExtended != null && mangaInfoExtended.chapters.any { it.path.isNotBlank() }) {
                // A scope not tied to the activity lets deletion continue after the activity is
                // gone.
                CoroutineScope(Dispatchers.IO).launch {
                    val chapters = mangaInfoExtended.chapters.map { it.path }
                    readerViewModel.delete(chapters)
                }
            }
        }
        // Detaching the loader listener and dropping both ads keeps late ad callbacks from
        // reaching this destroyed activity.
        interstitialAdLoader?.setAdLoadListener(null)
        afterReadingAd = null
        inReaderAd = null
        // The bars' hiding still pending is taken back: it reads the binding, which is gone now.
        findViewById<View>(R.id.topBar).removeCallbacks(barres)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Switch mode is set together with the orientation flag, so after a recreate the back
        // press is handled by tabChapter.
        readerViewModel.isSwitchMode = true
        outState.putBoolean(ORIENTATION_CHANGE, true)
    }

    /**
     * Any other action value falls through the when and does nothing.
     */
    override fun onGridTouch(action: Int) {
        // 1 centre toggles the bars, 2 left turns back, 3 right turns forward.
        when (action) {
            1 -> setUiIsVisible(!binding.topBar.isVisible)
            2 -> switchPage(false)
            3 -> switchPage(true)
        }
    }

    /** The page a fragment shows: the current page (kept over a reload), the page reached, which the chapter reopens at, and the one the bars count. */
    fun onPageShown(page: Page) {
        // The current page is stored for every page type. Only ReaderPage goes on to save progress
        // and update the bars.
        readerViewModel._currentPage = page
        if (page !is Page.ReaderPage) return
        readerViewModel.saveProgress(page)
        // The bars receive the page index, the number of pages in the chapter, the chapter index,
        // the chapter count and the chapter name.
        observeChapter.onBarsInfo(BarsInfo(page.index, page.allPages.size, page.chapterInfo.index, page.chapterInfo.count, page.chapterInfo.name))
    }

    override fun onChapterClick(position: Int) {
        chaptersDialog.dismiss()
        // The dialog closes first, then the chapter at the clicked adapter position loads.
        readerViewModel.loadChapterPosition(position)
    }

    /**
     * The premium flag goes to the view model first; without premium an interstitial is requested
     * and the reading ad loaded, with premium no post-reading ad stays pending.
     */
    private fun getPremium(isPremium: Boolean) {
        // The view model's premium state is set before any ad request, so it already reflects the
        // current flag.
        readerViewModel._isPremium.value = isPremium
        if (!isPremium) {
            interstitialAdLoader?.loadAd(AdRequestConfiguration.Builder(YandexProps.advertID.interstitialAd).build())
            loadReadingAd()
        } else {
            // Only the post-reading ad is dropped here. An in-reader ad that has already loaded
            // stays in its field.
            afterReadingAd = null
        }
    }

    /**
     * Requests the reading interstitial through the shared loader. loadChapterPath is called only
     * while the view model's timer has not started.
     */
    override fun loadReadingAd() {
        interstitialAdLoader?.loadAd(
            AdRequestConfiguration.Builder(YandexProps.advertID.interstitialReading).build()
        )
        if (!readerViewModel.isTimerStarted) readerViewModel.loadChapterPath()
    }

    companion object {
        /**
         * Intent extra key for the serialized BaseIntentExtra. MangaPreferenceActivity receives
         * the same key.
         */
        private const val EXTRA_KEY = "extraKey"
        /**
         * Saved-state key that marks a recreation. onCreate reads it into isOrientationChange.
         */
        private const val ORIENTATION_CHANGE = "orientationChange"
    }
}
