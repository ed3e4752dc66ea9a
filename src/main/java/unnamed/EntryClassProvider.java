/*
 * Immutable holder of an entry type, two object functions and an entry content, with value-style
 * equality, hashing and a string form listing all four fields.
 */
package unnamed;

public final class EntryClassProvider {
    public final EntryType clazz;
    public final ObjectFunction clazzContentKey;
    public final ObjectFunction metadata;
    public final EntryContent content;

    public EntryClassProvider(EntryType entryType, ObjectFunction objectFunction, ObjectFunction objectFunction2, EntryContent entryContent) {
        this.clazz = entryType;
        this.clazzContentKey = objectFunction;
        this.metadata = objectFunction2;
        this.content = entryContent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        EntryClassProvider other = obj instanceof EntryClassProvider ? (EntryClassProvider) obj : null;
        // clazz and metadata are compared with equals, clazzContentKey goes through
        // Intrinsics.areEqual, which tolerates null, and content must be the very same object.
        return other != null && this.clazz.equals(other.clazz) && kotlin.jvm.internal.Intrinsics.areEqual(this.clazzContentKey, other.clazzContentKey) && this.metadata.equals(other.metadata) && this.content == other.content;
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes in field order with multiplier 31: ((clazz*31 + key)*31 +
        // metadata)*31 + content.
        return this.content.hashCode() + ((this.metadata.hashCode() + ((this.clazzContentKey.hashCode() + (this.clazz.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "EntryClassProvider(clazz=" + this.clazz + ", clazzContentKey=" + this.clazzContentKey + ", metadata=" + this.metadata + ", content=" + this.content + ")";
    }
}
