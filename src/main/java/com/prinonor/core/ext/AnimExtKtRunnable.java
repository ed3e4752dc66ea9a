/*
 * Wraps a Kotlin no-argument function in a Runnable whose run() dispatches it in one of three
 * ways, chosen by an integer fixed at construction: direct invocation for 0, one static helper for
 * 1, and another for anything else.
 */
package com.prinonor.core.ext;

import com.yandex.div.histogram.DefaultTaskExecutor;
import com.yandex.div.internal.util.UiThreadHandler;

import kotlin.jvm.functions.Function0;

public final class AnimExtKtRunnable implements Runnable {
    public final int classId;
    public final Function0 function;

    public AnimExtKtRunnable(int i, Function0 function0) {
		this.classId = i;
        this.function = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
		int i = this.classId;
		Function0 function0 = this.function;
		// Any classId other than 0 or 1, negatives included, takes the default branch.
		switch (i) {
			case 0:
				function0.invoke();
				return;
			case 1:
				DefaultTaskExecutor.$r8$lambda$AzV_GqhgOAs1B7sIOIn5MT4L9jY(function0);
				return;
			default:
				UiThreadHandler.$r8$lambda$GolHqp7CPiaCu_GDtvKAh8LWcdw(function0);
				return;
		}
    }
}
