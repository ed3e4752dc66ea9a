package unnamed;

import com.google.firebase.inject.Provider;

/**
 * Firebase components' Provider (a deferred value: get() gives it) under the name the merged Firebase
 * classes of this package use.
 */
public interface Provider2 extends Provider {
}
