package com.prinonor.ui.reader

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.R
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.core.imageLoader.PageHolderDelegate
import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.core.utils.RetainedLifecycle
import com.prinonor.core.imageLoader.PagesCache
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.helper.ParserHolder
import com.prinonor.data.parser.ru.ReMangaParser
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.base.viewHolder.BasePageViewHolder
import com.prinonor.ui.reader.model.Page
import com.prinonor.ui.reader.viewModel.ReaderViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * ReaderActivity opened on a chapter of a manga from the stand-in source (remanga): the paged
 * reader shows the chapter's first page, loaded from the server, and a key press turns to the next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderActivityTest {

    private lateinit var server: SourceStubServer
    private lateinit var getDatabase: GetDatabase
    private lateinit var parser: ReMangaParser

    @Before
    fun setUp() {
        server = SourceStubServer(0).apply { start() }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        prefs.edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
        val sharedPrefHelper = SharedPrefHelper(prefs)
        val client = OkHttpClient()
        parser = ReMangaParser(HttpHelper(client), sharedPrefHelper)
        // Not premium: nobody signed in (the reader takes its ad path; the ad stand-ins load nothing).
        val authentication = AuthenticationImpl(context)
        val premiumChecker = PremiumCheckerImpl(
            context, authentication, CloudDatabaseImpl(sharedPrefHelper, authentication, context),
            YooKassaPayment(client, sharedPrefHelper)
        )
        getDatabase = GetDatabase(context)
        val repository = with(getDatabase) {
            DatabaseRepository(
                CensorshipFilter(sharedPrefHelper, premiumChecker), mangaDao, favoriteMangaDao, mangaInfoDao,
                historySearchDao, mangaPreferenceDao, recentMangaDao, tinderRecentDao, reportDao,
                collectionDao, downloadTaskDao, piracyDao, database
            )
        }
        startKoin {
            androidContext(context)
            modules(module {
                single { sharedPrefHelper }
                single<PremiumChecker> { premiumChecker }
                single { repository }
                single { ParserHolder(mapOf("remanga" to parser)) }
                viewModel { ReaderViewModel(get(), get(), get()) }
                scope<ReaderActivity> {
                    scoped { PageLoader(context, RetainedLifecycle(), client, PagesCache(context)) }
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        getDatabase.database.close()
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves the stand-in's title with its chapters and opens the reader on the chapter chosen. */
    private fun openReader(slug: String, chapter: (List<Chapter>) -> Chapter): ReaderActivity {
        val (mangaId, chapterUrl) = runBlocking {
            val manga = getDatabase.mangaDao.customUpsertManga(
                listOf(MangaEntity(name = "", imgUrl = "", urlManga = slug, source = "remanga"))
            ).single()
            val info = parser.getMangaInfo(manga).copy(mangaId = manga.mangaId)
            getDatabase.mangaInfoDao.upsertMangaInfo(info)
            manga.mangaId to chapter(info.chapters).url
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReaderActivity::class.java)
            .putExtra("extraKey", BaseIntentExtra(mangaId = mangaId, chapterUrl = chapterUrl).toJson())
        return Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheFirstPageOfTheChapterAndTurnsToTheNext() {
        val activity = openReader("title-03") { chapters -> chapters.first { it.free } }
        val pager = { activity.findViewById<ViewPager2>(R.id.mangaReader) }
        val firstHolder = {
            ((pager().getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as? BasePageViewHolder)
        }
        waitFor { firstHolder()?.delegate?.state in listOf(PageHolderDelegate.State.LOADED, PageHolderDelegate.State.SHOWING, PageHolderDelegate.State.SHOWN) }

        val holder = firstHolder()!!
        assertEquals(0, pager().currentItem)
        assertEquals(0, holder.boundData!!.index)
        assertTrue(holder.delegate.state != PageHolderDelegate.State.ERROR)
        assertTrue(holder.delegate.uri!!.path!!.isNotEmpty())

        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        waitFor { pager().currentItem == 1 }
        assertEquals(1, pager().currentItem)
        val items = (pager().adapter as com.prinonor.ui.reader.adapter.BaseReadAdapter).items
        assertEquals(1, (items[1] as Page.ReaderPage).index)
    }

    @Test
    fun aChapterWithoutPagesShowsTheErrorDialog() {
        // The second title's last chapter is paid: its source gives no pages.
        val activity = openReader("title-02") { chapters -> chapters.first { !it.free } }
        waitFor { activity.readerViewModel.pageState.value == ExceptionState }

        assertEquals(ExceptionState, activity.readerViewModel.pageState.value)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is BottomSheetDialog && dialog.isShowing)
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.mangaReader).adapter!!.itemCount)
    }
}
