package unnamed;

import kotlinx.serialization.json.Json;

/**
 * kotlinx.serialization's default Json (Json.Default) under the name the callers use.
 */
public final class JsonDefaults {
    public static final JsonFormat FORMAT = new JsonFormat(Json.Default);
    /** The same Json, as Kotlin callers read it. */
    public static final Json json = Json.Default;
    /** The same format, as ActionDispatcher2's migration names it. */
    public static final JsonFormat DEFAULT = FORMAT;

    private JsonDefaults() {
    }
}
