/*
 * Registers a single shared instance with a primitive descriptor named kotlin.Float and reads or
 * writes values as float.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/**
 * 32-bit floating point serializer.
 *
 * @see Float
 */
public final class FloatSerializer implements KSerializer {
    public static final FloatSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor FLOAT_DESCRIPTOR;

    @Override
    public final Object deserialize(Decoder decoder) {
        // Returns the decoded float boxed as an Object.
        return decoder.decodeFloat();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return FLOAT_DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object number) {
        // Any Number is accepted and narrowed with floatValue, so a Double 0.1 is written as the
        // nearest float; a null or non-Number value throws.
        encoder.encodeFloat(((Number) number).floatValue());
    }

    static {
        FloatSerializer instance = new FloatSerializer();
        INSTANCE = instance;
        FLOAT_DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT.INSTANCE);
    }
}
