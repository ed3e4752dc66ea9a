/*
 * Decides whether a cached API key must be fetched again by comparing its fetch time plus
 * lifetime, both in seconds, with the current time.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class ApiKeyHelper {
  public static final Pattern API_KEY_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
  public final TimeSource clock;
  public static ApiKeyHelper sharedInstance;

  public ApiKeyHelper(TimeSource clock) {
    this.clock = clock;
  }

  public final boolean needsRefresh(ApiKeyRecord apiKeyRecord) {
    if (!TextUtils.isEmpty(apiKeyRecord.key)) {
      long j = apiKeyRecord.fetchedAt + apiKeyRecord.ttl;
      this.clock.getClass();
      // Expiry 6000 against now 2400 gives 6000 >= 6000, so no refresh; at now 2401 it refreshes.
      if (j >= (System.currentTimeMillis() / 1000L) + 3600L) {
        return false;
      }
    }
    // There is no key yet, or it expires within the next hour.
    return true;
  }

}
