package unnamed

/**
 * The network state a connectivity monitor reports (ConnectivityFlowCollector and CacheFetchTask compare values
 * with these two). The files name no other value or member.
 */
enum class NetworkStatus { Online, Offline }
