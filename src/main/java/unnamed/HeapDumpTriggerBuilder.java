/*
 * Builder that creates a HeapDumpTriggerInfo only once all three required properties have been
 * marked as set.
 */
package unnamed;

public final class HeapDumpTriggerBuilder {
    /**
     * Bit 1 marks trigger set, bit 2 collection-enabled set, bit 4 heap-dump-generated set; 7
     * means all three.
     */
    public byte initFlags;
    public int triggerValue;
    public boolean heapDumpCollectionEnabled;
    public boolean heapDumpGenerated;

    public final HeapDumpTriggerInfo build() {
        if (this.initFlags != 7) {
            StringBuilder sb = new StringBuilder();
            if ((this.initFlags & 1) == 0) {
                sb.append(" trigger");
            }
            if ((this.initFlags & 2) == 0) {
                sb.append(" isHeapDumpCollectionEnabled");
            }
            if ((this.initFlags & 4) == 0) {
                sb.append(" wasHeapDumpGenerated");
            }
            // Names each property whose bit is missing, e.g. flags 5 produce "
            // isHeapDumpCollectionEnabled"; null is returned if this call returns.
            ErrorLog.illegalState(SqlStringsKt.join("Missing required properties:", sb));
            return null;
        }
        return new HeapDumpTriggerInfo(this.triggerValue, this.heapDumpCollectionEnabled, this.heapDumpGenerated);
    }
}
