/*
 * Android Binder subclass that adds no members, so it behaves as the base Binder and serves only
 * as a distinct type.
 */
package unnamed;

import android.os.Binder;

public final class ServiceBinder extends Binder {
}
