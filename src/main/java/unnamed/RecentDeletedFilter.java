/*
 * Filter flag with value semantics: two instances are equal exactly when isAll matches, and
 * toString renders as RecentDeleted(isAll=...).
 */
package unnamed;

public final class RecentDeletedFilter implements RecentFilter {
  public final boolean isAll;

  public RecentDeletedFilter(boolean isAll) {
    this.isAll = isAll;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return(true);
    }
    if (!(other instanceof RecentDeletedFilter)) {
      return(false);
    }
    return isAll == ((RecentDeletedFilter)other).isAll;
  }

  @Override
  public final int hashCode() {
    // The hash depends only on isAll, as equals does, so equal filters hash alike.
    return Boolean.hashCode(isAll);
  }

  @Override
  public final String toString() {
    return ComposeError.concatBoolean("RecentDeleted(isAll=", ")", isAll);
  }
}
