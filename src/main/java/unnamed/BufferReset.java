/*
 * Resets a slot buffer to its empty starting state, clearing its contents and zeroing its read
 * position and all three mark fields.
 */
package unnamed;

public final class BufferReset extends ResetableBuffer {
    public static final BufferReset DEFAULT = new BufferReset(0, 0, 3);

    public BufferReset(int initialSize, int maxSize, int overageAmount) {
        super(initialSize, maxSize, overageAmount);
    }

    @Override
    public final void reset(OperationArgs args, NodeApplier applier, SlotBuffer buffer, LifecycleTracker tracker, OperationContext context) {
        // A nonzero pending-insert count is reported through Checks.fail before any clearing
        // happens. After that, the write limit is capacity minus offset; for example, capacity 64
        // and offset 4 give 60.
        if (buffer.pendingInserts != 0) {
            Checks.fail("Cannot reset when inserting");
        }
        buffer.clear();
        buffer.readPosition = 0;
        buffer.writeLimit = buffer.capacity() - buffer.offset;
        buffer.markPosition = 0;
        buffer.markLimit = 0;
        buffer.mark = 0;
    }
}
