package unnamed;

import kotlin.reflect.KClass;
import org.koin.core.definition.KoinDefinition;
import org.koin.dsl.DefinitionBindingKt;

/**
 * Koin's bind (org.koin.dsl.DefinitionBindingKt) under the name the callers use.
 */
public final class WorkerBindings {
    private WorkerBindings() {
    }

    public static KoinDefinition bindAs(KoinDefinition definition, KClass type) {
        return DefinitionBindingKt.bind(definition, type);
    }
}
