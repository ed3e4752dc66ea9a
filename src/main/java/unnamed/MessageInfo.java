/*
 * Holds a message's default instance, an encoded info string and its object table. The constructor
 * decodes a flags word from the start of the string, and getSyntax reads two bits of those flags.
 */
package unnamed;

public final class MessageInfo {
   public final ProtoMessage defaultInstance;
   public final String info;
   public final Object[] objects;
   public final int flags;

   public MessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
      this.defaultInstance = defaultInstance;
      this.info = info;
      this.objects = objects;
      // Flags are packed 13 bits per char while the char is at or above 0xD800.
      int value = info.charAt(0);
      if (value < 55296) {
         this.flags = value;
      } else {
         value &= 8191;
         int index = 1;

         int next;
         int shift;
         for (shift = 13; (next = info.charAt(index++)) >= '\ud800'; shift += 13) {
            value |= (next & 8191) << shift;
         }

         // Example: the chars 0xE001 and then 0x0002 give 1 from the first char's low 13 bits; the
         // second char ends the loop, and 2 << 13 = 16384 is added, so flags = 16385.
         this.flags = value | next << shift;
      }
   }

   public final int getSyntax() {
      int flags = this.flags;
      // If the 1 bit is set the result is 1; otherwise the 4 bit chooses 3 over 2. Example: flags
      // 4 give 3 and flags 0 give 2.
      if ((flags & 1) != 0) {
         return 1;
      } else {
         return (flags & 4) == 4 ? 3 : 2;
      }
   }
}
