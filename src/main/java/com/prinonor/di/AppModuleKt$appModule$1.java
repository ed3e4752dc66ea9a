package com.prinonor.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;

/**
 * The definition block DownloadModuleKt fills downloadModule with: AppModuleLambda1's download block (case 19:
 * WorkManager, the download notification factories, the download and update schedulers, workers and local
 * storage). Case 16 is the utility block (utilsModule).
 */
public final class AppModuleKt$appModule$1 implements Function1<Module, Unit> {
    public static final AppModuleKt$appModule$1 INSTANCE$16 = new AppModuleKt$appModule$1(19);

    private final AppModuleLambda1 block;

    private AppModuleKt$appModule$1(int classId) {
        this.block = new AppModuleLambda1(classId);
    }

    @Override
    public Unit invoke(Module module) {
        block.invoke(module);
        return Unit.INSTANCE;
    }
}
