package unnamed

/** A query with its own argument binding: Room's RoomRawQuery. */
typealias SqlQuery = androidx.room.RoomRawQuery
