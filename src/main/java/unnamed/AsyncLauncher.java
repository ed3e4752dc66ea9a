package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' launch under the name the callers use; it hands on to CoroutineBuildersKt.
 */
public final class AsyncLauncher {
    private AsyncLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return CoroutineBuildersKt.launch(scope, context, start, block, defaults);
    }

    // s7lib2: CoroutineTaskRunner kinds 9, 23, 27: the same launch under the other names and shapes they use.
    public static Job launchChild(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context, start, block);
    }

    // s7lib2: kind 17 reads a page collector's pages through this name; what it collects is in no file: the
    // collector holds them.
    public static unnamed.taskrunner.PageCollector collect(unnamed.taskrunner.PageCollector collector) {
        return collector;
    }
}
