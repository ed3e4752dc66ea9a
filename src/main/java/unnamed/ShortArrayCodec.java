/*
 * Codec for arrays of shorts. Writing sends each element through a child writer of field, and
 * reading appends one decoded short per call to a growable ShortAccumulator created by newBuilder.
 */
package unnamed;

public final class ShortArrayCodec extends ProtoCodec {
    @Override
    public final int collectionSize(Object obj) {
        return ((ShortArrayHolder) obj).values.length;
    }

    @Override
    public final void readElement(ProtoReader protoReader, int i, Object obj) {
        ShortAccumulator accumulator = (ShortAccumulator) obj;
        accumulator.getClass();
        short readShort = protoReader.elementReader(this.field, i).readShort();
        // Capacity is ensured before the post-increment store, so count ends as the number of
        // shorts read.
        ArrayAccumulator.ensureCapacity(accumulator);
        accumulator.values[accumulator.count++] = readShort;
    }

    @Override
    public final ArrayAccumulator newBuilder() {
        // Starts with room for ten elements; ensureCapacity is relied on to grow it.
        short[] values = new short[10];
        ShortAccumulator accumulator = new ShortAccumulator();
        accumulator.values = values;
        accumulator.count = 0;
        return accumulator;
    }

    @Override
    public final void writeContent(ProtoWriter protoWriter, Object obj, int i) {
        short[] values = ((ShortArrayHolder) obj).values;
        protoWriter.getClass();
        // Writes the first i elements only; an i larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < i; index++) {
            ElementDescriptor field = this.field;
            ((ObjectsUtil) protoWriter).childAt(field, index).writeShort(values[index]);
        }
    }

    public ShortArrayCodec(ElementCodec elementCodec) {
        super(elementCodec);
    }

    public static final ShortArrayCodec INSTANCE = new ShortArrayCodec(ShortArrayDefaults.instance);
}
