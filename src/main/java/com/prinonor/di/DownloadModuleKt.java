/*
 * Builds one Koin module when the class loads, by running the shared
 * AppModuleKt$appModule$1.INSTANCE$16 definition block on a fresh Module.
 */
package com.prinonor.di;

public abstract class DownloadModuleKt {
    public static final org.koin.core.module.Module downloadModule;

    static {
        AppModuleKt$appModule$1 appModule = AppModuleKt$appModule$1.INSTANCE$16;
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);

        appModule.invoke(module);
        downloadModule = module;
    }
}
