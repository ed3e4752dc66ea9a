/*
 * Enumerates the six states a stream can be in, from Initial to Backoff.
 */
package unnamed;

public enum StreamState {
    Initial,
    Starting,
    Open,
    Healthy,
    Error,
    Backoff
}
