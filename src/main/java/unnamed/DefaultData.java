package unnamed;

import org.koin.core.module.Module;

/**
 * The module ActionDispatcher2 case 9 includes first. Its definitions are not in the files: it is empty.
 */
public final class DefaultData {
    public static final Module DEFAULT = new Module();

    private DefaultData() {
    }
}
