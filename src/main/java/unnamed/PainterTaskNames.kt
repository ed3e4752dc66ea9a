package unnamed

import android.content.Context
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.Painter
import coil3.Image
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.asPainter
import coil3.request.ErrorResult
import coil3.request.SuccessResult

/*
 * The names ResumableTask2 kind 3 (an image painter's load: preview or loader, then the new painter state)
 * uses, under coil3's public classes. The painter itself is coil's AsyncImagePainter, whose members kind 3
 * calls are internal there: see stubs/unnamed/ImagePainter.kt.
 */

typealias PainterInput = AsyncImagePainter.Input

typealias PainterState = AsyncImagePainter.State

typealias SuccessPainterState = AsyncImagePainter.State.Success

typealias ErrorPainterState = AsyncImagePainter.State.Error

typealias LoadSuccess = SuccessResult

typealias LoadFailure = ErrorResult

/** coil's image loader (its real implementation, RealImageLoader, is internal to coil). */
typealias DefaultImageLoaderHandle = ImageLoader

val PainterInput.loader: ImageLoader
    get() = imageLoader

/** [image] as a painter; [filterQuality] is compose's filter quality value (0 none, 1 low, 2 medium, 3 high). */
fun toPainter(image: Image, context: Context, filterQuality: Int): Painter = image.asPainter(
    context,
    when (filterQuality) {
        0 -> FilterQuality.None
        1 -> FilterQuality.Low
        2 -> FilterQuality.Medium
        else -> FilterQuality.High
    },
)
