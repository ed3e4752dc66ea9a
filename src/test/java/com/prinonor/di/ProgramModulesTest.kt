/*
 * Starts Koin with the Android context, the WorkManager factory and the module list from Registry,
 * then checks that definitions from separate modules resolve to shared instances. Koin's context
 * is global, so tearDown stops it and each test starts it afresh. The first test also runs the
 * scheduler and reads back the unique work it enqueued.
 */
package com.prinonor.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prinonor.core.services.auth.Authentication
import com.prinonor.core.worker.update.scheduler.UpdateScheduler
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.descActivity.viewModel.DescriptionViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.Registry

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgramModulesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Koin as the start block (LambdaHandler kind 17) builds it. */
    @Suppress("UNCHECKED_CAST")
    private fun startProgramKoin() = startKoin {
        androidContext(app)
        workManagerFactory()
        // The cast to List<Module> is unchecked, so an element of another type fails only when
        // Koin loads it.
        modules(Registry.modules as List<Module>)
    }.koin

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theProgramsKoinStartGivesTheUpdateSchedulerThatEnqueuesThePeriodicUpdate() {
        val koin = startProgramKoin()
        // workersModule's scheduler on dataModule's WorkManager, the process's one.
        val scheduler = koin.get<UpdateScheduler>()
        // assertSame shows the scheduler holds the process-wide WorkManager, not an instance of
        // its own.
        assertSame(WorkManager.getInstance(app), scheduler.workManager)

        runBlocking { scheduler.schedule() }

        // After schedule(), the unique work named "updating" must be exactly one entry, in
        // ENQUEUED. A second entry or another state changes the list and fails.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("updating").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }

    @Test
    fun theProgramsKoinStartGivesAGen2ScreensViewModel() {
        val koin = startProgramKoin()

        // networkModule's definition, on dataModule's repository and servicesModule's authentication.
        val model = koin.get<DescriptionViewModel>()
        // Getting the same instances from the container and from the view model shows that the
        // repository and authentication are single definitions injected into it.
        assertSame(koin.get<DatabaseRepository>(), model.databaseRepository)
        assertSame(koin.get<Authentication>(), model.authentication)
    }
}
