package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;

/**
 * The app's own Koin modules, loaded by the Koin start block (LambdaHandler kind 17).
 */
public final class Registry {
    public static final ArrayList modules;

    static {
        // The definitions of TypedCombiner kinds 14, 15 and 17: the account view model, the
        // chapter actions and the content sources keyed by their ids.
        Module definitions = new Module();
        Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(AccountViewModel.class), null, new TypedCombiner((byte) 14), Kind.Factory, CollectionsKt.emptyList()), definitions);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(ChapterActions.class), null, new TypedCombiner((byte) 15), Kind.Singleton, CollectionsKt.emptyList()), definitions);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(Map.class), null, new TypedCombiner((byte) 17), Kind.Singleton, CollectionsKt.emptyList()), definitions);
        modules = CollectionsKt.arrayListOf(
                ModuleDSLKt.module(false, new ActionDispatcher2((byte) 9)),
                ModuleDSLKt.module(false, new ActionDispatcher2((byte) 10)),
                ModuleDSLKt.module(false, new ActionDispatcher2((byte) 17)),
                ModuleDSLKt.module(false, new WorkSpecQueries((byte) 17)),
                DiModuleHolder.appModule,
                definitions);
    }

    private Registry() {
    }
}
