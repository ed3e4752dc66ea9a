/*
 * Unbound property reference built on re5. computeReflected returns this object, and b and d each
 * re-dispatch through getReflected() to the reflected object's own b or d. invoke(receiver) goes
 * through get.
 */
package unnamed;

public class qe5 extends re5 implements z64 {
    public qe5(Class owner, String name, String signature, int flags) {
        // dt0.NO_RECEIVER leaves the reference unbound, so each call to get, h or invoke supplies
        // its own receiver.
        super(dt0.NO_RECEIVER, owner, name, signature, flags);
    }

    public final void b() {
        ((qe5) ((z64) getReflected())).b();
    }

    @Override
    public final p64 computeReflected() {
        tu6.a.getClass();
        return this;
    }

    @Override
    public final void d() {
        ((qe5) ((z64) getReflected())).d();
    }

    @Override
    public Object get(Object receiver) {
        d();
        throw null;
    }

    @Override
    public void h(Object receiver, Object value) {
        b();
        throw null;
    }

    @Override
    public final Object invoke(Object receiver) {
        return get(receiver);
    }
}
