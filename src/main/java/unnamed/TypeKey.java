/*
 * Identity key for a class, optionally paired with a wrapper class; of marks the unwrapped case
 * with Unwrapped.class.
 */
package unnamed;

public final class TypeKey {
    public final Class wrapper; public final Class type;
    public static TypeKey of(Class type) { return new TypeKey(Unwrapped.class, type); }
    public TypeKey(Class wrapper, Class type) { this.wrapper = wrapper; this.type = type; }
    /**
     * Subclasses never equal, because the exact class is compared; both type and wrapper must
     * match.
     */
    @Override public final boolean equals(Object obj) { if (this == obj) return true; if (obj == null || TypeKey.class != obj.getClass()) return false; TypeKey typeKey = (TypeKey) obj; return type.equals(typeKey.type) && wrapper.equals(typeKey.wrapper); }
    @Override public final int hashCode() { int ret = type.hashCode(); ret = 31 * ret + wrapper.hashCode(); return ret; }
    @Override public final String toString() { return wrapper == Unwrapped.class ? type.getName() : ("@" + wrapper.getName() + " " + type.getName()); }
}
