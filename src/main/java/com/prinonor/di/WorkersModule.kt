/*
 * Registers the background-work graph with Koin: a shared MangaLock, the update and download
 * schedulers, the notification helpers and the local storage classes as singletons. UpdateWorker
 * and DownloadWorker are registered through workerOf, so WorkManager builds them with injected
 * constructor arguments. Each get() is matched to its constructor parameter by type when the
 * singleton is first requested.
 */
package com.prinonor.di

import com.prinonor.core.worker.download.DownloadNotificationFactory
import com.prinonor.core.worker.download.DownloadNotificationFactoryImpl
import com.prinonor.core.worker.download.DownloadWorker
import com.prinonor.core.worker.download.MangaLock
import com.prinonor.core.worker.download.helper.DownloadHelper
import com.prinonor.core.worker.download.local.LocalMangaRepository
import com.prinonor.core.worker.download.local.LocalStorageManager
import com.prinonor.core.worker.download.scheduler.DownloadScheduler
import com.prinonor.core.worker.update.UpdateNotificationHelper
import com.prinonor.core.worker.update.UpdateWorker
import com.prinonor.core.worker.update.scheduler.UpdateScheduler
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val workersModule: Module = module {

    // single hands the same lock object to every DownloadWorker that asks for a MangaLock, so all
    // workers contend on one instance.
    single { MangaLock() }

    single { UpdateScheduler(get()) }
    single { UpdateNotificationHelper(get()) }
    workerOf(::UpdateWorker)

    single { LocalStorageManager(get(), get()) }
    single { LocalMangaRepository(get()) }
    // bind also makes this singleton resolvable as DownloadNotificationFactory.Factory, the type
    // DownloadWorker requests.
    single { DownloadNotificationFactoryImpl() } bind DownloadNotificationFactory.Factory::class
    single { DownloadScheduler(get(), get(), get()) }
    // Gen-1's one-manga scheduler, which WorkerBroadcast's retry asks Koin for.
    single { DownloadHelper(get()) }
    workerOf(::DownloadWorker)
}
