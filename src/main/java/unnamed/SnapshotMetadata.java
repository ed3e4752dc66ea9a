/*
 * Immutable pair of flags, hasPendingWrites and isFromCache, with value equality, hashing and a
 * readable toString.
 */
package unnamed;

public final class SnapshotMetadata {
  public final boolean hasPendingWrites;
  public final boolean isFromCache;

  public SnapshotMetadata(boolean hasPendingWrites, boolean isFromCache) {
    this.hasPendingWrites = hasPendingWrites;
    this.isFromCache = isFromCache;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return(true);
    }
    if (!(other instanceof SnapshotMetadata)) {
      return(false);
    }
    if (hasPendingWrites != ((SnapshotMetadata)other).hasPendingWrites) {
      return(false);
    }
    return isFromCache == ((SnapshotMetadata)other).isFromCache;
  }

  @Override
  public final int hashCode() {
    // Each flag counts as 0 or 1, so the hash is 0, 1, 31 or 32. Pending writes served from cache
    // gives 31 + 1 = 32.
    return((hasPendingWrites ? 1 : 0) * 31 + (isFromCache ? 1 : 0));
  }

  @Override
  public final String toString() {
    return "SnapshotMetadata{hasPendingWrites=" + hasPendingWrites + ", isFromCache=" + isFromCache + "}";
  }
}
