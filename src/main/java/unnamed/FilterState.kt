package unnamed

/**
 * The filter state CoroutineTask kind 22 watches (through FilterLambda kind 8) and hands to ValueCallback
 * kind 13. Nothing in the files constructs that kind; its body reads no member of it. (BranchingLambda,
 * LibraryComponents, ComposeListKt, FilterPanel and DelegatingAction use the same name for other shapes.)
 */
interface FilterState
