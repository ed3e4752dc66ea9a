/*
 * Keeps a process-wide transport that initialize(Context) builds once and getInstance() later
 * fetches, together with the clocks, event store and config it was built with. initialize must run
 * before getInstance, or getInstance logs "Not initialized!" and returns null. newEventRequest
 * builds a jx8 request for the "cct" backend from an encoding set and optional extras bytes.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CctTransport {

    public static volatile br1 instance = null;
    public final t31 wallClock;
    public final t31 monotonicClock;
    public final ny1 eventStore;
    public final gaa config;

    public CctTransport(t31 wallClock, t31 monotonicClock, ny1 eventStore, gaa config, ql4 deferred) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.eventStore = eventStore;
        this.config = config;
        ((Executor) deferred.d).execute(new qd6(deferred, (byte) 7));
    }

    public static CctTransport getInstance() {
        br1 holder = instance;
        if (holder != null) {
            // The transport is taken from the holder's h supplier, not from the field itself.
            return (CctTransport) holder.h.get();
        }
        ErrorLog.e("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check stops two threads from both building.
        if (instance == null) {
            synchronized (CctTransport.class) {
                if (instance == null) {
                    ar1 builder = new ar1();
                    // getClass() throws NullPointerException for a null context before anything is
                    // stored.
                    context.getClass();
                    builder.a = context;
                    instance = builder.b();
                }
            }
        }
    }

    public jx8 newEventRequest(yr0 event) {
        Set set;
        // A non-null event uses the shared yr0.d set, and a null event falls back to the single
        // "proto" encoding.
        if (event != null) {
            set = Collections.unmodifiableSet(yr0.d);
        } else {
            set = Collections.singleton(new jj2("proto"));
        }
        c31 builder = x90.a();
        builder.d = "cct";
        String first = event != null ? event.a : null;
        String second = event != null ? event.b : null;
        // The extras stay null only when both name parts are null, and a null second part is
        // passed as an empty string.
        byte[] bytes = (second == null && first == null ? null : StringUtils.m("1$", first, "\\", second == null ? "" : second).getBytes(Charset.forName("UTF-8")));
        builder.e = bytes;
        return new jx8(set, builder.n(), this);
    }
}
