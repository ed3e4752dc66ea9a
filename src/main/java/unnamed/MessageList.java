/*
 * A protobuf-lite message whose single repeated field getItems exposes; parsing and schema lookups
 * go through one shared default instance registered at class load.
 */
package unnamed;

import java.util.List;

public final class MessageList extends LiteMessageBase {
   private static final MessageList DEFAULT_INSTANCE = new MessageList();
   // Field name is looked up reflectively by the message schema
   private IndexedListView zzb = ProtoLists.EMPTY;

   public static MessageList parseFrom(byte[] data, ExtensionLookup registry) throws InvalidProtoException {
      return (MessageList)LiteMessageBase.parseMessage(DEFAULT_INSTANCE, data, registry);
   }

   @Override
   public final Object dispatchMethod(int method) {
      // After subtracting 1, case 2 gives schema info, 3 a new message, 4 a builder, 5 the default
      // instance and 6 the parser; other numbers get null.
      switch(method - 1) {
         case 2:
            Object[] objects = new Object[]{""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new MessageList();
         case 4:
            return new MessageListBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            return LiteMessageBase.parserFor(MessageList.class);
         default:
            return null;
      }
   }

   public final List getItems() {
      return this.zzb;
   }

   static {
      LiteMessageBase.registerDefaultInstance(MessageList.class, DEFAULT_INSTANCE);
   }
}
