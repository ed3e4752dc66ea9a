package unnamed

/** The scope SuspendTask2 kind 1 is invoked with; nothing in the files reads a member of it. */
class ActionScope
