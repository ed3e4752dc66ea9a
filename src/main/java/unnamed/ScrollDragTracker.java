/*
 * Nested-scroll handler that lets horizontal drags move a bottom sheet's anchored drag state. Only
 * the x component, held in the high 32 bits of the packed offset, is used, and it is multiplied by
 * direction, which is -1 for a reversed drag. Before the child scrolls, negative adjusted deltas
 * go to the sheet first. After it scrolls, positive leftovers go to the sheet unless the child
 * consumed something during this gesture. Fling callbacks clear isDragging, and a fling that ends
 * between anchors launches a settle coroutine.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class ScrollDragTracker implements NestedScrollHandler {
    public final BottomSheetState anchorState;
    public final CoroutineScope scope;
    public final float direction;
    /**
     * Set once the child consumes any drag delta in a gesture. From then on, leftovers do not move
     * the sheet until a fling clears the flag.
     */
    public boolean isDragging;

    public ScrollDragTracker(boolean reverseDrag, BottomSheetState anchorState, CoroutineScope scope) {
        this.anchorState = anchorState;
        this.scope = scope;
        this.direction = reverseDrag ? -1.0f : 1.0f;
    }

    @Override
    public final Object fling(long velocity, Continuation continuation) {
        isDragging = false;

        BottomSheetState sheetState = this.anchorState;
        AnchoredDragState anchoredDraggableState = sheetState.anchoredDraggableState;

        float offset = ((FloatState) anchoredDraggableState.offsetState).getFloatValue();
        if (Float.isNaN(offset)) {
            return new VelocityValue(0L);
        }

        SheetAnchor currentAnchor = (SheetAnchor) anchoredDraggableState.anchors().closestAnchor(offset);
        if (currentAnchor == null) {
            return new VelocityValue(0L);
        }

        // Not resting on an anchor: settle there and consume the fling
        if (anchoredDraggableState.anchors().positionOf(currentAnchor) != offset) {
            // The offset differs from the closest anchor's position under an exact float
            // comparison, so the settle task launches and the whole velocity is reported as
            // consumed.
            SuspendTaskLambda task = new SuspendTaskLambda((byte) 3, velocity, null, sheetState, this);
            CoroutineLaunchers.launch(this.scope, null, null, task, 3);
            return new VelocityValue(velocity);
        }

        return new VelocityValue(0L);
    }

    @Override
    public final Object onPreFling(long velocity, long available, Continuation continuation) {
        isDragging = false;
        return new VelocityValue(0L);
    }

    @Override
    public final long onPreScroll(int source, long available) {
        // Only source 1 is handled. For example, with direction -1 a delta of 10 becomes -10 and
        // is sent to the sheet, while zero or positive adjusted deltas pass through untouched.
        float deltaX = Float.intBitsToFloat((int) (available >> 32));
        float adjustedDelta = this.direction * deltaX;

        if (source == 1) {
            if (adjustedDelta >= 0.0f) {
                return 0L;
            }

            AnchoredDragState anchoredDraggableState = this.anchorState.anchoredDraggableState;

            float consumed = anchoredDraggableState.dispatchDelta(adjustedDelta);
            float result = this.direction * consumed;

            // The consumed amount is converted back to the caller's sign and packed as x, with y
            // set to zero.
            return (long) Float.floatToRawIntBits(result) << 32;
        }

        return 0L;
    }

    @Override
    public final long onPostScroll(int source, long consumed, long available) {
        if (source == 1) {
            float consumedX = Float.intBitsToFloat((int) (consumed >> 32));

            if (consumedX != 0.0f) {
                isDragging = true;
            }

            float availableX = Float.intBitsToFloat((int) (available >> 32));
            float adjustedAvailable = this.direction * availableX;

            if (!(adjustedAvailable <= 0.0f) && !isDragging) {
                AnchoredDragState anchoredDraggableState = this.anchorState.anchoredDraggableState;

                float result = anchoredDraggableState.dispatchDelta(adjustedAvailable);
                float consumed2 = result * this.direction;

                return (long) Float.floatToRawIntBits(consumed2) << 32;
            }
        }

        return 0L;
    }
}
