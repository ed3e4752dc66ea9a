/*
 * Drag callbacks for one selection handle, either start or end, that move the selection by writing
 * drag state into a shared TextFieldState. onStart records the handle and its root position and
 * resets the distance. Each onDrag adds its delta to that distance, derives the position as start
 * plus distance, and updates the selection. onEnd and onStop clear the handle and position and
 * call updateToolbar(true), while onCancel and onPosition do nothing.
 */
package unnamed;

public final class SelectionHandleCallbacks implements SelectionDragCallbacks {

   public final TextFieldState state;
   public final boolean isStartHandle;

   public SelectionHandleCallbacks(TextFieldState state, boolean isStartHandle) {
      this.state = state;
      this.isStartHandle = isStartHandle;
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onDrag(long delta) {
      TextFieldState state = this.state;
      // Deltas add up rather than replace one another. From a start of (10, 20), deltas (3, 0)
      // then (2, 1) give a distance of (5, 1) and a position of (15, 21).
      long distance = Offset.plus(state.dragDistance, delta);
      state.dragDistance = distance;
      long position = Offset.plus(state.dragStartPosition, distance);
      state.setDragPosition(new Offset(position));
      SelectionValue value = state.getSelectionValue();
      Offset dragPosition = state.getDragPosition();
      SelectionChangeHandler handler = new SelectionChangeHandler(9);
      // The packed drag position and the handle side go to updateSelection, and
      // updateToolbar(false) runs on every move.
      state.updateSelection(value, dragPosition.packed, false, this.isStartHandle, DragDefaults.NONE, true, handler);
      state.updateToolbar(false);
   }

   @Override
   public final void onEnd() {
      TextFieldState state = this.state;
      state.setDraggingHandle(null);
      state.setDragPosition(null);
      state.updateToolbar(true);
   }

   @Override
   public final void onPosition(long position, DensityTime time) {
   }

   @Override
   public final void onStart() {
      HandleType handle;
      if (this.isStartHandle) {
         handle = HandleType.SelectionStart;
      } else {
         handle = HandleType.SelectionEnd;
      }

      TextFieldState state = this.state;
      state.setDraggingHandle(handle);
      // The start position is kept in root coordinates, and onDrag derives every later position
      // from it.
      long handlePosition = OffsetConversions.toOffset(state.getHandlePosition(this.isStartHandle));
      TextLayoutState layoutState = state.layoutState;
      // Without layout state or coordinates, only the dragging handle is set, and
      // dragStartPosition and dragDistance keep their earlier values.
      if (layoutState != null) {
         PlacementCoordinates coordinates = layoutState.getCoordinates();
         if (coordinates != null) {
            long start = coordinates.toRootPosition(handlePosition);
            state.dragStartPosition = start;
            state.setDragPosition(new Offset(start));
            state.dragDistance = 0L;
            // previousOffset goes back to -1 at each drag start, along with a distance of zero.
            state.previousOffset = -1;
            layoutState = state.layoutState;
            if (layoutState != null) {
               layoutState.showHandles.setValue(Boolean.TRUE);
            }

            state.updateToolbar(false);
         }
      }
   }

   @Override
   public final void onStop() {
      // Same steps as onEnd.
      TextFieldState state = this.state;
      state.setDraggingHandle(null);
      state.setDragPosition(null);
      state.updateToolbar(true);
   }
}
