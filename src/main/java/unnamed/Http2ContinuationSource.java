/*
 * Reads a header block that spans one frame and any CONTINUATION frames after it, exposing only
 * the payload bytes as a single okio Source. The fields hold the current frame's flags, stream id,
 * payload bytes left and padding still to skip. They start at zero, so the first read parses a
 * frame header straight away. Each read returns payload while bytes remain, then skips padding. It
 * stops with -1 once END_HEADERS has been seen, or else reads the next frame header and requires a
 * CONTINUATION frame on the same stream.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.internal.Util;
import okhttp3.internal.http2.Http2;
import okhttp3.internal.http2.Http2Reader;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Source;
import okio.Timeout;

public final class Http2ContinuationSource implements Source {
   public int flags;
   public int streamId;
   public int left;
   public int padding;
   public final BufferedSource source;

   public Http2ContinuationSource(BufferedSource source) {
      this.source = source;
   }

   @Override
   public final void close() {
   }

   @Override
   public final long read(Buffer sink, long byteCount) {
      try {
         sink.getClass();
         int type;

         while (true) {
            int remaining = this.left;
            BufferedSource source = this.source;
            if (remaining != 0) {
               // A read never takes more than the bytes left in this frame, so it never crosses
               // into the next header; for example, byteCount 8192 with 100 left reads at most
               // 100.
               long read = source.read(sink, Math.min(byteCount, remaining));
               if (read != -1L) {
                  this.left -= (int) read;
                  return read;
               }

               // End of the underlying source in the middle of a frame is reported as -1.
               return -1L;
            }

            source.skip(this.padding);
            this.padding = 0;
            // END_HEADERS flag: the header block is complete
            if ((this.flags & 4) != 0) {
               return -1L;
            }

            int previousStreamId = this.streamId;
            // The frame header is a 3-byte length, a 1-byte type and a 1-byte flags field,
            // followed by a 4-byte stream id whose top reserved bit is masked off.
            int length = this.left = Util.readMedium(source);
            type = source.readByte() & 0xff;
            this.flags = source.readByte() & 0xff;
            Logger logger = Http2Reader.Companion.getLogger();
            if (logger.isLoggable(Level.FINE)) {
               ByteString preface = Http2.CONNECTION_PREFACE;
               logger.fine(Http2.INSTANCE.frameLog(true, this.streamId, length, type, this.flags));
            }

            int newStreamId = this.streamId = source.readInt() & 0x7fffffff;
            // 9 is the CONTINUATION frame type
            if (type != 9) {
               break;
            }

            if (newStreamId != previousStreamId) {
               throw new IOException("TYPE_CONTINUATION streamId changed");
            }
         }

         // Any other frame type inside a header block fails the read.
         throw new IOException(type + " != TYPE_CONTINUATION");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Timeout timeout() {
      return this.source.timeout();
   }

   // Rethrows any throwable unchanged, letting checked exceptions pass without a throws clause.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
