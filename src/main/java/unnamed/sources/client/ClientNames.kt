package unnamed.sources.client

import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote

/** MangaSourceClient's categories are the filter's third list (its tags); ReaderCatalogSource's are another list. */
val FilterRemote.categories: List<FilterItem> get() = tags
