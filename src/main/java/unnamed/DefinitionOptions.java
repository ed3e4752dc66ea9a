package unnamed;

import kotlin.jvm.functions.Function1;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.module.dsl.OptionDSLKt;

/**
 * Koin's onOptions (org.koin.core.module.dsl.OptionDSLKt) under the name the callers use.
 */
public final class DefinitionOptions {
    private DefinitionOptions() {
    }

    public static KoinDefinition apply(KoinDefinition definition, Function1 options) {
        return OptionDSLKt.onOptions(definition, options);
    }
}
