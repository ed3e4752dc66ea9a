package unnamed

/**
 * The binding SuspendTask2 kind 1 builds from its preview and the scope (kind 4 of a merged lambda class) and
 * hands to its sink. Its body is in no file, so it holds the two and does nothing more.
 */
@Suppress("UNUSED_PARAMETER")
class ActionBinding(val preview: ActionTarget, val event: ActionScope, kind: Int)
