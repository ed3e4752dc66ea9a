/*
 * Bundles many unrelated suspending jobs into one function object. A constructor stores a kind
 * code and up to three captured values, and invoke switches on that kind to a private handler that
 * casts those values back to the types it needs. Each constructor puts its arguments into
 * different fields, so a handler's casts succeed only when the instance was built with the
 * matching kind and argument order. Some handlers also cast the invoke argument to a coroutine
 * scope, flow collector, producer or HTTP reply. Most handlers return Unit, while the fetching
 * handlers return a list, a cache result or a transformed value.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.State as ValueHolder
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
// rt2d:
import unnamed.SiteSource as MangaSource
import unnamed.datastore.PreferenceStore
import unnamed.datastore.requireReady
import unnamed.datastore.DataState
import unnamed.datastore.UninitializedState
import unnamed.datastore.ReadErrorState
import unnamed.datastore.FinalState
import unnamed.datastore.PendingState
import unnamed.datastore.StoreUpdateTask
import unnamed.datastore.FlowStage
import unnamed.datastore.StatePredicate
import unnamed.datastore.FilteredFlow
import unnamed.datastore.StateMapper
import unnamed.datastore.DistinctFlow
import unnamed.datastore.CompletionHandler
import unnamed.datastore.CompletingFlow
import unnamed.details.Chapter
import unnamed.details.DetailsViewModel
import unnamed.details.ErrorEvent
import unnamed.details.LibraryViewModel
import unnamed.details.MangaRecord
import unnamed.details.OpenChapterEvent
import unnamed.details.OpenReaderEvent
import unnamed.details.ReaderErrorEvent
import unnamed.details.toMangaItem
import unnamed.details.ChapterAction
import unnamed.details.DownloadAction
import unnamed.details.RemoveAction
import unnamed.details.UnexpectedCaseException
import unnamed.details.toStableList
import unnamed.details.ChapterDownloadsViewModel
import unnamed.details.DefaultDownloadStore
import unnamed.details.DownloadsDeletedEvent
import unnamed.details.MangaSnapshot
import unnamed.details.system
import unnamed.details.toDetails
import unnamed.details.toFilePath
// rt2c:
import okio.Source as DataSource
import unnamed.SourcePage as PageImage

/**
 * Suspending task whose work is selected by [kind]; the values it works on are
 * captured in [captured], [receiver] and [extra].
 */
class ResumableTask2 : suspend (Any?) -> Any? {
    /**
     * Selects the handler in invoke; any value outside 0 to 28 falls through to showFeedbackEvent.
     */
    val kind: Byte
    /**
     * Every constructor sets this, directly or by delegation, so it is the one value each handler
     * can rely on.
     */
    val captured: Any?
    var receiver: Any? = null
    /**
     * Set only by the four-argument constructor; only handlePurchase and applyChapterAction read
     * it.
     */
    var extra: Any? = null

    /**
     * Fixed to kind 4, so the request and host sit exactly where showNoticeMessage casts them.
     */
    constructor(request: NoticeRequest, host: MessageHost) {
        kind = 4
        captured = request
        receiver = host
    }

    /**
     * The argument order is reversed in storage: first goes to receiver and second to captured.
     */
    constructor(first: Any?, second: Any?, kind: Byte) {
        this.kind = kind
        receiver = first
        captured = second
    }

    /**
     * Leaves receiver and extra null, which suits handlers that read only captured, such as
     * runSetup, deleteRecords and emitStoreData.
     */
    constructor(kind: Byte, captured: Any?) {
        this.kind = kind
        this.captured = captured
    }

    /** The Java callers' form (kind, completion, captured): MainViewModel (kind 18), ScreenViewModel (kind 1). */
    constructor(kind: Byte, completion: Continuation<*>?, captured: Any?) : this(kind, captured)

    /**
     * Stores first in extra, second in receiver and third in captured, the layout that kinds 8 and
     * 14 expect.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) {
        this.kind = kind
        extra = first
        receiver = second
        captured = third
    }

    /**
     * The invoke argument is used only by kinds 2, 12, 13, 16, 20 to 23, 26 and 27; every other
     * kind ignores it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? = when (kind.toInt()) {
        0 -> showCompletionMessage()
        1 -> runSetup()
        2 -> cacheResponseBody(argument as HttpReply)
        3 -> loadPainterState()
        4 -> showNoticeMessage()
        5 -> fetchAndPublishReaderTarget()
        6 -> showMessageEvent()
        7 -> holdGesture()
        8 -> handlePurchase()
        9 -> showNoticeEvent()
        10 -> deleteSelectedDownloads()
        11 -> queueSelectedDownloads()
        12 -> emitStoreData(argument as FlowCollector<Any?>)
        13 -> searchManga(argument as CoroutineScope)
        14 -> applyChapterAction()
        15 -> fetchAndPublish()
        16 -> transformResponse(argument as HttpReply)
        17 -> buildPageList()
        18 -> deleteRecords()
        19 -> showStatusEvent()
        20 -> loadPaginatedBookmarks(argument as CoroutineScope)
        21 -> loadBookmarkIds(argument as CoroutineScope)
        22 -> runInitSequence(argument as CoroutineScope)
        23 -> runCleanupSequence(argument as CoroutineScope)
        24 -> saveFetchedToken()
        25 -> saveFetchedTokenAlt()
        26 -> watchFileParentDir(argument as ProducerScope<Unit>)
        27 -> collectDataStoreUpdates(argument as ChannelWriterScope)
        28 -> saveFetchedIcon()
        else -> showFeedbackEvent()
    }

    /**
     * The captured callback runs only after host.show returns, and it does not run at all if
     * loading or showing the text throws.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun showCompletionMessage(): Any? {
        val host = receiver as MessageHost
        val message = loadText(CommonTexts.completionMessage.value)
        host.show(message)
        (captured as () -> Unit).invoke()
        return Unit
    }

    /**
     * Initialization runs first, and onInitialized and finish run only if it succeeds. Both the
     * failure path and the success path end by clearing isWorking, so the screen never stays busy.
     */
    private suspend fun runSetup(): Any? {
        val viewModel = captured as ScreenViewModel
        // Like runCatching, but cancellation and interruption are passed on
        val initResult: Result<Unit> = try {
            viewModel.initializer.initialize()
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A thread interrupt is rethrown rather than turned into a setup failure, which would
            // otherwise show the generic error.
            if (e is InterruptedException) {
                throw e
            }
            Result.failure(e)
        }
        val initError = initResult.exceptionOrNull()
        // On failure the task returns here, so onInitialized and finish are skipped and no
        // SetupFinishedEvent is sent.
        if (initError != null) {
            initError.printStackTrace()
            viewModel.screenStateOf().update { it.copy(isWorking = false) }
            viewModel.sendEvent(ShowErrorEvent(ErrorTexts.genericError.value))
            return Unit
        }
        viewModel.onInitialized()
        // finish reports failure as a Result rather than throwing. A failure clears the
        // finalizer's store and resets it, and the flow then continues to the same finished event
        // as a success.
        val finishResult = viewModel.finalizer.finish()
        val finishError = finishResult.exceptionOrNull()
        if (finishError != null) {
            finishError.printStackTrace()
            // This assumes the finalizer is a DefaultFinalizer; any other implementation would
            // throw ClassCastException here.
            val finalizer = viewModel.finalizer as DefaultFinalizer
            finalizer.store.clear()
            finalizer.reset()
        }
        viewModel.screenStateOf().update { it.copy(isWorking = false) }
        viewModel.sendEvent(SetupFinishedEvent)
        return Unit
    }

    /**
     * Checks the status before the body is read. The body channel is wrapped in a buffered source,
     * which is wrapped again in a decrypting source built from a fixed key constant only when the
     * page carries cipherInfo.
     */
    private suspend fun cacheResponseBody(response: HttpReply): Any? {
        val page = receiver as PageImage
        ensureSuccess(response)
        val channel = bodyChannel(response)
        val plain = bufferedSource(ChannelReader(channel, null))
        var source: DataSource = plain
        if (page.cipherInfo != null) {
            source = DecryptingSource(plain, KeyCipher("UySkp0BzPhwlvP2V".encodeToByteArray()))
        }
        val cache = (captured as ImageDownloader).cache as ImageCache
        val url = page.url
        val contentType = response.headers()["Content-Type"]
        // The media type is normalised in steps. "Image/PNG ; q=1" becomes "Image/PNG " before the
        // semicolon, "Image/PNG" after trim, and it is lowercased with Locale.ROOT once
        // mimeTypeOrNull accepts it. A missing header leaves mimeType null.
        val mimeType = contentType
            ?.substringBefore(';')
            ?.trim()
            ?.let { mimeTypeOrNull(it) }
            ?.lowercase(Locale.ROOT)
        // The cache's return value becomes this task's result.
        return cache.store(url, source, mimeType)
    }

    /**
     * When the painter has a preview handler, that handler produces the state from a request
     * prepared with true, and no real load runs. Otherwise the request is prepared with false and
     * executed on the loader.
     */
    private suspend fun loadPainterState(): Any? {
        val input = captured as PainterInput
        val painter = receiver as ImagePainter
        val previewHandler = painter.previewHandler
        if (previewHandler != null) {
            val request = painter.prepareRequest(input.request, true)
            val state = previewHandler.handle(input.loader, request)
            painter.updateState(state)
            return Unit
        }
        val request = painter.prepareRequest(input.request, false)
        val result = (input.loader as DefaultImageLoaderHandle).execute(request)
        // smoothScaling is passed as 1 or 0. On failure a painter is built only when the result
        // still carries an image; otherwise the error state holds null.
        val state: PainterState = when (result) {
            is LoadSuccess -> SuccessPainterState(
                toPainter(result.image, result.request.context, if (painter.smoothScaling) 1 else 0),
                result,
            )
            is LoadFailure -> {
                val image = result.image
                ErrorPainterState(
                    if (image != null) toPainter(image, result.request.context, if (painter.smoothScaling) 1 else 0) else null,
                    result,
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        painter.updateState(state)
        return Unit
    }

    /**
     * Nothing is shown when the request has no message or its item list is empty.
     */
    private suspend fun showNoticeMessage(): Any? {
        val request = captured as NoticeRequest
        val template = request.message
        if (template == null || request.items.isEmpty()) {
            return Unit
        }
        val host = receiver as MessageHost
        val message = formatText(template)
        host.show(message)
        return Unit
    }

    /**
     * Resumes at the last-read chapter if there is one, otherwise at the first chapter of the
     * fetched details. If the details come back null, no event is posted. An empty chapter list
     * makes first() throw NoSuchElementException, which the catch turns into a ReaderErrorEvent.
     */
    private suspend fun fetchAndPublishReaderTarget(): Any? {
        val record = captured as MangaRecord
        val viewModel = receiver as LibraryViewModel
        try {
            val lastRead = viewModel.repository.lastReadChapter(record.id)
            val details = viewModel.catalog.fetchDetails(toMangaItem(record), record.language)
            if (details != null) {
                val key = lastRead?.key ?: (details.chapters.first() as Chapter).key
                viewModel.events.post(OpenReaderEvent(record.id, key))
            }
            return Unit
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.events.post(ReaderErrorEvent(viewModel.errorFormatter.describe(e)))
            return Unit
        }
    }

    private suspend fun showMessageEvent(): Any? {
        val host = receiver as MessageHost
        val message = loadText((captured as ResourceMessageEvent).text)
        host.show(message)
        return Unit
    }

    /**
     * Raises the flag and stops the controller at PreventUserInput priority. Whether stop returns
     * or throws, ResumeGesture runs with the flag only while the controller is still active, and
     * the original error is rethrown afterwards.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun holdGesture(): Any? {
        val flag = receiver as MutableStateFlow<Boolean>
        val controller = captured as GestureController
        try {
            flag.value = true
            controller.stop(InputPriority.PreventUserInput)
        } catch (e: Throwable) {
            if (controller.isActive()) {
                runWithFlag(flag, ResumeGesture(controller, null, 1))
            }
            throw e
        }
        // On the normal path nothing is resumed once the controller has gone inactive.
        if (!controller.isActive()) {
            return Unit
        }
        runWithFlag(flag, ResumeGesture(controller, null, 1))
        return Unit
    }

    /**
     * Walks the SKUs starting from the holder's current value. With the holder false and SKUs [c1,
     * n1], where only c1 is consumable, c1 sets it true, and n1 then logs, clears it and breaks,
     * so the purchase takes the acknowledgement path. With [n1, c1], n1 is skipped while the flag
     * is false and c1 sets it, so the purchase is consumed.
     */
    private suspend fun handlePurchase(): Any? {
        val containsConsumable = captured as BooleanHolder
        val billing = receiver as BillingManager
        val purchasedSkus = billing.purchasedSkus
        val purchase = extra as PurchaseRecord
        for (sku in purchase.skus()) {
            if (billing.consumableSkus.contains(sku)) {
                containsConsumable.value = true
                continue
            }
            if (containsConsumable.value) {
                Log.e(
                    BillingManager.TAG,
                    "Purchase cannot contain a mixture of consumableand non-consumable items: " + purchase.skus(),
                )
                containsConsumable.value = false
                break
            }
        }
        // A consumable purchase is consumed and its SKUs posted; the acknowledgement path is never
        // reached.
        if (containsConsumable.value) {
            billing.consume(purchase)
            purchasedSkus.post(purchase.skus())
            return Unit
        }
        // A purchase that is already acknowledged, or whose JSON lacks the field, which defaults
        // to true, ends here without posting its SKUs.
        if (purchase.json.optBoolean("acknowledged", true)) {
            return Unit
        }
        val client = billing.client
        // A null token throws IllegalArgumentException with this message before any request is
        // sent.
        val token = requireNotNull(purchase.token()) { "Purchase token must be set" }
        val params = AcknowledgeRequest()
        params.purchaseToken = token
        // The callback-based acknowledge call is bridged through this deferred, so the task
        // suspends until the listener completes it.
        val deferred = CompletableDeferred<BillingOutcome>()
        val listener = CallbackBridge(6)
        listener.deferred = deferred
        client.acknowledgePurchase(params, listener)
        val outcome = deferred.await()
        // Only response code 0 marks each SKU as purchased and acknowledged. The SKUs are posted
        // whichever way it goes.
        if (outcome.responseCode != 0) {
            Log.e(BillingManager.TAG, "Error acknowledging purchase: " + purchase.skus())
        } else {
            for (sku in purchase.skus()) {
                billing.setSkuState(sku, SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
            }
        }
        purchasedSkus.post(purchase.skus())
        return Unit
    }

    private suspend fun showNoticeEvent(): Any? {
        val host = receiver as MessageHost
        val message = loadText((captured as ResourceNotice).text)
        host.show(message)
        return Unit
    }

    /**
     * Returns without doing anything when the details cannot be loaded. Files are deleted only for
     * selected chapters with a non-blank path, and an IOException on one file is printed while the
     * loop continues. Every selected chapter then gets progress 0 and an empty path, even chapters
     * that had no file.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun deleteSelectedDownloads(): Any? {
        val keys = captured as Set<*>
        val viewModel = receiver as ChapterDownloadsViewModel
        val snapshot = viewModel.loadDetails() ?: return Unit
        val chapters = snapshot.chapters as Iterable<Chapter>
        val downloaded = chapters.filter { keys.contains(it.key) && !it.localPath.isBlank() }
        for (chapter in downloaded) {
            try {
                FileStore.system.delete(chapter.localPath.toFilePath())
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        val updated = chapters.map { if (keys.contains(it.key)) it.copy(downloadProgress = 0, localPath = "") else it }
        viewModel.repository.saveDetails(toDetails(MangaSnapshot.withChapters(snapshot, updated)))
        // Keep the manga marked as downloaded while any chapter file is left
        if (updated.any { !it.localPath.isBlank() }) {
            viewModel.events.post(DownloadsDeletedEvent)
            return Unit
        }
        (viewModel.downloads as DefaultDownloadStore).removeAll(viewModel.mangaId)
        // Reached only when no chapter keeps a file, after its download entries have been removed.
        viewModel.repository.setDownloaded(viewModel.mangaId, false)
        viewModel.events.post(DownloadsDeletedEvent)
        return Unit
    }

    /**
     * A null key set means every chapter whose selected flag is set; otherwise a chapter needs
     * both the flag and its key in the set.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun queueSelectedDownloads(): Any? {
        val viewModel = receiver as ChapterDownloadsViewModel
        val snapshot = viewModel.loadDetails() ?: return Unit
        val chapters = snapshot.chapters as Iterable<Chapter>
        val keys = captured as Set<*>?
        val selected = chapters.filter { it.selected && (keys == null || keys.contains(it.key)) }.toList()
        if (selected.isEmpty()) {
            return Unit
        }
        // Rebuilds the record from the snapshot's fields in the constructor's parameter order.
        val record = MangaRecord(
            snapshot.id,
            snapshot.title,
            snapshot.tags.toStableList(),
            snapshot.author,
            snapshot.artist,
            snapshot.description,
            snapshot.coverUrl,
            snapshot.status,
            snapshot.url,
            snapshot.source,
            snapshot.rating,
            snapshot.language,
            snapshot.updatedAt,
            snapshot.favorite,
        )
        viewModel.downloader.enqueue(record, selected)
        val events = viewModel.events
        val count = selected.size
        // One chapter titled "Ch 5" gives DownloadQueuedEvent(1, "Ch 5"), and a lone chapter with
        // a blank title gives (1, null). Three chapters give (3, null).
        val single = if (selected.size == 1) selected[0] else null
        var title = single?.title
        if (title == null || title.isBlank()) {
            title = null
        }
        events.post(DownloadQueuedEvent(count, title))
        return Unit
    }

    /**
     * Checks readiness first, then classifies the current state. A read error rethrows its stored
     * exception, a final state ends the flow without emitting anything, and uninitialized or
     * pending states fail with an error.
     */
    private suspend fun emitStoreData(collector: FlowCollector<Any?>): Any? {
        val store = captured as PreferenceStore
        requireReady(store.core.owner)
        val state = store.readState()
        if (state !is DataState) {
            when (state) {
                is UninitializedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                is ReadErrorState -> throw state.error
                is FinalState -> return Unit
                is PendingState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // The current value is emitted before the update pipeline is built, so a collector
        // receives a value at once.
        collector.emit(state.value)
        // Chains the stages in order: the update task over the state flow, the filter, a mapper
        // seeded with the state read above, distinct-until-changed, and a completion handler.
        // emitAll then forwards everything the chain produces.
        val stateFlow = store.stateHolder.flow
        val updateTask = StoreUpdateTask(store, null, 1)
        val started = FlowStage(updateTask, stateFlow)
        val predicate = StatePredicate(2, null, 2)
        val filtered = FilteredFlow(started, predicate, 4)
        val mapper = StateMapper(10, null, state)
        val mapped = FlowStage(filtered, mapper, 1)
        val distinct = DistinctFlow(mapped, 0)
        val completion = CompletionHandler(store, null)
        val updates = CompletingFlow(distinct, completion, 0)
        collector.emitAll(updates)
        return Unit
    }

    /**
     * Posts the query as form field q, then parses each result card in its own async child of the
     * given scope. awaitAll returns the results in card order and fails if any parse fails.
     */
    private suspend fun searchManga(scope: CoroutineScope): Any? {
        val source = receiver as SearchSource
        val query = captured as String
        val form = FormBuilder(8)
        form.append("q", query)
        val body = formBody(form.build())
        val client = source.client
        val url = joinUrl(source.baseUrl(), "/manga/search")
        val headers = source.headers
        val response = client.post(url, body, headers)
        val document = readHtml(response) as HtmlDocument
        val cards = document.select("ul.AniMangaSearchList[data-search-content-type=manga] li.AniMangaSearchCard")
        val jobs = cards.map { card -> scope.async(block = SearchCardParser(source, card, null, 2)) }
        return jobs.awaitAll()
    }

    /**
     * Waits for readyGate before loading chapters for the id held in receiver.
     */
    private suspend fun applyChapterAction(): Any? {
        val viewModel = extra as DetailsViewModel
        try {
            viewModel.readyGate.await()
            val chapters = viewModel.catalog.chaptersFor(receiver as String).toStableList()
            when (val action = captured as ChapterAction) {
                is DownloadAction -> viewModel.handleDownload(action, chapters)
                is RemoveAction -> viewModel.handleRemoval(action, chapters)
                else -> throw UnexpectedCaseException(6)
            }
        } catch (e: Exception) {
            // Any other failure clears both the downloading and deleting flags before the error
            // event is posted.
            if (e !is CancellationException) {
                e.printStackTrace()
                viewModel.state.update { it.copy(isDownloading = false, isDeleting = false) }
                viewModel.events.post(ErrorEvent(viewModel.errorFormatter.describe(e)))
            }
        }
        return Unit
    }

    /**
     * Follows the same chapter choice as fetchAndPublishReaderTarget, but posts OpenChapterEvent.
     * Null details end the task before any event is posted.
     */
    private suspend fun fetchAndPublish(): Any? {
        val record = captured as MangaRecord
        val viewModel = receiver as DetailsViewModel
        try {
            val lastRead = viewModel.repository.lastReadChapter(record.id)
            val details = viewModel.catalog.fetchDetails(toMangaItem(record), record.language) ?: return Unit
            val key = lastRead?.key ?: (details.chapters.first() as Chapter).key
            viewModel.events.post(OpenChapterEvent(record.id, key))
            return Unit
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.events.post(ErrorEvent(viewModel.errorFormatter.describe(e)))
            return Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun transformResponse(response: HttpReply): Any? {
        val transform = captured as suspend (Any?) -> Any?
        val content = readContent(response)
        return transform(content)
    }

    /**
     * A 401 raises LoginRequiredException only when the token is null or empty. With a token
     * present, the response goes on to ensureSuccess. A missing data object or pages array yields
     * an empty list.
     */
    private suspend fun buildPageList(): Any? {
        val source = receiver as ApiMangaSource
        val path = captured as String
        val client = source.client
        val url = buildUrl(source.baseUrl(), "/api", path)
        val response = client.get(url, source.headers(), source.authToken())
        if (response.status() == HttpStatus.Unauthorized) {
            val token = source.authToken()
            if (token == null || token.length == 0) {
                throw LoginRequiredException(path)
            }
        }
        ensureSuccess(response)
        val json = readJson(response) as JsonMap
        val data = json.objectOrNull("data")
        val pages = data?.arrayOrNull("pages") ?: return emptyList<PageImage>()
        val first = pages.objectAtOrNull(0)
        // The first page's URL, or an empty string when there is no first object, is passed to
        // prepareImageHost before imageBaseUrl is read.
        val firstUrl = if (first != null) first.stringValue("url") else ""
        source.prepareImageHost(firstUrl)
        var base = ""
        val imageBaseUrl = source.imageBaseUrl
        if (imageBaseUrl != null) {
            base = imageBaseUrl
        }
        val mangaSource: MangaSource = source
        // Each page URL is the base plus the entry's url. A base of "cdn/" and "a/1.jpg" give
        // "cdn/a/1.jpg", and a null imageBaseUrl leaves the entry's url unchanged.
        return pages.indices.map { index ->
            val pageUrl = base + pages.objectAt(index).stringValue("url")
            PageImage(pageId(mangaSource, pageUrl), pageUrl, mangaSource.headers(), null)
        }
    }

    private suspend fun deleteRecords(): Any? {
        // MainViewModel's kind 18 (its six-hourly refresh) is its syncer's restricted-manga sync, the
        // same fetch, delete and upsert as below. As below (fetchAll prints a failed fetch and returns
        // nothing), a failed request is printed and leaves the table as it was.
        (captured as? MainViewModel)?.let {
            try {
                it.syncer.sync()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (e is InterruptedException) throw e
                e.printStackTrace()
            }
            return Unit
        }
        // An empty remote list returns before either statement runs, so the table is left as it
        // was.
        val sync = captured as PiracySync
        val repository = sync.repository
        val remote = (sync.source as RemotePiracySource).fetchAll()
        if (remote.isEmpty()) {
            return Unit
        }
        val remoteIds = HashSet<Long>()
        for (record in remote) {
            remoteIds.add(record.id)
        }
        val storedIds = repository.piracyEntries().map { it.id }
        // The ids in this set go into a single DELETE whose IN list gets one placeholder per id.
        // Three ids give three placeholders, bound from the LongArray.
        val obsolete = remoteIds.minus(storedIds)
        if (obsolete.isNotEmpty()) {
            val ids = obsolete.toLongArray()
            val dao = repository.piracyDao
            val builder = StringBuilder()
            builder.append("DELETE FROM piracy WHERE id IN (")
            appendPlaceholders(ids.size, builder)
            val sql = builder.append(")").toString()
            runDatabaseWork(dao.database, false, true, StatementAction(sql, ids, 0))
        }
        // Every remote record is then written through the DAO in one database call.
        val entries = remote.map { PiracyEntry(it.id, it.name, it.value) }.toTypedArray()
        val dao = repository.piracyDao
        runDatabaseWork(dao.database, false, true, BoundAction(dao, entries, 9))
        return Unit
    }

    private suspend fun showStatusEvent(): Any? {
        val host = receiver as MessageHost
        val message = loadText((captured as ResourceStatus).text)
        host.show(message)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadPaginatedBookmarks(scope: CoroutineScope): Any? {
        val site = captured as BookmarkSite
        val session = site.currentSession()
        val profilePath = session?.profilePath ?: return emptyList<Any?>()
        val path = profilePath + "/bookmark"
        val document = site.fetchDocument(joinUrl(site.baseUrl(), path)) as HtmlDocument
        val pagination = document.selectFirst("ul.pagination")
        var lastPage = 1
        if (pagination != null) {
            // The second to last pagination link holds the number of the last page
            val links = pagination.children()
            val lastLink = links.getOrNull(links.size - 2)
            // With links [«, 1, 2, 3, »] the second to last is "3", so lastPage is 3. Fewer than
            // two links, or non-numeric text, fall back to 1.
            lastPage = lastLink?.text()?.toIntOrNull() ?: 1
        }
        val jobs = ArrayList<Deferred<Any?>>()
        // Page 1 is parsed from the document already fetched, so it is not requested again. Pages
        // 2 to lastPage load concurrently.
        jobs.add(scope.async(block = PageParseTask(document, scope, site, null, 3)))
        if (lastPage > 1) {
            for (page in 2..lastPage) {
                jobs.add(scope.async(block = BookmarkPageLoader(site, path, page, scope, null)))
            }
        }
        // awaitAll keeps launch order, so the flattened list holds page 1's items, then page 2's,
        // and so on.
        return (jobs.awaitAll() as List<Iterable<Any?>>).flatten()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadBookmarkIds(scope: CoroutineScope): Any? {
        val api = captured as BookmarkApi
        val json = api.getJson("/bookmarks") as JsonMap
        val bookmarks = json.objectOrNull("bookmarks")
        val meta = bookmarks?.objectOrNull("meta")
        // last_page defaults to 1 when meta or the key is missing. That makes 2..1 an empty range,
        // so no extra requests are made.
        val lastPage = if (meta != null) meta.intValue("last_page", 1) else 1
        val jobs = (2..lastPage).map { page -> scope.async(block = BookmarkApiPageLoader(api, page, null)) }
        val firstPage = BookmarkApi.entriesOf(json, "bookmarks") as Collection<Any?>
        // The first page's entries come before those of later pages.
        val entries = firstPage + (jobs.awaitAll() as List<Iterable<Any?>>).flatten()
        val items = entries.mapNotNull { api.parseManga(it as JsonMap) }
        // Entries that parseManga maps to null are dropped, and distinctBy keeps the first item
        // for each URL.
        return items.distinctBy { it.url }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runInitSequence(scope: CoroutineScope): Any? {
        val animation = receiver as EntranceAnimationState
        observeSnapshots(EntranceProbe(animation, 1)).first(StageCondition(2, null, 1))
        scope.launch(block = EntranceAnimation(animation, null, 1))
        observeSnapshots(EntranceProbe(animation, 2)).first(StageCondition(2, null, 2))
        observeSnapshots(EntranceProbe(animation, 3)).first(StageCondition(2, null, 3))
        ((captured as ValueHolder<*>).value as () -> Unit).invoke()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runCleanupSequence(scope: CoroutineScope): Any? {
        val animation = receiver as ExitAnimationState
        observeSnapshots(ExitProbe(animation, 2)).first(StageCondition(2, null, 4))
        scope.launch(block = ExitAnimation(animation, null, 1))
        observeSnapshots(ExitProbe(animation, 3)).first(StageCondition(2, null, 5))
        observeSnapshots(ExitProbe(animation, 4)).first(StageCondition(2, null, 6))
        ((captured as ValueHolder<*>).value as () -> Unit).invoke()
        return Unit
    }

    /**
     * Unlike the sibling handlers, captured is the TextResource itself rather than an event
     * wrapping one.
     */
    private suspend fun saveFetchedToken(): Any? {
        val host = receiver as MessageHost
        val message = loadText(captured as TextResource)
        host.show(message)
        return Unit
    }

    /**
     * Shows the text of the captured alert through the host.
     */
    private suspend fun saveFetchedTokenAlt(): Any? {
        val host = receiver as MessageHost
        val message = loadText((captured as ResourceAlert).text)
        host.show(message)
        return Unit
    }

    /**
     * A file with no parent fails at the non-null assertion. The canonical parent path is the key,
     * so different spellings of one directory share a watcher. Under the lock, the callback is
     * added and watching starts only when it is the watcher's first callback.
     */
    private suspend fun watchFileParentDir(producer: ProducerScope<Unit>): Any? {
        val file = captured as File
        val callback = BoundAction(file, producer, 1)
        val path = file.parentFile!!.canonicalFile.path
        // All files of one directory share a single watcher
        synchronized(DirectoryWatcher.lock) {
            val watcher = DirectoryWatcher.watchers.getOrPut(path) { DirectoryWatcher(path) }
            watcher.callbacks.add(callback)
            if (watcher.callbacks.size == 1) {
                watcher.startWatching()
            }
        }
        val registration = WatchRegistration(path, callback, 1)
        // Sends one initial Unit, then suspends until the channel closes, when StopWatching
        // removes this registration.
        producer.send(Unit)
        producer.awaitClose(StopWatching(registration, 20))
        return Unit
    }

    /**
     * Copies the source into the writer's channel and closes the channel only if the copy returns
     * normally.
     */
    private suspend fun collectDataStoreUpdates(writer: ChannelWriterScope): Any? {
        val source = receiver as ByteSource
        val context = captured as TransferContext
        ChannelCopier(context, source, writer.channel, 8193L).run(true)
        writer.channel.flushAndClose()
        return Unit
    }

    /**
     * Shows the text of the captured prompt through the host.
     */
    private suspend fun saveFetchedIcon(): Any? {
        val host = receiver as MessageHost
        val message = loadText((captured as ResourcePrompt).text)
        host.show(message)
        return Unit
    }

    /**
     * Handles every kind without a branch of its own.
     */
    private suspend fun showFeedbackEvent(): Any? {
        val host = receiver as MessageHost
        val message = loadText((captured as ResourceFeedback).text)
        host.show(message)
        return Unit
    }

    companion object {

        /**
         * The attribute selector matches the whole class string, so the classes must appear
         * exactly in this order. A missing container gives an empty list, and each row is parsed
         * concurrently with results in row order.
         */
        @JvmStatic
        suspend fun findDivRows(
            scope: CoroutineScope,
            site: BookmarkSite,
            document: HtmlDocument,
        ): List<Any?> {
            val container = document.selectFirst("div[class=row row-cols-1 g-0]") ?: return emptyList()
            val rows = container.children()
            val jobs = rows.map { row -> scope.async(block = BookmarkRowParser(row, site, null, 0)) }
            return jobs.awaitAll()
        }
    }
}
