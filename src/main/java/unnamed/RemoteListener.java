package unnamed;

import android.os.IBinder;

/**
 * The listener RemoteServiceProxy2.registerListener hands to the remote service: a binder (it is
 * written with writeStrongBinder); its declaration is in no file.
 */
public interface RemoteListener extends IBinder {
}
