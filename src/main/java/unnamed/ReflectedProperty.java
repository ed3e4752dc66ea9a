package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Kotlin's reference to a mutable member property (kotlin.jvm.internal.MutablePropertyReference1Impl,
 * what a delegated var hands its delegate) under the name the callers use.
 */
public class ReflectedProperty extends MutablePropertyReference1Impl {
    public ReflectedProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
