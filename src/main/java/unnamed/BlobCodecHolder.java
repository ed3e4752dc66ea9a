/*
 * Holds a static lazy action wrapping a byte codec, built once at class load.
 */
package unnamed;

public abstract class BlobCodecHolder {
   public static final LazyAction CODEC;

   static {
      ByteCodec codec = new ByteCodec((byte)29);
      CODEC = new LazyAction(codec);
   }
}
