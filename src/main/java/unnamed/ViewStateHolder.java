/*
 * Pairs a database with a StateBuffer created at construction with the byte 16; neither reference
 * can change.
 */
package unnamed;

public final class ViewStateHolder {

   public final SqlDatabase source;
   public final StateBuffer buffer;

   public ViewStateHolder(SqlDatabase source) {
      this.source = source;
      this.buffer = new StateBuffer((byte) 16);
   }
}
