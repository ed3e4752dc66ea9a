package unnamed

/** Kotlin's captured-variable box (kotlin.jvm.internal.Ref.ObjectRef) under the name the bodies use. */
typealias ValueRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>
