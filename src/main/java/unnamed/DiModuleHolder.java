/*
 * Builds one Koin module at class load that registers a factory definition for ResponseFetcher in
 * the root scope, then applies the xe6 options to it.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public abstract class DiModuleHolder {
    public static final Module appModule;

    static {
        Module module = new Module();
        xe6 options = new xe6((byte) 15);
        mr1 factory = new mr1((byte) 24);
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Factory makes Koin create a new instance on every request; the empty list binds no
        // secondary types.
        FactoryInstanceFactory instanceFactory = Definitions.registerFactory(new BeanDefinition(scopeQualifier, tu6.a(ResponseFetcher.class), null, factory, Kind.Factory, CollectionsKt.emptyList()), module);
        DefinitionOptions.apply(new KoinDefinition(module, instanceFactory), options);
        // Assigned last, so any reader sees the module with its definition already registered.
        appModule = module;
    }
}
