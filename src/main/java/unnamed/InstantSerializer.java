package unnamed;

// s7lib16: kotlinx.serialization's and the stdlib's served types
import kotlin.time.Instant;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class InstantSerializer implements KSerializer {

    public static final InstantSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor DESCRIPTOR;

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder gj2Var, Object value) {
        // Written as the instant's toString text; deserialize parses that string back with parse,
        // so both must agree.
        Instant instant = (Instant) value;
        instant.getClass();
        String instantText = instant.toString();
        gj2Var.encodeString(instantText);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Instant.Companion companion = Instant.Companion;
        String timeString = decoder.decodeString();
        return companion.parse(timeString);
    }

    static {
        INSTANCE = new InstantSerializer();
        // Descriptor serial name is "kotlin.time.Instant" with kind STRING.
        DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.time.Instant", PrimitiveKind.STRING.INSTANCE);
    }

}
