/*
 * Decodes an image source into a bitmap while holding the rate limiter, closes the resource after
 * decoding, and returns the bitmap with the flag the header listener set.
 */
package unnamed

import android.graphics.ImageDecoder

class BitmapDecoder(val source: ImageDecoder.Source, val resource: AutoCloseable, val sizeListener: SizeObserver, val mutex: RateLimiter) : BitmapSource {
    override suspend fun decode(): DecodeResult {
        mutex.acquire()
        try {
            return resource.use {
                val hint = FlagHolder()
                val bitmap = ImageDecoder.decodeBitmap(source, HeaderListener(this@BitmapDecoder, hint))
                DecodeResult(BitmapWrapper(bitmap), hint.value)
            }
        } finally {
            mutex.release()
        }
    }
}
