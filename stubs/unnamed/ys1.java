// Stand-in for a DataStore internal (the store CacheSizeInitializer's update kinds run on): not served
// here. Only the members those kinds call; the real ones are not reachable, so they give null.
package unnamed;

public final class ys1 {
    public final Runner h = new Runner();

    public Object g(boolean locked, Object block) {
        return null;
    }

    public Runner c() {
        return h;
    }

    public static final class Runner {
        public Object b(Object block) {
            return null;
        }

        public Object c(Object completable) {
            return null;
        }
    }
}
