package unnamed

/**
 * What CountingFlowCollector emits for each value: the size of its first list, its index, the size of its
 * second list and the retry number taken from the shared counter. The files construct it only; no member is read.
 */
class RetryProgress(val firstSize: Int, val index: Int, val secondSize: Int, val retryNumber: Int)
