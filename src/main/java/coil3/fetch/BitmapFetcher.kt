/*
 * Turns in-memory image data into a fetch result, with kind choosing whether data is a Bitmap, a
 * byte array, a ByteBuffer or any other Drawable. Bitmaps and drawables become an ImageFetchResult
 * that holds a ready image. Byte arrays and ByteBuffers become a SourceFetchResult whose stream is
 * decoded in a later step. Every branch reports DataSource.MEMORY.
 */
package coil3.fetch

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import coil3.asImage
import coil3.decode.ByteBufferMetadata
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.request.Options
import coil3.request.bitmapConfig
import coil3.size.Precision
import coil3.util.convertToBitmap
import java.nio.ByteBuffer
import okio.Buffer
import okio.buffer

class BitmapFetcher(val data: Any, val options: Options, private val kind: Int) :
  Fetcher {
  override suspend fun fetch(): FetchResult = when (kind) {
    0 -> {
      val bitmap = data as Bitmap
      ImageFetchResult(
        image = BitmapDrawable(options.context.resources, bitmap).asImage(),
        isSampled = false,
        dataSource = DataSource.MEMORY
      )
    }
    1 -> {
      val byteArray = data as ByteArray
      // Buffer.write copies the bytes, so later changes to the array do not reach the source.
      val source = Buffer().write(byteArray)
      SourceFetchResult(
        source = ImageSource(
          source = source,
          fileSystem = options.fileSystem
        ),
        mimeType = null,
        dataSource = DataSource.MEMORY
      )
    }
    2 -> {
      val byteBuffer = data as ByteBuffer
      val source = byteBuffer.asSource().buffer()
      // ByteBufferMetadata keeps a reference to the original buffer alongside the streamed source.
      SourceFetchResult(
        source = ImageSource(
          source = source,
          fileSystem = options.fileSystem,
          metadata = ByteBufferMetadata(byteBuffer)
        ),
        mimeType = null,
        dataSource = DataSource.MEMORY
      )
    }
    else -> {
      val drawable = data as Drawable
      // Both the platform and the compat vector classes count as vectors.
      val isVectorDrawable =
        drawable is VectorDrawable || drawable is VectorDrawableCompat
      val output = if (isVectorDrawable) {
        // Vectors are drawn into a bitmap using the request's config, size and scale, and with
        // INEXACT precision the bitmap need not match the requested size exactly.
        BitmapDrawable(
          options.context.resources,
          drawable.convertToBitmap(
            config = options.bitmapConfig,
            size = options.size,
            scale = options.scale,
            allowInexactSize = options.precision == Precision.INEXACT
          )
        )
      } else {
        drawable
      }
      // isSampled is true only for drawn vectors, and all other drawables pass through unchanged
      // and are reported as not sampled.
      ImageFetchResult(
        image = output.asImage(),
        isSampled = isVectorDrawable,
        dataSource = DataSource.MEMORY
      )
    }
  }
}
