/*
 * Sets the counter from the source's version, runs a scoped action, and optionally emits a change
 * event.
 */
package unnamed

suspend fun <T : Any> Counter.emitScoped(
    source: DataSource, scope: ErrorLog, key: T?, notify: Boolean,
) {
    val versionProvider = source.versionProvider()
    count = (versionProvider.current() as Number).toInt()
    if (scope.closed.get()) {
        error("This scope has already been closed.")
    }
    runInContext(scope.context, ScopedAction(scope, key, null))
    if (notify) {
        // A null key gives hash code 0.
        source.events.emit(ChangeEvent(key?.hashCode() ?: 0, count, key))
    }
}
