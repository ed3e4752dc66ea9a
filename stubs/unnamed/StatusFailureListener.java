// Stand-in for a Firebase Auth internal (the listener its API calls report a failed Status to): Firebase Auth is
// not served here. Called members only: AuthStatusListener implements it.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusFailureListener {
    void onStatusResult(Status status);
}
