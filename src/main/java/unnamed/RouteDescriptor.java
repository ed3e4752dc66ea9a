package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * A route object's serializer under the name DefaultValueFactory and ConstantSupplier use:
 * (serial name, the object, its annotations), the constructor of kotlinx.serialization's
 * ObjectSerializer (which SampleValueProvider builds directly for MainRoute). ObjectSerializer is
 * final, so this hands on to one.
 */
public final class RouteDescriptor implements KSerializer {
    private final ObjectSerializer serializer;

    public RouteDescriptor(String serialName, Object objectInstance, Annotation[] classAnnotations) {
        this.serializer = new ObjectSerializer(serialName, objectInstance, classAnnotations);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
