package unnamed

/** Kotlin's two-argument function type (kotlin.jvm.functions.Function2) under the name the suspend lambdas use. */
typealias TwoArgFunction = Function2<Any?, Any?, Any?>
