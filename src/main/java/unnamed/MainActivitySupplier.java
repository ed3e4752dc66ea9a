/*
 * Supplies MainActivity's collaborators on demand, one kind per opcode. Each invoke builds or
 * looks up its result afresh through Play's update manager factory, the activity's Koin container
 * or its view model store. The final branch runs startup instead of building an object and returns
 * Unit. The class keeps no state beyond the activity and the opcode.
 */
package unnamed;

import androidx.activity.EdgeToEdge;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.prinonor.core.worker.download.scheduler.DownloadScheduler;
import com.prinonor.ui.MainActivity;
import kotlin.Unit;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class MainActivitySupplier implements Supplier {
    public final byte opcode;
    public final MainActivity activity;

    public MainActivitySupplier(MainActivity activity, byte opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Opcode 0 returns the in-app update controller on Play's update manager; 1 to 3 are Koin's
        // singletons (2 the download scheduler: MainActivity never reads that lazy), 4 the activity's
        // MainViewModel. Any other opcode enables edge-to-edge before startUp runs.
        if (opcode == (byte) 0) {
            int i = MainActivity.STABILITY;
            // The update manager is created from the application context, while the controller
            // itself keeps a reference to the activity.
            return new UpdateControllerImpl(activity, AppUpdateManagerFactory.create(activity.getApplicationContext()));
        } else if (opcode == (byte) 1) {
            return ComponentCallbackExtKt.getKoin(activity).get(Reflection.kClassOf(ActivityHolder.class), null, null);
        } else if (opcode == (byte) 2) {
            return ComponentCallbackExtKt.getKoin(activity).get(Reflection.kClassOf(DownloadScheduler.class), null, null);
        } else if (opcode == (byte) 3) {
            return ComponentCallbackExtKt.getKoin(activity).get(Reflection.kClassOf(ChapterActions.class), null, null);
        } else if (opcode == (byte) 4) {
            // Resolving through the activity's ViewModelStore and default creation extras, with
            // its Koin scope, ties the view model to the activity's store rather than to this
            // call.
            return ViewModelResolver.resolve(Reflection.kClassOf(MainViewModel.class), activity.getViewModelStore(), activity.getDefaultViewModelCreationExtras(), AndroidKoinScopeExtKt.getKoinScope(activity), null);
        } else {
            int i = MainActivity.STABILITY;
            MainActivity mainActivity = activity;
            EdgeToEdge.enable(mainActivity);
            mainActivity.startUp();
            return Unit.INSTANCE;
        }
    }
}
