// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which is not served here:
// shows the top card filling the view; scrolling to the next position swipes it away in the
// direction of the stored swipe setting, to the previous one rewinds it, and the listener hears
// of each as the library reports it (disappeared, swiped, then the next card appeared). Cards
// are not dragged by hand here; the look settings are taken and not used.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackListener listener;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private int topPosition = 0;
    private int appearedPosition = -1;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setStackFrom(StackFrom stackFrom) {
    }

    public void setTranslationInterval(float translationInterval) {
    }

    public void setScaleInterval(float scaleInterval) {
    }

    public void setSwipeThreshold(float swipeThreshold) {
    }

    public void setMaxDegree(float maxDegree) {
    }

    public void setDirections(List<Direction> directions) {
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) {
        swipeAnimationSetting = setting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting setting) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (topPosition >= state.getItemCount()) return;
        View view = recycler.getViewForPosition(topPosition);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(topPosition);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        moveTo(position);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        moveTo(position);
    }

    private void moveTo(int position) {
        if (position == topPosition || position < 0 || position > getItemCount()) return;
        if (position > topPosition) {
            int swiped = topPosition;
            topPosition = position;
            listener.onCardDisappeared(swiped);
            listener.onCardSwiped(swipeAnimationSetting.getDirection());
        } else {
            topPosition = position;
            appearedPosition = -1;
            listener.onCardRewound();
        }
        requestLayout();
    }
}
