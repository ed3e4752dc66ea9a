package unnamed;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.lang.ref.WeakReference;

/**
 * MainActivity's in-app update (Play app-update): the newer form of com.prinonor.app.AppUpdateImpl.
 * The listener installs an update as soon as it has been downloaded.
 */
public final class UpdateControllerImpl {
    public final WeakReference<Activity> activitySource;
    public final AppUpdateManager client;
    public final InstallStateUpdatedListener listener;

    public UpdateControllerImpl(Activity activity, AppUpdateManager client) {
        this.activitySource = new WeakReference<>(activity);
        this.client = client;
        this.listener = state -> {
            // 11: the update has been downloaded and can be installed
            if (state.installStatus() == 11) {
                client.completeUpdate();
            }
        };
    }

    public final AppUpdateManager getClient() {
        return client;
    }
}
