/*
 * Density source that forwards density and font scale to a swappable supplier, and keeps the most
 * recently created observer callback.
 */
package unnamed;

public final class DensityHolder implements DensitySource {
    public CallbackHolder observer;
    public DensitySupplier delegate = DefaultDensities.INITIAL;

    public final CallbackHolder createObserver(ObjectFunction block) {
        CallbackHolder observer = new CallbackHolder((byte) 14);
        observer.function = block;
        // Replaces any earlier observer, so only the last one created stays held here.
        this.observer = observer;
        return observer;
    }

    @Override
    public final float getDensity() {
        return this.delegate.get().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.get().getFontScale();
    }

    /**
     * The block is wrapped before the observer is built around it.
     */
    public final CallbackHolder observe(ObjectFunction block) {
        return createObserver(new WrappingLambda(block, (byte) 12));
    }
}
