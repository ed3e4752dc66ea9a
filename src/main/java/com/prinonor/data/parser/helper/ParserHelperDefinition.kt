package com.prinonor.data.parser.helper

import org.koin.core.scope.Scope

/**
 * The ParserHelper of a Koin definition (di/AppModuleLambda1 case 6 writes `single { ParserHelper() }`): its
 * three dependencies resolved by type from the scope, as di/DataModule gives them.
 */
fun Scope.ParserHelper(): ParserHelper = ParserHelper(get(), get(), get())
