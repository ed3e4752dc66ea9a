/*
 * Two static hooks that tie an Activity into androidx lifecycle dispatch. registerObserver adds an
 * observer only when the activity's lifecycle is a LifecycleRegistry. installReportFragment
 * attaches the headless ReportFragment once per activity and, on API 29 and later, also registers
 * activity callbacks directly.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public abstract class LifecycleHelper {

    public static void registerObserver(Activity receiver, LifecycleObserver observer) {
        // A null observer throws NullPointerException even when the activity is not a
        // LifecycleOwner.
        observer.getClass();
        // Nothing is registered unless the activity is a LifecycleOwner and its lifecycle is a LifecycleRegistry.
        if (receiver instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) receiver).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).addObserver(observer);
            }
        }
    }
    public static void installReportFragment(Activity receiver) {
        // On Q and later the callbacks are added directly. The fragment below is still added on
        // every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ReportFragment.LifecycleCallbacks.Companion.getClass();
            receiver.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
        }
        FragmentManager fragmentManager = receiver.getFragmentManager();
        // The tag lookup keeps repeated calls from adding a second fragment.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction()
                    .add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit();
            // Executing pending transactions attaches the fragment before this method returns
            // instead of on a later pass.
            fragmentManager.executePendingTransactions();
        }
    }

}
