// Stand-in for DivKit (com.yandex.div), which is not served here: the app's merged long-click
// listener (ui/descActivity/MangaDescLambda29) hands its view to this R8-named DivKit lambda,
// which asks the given handler.
package com.yandex.div.core.view2.divs;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DivActionBinder {
    private DivActionBinder() {
    }

    public static boolean $r8$lambda$ZFxLdf0Qd8bAW2RjYoiVMoGEJho(Function1<? super View, Boolean> handler, View view) {
        return handler.invoke(view);
    }
}
