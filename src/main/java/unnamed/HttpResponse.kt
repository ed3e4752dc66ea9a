package unnamed

/** Ktor's response under the name the callers import. */
typealias HttpResponse = io.ktor.client.statement.HttpResponse
