/*
 * Computes a value at most once from an initializer and caches it, with UNINITIALIZED marking that
 * no value is stored yet. Readers skip the lock once the value is set, and only the first
 * successful computation runs under the monitor.
 */
package unnamed;

public final class LazyValue implements Provider2 {
    public static final Object UNINITIALIZED = new Object();

    public volatile Object value;
    public volatile Provider2 initializer;

    public LazyValue(Provider2 initializer) {
        this.value = LazyValue.UNINITIALIZED;
        this.initializer = initializer;
    }

    // Двойная проверка: значение вычисляется один раз, после чего поставщик освобождается.
    @Override
    public final Object get() {
        Object obj = this.value;
        Object obj2 = LazyValue.UNINITIALIZED;

        // A cached null also counts as set here, because only the sentinel object means that no
        // value is stored yet.
        if (obj != obj2) {
            return obj;
        }

        synchronized (this) {
            Object obj3 = this.value;

            // If provider.get() throws, value keeps the sentinel and initializer stays set, so the
            // next get() calls it again.
            if (obj3 == obj2) {
                Provider2 provider = this.initializer;
                obj3 = provider.get();
                this.value = obj3;
                this.initializer = null;
            }

            return obj3;
        }
    }
}
