package unnamed

/** The reader configuration RecentFeedStore is built with; nothing in the files reads a member of it. */
interface ReaderConfig
