/*
 * Describes the JsonObject serial form by forwarding d, g and i to a MapLikeDescriptor built from
 * two other descriptors. h and j call the delegate, drop its answer, and return yi2.c and false.
 * The remaining methods return fixed values, such as 2 from f and j28.r from e, and INSTANCE is
 * the shared instance.
 */
package unnamed;

import java.util.List;

public final class v54 implements if7 {
    public static final v54 INSTANCE = new v54();
    public static final String serialName = "kotlinx.serialization.json.JsonObject";
    public final MapLikeDescriptor delegate = new MapLikeDescriptor(ConstantHolder.descriptor, ElementSerializerHolder.serializer.getDescriptor());

    @Override
    public final List getAnnotations() {
        return yi2.c;
    }

    @Override
    public final int d(String str) {
        return this.delegate.d(str);
    }

    @Override
    public final if7 i(int i) {
        return this.delegate.i(i);
    }

    @Override
    public final qh2 e() {
        return j28.r;
    }

    @Override
    public final int f() {
        return 2;
    }

    @Override
    public final String g(int i) {
        return this.delegate.g(i);
    }

    @Override
    public final List h(int i) {
        this.delegate.h(i);
        return yi2.c;
    }

    @Override
    public final String a() {
        return serialName;
    }

    @Override
    public final boolean j(int i) {
        this.delegate.j(i);
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean c() {
        return false;
    }
}
