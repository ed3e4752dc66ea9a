package unnamed

/** Where a FeedQuery's results go; nothing in the files reads a member of it. */
interface ResultSink
