package unnamed

import androidx.compose.ui.graphics.Color

/** Packed colours (Color.value) read by Java callers. */
object ColorConstants {
    /**
     * The mask TransformDispatcher kind 24 draws over its content with BlendMode.DstIn. Its value is
     * not in the files: opaque black keeps the content as it is.
     */
    @JvmField
    val overlay: Long = Color.Black.value.toLong()
}
