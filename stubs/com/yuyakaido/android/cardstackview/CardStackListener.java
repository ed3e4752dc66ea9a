// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which is not served here.
package com.yuyakaido.android.cardstackview;

public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(int position);

    void onCardDisappeared(int position);
}
