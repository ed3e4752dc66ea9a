/*
 * Sink receiving page updates paired with a gesture mode, plus a page-start notification.
 */
package unnamed;

public interface PageEventSink extends BaseSink {
    void onPageUpdate(PageEvent event, GestureMode scope);

    void onPageStart();
}
