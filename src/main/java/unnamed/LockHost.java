package unnamed;

import android.content.Context;

/**
 * Receiver of LambdaHandler's default kind: a context and the Lock made from it on first use.
 */
public class LockHost {
    public Lock lock;
    public Context context;
}
