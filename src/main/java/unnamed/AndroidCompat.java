/*
 * Static wrappers that each make one Android call: sending a broadcast with an options bundle,
 * enabling identity sharing on broadcast options, and reading a response URL.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.net.http.UrlResponseInfo;
import android.os.Bundle;

public abstract class AndroidCompat {
   public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
      // Null as the permission argument means no receiver permission is required.
      context.sendBroadcast(intent, null, options);
   }

   public static BroadcastOptions enableShareIdentity(BroadcastOptions options) {
      return options.setShareIdentityEnabled(true);
   }

   public static void readUrl(UrlResponseInfo info) {
      info.getUrl();
   }
}
