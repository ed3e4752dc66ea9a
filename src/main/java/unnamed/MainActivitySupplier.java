package unnamed;

import com.prinonor.ui.MainActivity;
import kotlin.Unit;

public final class MainActivitySupplier implements Supplier {
    public final byte opcode;
    public final MainActivity activity;

    public MainActivitySupplier(MainActivity activity, byte opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Opcode 0 returns the activity component from the registry. Any other opcode enables
        // edge-to-edge before startUp runs.
        if (opcode == (byte) 0) {
            int i = MainActivity.startCount;
            ActivityComponent recheckCaller = (ActivityComponent) ((LazyProvider) ComponentRegistry.from(activity.getApplicationContext()).provider).get();
            return recheckCaller;
        } else {
            int i = MainActivity.startCount;
            MainActivity mainActivity = activity;
            ProviderUtilsKt.enableEdgeToEdge(mainActivity);
            mainActivity.startUp();
            return Unit.INSTANCE;
        }
    }
}
