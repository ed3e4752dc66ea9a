/*
 * Continuation frame for a suspendable DownloadWorker.processTask call. On resume it stores the
 * delivered value and sets the sign bit of flags. It then calls processTask again with two null
 * arguments and itself, so processTask can read its saved state.
 */
package unnamed;

import com.prinonor.core.worker.download.DownloadWorker;

import java.util.List;

public final class DownloadContinuation extends Continuation22 {
    public final DownloadWorker downloadWorker;
    public TaskRecord state;
    public List chunks;
    public Object result;
    public int flags;

    public DownloadContinuation(DownloadWorker downloadWorker, Continuation22 continuation) {
        super(continuation);
        this.downloadWorker = downloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Признак возобновления после приостановки.
        this.flags |= Integer.MIN_VALUE;

        int i = DownloadWorker.initMarker;

        // The null arguments only work because processTask recognises this frame by the sign bit
        // set above and reads what it needs from its fields.
        return this.downloadWorker.processTask(null, null, this);
    }
}
