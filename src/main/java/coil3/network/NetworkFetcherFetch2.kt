/*
 * Runs many unrelated suspend blocks from one SuspendLambda class: classId picks the body in
 * invokeSuspend, and label records where that body resumes. A caller builds a template instance
 * holding the objects a block needs in captured and thisRef. invoke calls create, which copies
 * them into a fresh instance (for some ids taking the invoke argument into captured) and runs it
 * from label 0. Each body sets label before a call that may suspend and returns
 * COROUTINE_SUSPENDED when that call suspends; it re-enters with the callee's result on resume.
 * Values needed after a suspension are parked in captured, since locals do not survive the return.
 * The bodies cover Coil fetching, Room connections, WorkManager constraint tracking, Firebase
 * sessions and auth, billing, and view-model work on favorites, preferences, downloads and search.
 */
package coil3.network

import android.net.Uri
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import androidx.compose.material3.SnackbarHostState
import androidx.credentials.CredentialManagerImpl
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.datastore.core.`DataStoreImpl$data$1$3`
import androidx.datastore.preferences.core.MutablePreferences
import androidx.navigation.`Navigator$$ExternalSyntheticLambda0`
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.PooledConnectionImpl
import androidx.room.util.`DBUtil__DBUtil_androidKt$performBlocking$1$invokeSuspend$$inlined$internalPerform$1`
import androidx.room.util.`DBUtil__DBUtil_androidKt$performInTransactionSuspending$2$invokeSuspend$$inlined$internalPerform$1`
import androidx.work.Logger
import androidx.work.WorkQuery
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTrackerKt
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.controllers.`BaseConstraintController$track$1$listener$1`
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.ConstraintTrackerKt
import androidx.work.impl.utils.`CancelWorkRunnable$forId$1`
import coil3.RealImageLoader
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.decode.ImageSourceKt
import coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import coil3.disk.`DiskLruCache$launchCleanup$1`
import coil3.fetch.SourceFetchResult
import coil3.request.ImageRequest
import coil3.util.UtilsKt
import com.android.billingclient.api.Purchase
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import com.google.firebase.sessions.SessionDatastoreImpl
import com.google.firebase.sessions.`SessionDatastoreImpl$1$1`
import com.google.firebase.sessions.`SessionLifecycleClient$sendLifecycleEvents$1$invokeSuspend$$inlined$sortedBy$1`
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.settings.SettingsCache
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.prinonor.app.`AppReviewImpl$$ExternalSyntheticLambda1`
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.BillingDataSource
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.ext.`FlowExtKt$tickerFlow$1`
import com.prinonor.core.ext.`FlowExtKt$withTicker$1$1`
import com.prinonor.core.ext.`FlowExtKt$withTicker$1$2`
import com.prinonor.core.imageLoader.PagesCache
import com.prinonor.core.services.auth.Authentication
import com.prinonor.core.services.auth.User
import com.prinonor.core.source.SourcesHelper
import com.prinonor.core.worker.download.`DownloadWorker$downloadMangaImpl$lambda$7$$inlined$map$1`
import com.prinonor.core.worker.download.scheduler.DownloadScheduler
import com.prinonor.data.db.MangaDatabase_Impl
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.historySearch.HistorySearchEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity
import com.prinonor.data.db.entity.piracy.PiracyEntity
import com.prinonor.data.db.relations.FavoriteAndManga
import com.prinonor.data.db.relations.MangaAndMangaInfo
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.SettingAccBinding
import com.prinonor.ui.`MainActivity$$ExternalSyntheticLambda3`
import com.prinonor.ui.MainViewModel
import com.prinonor.ui.authorActivity.viewModel.AuthorViewModel
import com.prinonor.ui.authorActivity.viewModel.AuthorViewModel.AuthorUiState
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.MangaPreference
import com.prinonor.ui.mangaPreference.viewModel.MangaPreferenceViewModel
import com.prinonor.ui.menuFragments.download.viewModel.DownloadFragmentViewModel
import com.prinonor.ui.menuFragments.explore.viewModel.ExploreViewModel
import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteFragmentViewModel
import com.prinonor.ui.reader.model.BarsInfo
import com.prinonor.ui.reader.viewModel.ReaderViewModel
import com.prinonor.ui.searchActivity.viewModel.SearchViewModel
import com.prinonor.ui.settingsActivity.account.AccActivity
import com.prinonor.ui.settingsActivity.auth.authFragment.viewModel.AuthViewModel
import com.prinonor.ui.settingsActivity.backup.viewModel.BackupViewModel
import com.tomclaw.cache.DiskLruCache
import com.yandex.mobile.ads.impl.`aj$$ExternalSyntheticLambda0`
import io.grpc.internal.CallTracer
import io.grpc.okhttp.internal.OptionalMethod
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.android.`HandlerContext$$ExternalSyntheticLambda2`
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.`FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1`
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`
import kotlinx.coroutines.flow.SafeFlow
import kotlinx.coroutines.flow.internal.`ChannelFlow$collect$2`
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.internal.MainDispatcherLoader
import kotlinx.coroutines.scheduling.DefaultIoScheduler
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.io.TextStreamsKt
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlin.math.MathKt
import kotlin.text.`Regex$$ExternalSyntheticLambda0`
import kotlin.uuid.UuidKt

/**
 * Shared suspend lambda; [classId] selects which coroutine body runs.
 */
@Suppress("UNCHECKED_CAST")
class `NetworkFetcher$fetch$2` : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body: 0 on first entry, then the number of the suspension point
     * it returned from. Each body sets it before calling something that may suspend, so re-entry
     * through invokeSuspend skips work already done; a value the body does not expect raises the
     * "resume before invoke" error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance and copied by create into every instance it makes, except that create
     * turns any id below 0 or above 28 into 29.
     */
    @JvmField
    val classId: Int

    /**
     * The object a body mainly acts on, such as a view model, request, flow or string; every
     * constructor sets it and it never changes. captured, declared next, holds the second input
     * or, for ids 0, 6 and 13, the argument passed to invoke; several bodies overwrite it to keep
     * a value across a suspension.
     */
    @JvmField
    val thisRef: Any?

    @JvmField
    var captured: Any? = null

    /**
     * Every instance built here has id 13; thisRef gets the upstream flow and captured stays null
     * until create stores the invoke argument in it.
     */
    constructor(
        flow: `DownloadWorker$downloadMangaImpl$lambda$7$$inlined$map$1`,
        continuation: Continuation<*>?,
    ) : super(2, continuation as Continuation<Any?>?) {
        classId = 13
        thisRef = flow
    }

    /**
     * Two-input form: first goes to captured and second to thisRef. create uses it for the ids
     * from 1 to 28 not handled by an earlier branch, and for the fallback id 29.
     */
    constructor(
        first: Any?,
        second: Any?,
        continuation: Continuation<*>?,
        classId: Int,
    ) : super(2, continuation as Continuation<Any?>?) {
        this.classId = classId
        captured = first
        thisRef = second
    }

    /**
     * One-input form: only thisRef is set and captured starts null. create uses it for ids 0, 6,
     * 11, 16 and 18, and for 0 and 6 fills captured from the invoke argument afterwards.
     */
    constructor(
        second: Any?,
        continuation: Continuation<*>?,
        classId: Int,
    ) : super(2, continuation as Continuation<Any?>?) {
        this.classId = classId
        thisRef = second
    }

    /**
     * Builds a fresh instance with label 0 for each run, so one template can be invoked again and
     * again without sharing resume state. Example: classId 7 falls into the 1..28 branch and
     * copies captured (the loader) and thisRef (the request), ignoring value; classId 0 copies
     * thisRef and stores value, which fetchSourceResult reads as the network response, in
     * captured.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = when (classId) {
            // value is the first argument of invoke; only ids 0, 6 and 13 keep it.
            0, 6 -> `NetworkFetcher$fetch$2`(thisRef, completion, classId).also { it.captured = value }
            // These bodies need only thisRef at the start, so captured begins null; all three
            // later use it as a slot for values kept across a suspension.
            11, 16, 18 -> `NetworkFetcher$fetch$2`(thisRef, completion, classId)
            // Goes through the id-13 constructor so thisRef keeps its upstream-flow type; captured
            // then receives the producer scope that collectWithTicker reads.
            13 -> `NetworkFetcher$fetch$2`(
                thisRef as `DownloadWorker$downloadMangaImpl$lambda$7$$inlined$map$1`,
                completion
            ).also { it.captured = value }
            in 1..28 -> `NetworkFetcher$fetch$2`(captured, thisRef, completion, classId)
            else -> `NetworkFetcher$fetch$2`(captured, thisRef, completion, 29)
        }
        return created as Continuation<Unit>
    }

    /**
     * Entry point when the lambda is called with an input and a continuation. The receiver is left
     * untouched; a new instance runs, and its invokeSuspend gets Unit as the first result, which
     * label 0 of each body only checks with throwOnFailure.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as `NetworkFetcher$fetch$2`).invokeSuspend(Unit)

    /**
     * Called again for every resumption, with the callee's value or a failure wrapper as result;
     * the chosen body reads its own label. A body returns its final value, Unit for side-effect
     * bodies, or COROUTINE_SUSPENDED.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Ids not listed below end in collectSnackbarMessages, which matches the 29 that create
        // assigns to out-of-range ids.
        return when (classId) {
            0 -> fetchSourceResult(result)
            1 -> invokeWithPooledConnection(result)
            2 -> invokeWithRefElement(result)
            3 -> performBlocking(result)
            4 -> performInTransaction(result)
            5 -> sendConstraintsNotMetAfterTimeout(result)
            6 -> trackConstraint(result)
            7 -> executeImageRequest(result)
            8 -> requestCredential(result)
            9 -> updateSessionId(result)
            10 -> sendLifecycleEvents(result)
            11 -> refreshSessionConfigs(result)
            12 -> emitConsumedPurchase(result)
            13 -> collectWithTicker(result)
            14 -> readPageFromCache(result)
            15 -> exportFavorites(result)
            16 -> syncPiracyList(result)
            17 -> insertAuthorFavorite(result)
            18 -> loadAuthorMangaPage(result)
            19 -> upsertMangaPreference(result)
            20 -> cancelDownload(result)
            21 -> emitCurrentSource(result)
            22 -> searchFavorites(result)
            23 -> emitBarsInfo(result)
            24 -> upsertReaderPreference(result)
            25 -> insertSearchFavorite(result)
            26 -> insertHistorySearch(result)
            27 -> updateAccount(result)
            28 -> insertFavoriteMangaStep(result)
            else -> collectSnackbarMessages(result)
        }
    }

    /**
     * Turns the network response in captured into a SourceFetchResult. Label 0 converts the
     * response body to an ImageSource, which may suspend, and writes the response back to captured
     * so that label 1 can still read its headers. A response without a body fails with
     * IllegalStateException before anything is converted.
     */
    private fun fetchSourceResult(result: Any?): Any? {
        val fetcher = thisRef as NetworkFetcher
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val response: NetworkResponse
        val source: Any?
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                response = captured as NetworkResponse
                val body: SourceResponseBody = response.body ?: throw IllegalStateException("body == null")
                captured = response
                label = 1
                // The conversion gets this instance as its continuation, so when it finishes later
                // the ImageSource arrives as result at label 1.
                source = NetworkFetcher.`_access$toImageSource`(fetcher, body, this)
                if (source === suspended) {
                    return suspended
                }
            }

            1 -> {
                response = captured as NetworkResponse
                ResultKt.throwOnFailure(result)
                source = result
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // The MIME type comes from the fetcher URL and the response headers; the data source is
        // always NETWORK for this body.
        val mimeType = NetworkFetcher.getMimeType(fetcher.url, response.headers.get())
        return SourceFetchResult(source as ImageSource, mimeType, DataSource.NETWORK)
    }

    /**
     * Calls the block in captured with the pooled connection in thisRef and this instance as
     * continuation. Whatever the block returns, including COROUTINE_SUSPENDED, is returned
     * unchanged, and on resume its value passes through as this body's result.
     */
    private fun invokeWithPooledConnection(result: Any?): Any? {
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val function = captured as Function2<Any?, Any?, Any?>
                val connection = thisRef as PooledConnectionImpl
                label = 1
                function.invoke(connection, this)
            }

            1 -> {
                ResultKt.throwOnFailure(result)
                result
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Same pass-through as invokeWithPooledConnection, but the argument is the element held by the
     * ObjectRef in thisRef. The element is read when label 0 runs, so one set after this instance
     * was created is still seen.
     */
    private fun invokeWithRefElement(result: Any?): Any? {
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val function = captured as Function2<Any?, Any?, Any?>
                val element = (thisRef as Ref.ObjectRef<*>).element
                label = 1
                function.invoke(element, this)
            }

            1 -> {
                ResultKt.throwOnFailure(result)
                result
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Runs the block from thisRef on a Room connection through useConnection, wrapped together
     * with the database and a flag computed at label 0. The connection result is returned
     * unchanged, both when it completes at once and when it arrives on resume.
     */
    private fun performBlocking(result: Any?): Any? {
        val database = captured as RoomDatabase
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // True unless the database is in compatibility mode and a transaction is already
                // open. For example, compatibility mode with an open transaction gives false; any
                // other combination gives true.
                val outsideCompatTransaction =
                    !database.`inCompatibilityMode$room_runtime_release`() || !database.inTransaction()
                val block = thisRef as `DiskLruCache$$ExternalSyntheticLambda0`
                val perform =
                    `DBUtil__DBUtil_androidKt$performBlocking$1$invokeSuspend$$inlined$internalPerform$1`(
                        outsideCompatTransaction,
                        database,
                        null,
                        block
                    )
                label = 1
                database.`useConnection$room_runtime_release`(false, perform, this)
            }

            1 -> {
                ResultKt.throwOnFailure(result)
                result
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Like performBlocking, but it uses the suspending-transaction wrapper and needs a
     * MangaDatabase_Impl in captured. The block comes from thisRef and the connection result
     * passes through untouched.
     */
    private fun performInTransaction(result: Any?): Any? {
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val database = captured as MangaDatabase_Impl
                val block = thisRef as `Navigator$$ExternalSyntheticLambda0`
                val perform =
                    `DBUtil__DBUtil_androidKt$performInTransactionSuspending$2$invokeSuspend$$inlined$internalPerform$1`(
                        database,
                        null,
                        block,
                        1
                    )
                label = 1
                database.`useConnection$room_runtime_release`(false, perform, this)
            }

            1 -> {
                ResultKt.throwOnFailure(result)
                result
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Waits one second, then logs that no capability callback arrived and reports
     * ConstraintsNotMet into the producer in thisRef. If the job is cancelled during the delay,
     * the failure is rethrown at label 1 and nothing is sent, so cancelling before the second
     * passes suppresses the report.
     */
    private fun sendConstraintsNotMetAfterTimeout(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                label = 1
                if (JobKt.delay(1000L, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // The trySend below never suspends; if the channel is closed or full, the returned result
        // is dropped and nothing else happens.
        Logger.LogcatLogger.get().debug(
            WorkConstraintsTrackerKt.TAG,
            "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
        )
        (thisRef as ProducerCoroutine<*>).trySend_JP2dKIU(ConstraintsState.ConstraintsNotMet(7))
        return Unit
    }

    /**
     * Registers a listener with the controller's tracker and keeps the producer open. Registration
     * happens under the tracker lock; then awaitClose suspends, and when the scope closes the
     * callback built from the controller and this listener runs. Returns Unit once awaitClose
     * returns.
     */
    private fun trackConstraint(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val scope = captured as ProducerScope<*>
                val controller = thisRef as BaseConstraintController
                val listener = `BaseConstraintController$track$1$listener$1`(controller, scope)
                val tracker: ConstraintTracker = controller.tracker
                // The lock makes the add, the size check and the first-state read one step, so two
                // collectors starting at once cannot both start tracking, and neither can skip the
                // initial read.
                synchronized(tracker.lock) {
                    // Nothing happens when add reports no change. Otherwise the new listener is
                    // told the current state at once, even when it is not the first, so it does
                    // not wait for the next change.
                    if (tracker.listeners.add(listener)) {
                        // the first listener starts tracking and reads the initial state
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readSystemState()
                            Logger.LogcatLogger.get().debug(
                                ConstraintTrackerKt.TAG,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                            )
                            tracker.startTracking()
                        }
                        listener.onConstraintChanged(tracker.currentState)
                    }
                }
                // This callback is built with the same listener object that was registered, and
                // runs only after the producer scope closes.
                val onClose = `CancelWorkRunnable$forId$1`(27, thisRef as BaseConstraintController, listener)
                label = 1
                if (TextStreamsKt.awaitClose(scope, onClose, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Runs the image request in thisRef through the loader in captured; the loader's return value,
     * or the value it resumes with later, is this body's result.
     */
    private fun executeImageRequest(result: Any?): Any? {
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val loader = captured as RealImageLoader
                val request = thisRef as ImageRequest
                label = 1
                loader.execute(request, 1, this)
            }

            1 -> {
                ResultKt.throwOnFailure(result)
                result
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Asks the Credential Manager for a credential with the request in thisRef and hands the
     * credential to the activity's result handler. A GetCredentialException, whether thrown by the
     * call or delivered on resume, is logged and the progress indicator hidden; other exceptions
     * propagate. The label check runs first, so an unexpected label fails before any work.
     */
    private fun requestCredential(result: Any?): Any? {
        val activity = captured as AuthMethodPickerActivity
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0 && label != 1) {
            error("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            // Outside the try, so a failure passed in on first entry is not handled as a
            // credential error.
            ResultKt.throwOnFailure(result)
        }
        try {
            val response: Any?
            if (label == 0) {
                // initializes the lazily created credential manager
                activity.`credentialManager$delegate`.value
                val request = thisRef as GetCredentialRequest
                label = 1
                response = CredentialManagerImpl.getCredential(activity, request, this)
                if (response === suspended) {
                    return suspended
                }
            } else {
                // On resume the failure check sits inside the try, which lets a
                // GetCredentialException from the suspended call reach the catch below.
                ResultKt.throwOnFailure(result)
                response = result
            }
            AuthMethodPickerActivity.`_access$handleCredentialManagerResult`(
                activity,
                (response as GetCredentialResponse).credential
            )
        } catch (e: GetCredentialException) {
            Log.e("AuthMethodPickerActivity", "Credential Manager sign in failed", e)
            activity.hideProgress()
        }
        return Unit
    }

    /**
     * Writes the string in thisRef into the sessions data store through updateData, with a
     * transform built from it. An IOException from the write, at once or on resume, is logged as a
     * warning and the body still returns Unit, so a failed write does not fail the caller.
     */
    private fun updateSessionId(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0 && label != 1) {
            error("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            ResultKt.throwOnFailure(result)
        }
        try {
            if (label == 0) {
                val dataStore = (captured as SessionDatastoreImpl).dataStore
                val transform = `DataStoreImpl$data$1$3`(thisRef as String, null, 7)
                label = 1
                // updateData receives a wrapper around the transform; when it completes, this body
                // resumes at label 1, where only the failure check remains.
                if (dataStore.updateData(`NetworkFetcher$executeNetworkRequest$2`(transform, null, 2), this) === suspended) {
                    return suspended
                }
            } else {
                ResultKt.throwOnFailure(result)
            }
        } catch (e: IOException) {
            Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
        }
        return Unit
    }

    /**
     * Sends the newest lifecycle messages from the list in thisRef to the session service. It
     * first confirms that at least one subscriber is registered and that at least one has
     * automatic data collection enabled. The subscriber lookup may suspend; its map then arrives
     * as result at label 1.
     */
    private fun sendLifecycleEvents(result: Any?): Any? {
        val messages = thisRef as ArrayList<*>
        val tracer = captured as CallTracer
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val subscribers: Any?
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                label = 1
                subscribers = FirebaseSessionsDependencies
                    .`getRegisteredSubscribers$com_google_firebase_firebase_sessions`(this)
                if (subscribers === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
                subscribers = result
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // An empty map ends the body with a debug log; no message is sent or queued in that case.
        val subscriberMap = subscribers as Map<*, *>
        if (subscriberMap.isEmpty()) {
            Log.d(
                "SessionLifecycleClient",
                "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent."
            )
            return Unit
        }
        // any stops at the first subscriber with collection enabled; each value it reaches is cast
        // to the Crashlytics sessions subscriber type.
        val collectionEnabled = subscriberMap.values.any {
            (it as CrashlyticsAppQualitySessionsSubscriber).dataCollectionArbiter.isAutomaticDataCollectionEnabled()
        }
        if (!collectionEnabled) {
            Log.d("SessionLifecycleClient", "Data Collection is disabled for all subscribers. Skipping this Event")
            return Unit
        }
        // At most two messages remain: the latest for each of the two codes, with a code that has
        // no message dropped by filterNotNull. Example: if only code 1 has messages, the list
        // holds one message.
        val latestMessages = UtilsKt.mutableListOf(
            arrayOf<Message?>(
                CallTracer.`_access$getLatestByCode`(tracer, messages, 2),
                CallTracer.`_access$getLatestByCode`(tracer, messages, 1)
            )
        ).filterNotNull()
        // Messages go out in the order given by this comparator, not in the code order used to
        // build the list.
        val sortedMessages = latestMessages.sortedWith(
            `SessionLifecycleClient$sendLifecycleEvents$1$invokeSuspend$$inlined$sortedBy$1`()
        ) as List<Message>
        // Each message is sent when a messenger is present. A RemoteException or a missing
        // messenger puts the message back in the tracer's queue rather than dropping it.
        for (message in sortedMessages) {
            if (tracer.callsStarted as Messenger? != null) {
                try {
                    Log.d("SessionLifecycleClient", "Sending lifecycle " + message.what + " to service")
                    (tracer.callsStarted as Messenger?)?.send(message)
                } catch (e: RemoteException) {
                    Log.w("SessionLifecycleClient", "Unable to deliver message: " + message.what, e)
                    tracer.queueMessage(message)
                }
            } else {
                tracer.queueMessage(message)
            }
        }
        return Unit
    }

    /**
     * Reads the first value of the settings data store and passes a copy of it to the cache's
     * session-config update. The cache is saved in captured before suspending, and label 1 reads
     * it back from there.
     */
    private fun refreshSessionConfigs(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val cache: SettingsCache
        val preferencesResult: Any?
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                cache = thisRef as SettingsCache
                val data = cache.dataStore.data
                captured = cache
                label = 1
                preferencesResult = FlowKt.first(data, this)
                if (preferencesResult === suspended) {
                    return suspended
                }
            }

            1 -> {
                cache = captured as SettingsCache
                ResultKt.throwOnFailure(result)
                preferencesResult = result
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        val preferences = preferencesResult as MutablePreferences
        SettingsCache.`_access$updateSessionConfigs`(
            cache,
            MutablePreferences(preferences.asMap().toMutableMap(), true)
        )
        return Unit
    }

    /**
     * Emits a value taken from the purchase in thisRef into the billing source's consumed-purchase
     * flow. emit may suspend until collectors or a buffer accept it; label 1 then only checks for
     * failure.
     */
    private fun emitConsumedPurchase(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val purchaseConsumedFlow = (captured as BillingDataSource).purchaseConsumedFlow
                val products = (thisRef as Purchase).zza()
                label = 1
                if (purchaseConsumedFlow.emit(products, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Builds and runs a flow pipeline inside the producer scope passed to invoke. The upstream
     * flow gets a completion handler tied to the scope and is combined with a ticker flow; the
     * combined flow is then collected into a collector that also uses the scope. NopCollector
     * discards whatever reaches it, so any output has to go through the scope-based pieces built
     * here.
     */
    private fun collectWithTicker(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val scope = captured as ProducerScope<*>
                val upstream = thisRef as `DownloadWorker$downloadMangaImpl$lambda$7$$inlined$map$1`
                val withCompletion = `FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1`(
                    upstream,
                    `FlowExtKt$withTicker$1$1`(scope, null, 0)
                )
                val ticker = SafeFlow(`FlowExtKt$tickerFlow$1`(null))
                // combine emits again whenever either source emits, once both have emitted at
                // least once, using the combining function built here.
                val combined = `FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`(
                    withCompletion,
                    ticker,
                    `FlowExtKt$withTicker$1$2`(3, null)
                )
                val collecting = SafeFlow(
                    `ChannelFlow$collect$2`(combined, `FlowExtKt$withTicker$1$1`(scope, null, 1), null, 17)
                )
                // Cleared before suspending; label 1 reads nothing from it.
                captured = null
                label = 1
                if (collecting.collect(NopCollector, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Gets the disk cache from the pages cache, which may suspend, then reads the key in thisRef
     * from it. Label 1 resumes with the cache; label 2 resumes with the read result, which is
     * returned as is.
     */
    private fun readPageFromCache(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val cacheResult: Any?
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val lruCache: WorkQuery = (captured as PagesCache).lruCache
                label = 1
                cacheResult = lruCache.get(this)
                if (cacheResult === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
                cacheResult = result
            }

            2 -> {
                ResultKt.throwOnFailure(result)
                return result
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        val cache = cacheResult as DiskLruCache
        val key = thisRef as String
        val read = `Regex$$ExternalSyntheticLambda0`(7, cache, key)
        label = 2
        // runInterruptible runs the blocking read so that cancellation interrupts its thread. Its
        // value, or COROUTINE_SUSPENDED, is returned directly, and a later value comes back
        // through label 2.
        return JobKt.runInterruptible(EmptyCoroutineContext, read, this)
    }

    /**
     * Takes the first list from the favorites-with-manga flow, exports it through the cloud
     * database, then runs a block built from the activity callback in thisRef on the main
     * dispatcher. Labels 1 and 2 resume after the read and after that block. Any Exception inside
     * the try, including one delivered on resume, is printed and the body returns Unit.
     */
    private fun exportFavorites(result: Any?): Any? {
        val model = captured as MainViewModel
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0 && label != 1 && label != 2) {
            error("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            ResultKt.throwOnFailure(result)
        }
        try {
            if (label == 2) {
                ResultKt.throwOnFailure(result)
            } else {
                val favorites: Any?
                if (label == 0) {
                    val readFavoriteWithMangaListFlow = model.databaseRepository.readFavoriteWithMangaListFlow
                    label = 1
                    favorites = FlowKt.first(readFavoriteWithMangaListFlow, this)
                    if (favorites === suspended) {
                        return suspended
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    favorites = result
                }
                (model.cloudDatabase as CloudDatabaseImpl).export(favorites as List<*>)
                // Built only after export returns, so the follow-up never runs when export throws.
                val onExported = `DiskLruCache$launchCleanup$1`(
                    thisRef as `MainActivity$$ExternalSyntheticLambda3`,
                    null,
                    4
                )
                label = 2
                // withContext switches to the main dispatcher for the block and resumes this body
                // at label 2 when the block finishes.
                if (JobKt.withContext(MainDispatcherLoader.dispatcher, onExported, this) === suspended) {
                    return suspended
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Unit
    }

    // Deletes stored piracy entries missing from the cloud list, then stores the cloud list.
    private fun syncPiracyList(result: Any?): Any? {
        // Label 1 resumes with the stored list, label 2 after the delete, and label 3 after the
        // write. The cloud list is parked in captured across the first two suspensions because
        // later steps still need it.
        val model = thisRef as MainViewModel
        val databaseRepository: DatabaseRepository = model.databaseRepository
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val localList: List<*>
        val storedResult: Any?
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                localList = (model.cloudDatabase as CloudDatabaseImpl).localPiracyList
                captured = localList
                label = 1
                storedResult = databaseRepository.readPiracyList(this)
                if (storedResult === suspended) {
                    return suspended
                }
            }

            1 -> {
                localList = captured as List<*>
                ResultKt.throwOnFailure(result)
                storedResult = result
            }

            2 -> {
                localList = captured as List<*>
                ResultKt.throwOnFailure(result)
                storedResult = null
            }

            3 -> {
                ResultKt.throwOnFailure(result)
                return Unit
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // on resume at label 2 the stale entries are already deleted
        if (storedResult != null) {
            // Example: stored ids {1, 2, 3} and cloud ids {2, 3, 4} give stale ids {1}, so one row
            // is deleted and then all three cloud entries are written. Duplicate ids collapse in
            // the sets, so each id appears at most once in the delete.
            val storedIds = (storedResult as List<PiracyEntity>).map { it.id }.toSet()
            val localIds = (localList as List<PiracyEntity>).map { it.id }.toSet()
            val staleIds = storedIds - localIds
            if (staleIds.isNotEmpty()) {
                val ids = staleIds.toLongArray()
                captured = localList
                label = 2
                val piracyDao = databaseRepository.piracyDao
                val builder = StringBuilder()
                builder.append("DELETE FROM piracy WHERE id IN (")
                // The placeholder count equals the number of stale ids, which go to the database
                // with the statement in the block below.
                ImageSourceKt.appendPlaceholders(ids.size, builder)
                val sql = builder.append(")").toString()
                // If the delete suspends, the body resumes at label 2 with storedResult set to
                // null, which skips this branch the second time.
                if (MathKt.performSuspending(
                        piracyDao.charset as MangaDatabase_Impl,
                        this,
                        `Navigator$$ExternalSyntheticLambda0`(21, sql, ids),
                        false,
                        true
                    ) === suspended
                ) {
                    return suspended
                }
            }
        }
        // An empty cloud list stops here, after any stale rows were removed. For example, an empty
        // cloud list with stored ids {5, 6} deletes both rows and writes nothing.
        if (localList.isEmpty()) {
            return Unit
        }
        val entities = (localList as List<PiracyEntity>).toTypedArray()
        // captured is cleared because label 3 only checks for failure.
        captured = null
        label = 3
        val piracyDao = databaseRepository.piracyDao
        if (MathKt.performSuspending(
                piracyDao.charset as MangaDatabase_Impl,
                this,
                `Navigator$$ExternalSyntheticLambda0`(20, piracyDao, entities),
                false,
                true
            ) === suspended
        ) {
            return suspended
        }
        return Unit
    }

    /**
     * Converts the manga in thisRef to a favorite and then to an entity, and inserts that single
     * entity through the author view model's repository; label 1 only checks for failure.
     */
    private fun insertAuthorFavorite(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val databaseRepository = (captured as AuthorViewModel).databaseRepository
                val entities = arrayOf<FavoriteMangaEntity>(
                    UuidKt.toEntity(UuidKt.toFavorite(thisRef as Manga))
                )
                label = 1
                if (databaseRepository.insertFavoriteManga(entities, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Updates the author UI state before and after fetching one page of the author's manga. Label
     * 0 first rewrites the state, then fetches with the stored manga's author URL and source;
     * label 1 resumes with the fetched list, with the view model parked in captured. Any Exception
     * inside the try, including a fetch failure delivered on resume, ends in an error state
     * instead of propagating.
     */
    private fun loadAuthorMangaPage(result: Any?): Any? {
        var model = thisRef as AuthorViewModel
        val uiState = model._uiState
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // marks the state as loading the next page
                do {
                    // compareAndSet loop: if another writer changed the value between the read and
                    // the set, the loop reads again and retries, so no concurrent update is lost.
                    val value = uiState.value
                    val state = value as AuthorUiState
                } while (!uiState.compareAndSet(
                        value,
                        AuthorUiState.`copy$default`(state, true, state.currentPage + 1, null, false, null, 28)
                    )
                )
            }

            1 -> model = captured as AuthorViewModel

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val mangaResult: Any?
            if (label == 0) {
                // Without locally stored manga info the body returns Unit here, leaving the state
                // as rewritten above and making no request.
                val localMangaAndMangaInfo: MangaAndMangaInfo = model.localMangaAndMangaInfo ?: return Unit
                val parserHelper: ParserHelper = model.parserHelper
                val url = localMangaAndMangaInfo.mangaInfoEntity.author.url
                // The page number is read from uiState after the rewrite above, not from a value
                // saved before it.
                val currentPage = (uiState.value as AuthorUiState).currentPage
                val source = localMangaAndMangaInfo.mangaEntity.source
                captured = model
                label = 1
                mangaResult = parserHelper.getAuthorMangaList(currentPage, url, source, this)
                if (mangaResult === suspended) {
                    return suspended
                }
            } else {
                ResultKt.throwOnFailure(result)
                mangaResult = result
            }
            // Each fetched entity is converted before being appended. The next update appends the
            // list to state.data and passes whether this page had any items, so an empty page
            // passes false.
            val mangaList = (mangaResult as Iterable<MangaEntity>).map { UuidKt.toDTO(it) }
            val modelState = model._uiState
            do {
                val value = modelState.value
                val state = value as AuthorUiState
            } while (!modelState.compareAndSet(
                    value,
                    AuthorUiState.`copy$default`(state, false, 0, state.data + mangaList, mangaList.isNotEmpty(), null, 2)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            do {
                val value = uiState.value
                val state = value as AuthorUiState
                // A null localized message falls back to the fixed text "Unknown error".
                val localizedMessage = e.localizedMessage ?: "Unknown error"
            } while (!uiState.compareAndSet(
                    value,
                    AuthorUiState.`copy$default`(state, false, 0, null, false, localizedMessage, 6)
                )
            )
        }
        return Unit
    }

    /**
     * Converts the preference in thisRef to an entity and upserts it through the preference view
     * model's repository; label 1 only checks for failure.
     */
    private fun upsertMangaPreference(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val databaseRepository = (captured as MangaPreferenceViewModel).databaseRepository
                val entity: MangaPreferenceEntity = UuidKt.toEntity(thisRef as MangaPreference)
                label = 1
                if (databaseRepository.upsertMangaPreference(entity, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Cancels the download work identified by the UUID in thisRef through the fragment view
     * model's scheduler. Any Exception, at once or on resume, is printed and the body still
     * returns Unit.
     */
    private fun cancelDownload(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0 && label != 1) {
            error("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            ResultKt.throwOnFailure(result)
        }
        try {
            if (label == 0) {
                val workScheduler: DownloadScheduler = (captured as DownloadFragmentViewModel).workScheduler
                val uuid = thisRef as UUID
                label = 1
                if (workScheduler.cancel(uuid, this) === suspended) {
                    return suspended
                }
            } else {
                ResultKt.throwOnFailure(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Unit
    }

    /**
     * Resolves the current source and emits it to the explore view model's current-source flow.
     * When no id is stored yet, the USAGI id is written back to preferences first, so later reads
     * find the same default.
     */
    private fun emitCurrentSource(result: Any?): Any? {
        val model = captured as ExploreViewModel
        val sharedPrefHelper: SharedPrefHelper = model.sharedPrefHelper
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                var currentSourceId = sharedPrefHelper.getCurrentSourceId()
                val helper = thisRef as SourcesHelper
                if (currentSourceId == null) {
                    currentSourceId = RuSources.USAGI.id
                    sharedPrefHelper.setCurrentSourceId(currentSourceId)
                }
                val currentSource = model._currentSource
                // The lookup uses the id after that defaulting step.
                val sourceByID: Source = helper.getSourceByID(currentSourceId)
                label = 1
                if (currentSource.emit(sourceByID, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Runs a favorites query built from the text in thisRef through performSuspending and maps
     * each FavoriteAndManga to its extended favorite form. The list is then emitted to
     * stateSearch. Label 1 resumes with the query rows and label 2 after the emit.
     */
    private fun searchFavorites(result: Any?): Any? {
        val model = captured as FavoriteFragmentViewModel
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val found: Any?
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val databaseRepository = model.databaseRepository
                val query = thisRef as String
                label = 1
                val favoriteMangaDao: OptionalMethod = databaseRepository.favoriteMangaDao
                found = MathKt.performSuspending(
                    favoriteMangaDao.returnType as MangaDatabase_Impl,
                    this,
                    `Navigator$$ExternalSyntheticLambda0`(13, favoriteMangaDao, query),
                    true,
                    true
                )
                if (found === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
                found = result
            }

            2 -> {
                ResultKt.throwOnFailure(result)
                return Unit
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // An empty result is still emitted, as an empty list.
        val favorites = (found as Iterable<FavoriteAndManga>).map { UuidKt.toFavoriteMangaExtended(it) }
        label = 2
        model.stateSearch.emit(favorites, this)
        return Unit
    }

    /**
     * Emits the BarsInfo in thisRef to the reader view model's bars flow; label 1 only checks for
     * failure.
     */
    private fun emitBarsInfo(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val barsInfoFlow = (captured as ReaderViewModel)._barsInfo
                val info = thisRef as BarsInfo
                label = 1
                if (barsInfoFlow.emit(info, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Same steps as upsertMangaPreference, but the repository comes from the reader view model in
     * captured.
     */
    private fun upsertReaderPreference(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val databaseRepository = (captured as ReaderViewModel).databaseRepository
                val entity: MangaPreferenceEntity = UuidKt.toEntity(thisRef as MangaPreference)
                label = 1
                if (databaseRepository.upsertMangaPreference(entity, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Inserts one favorite built from the FavoriteManga in thisRef. Unlike the manga-based
     * inserts, it converts straight to an entity without the toFavorite step.
     */
    private fun insertSearchFavorite(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val databaseRepository = (captured as SearchViewModel).databaseRepository
                val entities = arrayOf<FavoriteMangaEntity>(UuidKt.toEntity(thisRef as FavoriteManga))
                label = 1
                if (databaseRepository.insertFavoriteManga(entities, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Stores the query text in thisRef as a new history entity through performSuspending on the
     * database; label 1 only checks for failure.
     */
    private fun insertHistorySearch(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val databaseRepository = (captured as SearchViewModel).databaseRepository
                val query = thisRef as String
                val entity = HistorySearchEntity(0L, query)
                label = 1
                val historySearchDao: EntityUpsertAdapter = databaseRepository.historySearchDao
                if (MathKt.performSuspending(
                        historySearchDao.entityInsertAdapter as MangaDatabase_Impl,
                        this,
                        `Navigator$$ExternalSyntheticLambda0`(14, historySearchDao, entity),
                        false,
                        true
                    ) === suspended
                ) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Applies account edits from the activity. If an avatar is chosen, it reads the avatar on the
     * IO dispatcher. It then installs a local update callback, requests a profile change with the
     * account name when one is set, and uploads the avatar bytes. Only the avatar read can
     * suspend; everything after it runs once, either on resume or directly when there is no avatar
     * URI.
     */
    private fun updateAccount(result: Any?): Any? {
        val activity = captured as AccActivity
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val stream: ByteArrayInputStream?
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val avatarUri: Uri? = activity.avatarUri
                // No avatar URI skips the read and leaves stream null, so no upload happens below.
                if (avatarUri == null) {
                    stream = null
                } else {
                    label = 1
                    val read = JobKt.withContext(
                        DefaultIoScheduler,
                        `DataStoreImpl$data$1$3`(activity, avatarUri, null, 18),
                        this
                    )
                    if (read === suspended) {
                        return suspended
                    }
                    // The read may also yield null, which skips the upload as well.
                    stream = read as ByteArrayInputStream?
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
                stream = result as ByteArrayInputStream?
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        val authentication = (activity.`authentication$delegate` as Lazy<*>).value as Authentication
        val accountName = activity.accountName
        val binding = thisRef as SettingAccBinding
        val onUpdated = `HandlerContext$$ExternalSyntheticLambda2`(4, activity, binding)
        val impl = authentication as AuthenticationImpl
        // The callback is installed before either update starts, so it is in place when their
        // listeners fire.
        impl.localUpdateCallback = onUpdated
        // The profile change needs both a name and a current user; the success listener is
        // attached only when updateProfile returns a task.
        if (accountName != null) {
            val request = UserProfileChangeRequest(accountName, null, false, false)
            val user: FirebaseUser? = impl.getFirebaseInstance().zzf
            if (user != null) {
                val task = user.updateProfile(request)
                if (task != null) {
                    val onSuccess = `DiskLruCache$$ExternalSyntheticLambda0`(impl, 8)
                    task.addOnSuccessListener(`AppReviewImpl$$ExternalSyntheticLambda1`(onSuccess, 17))
                }
            }
        }
        if (stream != null) {
            val storageRef: StorageReference = impl.storageRef
            val localeUser: User? = impl.localeUser
            // The upload path is "avatars/" followed by the local user's id.
            val reference = storageRef.child("avatars/" + localeUser?.id)
            val task = UploadTask(reference, stream)
            // The upload is queued on the upload executor only when the task accepts the state
            // change; otherwise it is never started.
            if (task.tryChangeState(2)) {
                ResultKt.UPLOAD_QUEUE_EXECUTOR.execute(`aj$$ExternalSyntheticLambda0`(task, 6))
            }
        }
        return Unit
    }

    /**
     * Same steps as insertAuthorFavorite, but the repository comes from the auth view model in
     * captured.
     */
    private fun insertFavoriteMangaStep(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val databaseRepository = (captured as AuthViewModel).databaseRepository
                val entitys = arrayOf<FavoriteMangaEntity>(
                    UuidKt.toEntity(UuidKt.toFavorite(thisRef as Manga))
                )
                label = 1
                if (databaseRepository.insertFavoriteManga(entitys, this as Continuation<*>) == suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Collects the backup view model's snackbar messages with a collector built on the
     * SnackbarHostState in thisRef. The body stays suspended for as long as collection runs and
     * returns Unit only when it ends.
     */
    private fun collectSnackbarMessages(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val snackbarMessage = (captured as BackupViewModel).snackbarMessage
                val collector = `SessionDatastoreImpl$1$1`(thisRef as SnackbarHostState, 9)
                label = 1
                if (snackbarMessage.collect(collector, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
