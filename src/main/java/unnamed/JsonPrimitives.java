/*
 * Builds JSON primitives from a string or an int, and reads a primitive back as a boolean.
 */
package unnamed;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * kotlinx.serialization.json's primitive builders and readers (JsonElementKt) under the names
 * JsonEscaper uses.
 */
public final class JsonPrimitives {
    private JsonPrimitives() {
    }

    public static JsonPrimitive ofString(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive ofNumber(int value) {
        // The int is boxed so that the Number overload of JsonPrimitive is chosen.
        return JsonElementKt.JsonPrimitive(Integer.valueOf(value));
    }

    /**
     * Gives null when the primitive's content is not a boolean.
     */
    public static Boolean toBooleanOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getBooleanOrNull(primitive);
    }
}
