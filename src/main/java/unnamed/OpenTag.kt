package unnamed

/** A tag of the HTML conversion that is open: its name, attributes and where its text starts. */
class OpenTag(
    @JvmField val name: String,
    @JvmField val attributes: Map<String, String>,
    @JvmField val start: Int,
)
