/*
 * Message type with a registered, shared default instance. dispatchMethod answers the base class's
 * numbered requests, and setMode writes its single int value.
 */
package unnamed;

public final class OptionMessage extends MessageBase {
   private static final OptionMessage DEFAULT_INSTANCE = new OptionMessage();
   // Read reflectively through the message info.
   private int zzd;
   private int zze;

   static {
      // Runs after the DEFAULT_INSTANCE initializer, so the instance registered here is non-null.
      MessageBase.registerDefaultInstance(OptionMessage.class, DEFAULT_INSTANCE);
   }

   public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
   }

   public static void setMode(OptionMessage message, int mode) {
      // Stores mode minus one and sets the lowest bit of zzd, so mode 3 stores 2.
      message.zze = mode - 1;
      message.zzd |= 1;
   }

   @Override
   public final Object dispatchMethod(int method) {
      // Numbers not listed here, such as 2 or 7, reach throw null and raise NullPointerException.
      switch (method - 1) {
      case 0:
         return (byte) 1;
      case 2:
         Object[] objects = new Object[]{"", "", Syntax.VERIFIER};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new OptionMessage();
      case 4:
         return new Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         throw null;
      }
   }
}
