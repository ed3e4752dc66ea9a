package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

// Stand-in piece of the User Messaging Platform (not served here), as MainActivity.startUp uses it:
// the device's consent information (com.google.android.ump stand-in) with the request flag, the
// request times and the requester that MainActivity reads.
public final class ConsentState {
    public final Object lock = new Object();
    public boolean requested;
    public final RequestLog requestLog = new RequestLog();
    public final ConsentRequester requester;

    public ConsentState(Context context) {
        requester = new ConsentRequester(UserMessagingPlatform.getConsentInformation(context));
    }

    public static final class RequestLog {
        public final AtomicReference<Queue<Long>> timestamps = new AtomicReference<>(new ConcurrentLinkedQueue<>());
    }
}
