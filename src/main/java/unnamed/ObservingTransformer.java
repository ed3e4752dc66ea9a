/*
 * Returns each element unchanged after passing it to observer, which must be set first.
 */
package unnamed;

public final class ObservingTransformer extends BaseTransformer {

    public ObjectFunction observer;

    @Override
    public final ObservedValue observe(ObservedValue element) {
        this.observer.invoke(element);
        return element;
    }
}
