/*
 * Loads one page of new manga for the current source and publishes the result on the view model's
 * state flow, first as LOADING and then as FINISHED or ERROR.
 */
package com.prinonor.viewModel.tab

import com.prinonor.ui.base.model.NewManga
import com.prinonor.ui.base.model.State
import java.util.concurrent.CancellationException

class SetDataAction(
    private val model: UpdateFragmentViewModel
) {
    suspend operator fun invoke() {
        model._state.emit(State(loadingState = State.LoadingState.LOADING))
        try {
            val mangaList = model.parserHelper.getNewMangaList(model.page, model.source.name)
                .map {
                NewManga(
                    it.mangaId,
                    it.name,
                    it.imgUrl,
                    it.urlManga,
                    it.newChaptersCount,
                    it.isNSFW,
                    it.source
                )
            }
            model._state.emit(State(newMangaList = mangaList, loadingState = State.LoadingState.FINISHED))
        }catch (cancellationException: CancellationException){
            // On cancellation it returns without emitting, so no error state reaches the
            // collector.
            return
        }catch (exception: Exception){
            exception.printStackTrace()
            // Steps the page back by one on failure, so a failed load with page 3 leaves page at
            // 2.
            model.page--
            model._state.emit(State(loadingState = State.LoadingState.ERROR, isErrorShown = exception.localizedMessage ?: "Unknown error"))
        }
    }
}
