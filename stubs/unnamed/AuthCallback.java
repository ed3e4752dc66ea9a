// Stand-in for a Firebase Auth internal (the callback AuthStatusListener holds; not the app's
// com.prinonor.ui.settingsActivity.callback.AuthCallback): Firebase Auth is not served here. No file calls a member
// of it, so it has none.
package unnamed;

public interface AuthCallback {
}
