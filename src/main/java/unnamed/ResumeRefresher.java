package unnamed;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * What MainActivity refreshes on resume (CoroutineTask kind 28): restarts the subscription
 * repository, then clears the cache.
 */
public final class ResumeRefresher {
    public final Lazy repository = KoinJavaComponent.inject(SubscriptionRepository.class);
    public final Lazy cache = KoinJavaComponent.inject(Cache2.class);
}
