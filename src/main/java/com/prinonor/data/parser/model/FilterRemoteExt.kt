/*
 * Splits a filter into its excluded and included parts. Each list keeps only the entries whose
 * isInclude is exactly false or exactly true. The year settings are copied unchanged into both
 * results.
 */
package com.prinonor.data.parser.model

val FilterRemote.exclude: FilterRemote
    get() =
        FilterRemote(
            types = types.filter { it.isInclude == false },
            genres = genres.filter { it.isInclude == false },
            tags = tags.filter { it.isInclude == false },
            statuses = statuses.filter { it.isInclude == false },
            yearFrom = yearFrom,
            yearTo = yearTo,
            isYearEnable = isYearEnable
        )

val FilterRemote.include: FilterRemote
    get() =
        FilterRemote(
            types = types.filter { it.isInclude == true },
            genres = genres.filter { it.isInclude == true },
            tags = tags.filter { it.isInclude == true },
            statuses = statuses.filter { it.isInclude == true },
            yearFrom = yearFrom,
            yearTo = yearTo,
            isYearEnable = isYearEnable
        )
