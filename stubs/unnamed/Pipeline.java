// Stand-in for an SDK internal that is not served here (a WebView preloader, by its look an ads SDK's): runs a load
// block in a context and reports to a listener, merged into unnamed/BackgroundTaskCoroutine kind 25. Only the members
// that kind calls; Variant.kt (unbuilt) uses this merged name for other kinds.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class Pipeline {
    public final CoroutineContext context;
    public final Object block;
    public final byte kind;

    public Pipeline(CoroutineContext context, Object block, byte kind) {
        this.context = context;
        this.block = block;
        this.kind = kind;
    }

    /** The SDK is not served: nothing is loaded, and the returned job is already complete. */
    public final Job subscribe(Object listener, Object onError) {
        CompletableJob job = JobKt.Job(null);
        job.complete();
        return job;
    }
}
