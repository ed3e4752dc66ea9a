package unnamed

/**
 * The update checker Koin holds as a single (WorkSpecQueries kind 17, made by InstanceProviders kind 23)
 * and a launched body runs (CoroutineTask kind 8). Its class is not in the files; written from those
 * callers: the one member they call.
 */
interface UpdateChecker {
    suspend fun check()
}

/** UpdateChecker.check called with the caller's continuation. */
fun UpdateChecker.check(completion: Continuation2): Any? = suspendCall(completion) { check() }
