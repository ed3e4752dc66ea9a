package unnamed;

import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * The workers' Koin module (WorkSpecQueries kind 17: the workers, their notification helper and the
 * download repositories), which WorkSpecQueries kind 13's module includes.
 */
public final class WorkerModules {
    public static final Module workerModule = ModuleDSLKt.module(false, (Function1) new WorkSpecQueries((byte) 17));

    private WorkerModules() {
    }
}
