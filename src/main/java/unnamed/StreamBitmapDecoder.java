/*
 * Decodes a bitmap from an input stream and reports the image size to a listener. AVIF data is
 * read fully into a buffer and decoded by AvifDecoder. Below API 28, BitmapFactory reads the
 * bounds from a peeked view and then decodes the stream. From API 28 on, ImageDecoder decodes the
 * whole buffered content. Decode failures surface as ImageDecodeException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Locale;

import org.aomedia.avif.android.AvifDecoder;

public final class StreamBitmapDecoder {

   public static Bitmap decodeStream(InputStream stream, String type, SizeListener listener) throws IOException {
      ByteSource source = ComposeSupport.openInputStreamWrapper(stream);
      PeekableSource buffered = new PeekableSource(source);
      // AVIF is checked first on every API level, so AVIF input never reaches BitmapFactory or
      // ImageDecoder.
      if (AvifDetector.isAvif(buffered)) {
         return decodeAvifBuffer(ChannelBase.readByteBuffer(new SourceInputStream(buffered, (byte) 1)), listener);
      }

      if (Build.VERSION.SDK_INT < 28) {
         BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
         boundsOptions.inJustDecodeBounds = true;
         // Bounds are read from a peeked view so the main source stays at its start
         PeekableSource peeked = buffered.peek();
         SourceInputStream peekStream = new SourceInputStream(peeked, (byte) 1);
         String subtype = null;
         BitmapFactory.decodeStream(peekStream, null, boundsOptions);
         int width = boundsOptions.outWidth;
         // The size is reported only when both bounds are positive.
         if (width > 0 && boundsOptions.outHeight > 0) {
            listener.invoke(width, boundsOptions.outHeight);
         }

         BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
         decodeOptions.inMutable = false;
         Bitmap bitmap = BitmapFactory.decodeStream(new SourceInputStream(buffered, (byte) 1), null, decodeOptions);
         if (type != null) {
            int slash = StringUtilsKt.indexOf(type, '/', 0, 6);
            // The subtype is the text after the first slash, cut at ';', trimmed and lowercased,
            // so "image/WebP; q=1" gives "webp". A type without a slash is used whole.
            subtype = StringUtilsKt.trim(StringUtilsKt.substringBefore(slash != -1 ? type.substring(slash + 1, type.length()) : type, ';')).toString()
                  .toLowerCase(Locale.ROOT);
         }

         // A null bitmap becomes an ImageDecodeException that carries the subtype, which is null
         // when no type was given.
         if (bitmap == null) {
            throw new ImageDecodeException(subtype, 0);
         }

         return bitmap;
      }

      // From API 28 on, the whole stream is read into memory first, and the listener is wrapped in
      // a HeaderSizeListener for ImageDecoder.
      Bitmap decoded = ImageDecoder.decodeBitmap(ImageDecoder.createSource(ChannelBase.readByteBuffer(new SourceInputStream(buffered, (byte) 1))), new HeaderSizeListener(listener));
      decoded.getClass();
      return decoded;
   }

   public static Bitmap decodeAvifBuffer(ByteBuffer buffer, SizeListener listener) throws ImageDecodeException {
      AvifDecoder.Info info = new AvifDecoder.Info();
      // If getInfo fails, no bitmap is allocated and the call throws.
      if (AvifDecoder.getInfo(buffer, buffer.remaining(), info)) {
         // On this path a null listener is simply skipped.
         if (listener != null) {
            listener.invoke(Integer.valueOf(info.width), Integer.valueOf(info.height));
         }

         Bitmap.Config config;
         // 8-bit images and any image with alpha get ARGB_8888. Other depths without alpha, such
         // as an opaque 10-bit image, get RGB_565.
         if (info.depth == 8 || info.alphaPresent) {
            config = Bitmap.Config.ARGB_8888;
         } else {
            config = Bitmap.Config.RGB_565;
         }

         Bitmap bitmap = Bitmap.createBitmap(info.width, info.height, config);
         bitmap.getClass();
         int remaining = buffer.remaining();
         if (!AvifDecoder.decode(buffer, remaining, bitmap)) {
            // The allocated bitmap is recycled before throwing, so a failed decode releases its
            // pixels.
            bitmap.recycle();
            throw new ImageDecodeException("avif", 0);
         } else {
            return bitmap;
         }
      } else {
         throw new ImageDecodeException("Requested to decode byte buffer which cannot be handled by AvifDecoder");
      }
   }
}
