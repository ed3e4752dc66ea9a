/*
 * Builds string escape tables and turns kotlinx JSON elements into small tagged JSON objects, each
 * with a numeric "t" field. Objects and arrays also take a sequential "i" id from a shared Counter
 * and recurse into their children. Strings have their characters replaced through ESCAPES.
 * UNESCAPES and ESCAPE_REGEX are derived from ESCAPES when the class loads, so ESCAPES must be
 * initialized first, as its position guarantees.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.text.Regex;

/**
 * Escape tables for string literals and a typed encoding of JSON values.
 */
public abstract class JsonEscaper {
    /**
     * Maps each character that must not appear raw in a quoted literal to its backslash escape.
     * For example, a double quote becomes backslash-quote and '<' becomes \x3C.
     */
    public static final Map<Character, String> ESCAPES =
            MapUtils.ofPairs(new ObjectPair[] {
                    new ObjectPair('"', "\\\""),
                    new ObjectPair('\\', "\\\\"),
                    new ObjectPair('\n', "\\n"),
                    new ObjectPair('\r', "\\r"),
                    new ObjectPair('\b', "\\b"),
                    new ObjectPair('\t', "\\t"),
                    new ObjectPair('\f', "\\f"),
                    new ObjectPair('<', "\\x3C"),
                    new ObjectPair('\u2028', "\\u2028"),
                    new ObjectPair('\u2029', "\\u2029")});

    public static final LinkedHashMap<String, String> UNESCAPES;

    static {
        // Reverse lookup from escape sequence to the original character.
        Iterable<Map.Entry<Character, String>> entries = ESCAPES.entrySet();
        // The capacity is sized from the entry count and never drops below 16. Each escape string
        // becomes a key mapping back to its one-character string, so "\\n" maps to a newline.
        int capacity = HashCapacity.forSize(CollectionSizes.sizeOrDefault(entries, 10));
        LinkedHashMap<String, String> unescapes = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Map.Entry<Character, String> entry : entries) {
            char key = entry.getKey();
            unescapes.put(entry.getValue(), String.valueOf(key));
        }
        UNESCAPES = unescapes;
    }

    /**
     * Joins every escape sequence with "|" into one alternation. Each sequence first goes through
     * Regex.escape, as the function reference names, so the backslashes in the sequences match
     * literally rather than as regex syntax.
     */
    public static final Regex ESCAPE_REGEX =
            new Regex(ListUtils2.join(ESCAPES.values(), "|",
                    null, null, new SettingsActionHandler(1, Regex.Companion, Regex.Companion.class, "escape",
                            "escape(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 18), 30));

    /**
     * Every call shares the same counter, and a container takes its id before its children are
     * encoded. So in [{"a":1}] the array gets i=0 and the object i=1, while primitives and null
     * consume no ids.
     */
    public static JsonObject encodeValue(Counter counter, JsonElement value) {
        if (value instanceof JsonObject) {
            JsonObjectBuilder builder = new JsonObjectBuilder();
            FeatureFlag.putNumber(builder, "t", 10);
            FeatureFlag.putNumber(builder, "i", counter.next++);

            Map<String, JsonElement> props = new LinkedHashMap<>();
            Map<String, JsonElement> original = (JsonObject) value;
            // Keys and values go into two parallel arrays, "k" and "v". Index n of one matches
            // index n of the other because both follow the map's own iteration order.
            ArrayList<JsonElement> keys = new ArrayList<>(CollectionSizes.sizeOrDefault(original.keySet(), 10));
            for (String key : original.keySet()) {
                keys.add(JsonPrimitives.ofString(key));
            }
            props.put("k", new JsonArray(keys));
            ArrayList<JsonElement> values = new ArrayList<>(CollectionSizes.sizeOrDefault(original.values(), 10));
            for (JsonElement element : original.values()) {
                values.add(encodeValue(counter, element));
            }
            props.put("v", new JsonArray(values));

            builder.put("p", new JsonObject(props));
            FeatureFlag.putNumber(builder, "o", 0);

            return builder.build();
        } else if (value instanceof JsonArray) {
            JsonObjectBuilder builder = new JsonObjectBuilder();
            FeatureFlag.putNumber(builder, "t", 9);
            FeatureFlag.putNumber(builder, "i", counter.next++);

            Iterable<JsonElement> items = (Iterable<JsonElement>) value;
            ArrayList<JsonElement> encoded = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
            for (JsonElement element : items) {
                encoded.add(encodeValue(counter, element));
            }
            builder.put("a", new JsonArray(encoded));
            FeatureFlag.putNumber(builder, "o", 0);

            return builder.build();
        } else if (ObjectsUtil.areEqual(value, JsonNull.INSTANCE)) {
            Map<String, JsonElement> props = new LinkedHashMap<>();
            props.put("t", JsonPrimitives.ofNumber(2));
            props.put("s", JsonPrimitives.ofNumber(0));
            return new JsonObject(props);
        } else if (value instanceof JsonPrimitive) {
            JsonPrimitive prim = (JsonPrimitive) value;
            Boolean bool = JsonPrimitives.toBooleanOrNull(prim);
            // The string check comes before the boolean branch, so a quoted string is encoded as a
            // string whatever toBooleanOrNull returns for it.
            if (prim.isString()) {
                Map<String, JsonElement> props = new LinkedHashMap<>();
                props.put("t", JsonPrimitives.ofNumber(1));
                String content = prim.getContent();
                StringBuilder escaped = new StringBuilder(content.length());
                // Escapes one character at a time through ESCAPES and keeps unmapped characters as
                // they are. For example, a"b becomes a\"b and a newline becomes backslash-n.
                for (int i = 0; i < content.length(); ++i) {
                    char current = content.charAt(i);
                    Object replacement = ESCAPES.get(current);
                    if (replacement == null) {
                        replacement = current;
                    }
                    escaped.append(replacement);
                }
                props.put("s", JsonPrimitives.ofString(escaped.toString()));
                return new JsonObject(props);
            }
            // true is stored as "s" 2 and false as 3.
            if (bool != null) {
                int num;
                if (bool.booleanValue()) {
                    num = 2;
                } else {
                    num = 3;
                }
                Map<String, JsonElement> props = new LinkedHashMap<>();
                props.put("t", JsonPrimitives.ofNumber(2));
                props.put("s", JsonPrimitives.ofNumber(num));
                return new JsonObject(props);
            }
            // Any remaining primitive, such as a number, is kept unchanged under "s" with "t" 0.
            Map<String, JsonElement> props = new LinkedHashMap<>();
            props.put("t", JsonPrimitives.ofNumber(0));
            props.put("s", value);
            return new JsonObject(props);
        } else {
            Errors.noMatch();
            return null;
        }
    }
}
