/*
 * Walks a JSON object as a flat sequence of map elements, two per entry. Even indices stand for a
 * key, read back as a JSON primitive of the name. Odd indices stand for that key's value, taken
 * from the root object.
 */
package unnamed;

import java.util.List;

public final class MapKeyCursor extends TreeDecoderBase {
    public final List keys;
    public final int entryCount;
    public int position;

    public MapKeyCursor(o44 json, t54 jsonObject, ElementDescriptor descriptor) {
        super(json, jsonObject, descriptor, null, 24);
        this.keys = ListUtils2.toList((Iterable) jsonObject.c.keySet());
        // Twice the key count, e.g. 3 keys give element indices 0 to 5.
        this.entryCount = this.keys.size() << 1;
        // Starts before the first element so the first nextIndex returns 0.
        this.position = -1;
    }

    @Override
    public final String elementName(ElementDescriptor descriptor, int i) {
        // Index 2k and 2k+1 both map to key k, e.g. indices 2 and 3 give key 1.
        return (String) this.keys.get(i / 2);
    }

    @Override
    public final void begin(ElementDescriptor descriptor) {
    }

    @Override
    public final int nextIndex(ElementDescriptor descriptor) {
        int i;
        int current = this.position;
        // Advances until index entryCount-1, then returns -1 for done; an empty object returns -1
        // on the first call.
        if (current < this.entryCount - 1) {
            i = current + 1;
            this.position = i;
        } else {
            i = -1;
        }
        return i;
    }

    @Override
    public final f54 lookupEntry(String str) {
        // Even positions are keys, odd positions are their values.
        return this.position % 2 == 0 ? JsonPrimitives.primitiveOf(str) : (f54) MapUtils.valueFor(str, this.root);
    }
}
