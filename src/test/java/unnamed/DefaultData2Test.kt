/*
 * Starts Koin with Registry.modules, DefaultData2.DEFAULT and a small extra module, then checks
 * the MangaRepository that Koin builds. A manga row is inserted through MangaDao and its info is
 * saved through the repository. Its name and chapter names must then read back through the same
 * MangaDatabase instance that Koin holds. RetryResultState and SubscriptionRepository must also
 * resolve to one object.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.prinonor.data.db.MangaDatabase
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultData2Test {

    @After
    fun tearDown() {
        // startKoin fails while a global Koin is already running, so every test must stop Koin
        // after it runs.
        stopKoin()
    }

    @Test
    fun mangaRepositoryFromKoinReadsBackASavedManga() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Module 17's own definitions that MangaRepository needs: SetterKeyB and FactoryHolder, and what
        // Provider1 kinds 1 and 6 build (Provider1 waits on MangaListLoader).
        val module17 = module {
            single { RuleFilter(get(), get(), ProviderConfigs.INSTANCE) }
            single { SettingsStore(app) }
            // Each factory result is cast to the type it is registered under, so Koin resolves it
            // by that type.
            single { FactoryHolder(26.toByte()).invoke(this, it) as AdultProfileCache }
            single { FactoryHolder(27.toByte()).invoke(this, it) as UserRepository }
            single { SetterKeyB(8.toByte()).invoke(this, it) as MangaRepository }
            single { SetterKeyB(10.toByte()).invoke(this, it) as ContentPreferences }
        }
        @Suppress("UNCHECKED_CAST")
        val koin = startKoin {
            androidContext(app)
            modules(Registry.modules as List<Module> + DefaultData2.DEFAULT + module17)
        }.koin

        val repository = koin.get<MangaRepository>()
        // customUpsertManga returns the rows it wrote. single() requires exactly one row, and that
        // row supplies the generated mangaId used below.
        val manga = koin.get<MangaDao>().customUpsertManga(
            listOf(MangaEntity(name = "Берсерк", imgUrl = "berserk.jpg", urlManga = "/berserk/", source = "readmanga"))
        ).single()
        repository.saveManga(
            MangaInfoEntity(
                mangaId = manga.mangaId, description = "Тёмное фэнтези", author = Author("Миура", "", ""),
                status = "выпуск завершён", genres = listOf("фэнтези"), chapters = listOf(Chapter(1, "Глава 1", "/berserk/vol1/1")),
                rusName = "Берсерк", engName = "Berserk", origName = "Berserk"
            )
        )

        // assertSame checks identity: the repository must hold Koin's database object itself, not
        // an equal one.
        assertSame(koin.get<MangaDatabase>(), repository.database)
        assertSame(koin.get<RetryResultState>(), koin.get<SubscriptionRepository>())
        // !! fails the test with a NullPointerException when no manga or details are found for the
        // id.
        assertEquals("Берсерк", repository.loadMangaById(manga.mangaId)!!.name)
        assertEquals(listOf("Глава 1"), repository.getMangaDetails(manga.mangaId)!!.chapters.map { it.name })
        // Closing the database releases it before tearDown stops Koin.
        koin.get<MangaDatabase>().close()
    }
}
