/*
 * Message with two private int fields and a shared default instance registered at class load.
 * getDefaultInstance returns that instance, and dynamicMethod serves schema, instances and
 * builders by code.
 */
package unnamed;

public final class EmptyProtoMessage extends LiteMessage {
   private static final EmptyProtoMessage defaultInstance;
   private int valueOne;
   private int valueTwo;

   static {
      EmptyProtoMessage instance = new EmptyProtoMessage();
      defaultInstance = instance;
      LiteMessage.registerDefault(EmptyProtoMessage.class, instance);
   }

   public static EmptyProtoMessage getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Code 1 gives the byte 1 and 3 gives schema info whose field list ends with the default
      // enum verifier. Code 4 gives a new message, 5 a builder and 6 the default; any other code
      // throws NullPointerException.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     throw null;
                  }

                  return defaultInstance;
               }

               return new LiteMessageBuilder(defaultInstance);
            }

            return new EmptyProtoMessage();
         }

         Object[] fieldInfo = new Object[]{"", "", LiteEnumVerifiers.DEFAULT};
         EmptyProtoMessage instance = defaultInstance;
         return new LiteSchemaInfo(instance, "", fieldInfo);
      }

      return (byte) 1;
   }
}
