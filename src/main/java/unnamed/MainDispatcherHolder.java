/*
 * Picks once, during class initialization, which sz1 instance mainDispatcher holds, based on the
 * kotlinx.coroutines.main.delay system property.
 */
package unnamed;

public abstract class MainDispatcherHolder {
    public static final sz1 mainDispatcher;

    static {
        sz1 dispatcher;
        int marker = x98.a;
        String property = null;
        try {
            // A SecurityException leaves property null, which selects bx1.n just as an unset
            // property does.
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        // The main dispatcher is used only when the property is explicitly set to true
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            dispatcher = bx1.n;
        } else {
            my1 defaultDispatcher = b52.a;
            lh3 main = wq4.a;
            dispatcher = main;
            lh3 inner = main.i;
            // Falls back to bx1.n when wq4.a is null.
            if (dispatcher == null) {
                dispatcher = bx1.n;
            }
        }
        mainDispatcher = dispatcher;
    }
}
