package com.prinonor.ui.reader

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.core.ext.getBottomSheetHeight

/* View helpers ReaderActivity calls on its bars, hints and loader. */

private const val ANIMATION_DURATION = 200L

fun View.showAnimated() {
    animate().cancel()
    alpha = 0f
    isVisible = true
    animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
}

fun View.hideAnimated() {
    animate().cancel()
    animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction { isVisible = false }.start()
}

fun View.show() {
    isVisible = true
}

fun View.hide() {
    isVisible = false
}

fun TextView.clear() {
    text = ""
}

/** The tap hint takes only its own size... */
fun View.wrapContent() {
    layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
}

/** ...or the whole height of the screen side. */
fun View.match() {
    layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
}

/**
 * Greys out a chapter button at the end of the chapter list: next = true at the first chapter
 * (only the next ones exist), false at the last.
 */
fun View.inCaughtVisible(next: Boolean) {
    isEnabled = false
    alpha = 0.5f
}

/** Bars over the page: the surface colour, partly transparent. */
fun MaterialToolbar.updateOverlayBackground() {
    val color = MaterialColors.getColor(this, com.google.android.material.R.attr.colorSurface)
    setBackgroundColor(color and 0x00FFFFFF or (0xCC shl 24))
}

/** Bars in the system's own colour. */
fun MaterialToolbar.updateSystemBackground() {
    setBackgroundColor(MaterialColors.getColor(this, com.google.android.material.R.attr.colorSurface))
}

/** The name with everything but letters, digits and spaces dropped. */
fun String.trimToLettersOnly(): String =
    filter { it.isLetterOrDigit() || it.isWhitespace() }.trim()

/** "Chapter name (n/count)" for the bottom bar. */
fun List<Chapter>.titleForChooseChapters(info: InfoModel): String? =
    getOrNull(info.chapterIndex)?.let { "${it.name} (${info.chapterIndex + 1}/$size)" }

/** Bottom sheets take at most two thirds of the screen height. */
fun ReaderActivity.getBottomSheetHeight(): Int = getBottomSheetHeight(this)

/** After the first chapter is shown, the bars take the state the settings give (hideSystemUI). */
class Barres(private val activity: ReaderActivity) : Runnable {
    override fun run() = activity.hideSystemUI()
}
