package unnamed;

import com.google.android.ump.ConsentInformation;

// Stand-in piece of the User Messaging Platform (not served here), as MainActivity.startUp uses it:
// the consent information and the background executor its requests run on.
public final class ConsentRequester {
    public final ConsentInformation information;
    public final Object executor = new BackgroundExecutor();

    public ConsentRequester(ConsentInformation information) {
        this.information = information;
    }
}
