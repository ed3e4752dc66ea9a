package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The network state the workers' module holds as its NetworkMonitor single (InstanceProviders kind 22); the reader's view
 * model reads [isConnected]. The files give no body: connected while the system has a default network.
 */
class NetworkMonitorImpl(context: Context) : NetworkMonitor {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    private val _isConnected = MutableStateFlow(connectivity.activeNetwork != null)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    init {
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _isConnected.value = true
            }

            override fun onLost(network: Network) {
                _isConnected.value = false
            }
        })
    }
}
