package unnamed;

import android.app.Application;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Observer of the whole process's lifecycle (ProcessLifecycleOwner), added by the Application.
 */
public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    public final Application application;

    public AppLifecycleObserver(Application application) {
        this.application = application;
    }
}
