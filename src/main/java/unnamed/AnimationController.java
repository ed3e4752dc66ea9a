/*
 * Adapts a float-to-float provider function to the r97 interface and keeps three observable
 * boolean flags, all starting false. a() reports the visible flag, e() maps a delta through
 * provider, and c() runs a block inside a suspendable lambda.
 */
package unnamed;

public final class AnimationController implements r97 {
    public final ka3 provider;
    public final oy1 valueHelper;
    public final of5 queue;
    public final zz5 visible;
    public final zz5 active;
    public final zz5 dirty;

    public AnimationController(ka3 provider) {
        this.provider = provider;
        this.valueHelper = new oy1(this);
        this.queue = new of5();
        Boolean initial = Boolean.FALSE;
        this.visible = mm1.Q(initial);
        this.active = mm1.Q(initial);
        this.dirty = mm1.Q(initial);
    }

    @Override
    public final boolean a() {
        return (Boolean) this.visible.getValue();
    }

    @Override
    public final Object c(gf5 option, ya3 block, hj1 continuation) {
        Object outcome = p61.p(new MultiStepSuspendLambda(this, option, block, null, (byte) 17), continuation);
        // A suspension marker is passed up unchanged, and any completed result is replaced by the
        // unit value s19.a.
        return outcome == al1.COROUTINE_SUSPENDED ? outcome : s19.a;
    }

    @Override
    public final float e(float delta) {
        // provider must return a Number. For example, an identity provider makes e(2.5f) return
        // 2.5f.
        return ((Number) this.provider.invoke(Float.valueOf(delta))).floatValue();
    }
}
