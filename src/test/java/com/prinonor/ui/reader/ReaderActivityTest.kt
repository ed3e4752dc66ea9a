package com.prinonor.ui.reader

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.prinonor.R
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.core.imageLoader.PageHolderDelegate
import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.core.imageLoader.PagesCache
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.manga.MangaEntity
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

/**
 * ReaderActivity opened on a chapter of a manga from the stand-in source (remanga): the paged
 * reader shows the chapter's first page, loaded from the server, and a key press turns to the next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderActivityTest {

    private lateinit var server: SourceStubServer
    private lateinit var getDatabase: GetDatabase

    @Before
    fun setUp() {
        server = SourceStubServer(0).apply { start() }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        prefs.edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
        val sharedPrefHelper = SharedPrefHelper(prefs)
        val client = OkHttpClient()
        val parser = ReMangaParser(HttpHelper(client), sharedPrefHelper)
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
                    scoped { PageLoader(context, client, PagesCache(context)) }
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

    @Test
    fun showsTheFirstPageOfTheChapterAndTurnsToTheNext() {
        val (mangaId, chapterUrl) = runBlocking {
            val manga = getDatabase.mangaDao.customUpsertManga(
                listOf(MangaEntity(name = "", imgUrl = "", urlManga = "title-03", source = "remanga"))
            ).single()
            val parser = ReMangaParser(HttpHelper(OkHttpClient()), SharedPrefHelper(
                ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
            ))
            val info = parser.getMangaInfo(manga).copy(mangaId = manga.mangaId)
            getDatabase.mangaInfoDao.upsertMangaInfo(info)
            manga.mangaId to info.chapters.first { it.free }.url
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReaderActivity::class.java)
            .putExtra("extraKey", BaseIntentExtra(mangaId = mangaId, chapterUrl = chapterUrl).toJson())
        val activity = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get()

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
}
