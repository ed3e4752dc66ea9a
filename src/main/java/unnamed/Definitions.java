package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * The steps of Koin's single/factory/bind DSL (inline functions of org.koin.core.module.Module and
 * org.koin.core.module.dsl.OptionDSLKt, not callable from Java) under the names the callers use.
 * They hand on to the Module and BeanDefinition members those inline functions call.
 */
public final class Definitions {
    private Definitions() {
    }

    public static SingleInstanceFactory registerSingle(BeanDefinition definition, Module module) {
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        module.indexPrimaryType(factory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
        }
        return factory;
    }

    public static FactoryInstanceFactory registerFactory(BeanDefinition definition, Module module) {
        FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);
        return factory;
    }

    public static void registerSpec(Class type, List secondaryTypes, BeanDefinition definition) {
        definition.setSecondaryTypes(CollectionsKt.plus(secondaryTypes, Reflection.getOrCreateKotlinClass(type)));
    }
}
