package unnamed;

import android.content.res.Resources;

/**
 * Makes a source's result from the Resources it is given.
 */
public final class ModifierFactory {

    private ModifierFactory() {
    }

    public static Object create(PageSource source, Resources resources) {
        return source.create(resources);
    }
}
