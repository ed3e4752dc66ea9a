/*
 * Abstract base joining AdapterBase with ItemProvider; it exposes a DEFAULT_VALUE constant of
 * zero.
 */
package unnamed;

public abstract class BaseAdapter extends AdapterBase implements ItemProvider {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
