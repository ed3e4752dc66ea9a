/*
 * Records the left and top offsets of a RecyclerView item's view within its parent, overwritten by
 * each capturePosition call.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemPosition {
   public int left;
   public int top;

   public final void capturePosition(RecyclerView.ViewHolder viewHolder) {
      View view = viewHolder.itemView;
      this.left = view.getLeft();
      this.top = view.getTop();
      view.getRight();
      view.getBottom();
   }
}
