package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * 32-bit floating point serializer.
 *
 * @see Float
 */
public final class FloatSerializer implements KSerializer {
    public static final FloatSerializer INSTANCE;
    public static final PrimitiveDescriptor FLOAT_DESCRIPTOR;

    @Override
    public final Object deserialize(ValueReader decoder) {
        return decoder.readFloat();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return FLOAT_DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueWriter encoder, Object number) {
        // Any Number is accepted and narrowed with floatValue, so a Double value can lose
        // precision.
        encoder.encodeFloat(((Number) number).floatValue());
    }

    static {
        // One shared instance and descriptor are created at class load. The descriptor's serial
        // name is "kotlin.Float".
        FloatSerializer instance = new FloatSerializer();
        INSTANCE = instance;
        FLOAT_DESCRIPTOR = new PrimitiveDescriptor("kotlin.Float", Placeholder2.PRESET_5);
    }
}
