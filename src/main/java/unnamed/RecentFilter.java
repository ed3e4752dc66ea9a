package unnamed;

/**
 * A choice on the recent (history) list. RecentDeletedFilter (deleted entries, all or not) is the only
 * kind in the files; what reads it is in no file, so the type has no members.
 */
public interface RecentFilter {
}
