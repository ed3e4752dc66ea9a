/*
 * Runs the same paged load as SetDataAction but publishes on the separate update flow, where an
 * empty page is reported as GLOBAL_FINISHED instead of FINISHED.
 */
package com.prinonor.viewModel.tab

import com.prinonor.ui.base.model.NewManga
import com.prinonor.ui.base.model.State
import java.util.concurrent.CancellationException

class UpdateDataAction(
    private val model: UpdateFragmentViewModel
) {
    suspend operator fun invoke() {
        model._stateUpdate.emit(State(loadingState = State.LoadingState.LOADING))
        try {
            val mangaList = model.parserHelper.getNewMangaList(model.page, model.source.name).map {
                NewManga(it.mangaId, it.name, it.imgUrl, it.urlManga, it.newChaptersCount, it.isNSFW, it.source)
            }
            model._stateUpdate.emit(State(newMangaList = mangaList, loadingState = if (mangaList.isEmpty()) State.LoadingState.GLOBAL_FINISHED else State.LoadingState.FINISHED))
        }catch (cancellationException: CancellationException){
            // On cancellation it returns without emitting anything further.
            return
        }catch (exception: Exception){
            exception.printStackTrace()
            // On failure it moves the page counter back by one and emits ERROR with the exception
            // message, or a fixed fallback text when the message is null.
            model.page--
            model._stateUpdate.emit(State(loadingState = State.LoadingState.ERROR, isErrorShown = exception.localizedMessage ?: "Unknown error"))
        }
    }
}
