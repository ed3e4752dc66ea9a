package unnamed

import kotlinx.coroutines.tasks.await

/**
 * The account session the account screen works on (ScreenViewModel's readerPrefs), over the sign-in: the account
 * it shows (getState, read again by reload) and the account's deletion and sign-out that ResumableTask2 kind 1
 * runs as its first and last step. repository.clear() signs out (ClearEvent and a failed last step).
 */
class ReaderStateHolder(@JvmField val repository: AccountSource) : SetupInitializer, SetupFinalizer {
    @Volatile
    private var current: SourceInfo? = read()

    fun getState(): SourceInfo? = current

    fun reload() {
        current = read()
    }

    /** Deletes the signed-in account at the sign-in; throws when there is none or the sign-in refuses. */
    override suspend fun initialize() {
        val account = checkNotNull(repository.currentAccount()) { "not signed in" }
        account.delete().await()
    }

    /** Signs out what is left of the deleted account; a failure is returned. */
    override suspend fun finish(): Result<Unit> = runCatching {
        repository.clear()
        reload()
    }

    private fun read(): SourceInfo? = repository.currentAccount()?.let { SourceInfo(it.uid, it.email) }
}
