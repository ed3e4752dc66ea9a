/*
 * Passes one chapter URL straight to the supplied callback and does nothing else.
 */
package com.prinonor.viewModel.tab

class ReadNowChapterAction(
    private val action: (String) -> Unit,
    private val chapterUrl: String
) {
    suspend operator fun invoke() {
        action(
            chapterUrl
        )
    }
}
