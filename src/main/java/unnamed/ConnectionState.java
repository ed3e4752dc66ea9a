/*
 * Five states for a connection, from connecting to shut down.
 */
package unnamed;

public enum ConnectionState {
   CONNECTING,
   READY,
   TRANSIENT_FAILURE,
   IDLE,
   SHUTDOWN;
}
