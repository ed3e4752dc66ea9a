package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

// Stand-in piece of the User Messaging Platform (not served here), as MainActivity.startUp uses it:
// builds the activity's consent state on first use (kind 0).
public final class ConsentInitializer implements Function0<ConsentState> {
    private final Activity activity;

    public ConsentInitializer(Activity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public ConsentState invoke() {
        return new ConsentState(activity.getApplicationContext());
    }
}
