package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import coil3.BitmapImage
import coil3.asImage

// BitmapDecoder is a copy of coil3's StaticImageDecoder: the names it uses are coil3's own.

/** coil3's decoder interface. */
typealias BitmapSource = coil3.decode.Decoder

/** coil3's decode result (the image and whether it was sampled down). */
typealias DecodeResult = coil3.decode.DecodeResult

/** coil3's request options the decoder reads its size from. */
typealias SizeObserver = coil3.request.Options

/** The decoded bitmap as coil3's image. */
fun BitmapWrapper(bitmap: Bitmap): BitmapImage = bitmap.asImage()

/**
 * The header callback BitmapDecoder hands to ImageDecoder.decodeBitmap, with the flag it reports sampling in.
 * Its body (target size and decoder options from the request) is in no file: the image is decoded as its
 * header gives it, so the flag stays false (not sampled).
 */
class HeaderListener(val decoder: BitmapDecoder, val sampled: FlagHolder) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
    }
}
