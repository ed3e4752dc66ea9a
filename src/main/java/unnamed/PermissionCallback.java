package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/** Kind 12: the answer to MainActivity's permission request; the app carries on whatever was granted. */
public final class PermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final PermissionRequester requester;
    public final Activity activity;
    public final byte kind;

    public PermissionCallback(PermissionRequester requester, Activity activity, byte kind) {
        this.requester = requester;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
    }
}
