/*
 * Writes the given current source to the repository as an insert-or-update of its entity.
 */
package com.prinonor.viewModel.tab

import com.prinonor.ui.base.model.CurrentSource

class UpsertCurrentSourceAction(
    private val model: UpdateFragmentViewModel,
    private val currentSource: CurrentSource
) {
    suspend operator fun invoke() {
        model.databaseRepository.upsertCurrentSource(currentSource.toEntity())
    }
}
