// Stand-in for DivKit (com.yandex.div), which is not served here: the app's merged runnable
// (core/ext/AnimExtKtRunnable) hands a task to this R8-named DivKit lambda, which runs it.
package com.yandex.div.internal.util;

import kotlin.jvm.functions.Function0;

public final class UiThreadHandler {
    private UiThreadHandler() {
    }

    public static void $r8$lambda$GolHqp7CPiaCu_GDtvKAh8LWcdw(Function0<?> task) {
        task.invoke();
    }
}
