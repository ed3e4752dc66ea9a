/*
 * Collects LineEntry objects for one index of a LineSource, each built from that source's document
 * and state at the moment of the call.
 */
package unnamed;

import java.util.ArrayList;

public final class LineCollector {
    public final LineSource owner;
    public final int index;
    public final ArrayList entries;

    public LineCollector(LineSource owner, int index) {
        this.owner = owner;
        this.index = index;
        this.entries = new ArrayList();
    }

    public final void addEntry(int packedRange) {
        LineSource owner = this.owner;
        DocumentModel document = owner.document;
        // With no document, the call adds nothing, so entries can end up shorter than the number
        // of addEntry calls.
        if (document == null) {
            return;
        }
        MultiPurposeHolder state = owner.state;
        LineEntry entry = new LineEntry(document, packedRange, state, null);
        this.entries.add(entry);
    }
}
