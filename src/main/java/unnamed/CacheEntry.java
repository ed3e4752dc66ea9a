/*
 * Caches one computed value together with the table of dependencies it was computed from, a hash
 * over those dependencies, and the epoch and revision of the snapshot it was last checked against.
 * refresh decides whether the cached value can still be used for a snapshot. If the stamps match,
 * the value is accepted at once. Otherwise computeHash re-reads each dependency through Registry,
 * and the stamps are advanced only when the new hash equals the stored one. Stamps and the table
 * reference are read and written under Registry.LOCK, and copyFrom and newEntry let the BaseEntry
 * machinery clone or create records of this type.
 */
package unnamed;

public final class CacheEntry extends BaseEntry {
    /**
     * Epoch and revision stamp the last snapshot this entry was validated against; refresh
     * compares both with the snapshot under Registry.LOCK.
     */
    public long epoch;
    /**
     * Hash of the dependencies as produced by computeHash; refresh compares a fresh computeHash
     * result against it.
     */
    public int hash;
    public int revision;
    public Table table;
    public Object value;
    /**
     * Marks an entry that has no value yet; refresh returns false for such an entry without
     * hashing.
     */
    public static final Object SENTINEL = new Object();

    public CacheEntry(long id) {
        super(id);
        Table empty = Tables.EMPTY;
        // getClass() only forces a NullPointerException if Tables.EMPTY is null; a new entry
        // starts with that shared table as its dependency table.
        empty.getClass();
        this.table = empty;
        this.value = SENTINEL;
    }

    /**
     * Returns true when the cached value is usable for snapshot. Example: stored epoch 5, snapshot
     * epoch 6, same revision; the stamps differ, so the hash is recomputed. If it equals hash, the
     * stamps become 6 and the result is true; if it differs, the result is false and the stamps
     * stay at 5.
     */
    public final boolean refresh(ProxyKey key, ReadSnapshot snapshot) {
        Object lock = Registry.LOCK;
        boolean refreshRequired;
        boolean changed;
        synchronized (lock) {
            refreshRequired = (this.epoch != snapshot.getEpoch() || this.revision != snapshot.getRevision());
        }
        if (this.value == SENTINEL) {
            changed = false;
        } else {
            // Because of the short-circuit on !refreshRequired, computeHash runs only when the
            // stamps differ.
            changed = !refreshRequired || this.hash == this.computeHash(key, snapshot);
        }
        if (changed && refreshRequired) {
            // Stamps are advanced only after a successful hash match, so a failed check is
            // repeated on the next call.
            synchronized (lock) {
                this.epoch = snapshot.getEpoch();
                this.revision = snapshot.getRevision();
            }
        }
        return changed;
    }

    /**
     * Folds every dependency into a 31-multiplier hash starting at 7. For each occupied slot whose
     * int value is 1, it resolves the dependency's current record for snapshot. A ProxyKey is
     * brought up to date through copyWith, and the identities of the nodes in that record's own
     * table are folded in first; any other node is looked up with Registry.get on its target. Then
     * the record's identity hash and its snapshotId are folded in, so a replaced record or a new
     * snapshotId normally changes the result.
     */
    public final int computeHash(ProxyKey key, ReadSnapshot snapshot) {
        Table objTable;
        // Only the reference is read under the lock; the table itself is then walked without it.
        synchronized (Registry.LOCK) {
            objTable = this.table;
        }

        int result = 7;

        int count = objTable.size;
        // An empty table yields 7 and skips the listener enter and exit calls entirely.
        if (count == 0) {
            return result;
        }

        Listeners scopes = ThreadState.current();
        Object[] scopeItems = scopes.items;
        int n = scopes.count;

        // Every listener of the current thread is entered before the walk and exited in the
        // finally block, even when a lookup throws or the walk returns early.
        for (int i = 0; i < n; i++) {
            ((Listener) scopeItems[i]).enter();
        }

        try {
            Object[] objects = objTable.slots;
            int[] groups = objTable.hashes;
            long[] metadata = objTable.ctrl;
            int last = metadata.length - 2;
            if (last >= 0) {
                int index = 0;
                // Walks the occupied slots of the open-addressing table, eight control bytes per group.
                while (true) {
                    long slot = metadata[index];
                    // A group is scanned only when this masked expression differs from the
                    // constant; inside a group, a control byte below 128 marks an occupied slot,
                    // and the word is shifted right eight bits per slot.
                    if ((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L) {
                        // Evaluates to 8 while index is before last and to 7 when index equals
                        // last; for example, last 2 gives 8, 8, 7 for indexes 0, 1, 2, and a short
                        // group ends the walk.
                        int groupSize = 8 - (~(index - last) >>> 31);
                        for (int j = 0; j < groupSize; j++) {
                            if ((slot & 255L) < 128L) {
                                int position = (index << 3) + j;
                                Object k = objects[position];
                                int v = groups[position];
                                Node node = (Node) k;
                                // Only slots whose int value is 1 contribute; other occupied slots
                                // are passed over.
                                if (v == 1) {
                                    BaseEntry entry;
                                    if (node instanceof ProxyKey) {
                                        ProxyKey key2 = (ProxyKey) node;
                                        CacheEntry current = key2.copyWith((CacheEntry) Registry.get(key2.records, snapshot), snapshot, false, key2.calculation);
                                        entry = current;
                                        Table objTable2 = current.table;
                                        Object[] objects2 = objTable2.slots;
                                        long[] metadata2 = objTable2.ctrl;
                                        int last2 = metadata2.length - 2;
                                        if (last2 >= 0) {
                                            int index2 = 0;
                                            while (true) {
                                                long slot2 = metadata2[index2];
                                                if ((~slot2 << 7 & slot2 & -9187201950435737472L) != -9187201950435737472L) {
                                                    int groupSize2 = 8 - (~(index2 - last2) >>> 31);
                                                    for (int j2 = 0; j2 < groupSize2; j2++) {
                                                        if ((slot2 & 255L) < 128L) {
                                                            // Nested table slots are folded in without the
                                                            // value-1 filter used for the outer table.
                                                            result = result * 31 + System.identityHashCode((Node) objects2[(index2 << 3) + j2]);
                                                        }
                                                        slot2 >>= 8;
                                                    }
                                                    if (groupSize2 != 8) {
                                                        break;
                                                    }
                                                }
                                                if (index2 == last2) {
                                                    break;
                                                }
                                                index2++;
                                            }
                                        }
                                    } else {
                                        entry = Registry.get(node.target(), snapshot);
                                    }

                                    result = (result * 31 + System.identityHashCode(entry)) * 31 + Long.hashCode(entry.snapshotId);
                                }
                            }

                            slot >>= 8;
                        }

                        if (groupSize != 8) {
                            // Returning from inside try still runs the finally block, so the
                            // listeners are exited.
                            return result;
                        }
                    }

                    if (index == last) {
                        break;
                    }

                    index++;
                }
            }
        } finally {
            Object[] scopeItems1 = scopes.items;
            int n1 = scopes.count;

            for (int i = 0; i < n1; ++i) {
                ((Listener) scopeItems1[i]).exit();
            }
        }

        return result;
    }

    @Override
    public final void copyFrom(BaseEntry source) {
        source.getClass();
        CacheEntry other = (CacheEntry) source;
        this.table = other.table;
        this.value = other.value;
        this.hash = other.hash;
    }

    @Override
    public final BaseEntry newEntry(long id) {
        // The new entry starts with the empty table and SENTINEL value set by the constructor.
        return new CacheEntry(id);
    }
}
