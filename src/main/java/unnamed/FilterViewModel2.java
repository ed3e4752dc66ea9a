package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The explore filter sheet's state: FilterPanel.FilterSelector remembers one per FilterParams. It
 * holds the option lists of the four sections (types, genres, tags, statuses, in FilterParams'
 * order; LazyValueSupplier types 0-3 read them) and the two year fields as typed (types 4 and 5).
 * Written from its callers: the sheet's toggleType/Genre/Tag/Status and updateYearFrom/To are
 * ActionDispatcher's function references (kinds 20-25) over these fields.
 */
public final class FilterViewModel2 {
    public final MutableState primaryValue;

    public final MutableState secondaryValue;

    public final MutableState tertiaryValue;

    public final MutableState quaternaryValue;

    public final MutableState primaryText;

    public final MutableState secondaryText;

    public FilterViewModel2(FilterParams params) {
        params.getClass();
        this.primaryValue = mm1.Q(params.types);
        this.secondaryValue = mm1.Q(params.genres);
        this.tertiaryValue = mm1.Q(params.tags);
        this.quaternaryValue = mm1.Q(params.statuses);
        // A year of -1 is unset and shows as an empty field, as the Gen-2 filter sheet shows it.
        this.primaryText = mm1.Q(params.yearFrom == -1 ? "" : String.valueOf(params.yearFrom));
        this.secondaryText = mm1.Q(params.yearTo == -1 ? "" : String.valueOf(params.yearTo));
    }
}
