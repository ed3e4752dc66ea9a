package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * The back callback CompatApis registers at the overlay priority: a platform OnBackInvokedCallback (API 33);
 * the files add no member to it.
 */
public interface PriorityBackCallback extends OnBackInvokedCallback {
}
