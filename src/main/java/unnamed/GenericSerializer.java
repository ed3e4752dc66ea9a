/*
 * Serializer contract that must list its child serializers and, unless overridden, reports an
 * empty array of type-parameter serializers.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public interface GenericSerializer extends GeneratedSerializer {

    KSerializer[] childSerializers();

    default KSerializer[] typeParametersSerializers() {

        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
