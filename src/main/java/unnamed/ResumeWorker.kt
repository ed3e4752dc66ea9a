package unnamed

class ResumeWorker(val owner: DataSource, val mode: Byte) {
    /**
     * Mode 0 loads through the loader; every other mode executes the lazy store.
     */
    suspend operator fun invoke(): Any? = when (mode) {
        0.toByte() -> owner.loader().load()
        else -> (owner.lazyStore.value as SuspendValue).execute(RequestParams(3, null))
    }
}
