/*
 * Message with three private flag fields, backed by a shared default instance that is registered
 * at class load and by one code-dispatched dynamicMethod.
 */
package unnamed;

public final class BooleanFlagsMessage extends ProtoMessageBase {

   private static final BooleanFlagsMessage defaultInstance;
   private int enabledFlag;
   private boolean visibleFlag;
   private boolean lockedFlag;

   static {
      // The default is built and registered once when the class loads, so dynamicMethod can return
      // it from its very first call.
      BooleanFlagsMessage instance = new BooleanFlagsMessage();
      defaultInstance = instance;
      ProtoMessageBase.registerDefault(BooleanFlagsMessage.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Codes map as follows: 1 returns the byte 1, 3 schema info, 4 a new empty message, 5 a
      // builder over the default, and 6 the default. Code 2 and any other code end in a
      // NullPointerException from throw null.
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

               return new ProtoMessageBuilder(defaultInstance);
            }

            return new BooleanFlagsMessage();
         }

         Object[] fieldInfo = new Object[]{"", "", ""};
         BooleanFlagsMessage instance = defaultInstance;
         return new ProtoSchemaInfo(instance, "", fieldInfo);
      }

      return (byte) 1;
   }
}
