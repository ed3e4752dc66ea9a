/*
 * Message holding a name, label and hint, all empty by default, plus optional metadata. A default
 * instance registered at class load backs getDefaultInstance, newBuilder and the code-dispatched
 * dynamicMethod.
 */
package unnamed;

import java.util.Objects;

public final class NameMessage extends MessageBase {

   private static final NameMessage DEFAULT_INSTANCE;
   private int bitField;
   private MessageMetadata metadata;
   private String name = "";
   private String label = "";
   private String hint = "";

   static {
      NameMessage instance = new NameMessage();
      DEFAULT_INSTANCE = instance;
      MessageBase.registerDefault(NameMessage.class, instance);
   }

   public static NameMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static NameMessageBuilder newBuilder() {
      // The builder comes from the default instance and is cast, so createBuilder must return a
      // NameMessageBuilder or a ClassCastException follows.
      return (NameMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public final void setMetadata(MessageMetadata metadata) {
      this.metadata = metadata;
      // Bit 2 records that metadata was set; the string setters leave bitField unchanged.
      this.bitField |= 2;
   }

   public final void setLabel(String label) {
      this.label = label;
   }

   public final void setHint(String hint) {
      this.hint = hint;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Codes map as follows: 3 schema info, 4 a new empty message, 5 a builder, 6 the default and
      // 7 the parser. Any other code, including 1 and 2, returns null.
      int index = method - 1;
      if (index != 2) {
         if (index != 3) {
            if (index != 4) {
               if (index != 5) {
                  if (index != 6) {
                     return null;
                  }

                  return MessageBase.parserFor(NameMessage.class);
               }

               return DEFAULT_INSTANCE;
            }

            return new NameMessageBuilder(DEFAULT_INSTANCE);
         }

         return new NameMessage();
      } else {
         Object[] fieldInfo = new Object[]{"", "", "", "", ""};
         NameMessage instance = DEFAULT_INSTANCE;
         return new MessageSchemaInfo(instance, "", fieldInfo);
      }
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      // A null name throws NullPointerException, so the field keeps a non-null value. The label
      // and hint setters do no such check.
      Objects.requireNonNull(name);
      this.name = name;
   }
}
