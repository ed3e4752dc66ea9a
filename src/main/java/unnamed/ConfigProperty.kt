package unnamed

/** The holder of an offset animation: CoroutineTask kind 15 springs the offset back to zero. */
class ConfigProperty(val offset: AnimatableState)
