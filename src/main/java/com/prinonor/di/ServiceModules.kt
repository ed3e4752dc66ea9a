package com.prinonor.di

import org.koin.core.module.Module
import org.koin.dsl.module

// The modules the Koin start lists (coil3/disk/DiskLruCacheLambda case 6, androidx/work/JobListenableFuture1
// case 7) by these names; their definitions are AppModuleLambda1's service (case 9) and utility (case 16) blocks.

val servicesModule: Module = module { AppModuleLambda1(9).invoke(this) }

val utilsModule: Module = module { AppModuleLambda1(16).invoke(this) }
