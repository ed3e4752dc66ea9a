/*
 * Message type with two boolean values and a shared default instance registered when the class
 * initializes. dispatchMethod answers numbered requests with a fixed initialized flag, message
 * info, a new instance, a builder or the default instance, and throws for any other number.
 */
package unnamed;

public final class SettingsMessage extends ProtoMessageBase {
   private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
   // Read reflectively through the message info.
   private int zzd;
   private boolean zze;
   private boolean zzf;

   static {
      ProtoMessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dispatchMethod(int method) {
      switch (method - 1) {
      case 0:
         return (byte) 1;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new SettingsMessage();
      case 4:
         return new DefaultBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         throw null;
      }
   }
}
