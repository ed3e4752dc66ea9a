package unnamed

/**
 * What an action is bound to (SuspendTask2 kind 1's preview, SuspendTask kind 5's pending target). Nothing in
 * the files reads a member of it, so it has none.
 */
class ActionTarget
