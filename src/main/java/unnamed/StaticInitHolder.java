/*
 * Calls x8a.a() once when the class is first initialized. The constructor ignores its config
 * argument.
 */
package unnamed;

public final class StaticInitHolder implements uqa {

    static {
        x8a.a();
    }

    public StaticInitHolder(final uc3 config) {
    }
}
