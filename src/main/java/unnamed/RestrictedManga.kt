package unnamed

import com.prinonor.data.db.entity.restricted.RestrictedEntity

/** A restricted title as RestrictedMangaSyncer stores it: the restricted table's row. */
typealias RestrictedManga = RestrictedEntity
