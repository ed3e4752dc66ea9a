package unnamed

/** A sort direction; its name is the SQL keyword. */
enum class OrderDirection {
    ASC,
    DESC,
}
