package unnamed

/** The key of a FeedQuery; nothing in the files reads a member of it. */
interface FeedKey
