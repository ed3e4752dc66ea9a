package unnamed;

import com.google.android.ump.ConsentRequestParameters;

// Stand-in piece of the User Messaging Platform (not served here), as MainActivity.startUp uses it:
// the request parameters (kind 25: the defaults).
public final class ConsentOptions {
    public final ConsentRequestParameters parameters;

    public ConsentOptions(byte kind) {
        parameters = new ConsentRequestParameters.Builder().build();
    }
}
