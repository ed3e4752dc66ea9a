package unnamed.sources.reader

import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote

/** ReaderCatalogSource's categories are the filter's first list (azures puts them there); MangaSourceClient's are another list. */
val FilterRemote.categories: List<FilterItem> get() = types
