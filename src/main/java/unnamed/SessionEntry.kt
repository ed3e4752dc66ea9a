package unnamed

import java.util.concurrent.ExecutorService
import java.util.function.Supplier
import kotlinx.coroutines.Job

/** One session of a SessionRegistry: its job and the executor it runs on (CoroutineTask kind 23 cancels and shuts both down). */
class SessionEntry(val job: Job, val executorProvider: Supplier<ExecutorService>)
