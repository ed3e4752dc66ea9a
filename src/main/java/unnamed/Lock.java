package unnamed;

import android.content.Context;

/**
 * What LambdaHandler's default kind makes once from its host's context and keeps on the host. Only
 * its construction is in the files (no kind outside 0-28 is made anywhere), so it holds the context.
 */
public final class Lock {
    public final Context context;

    public Lock(Context context) {
        this.context = context;
    }
}
