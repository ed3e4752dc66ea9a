package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * ActionDispatcher kind 26's receiver: its observers under a lock. Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members
 * the kind uses).
 */
public final class SelectionHandle {
    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedHashMap observers = new LinkedHashMap();
    // more: the handle's position (SettingsActionHandler kind 3 sets it).
    public final androidx.compose.runtime.MutableState position =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
