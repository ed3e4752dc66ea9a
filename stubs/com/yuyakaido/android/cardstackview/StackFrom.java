// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which is not served here.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None, Top, TopAndLeft, TopAndRight, Bottom, BottomAndLeft, BottomAndRight, Left, Right
}
