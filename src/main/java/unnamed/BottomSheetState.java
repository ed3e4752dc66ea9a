/*
 * Tracks a bottom sheet's drag state, a visibility flag and a peek height, starting at the Hidden
 * value with the flag false; hide, isVisible and isHidden all read the same pe object.
 */
package unnamed;

public final class BottomSheetState {
    public final pe anchoredDraggableState;
    public final zz5 isVisibleState;
    public final float peekHeight;

    public BottomSheetState(float peekHeight) {
        this.peekHeight = peekHeight;
        this.anchoredDraggableState = new pe(nn7.Hidden);
        this.isVisibleState = mm1.Q(Boolean.FALSE);
    }

    /**
     * uo0.i runs toward Hidden only when the i() check on Hidden passes; a suspended marker is
     * passed back so the caller suspends, otherwise s19.a is returned.
     */
    public final Object hide(t78 continuation) {
        pe anchoredDraggableState = this.anchoredDraggableState;
        if (anchoredDraggableState.i().c(nn7.Hidden)) {
            Object result = uo0.i(anchoredDraggableState, nn7.Hidden, w75.a, continuation);
            if (result == al1.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return s19.a;
    }

    public final boolean isVisible() {
        // A true flag gives false before the drag state is read.
        if (((Boolean) this.isVisibleState.getValue()).booleanValue()) {
            return false;
        }
        pe anchoredDraggableState = this.anchoredDraggableState;
        if (((zz5) anchoredDraggableState.f).getValue() != null) {
            return false;
        }
        float offset = ((uz5) anchoredDraggableState.i).i();
        float hiddenOffset = anchoredDraggableState.i().d(nn7.Hidden);
        // NaN is tested first because comparisons with NaN are false; with a hidden offset of 400,
        // an offset of 500 gives true and 300 gives false.
        if (Float.isNaN(offset) || Float.isNaN(hiddenOffset) || offset < hiddenOffset) {
            return false;
        }
        return true;
    }

    public final boolean isHidden() {
        pe anchoredDraggableState = this.anchoredDraggableState;
        // True only when h holds Hidden while e holds a different value.
        if (((nn7) ((y12) anchoredDraggableState.h).getValue()) == nn7.Hidden && ((zz5) anchoredDraggableState.e).getValue() != nn7.Hidden) {
            return true;
        }
        return false;
    }
}
