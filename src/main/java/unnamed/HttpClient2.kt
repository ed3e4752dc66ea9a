package unnamed

/**
 * The newer source layer's HTTP client (what MangaListLoader, TypedCombiner's sources and Provider1
 * take): the app's ktor client. Only what its built callers use is here; the per-site request
 * members the other source files call are in no file.
 */
class HttpClient2(val client: HttpClient)
