/*
 * Tracks connectivity by its changes: each broadcast re-reads the monitor, and setConnected is
 * called only when the state differs from the one recorded at the previous broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public final ConnectivityMonitor connectivity;
    public boolean wasConnected = false;

    public ConnectivityReceiver(ConnectivityMonitor connectivityMonitor) {
        this.connectivity = connectivityMonitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityMonitor connectivityMonitor = this.connectivity;
        boolean connected = connectivityMonitor.isConnected();
        if (connectivityMonitor.isConnected() && !this.wasConnected) {
            connectivityMonitor.setConnected(true);
        } else if (!connected && this.wasConnected) {
            connectivityMonitor.setConnected(false);
        }
        // Stored after the comparison so the next broadcast compares against it; since it starts
        // false, a first broadcast while disconnected reports nothing.
        this.wasConnected = connected;
    }
}
