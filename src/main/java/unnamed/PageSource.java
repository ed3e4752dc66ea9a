package unnamed;

import android.content.res.Resources;

/**
 * A value that LambdaHandler kind 10 maps, and that makes its result from Resources (kind 11).
 */
public abstract class PageSource {
    public Object value;

    public abstract Object create(Resources resources);
}
