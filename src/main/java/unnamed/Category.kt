package unnamed

import com.prinonor.data.db.entity.collection.CollectionEntity

/**
 * A library category is a favourites collection (id, Russian and English name): SearchViewModel2
 * creates one as Category(name, name, name) and files a library entry under its id.
 */
typealias Category = CollectionEntity
