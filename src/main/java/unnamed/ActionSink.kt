package unnamed

/**
 * SuspendTask2 kind 1's sink (imported there as ActionHandler; unnamed/ActionHandler.java is another type,
 * handle(Action)): it takes the binding that kind builds.
 */
fun interface ActionSink {
    operator fun invoke(binding: ActionBinding)
}
