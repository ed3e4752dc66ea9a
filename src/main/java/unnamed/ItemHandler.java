package unnamed;

/**
 * Per-item handler made by LambdaHandler's item lambdas: kind 1 over a MapOwner, kind 5 over an
 * ItemOwner, kind 7 over a LoadingStateHolder.
 */
public final class ItemHandler {
    public final Object owner;
    public final byte kind;

    public ItemHandler(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
