package unnamed

/**
 * The store CoroutineTask kind 6 watches (through StoreLambda kind 22) and hands to ValueCallback kind 3.
 * Nothing in the files constructs that kind and no class holds it; the body reads no member of it.
 */
interface BookmarkStore
