// Stand-in for a DataStore internal (the completable an update runs as): not served here; only cast to.
package unnamed;

public interface er1 {
}
