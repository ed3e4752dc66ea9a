/*
 * Runs one of three suspend jobs, chosen by the variant tag that each constructor sets: verifying
 * an account code and refreshing the user, resolving a page image to a URI string, or loading
 * manga details into a view model's state. The generic fields state, first, second and third hold
 * different objects for each variant, so each branch casts them back to the types its constructor
 * stored. invoke dispatches on variant, and any value other than 0 or 1 takes the manga-details
 * path. The URI branch returns a string; the other branches publish through state flows or events
 * and return Unit.
 */
package unnamed

import android.net.Uri
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Suspend block with three variants: verifying an account code and refreshing the user,
 * resolving the local URI of a page image, and loading manga details.
 */
class MangaLoadJob private constructor(
    val variant: Int,
    val state: Any?,
    val prefetch: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Variant 2: state holds the view model, and prefetch marks a refresh, which sets isRefreshing
     * rather than a first load.
     */
    constructor(viewModel: MangaDetailsViewModel, prefetch: Boolean) :
        this(2, viewModel, prefetch, null, null, null)

    /**
     * Variant 0: first holds the code, second the email and third the user id.
     */
    constructor(code: String?, viewModel: AccountViewModel, email: String?, userId: String?) :
        this(0, viewModel, false, code, email, userId)

    /**
     * Variant 1: state holds the progress flow, second holds the resolver and third holds the
     * page.
     */
    constructor(
        resolver: PageImageResolver,
        page: Page,
        progress: MutableStateFlow<Float>,
        prefetch: Boolean
    ) : this(1, progress, prefetch, null, resolver, page)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0 -> loadAndPublish()
        1 -> resolveFileUri()
        else -> loadMangaDetails()
    }

    private suspend fun loadAndPublish(): Any? {
        val code = first as String?
        val viewModel = state as AccountViewModel
        // The code, if one was given, is verified off the main thread
        val verified = if (code != null) {
            // The task result is cast to Boolean, so verified is true only when the task reports
            // success; without a code, verification is skipped and counts as not verified.
            withContext(Dispatchers.IO, VerifyCodeTask(viewModel, second as String?, code, null, 0)) as Boolean
        } else {
            false
        }
        val userId = third as String?
        val userResult = if (userId != null) viewModel.userRepository.fetchUser(userId) else null
        // One atomic update merges both outcomes: a failed or skipped user fetch keeps the
        // previous user, a successful verification clears pendingCode and adds one to
        // verifiedCount, and isVerifying is reset in every case.
        viewModel.uiState.update {
            it.copy(
                user = userResult?.getOrNull() ?: it.user,
                pendingCode = if (verified) null else it.pendingCode,
                verifiedCount = it.verifiedCount + (if (verified) 1 else 0),
                isVerifying = false
            )
        }
        val error = userResult?.exceptionOrNull()
        // An invalid code takes priority over a user-fetch error, so at most one event is sent; an
        // error that toUiText maps to null sends nothing.
        if (code != null && !verified) {
            viewModel.sendEvent(ShowMessage(AppStrings.invalidCode))
        } else if (error != null) {
            val message = toUiText(error)
            if (message != null) {
                viewModel.sendEvent(ShowError(message))
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun resolveFileUri(): Any? {
        val resolver = second as PageImageResolver
        val page = third as Page
        val parsed = Uri.parse(page.imageUrl)
        var uri: Uri? = null
        // For an archive URI, only the scheme is swapped to file+zip and the rest of the URI is
        // kept.
        if (isArchiveUri(parsed)) {
            // Archives are read through the file+zip scheme
            uri = if (parsed.scheme != "file+zip") parsed.buildUpon().scheme("file+zip").build() else parsed
        } else if (parsed.scheme == "file") {
            uri = parsed
        }
        // Any other scheme, such as http, leaves uri null, so the page is downloaded and progress
        // is written into the state flow.
        val resolved = uri ?: resolver.download(page, state as MutableStateFlow<Float>, prefetch)
        // Prefetching skips the cache lookup and returns the resolved URI string unchanged.
        if (prefetch) {
            return resolved.toString()
        }
        // If the cache holds a file under the resolved URI string, a URI built from that file is
        // returned instead.
        val file: File? = resolver.cache.getFile(resolved.toString())
        val result = if (file != null) Uri.fromFile(file) else resolved
        return result.toString()
    }

    private suspend fun loadMangaDetails(): Any? {
        val viewModel = state as MangaDetailsViewModel
        val mangaId = viewModel.mangaId
        val repository = viewModel.mangaRepository
        val uiState = viewModel.uiState
        viewModel.awaitReady()
        // The loading indicator is set only when nothing has loaded yet, and any earlier error and
        // dialog are cleared.
        uiState.update {
            it.copy(isLoading = !it.isLoaded, isRefreshing = prefetch, error = null, isDialogVisible = false)
        }
        val manga = repository.getManga(mangaId)
        // An unknown id ends the job with an error, before any source lookup or fetch.
        if (manga == null) {
            uiState.update {
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    error = UiError("Can not find manga associated by given id.")
                )
            }
            return Unit
        }
        val source = viewModel.sources.get(manga.url)
        val cachedInfo = repository.getCachedInfo(mangaId)
        // The prompt needs three things together: an adult manga, the show-adult setting not being
        // true (null counts as off), and a policy that requires the prompt. With no signed-in
        // user, no prompt is set.
        if (manga.isAdult &&
            (viewModel.settings as AppSettings).showAdultContent.state.value != true &&
            requiresAdultPrompt(viewModel.contentPolicy.current(), manga)
        ) {
            val userId = viewModel.userProvider.currentUser()?.id
            if (userId != null) {
                // The prompt is shown until the user has dismissed it
                val dismissed = viewModel.promptStore.store.snapshot()
                    .get(BooleanKey(userId + "_adultPrompt")) as Boolean?
                if (dismissed != true) {
                    uiState.update { it.copy(showAdultPrompt = true) }
                }
            }
        }
        // Cached info is shown before the network fetch, so the screen has content while the fetch
        // runs.
        viewModel.showCachedInfo(manga, cachedInfo, source)
        try {
            val info = viewModel.infoFetcher.fetchInfo(manga, manga.url)
            // A null fetch result sets an error with no message.
            if (info == null) {
                viewModel.setError(UiError(null))
                return Unit
            }
            val details = viewModel.buildDetails(manga, info)
            viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isLoaded = true,
                    error = null,
                    details = details,
                    source = source
                )
            }
            return Unit
        } catch (e: Exception) {
            // Cancellation is rethrown so that the coroutine stops, instead of the cancellation
            // being shown as an error.
            if (e is CancellationException) {
                throw e
            }
            e.printStackTrace()
            // Every other exception is turned into a UI error by errorHandler, along with a
            // DetailsAction tied to this view model.
            viewModel.setError(viewModel.errorHandler.toUiError(e, DetailsAction(viewModel, 1)))
            return Unit
        }
    }
}
