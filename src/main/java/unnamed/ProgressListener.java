/*
 * Callback that receives integer progress updates and a final completion.
 */
package unnamed;

public interface ProgressListener {
    void onComplete();

    void onProgress(int i);
}
