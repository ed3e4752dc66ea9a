// Stand-in for DivKit (com.yandex.div), which is not served here: the app's merged runnable
// (core/ext/AnimExtKtRunnable) hands a task to this R8-named DivKit lambda, which runs it.
package com.yandex.div.histogram;

import kotlin.jvm.functions.Function0;

public final class DefaultTaskExecutor {
    private DefaultTaskExecutor() {
    }

    public static void $r8$lambda$AzV_GqhgOAs1B7sIOIn5MT4L9jY(Function0<?> task) {
        task.invoke();
    }
}
