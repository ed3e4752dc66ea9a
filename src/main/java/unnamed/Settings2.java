package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * ActionDispatcher kind 0's receiver: turned off, it replays its pending and last events (EventTask kinds 0
 * and 1) while a session exists, then forgets them. Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members
 * the kind uses). onEnabled/onDisabled have no body in the files.
 */
public abstract class Settings2 {
    public final CacheClient pendingEvents = new CacheClient();
    public Object session;
    public ProgressEvent lastEvent;

    public abstract CoroutineScope coroutineScope();

    public void onEnabled() {
    }

    public void onDisabled() {
    }
}
