/*
 * Checks the node tree that SerovalWriter builds from kotlinx.serialization JSON values. Each node
 * is a JsonObject with an integer tag "t". Objects and arrays also take an id "i" from the shared
 * Counter in pre-order, and object properties sit under "p" as parallel key ("k") and value ("v")
 * arrays. Strings carry their escaped text in "s", while booleans are constants whose "s" value
 * tells true from false.
 */
package unnamed.inkstory

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.Counter

/**
 * The InkStory source's server-function payload (InkStoryClient.callServerFunction): SerovalWriter hands on to the
 * files' own encoder, JsonEscaper.encodeValue.
 */
class SerovalPayloadTest {

    /**
     * Reads key as an Int; getValue throws if the key is absent.
     */
    private fun JsonObject.tag(key: String) = getValue(key).jsonPrimitive.int

    @Test
    fun theBookmarksRequestIsEncodedAsTaggedNodesWithPreOrderIds() {
        val counter = Counter()
        // The root object takes id 0, its "data" object 1 and the empty folderId array 2.
        // Primitives take none, so the counter ends at 3.
        val node = SerovalWriter.write(counter, buildJsonObject {
            put("data", buildJsonObject { put("userId", "u1"); put("size", 40); put("folderId", JsonArray(emptyList())) })
        }).jsonObject

        assertEquals(10, node.tag("t"))
        assertEquals(0, node.tag("i"))
        val data = node.getValue("p").jsonObject.getValue("v").jsonArray[0].jsonObject
        assertEquals(1, data.tag("i"))
        val props = data.getValue("p").jsonObject
        assertEquals(listOf("userId", "size", "folderId"), props.getValue("k").jsonArray.map { it.jsonPrimitive.content })
        val (userId, size, folder) = props.getValue("v").jsonArray.map { it.jsonObject }
        assertEquals(1, userId.tag("t"))
        assertEquals("u1", userId.getValue("s").jsonPrimitive.content)
        assertEquals(0, size.tag("t"))
        assertEquals(40, size.tag("s"))
        // An empty array still takes an id, the next one after its parent's.
        assertEquals(9, folder.tag("t"))
        assertEquals(2, folder.tag("i"))
        // every object and array took one id
        assertEquals(3, counter.value)
    }

    @Test
    fun stringsAreEscapedAndStayStringsWhileBooleansAreConstants() {
        val quoted = SerovalWriter.write(Counter(), JsonPrimitive("say \"hi\"</b>")).jsonObject
        assertEquals(1, quoted.tag("t"))
        // Quotes are backslash-escaped and '<' becomes \x3C, while '>' is left as is.
        assertEquals("say \\\"hi\\\"\\x3C/b>", quoted.getValue("s").jsonPrimitive.content)

        // The string "true" stays a tag 1 string node; only real booleans become constants.
        val text = SerovalWriter.write(Counter(), JsonPrimitive("true")).jsonObject
        assertEquals(1, text.tag("t"))
        assertEquals(2, SerovalWriter.write(Counter(), JsonPrimitive(true)).jsonObject.tag("s"))
        assertEquals(3, SerovalWriter.write(Counter(), JsonPrimitive(false)).jsonObject.tag("s"))
    }
}
