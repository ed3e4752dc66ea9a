package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleHelper {

    public static void registerObserver(Activity receiver, ug4 observer) {
        observer.getClass();
        // Nothing is registered unless the activity is fh4 and its lifecycle is ih4.
        if (receiver instanceof fh4) {
            wg4 lifecycle = ((fh4) receiver).getLifecycle();
            if (lifecycle instanceof ih4) {
                ((ih4) lifecycle).c(observer);
            }
        }
    }
    public static void installReportFragment(Activity receiver) {
        if (Build.VERSION.SDK_INT >= 29) {
            rx6.a.Companion.getClass();
            receiver.registerActivityLifecycleCallbacks(new rx6.a());
        }
        FragmentManager fragmentManager = receiver.getFragmentManager();
        // The tag lookup keeps the report fragment to one per activity. executePendingTransactions
        // commits it before the method returns.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction()
                    .add(new rx6(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit();
            fragmentManager.executePendingTransactions();
        }
    }

}
