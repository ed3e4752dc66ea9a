/*
 * Lite protocol-buffer style message with a name, payload, label, sequence and string-keyed
 * attribute map. The runtime creates, parses and describes it through dynamicMethod, using the
 * registered default instance as template.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ProtoMessage3 extends MessageBase {
   /**
    * Prototype for parsing, builders and getDefaultInstance. It is created before the static block
    * registers it because static initializers run in textual order.
    */
   private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
   // Field names are resolved reflectively by the message runtime
   private int zzb;
   private long zzg;
   /**
    * Starts as LiteMap.EMPTY, so the default instance reports 0 attributes.
    */
   private LiteMap zzh = LiteMap.EMPTY;
   private String zzd = "";
   private ElementSource zze = ElementSource.EMPTY;
   private String zzf = "";

   static {
      MessageBase.registerDefault(ProtoMessage3.class, DEFAULT_INSTANCE);
   }

   public final String getName() {
      return this.zzd;
   }

   public final ElementSource getPayload() {
      return this.zze;
   }

   public final String getLabel() {
      return this.zzf;
   }

   public final long getSequence() {
      return this.zzg;
   }

   public final int getAttributesCount() {
      return this.zzh.size();
   }

   public final Map getAttributesMap() {
      // Callers get a read-only view, and puts on it throw UnsupportedOperationException.
      return Collections.unmodifiableMap(this.zzh);
   }

   public static ProtoMessage3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ProtoMessage3 parseFrom(CodedInput input, ExtensionSet extensions) throws InvalidMessageException {
      // Parses with the default instance as template, then passes the result to checkInitialized
      // before casting it back.
      MessageBase message = MessageBase.parsePartial(DEFAULT_INSTANCE, input, extensions);
      MessageBase.checkInitialized(message);
      return (ProtoMessage3) message;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The switch uses method - 1, so method 3 yields the message info, 4 a new instance, 5 a
      // builder, 6 the default instance and 7 a parser. Any other value returns null.
      switch (method - 1) {
         case 2:
            Object[] objects = new Object[7];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = "";
            objects[4] = "";
            objects[5] = "";
            // The last entry describes the attribute map: string keys, and message values whose
            // default is AttributeValue's default instance.
            objects[6] = new MapEntryInfo(FieldType.STRING, FieldType.MESSAGE, AttributeValue.getDefaultInstance());
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoMessage3();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            return MessageBase.parserFor(ProtoMessage3.class);
         default:
            return null;
      }
   }
}
