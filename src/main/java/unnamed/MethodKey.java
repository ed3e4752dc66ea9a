/*
 * Hash key for a reflective Method paired with a kind byte; equality uses the kind and the method
 * name only, so overloads sharing a name collide.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final byte kind;
    public final Method method;

    public MethodKey(int kind, Method method) {
        this.kind = (byte) kind;
        this.method = method;
        // Access checks are suppressed once, at construction, so later reflective calls through
        // this method skip them.
        this.method.setAccessible(true);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MethodKey) {
                return this.kind == ((MethodKey) obj).kind && this.method.getName().equals(((MethodKey) obj).method.getName());
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Consistent with equals, since it uses only the name and kind; for example, kind 1 and
        // name "a" give 97 + 31 = 128.
        return this.method.getName().hashCode() + this.kind * 31;
    }
}
