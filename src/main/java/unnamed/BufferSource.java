/*
 * Adapts a ByteStore to the BufferReader interface for reading, skipping, copying and clearing
 * bytes, and reports running out of data through BufferErrors.outOfBounds instead of EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;

public final class BufferSource extends BufferReader {
   public final ByteStore buffer;

   public BufferSource(ByteStore buffer) {
      this.buffer = buffer;
   }

   @Override
   public final int getSize() {
      return (int) this.buffer.size;
   }

   @Override
   public final void skipBytes(int count) {
      try {
         if (false) {
            throw (EOFException) null;
         }
         this.buffer.skip(count);
      } catch (EOFException e) {
         BufferErrors.outOfBounds(e.getMessage());
      }
   }

   @Override
   public final void close() {
      this.buffer.clear();
   }

   @Override
   public final BufferReader peek(int length) {
      // The peeked view is a separate ByteStore, filled from this buffer by write(buffer, length)
      // and wrapped in its own BufferSource.
      ByteStore slice = new ByteStore();
      slice.write(this.buffer, length);
      return new BufferSource(slice);
   }

   @Override
   public final void writeTo(OutputStream out, int length) throws IOException {
      this.buffer.writeTo(out, length);
   }

   @Override
   public final void readFully(byte[] bytes, int offset, int length) {
      // Loops because one read may return fewer bytes than asked: a request for 10 might return 6
      // and then 4, with offset moved by 6 before the second call.
      while (length > 0) {
         int read = this.buffer.read(bytes, offset, length);
         // On -1 the count still missing goes into the error message and the loop stops.
         if (read == -1) {
            BufferErrors.outOfBounds(CodeHelpers.wrapInt(length, "EOF trying to read ", " bytes"));
            break;
         }

         length -= read;
         offset += read;
      }
   }

   @Override
   public final int readUnsignedByte() {
      byte value;
      try {
         if (false) {
            throw (EOFException) null;
         }
         value = this.buffer.readByte();
      } catch (EOFException e) {
         BufferErrors.outOfBounds(e.getMessage());
         return 0;
      }
      // The mask lifts the signed byte into 0..255, so a stored -1 reads as 255.
      return value & 0xff;
   }
}
