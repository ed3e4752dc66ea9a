/*
 * Listener that receives each response event together with its source.
 */
package unnamed;

public interface ResponseListener extends BaseListener {
   void onResponse(ResponseSource source, ResponseEvent event);
}
