package unnamed;

public final class ObjectArrayCodec extends ResetableBuffer {
    /**
     * The shared instance declares 0 int slots and 1 object slot, matching the single object read
     * in execute.
     */
    public static final ObjectArrayCodec DEFAULT = new ObjectArrayCodec(0, 1, 1);

    /**
     * Passes each object of the array in the first object slot down to the applier.
     */
    @Override
    public final void execute(OperationArgs binding, NodeApplier out, SlotEditor type, RememberTracker hasNextMethod, OperationErrorContext delegate) {
        Object[] array = (Object[]) binding.getObject(0);
        // An empty array makes no calls. A null array throws NullPointerException in the loop.
        for (Object item : array) {
            out.down(item);
        }
    }

    public ObjectArrayCodec(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
