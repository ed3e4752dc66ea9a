/*
 * Holds a filter selection as an immutable value: four option lists, a year range, and a flag for
 * whether the range is enabled. equals, hashCode and toString cover all seven fields. copyWith
 * returns a new instance that always takes the given genres and chooses its tags from a flag bit,
 * while copying every other field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class FilterParams {

    public final ImmutableList<FilterOption> types;

    public final ImmutableList<FilterOption> genres;

    public final ImmutableList<FilterOption> tags;

    public final ImmutableList<FilterOption> statuses;

    public final int yearFrom;

    public final int yearTo;

    /**
     * This flag is stored independently of the years. equals and hashCode include both years
     * whether it is set or not.
     */
    public final boolean isYearEnabled;

    /**
     * The four lists must be non-null. The years are stored as given, with no range or
     * order check.
     */
    public FilterParams(ImmutableList<FilterOption> types, ImmutableList<FilterOption> genres, ImmutableList<FilterOption> tags, ImmutableList<FilterOption> statuses, int yearFrom, int yearTo, boolean isYearEnabled) {
        types.getClass();
        genres.getClass();
        tags.getClass();
        statuses.getClass();
        this.types = types;
        this.genres = genres;
        this.tags = tags;
        this.statuses = statuses;
        this.yearFrom = yearFrom;
        this.yearTo = yearTo;
        this.isYearEnabled = isYearEnabled;
    }

    // Bit 4 of flags keeps the source's tags instead of newTags.
    public static FilterParams copyWith(FilterParams source, ImmutableList<FilterOption> newGenres, ImmutableList<FilterOption> newTags, int flags) {
        ImmutableList<FilterOption> types = source.types;
        // Flags 4 or 6 keep source.tags, while 0 or 3 take newTags. Genres are always replaced by
        // newGenres.
        ImmutableList<FilterOption> tags = (flags & 4) != 0 ? source.tags : newTags;
        ImmutableList<FilterOption> statuses = source.statuses;
        int yearFrom = source.yearFrom;
        int yearTo = source.yearTo;
        boolean isYearEnabled = source.isYearEnabled;
        source.getClass();
        types.getClass();
        // newGenres must be non-null. When bit 4 is clear, newTags must be non-null too, because
        // it becomes tags.
        newGenres.getClass();
        tags.getClass();
        statuses.getClass();
        return new FilterParams(types, newGenres, tags, statuses, yearFrom, yearTo, isYearEnabled);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FilterParams)) {
            return false;
        } else {
            FilterParams other = (FilterParams) o;
            if (!Intrinsics.areEqual(this.types, other.types)) {
                return false;
            } else if (!Intrinsics.areEqual(this.genres, other.genres)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tags, other.tags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.statuses, other.statuses)) {
                return false;
            } else if (this.yearFrom != other.yearFrom) {
                return false;
            } else if (this.yearTo != other.yearTo) {
                return false;
            } else {
                return this.isYearEnabled == other.isYearEnabled;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the same order equals compares them, each combined with the
        // running hash by factor 31. The boolean's hash is added last.
        int hash1 = types.hashCode() * 31;
        int hash2 = StringUtils.combineHash(genres, hash1, 31);
        hash2 = StringUtils.combineHash(tags, hash2, 31);
        hash2 = StringUtils.combineHash(statuses, hash2, 31);
        hash2 = HashUtil.combineInt(yearFrom, hash2, 31);
        hash2 = HashUtil.combineInt(yearTo, hash2, 31);
        return Boolean.hashCode(isYearEnabled) + hash2;
    }

    @Override
    public final String toString() {
        // The text begins with FilterRemoteUi( and labels the flag isYearEnable. Anything that
        // matches this output must use those exact strings.
        StringBuilder builder = new StringBuilder("FilterRemoteUi(types=");
        builder.append(types);
        builder.append(", genres=");
        builder.append(genres);
        builder.append(", tags=");
        builder.append(tags);
        builder.append(", statuses=");
        builder.append(statuses);
        builder.append(", yearFrom=");
        BuilderUtil.appendInts(builder, yearFrom, ", yearTo=", yearTo, ", isYearEnable=");
        return BuilderUtil.finishWithBoolean(")", builder, isYearEnabled);
    }
}
