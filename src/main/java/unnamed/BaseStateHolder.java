/*
 * Declares a final subclass of st6 that adds no fields or methods.
 */
package unnamed;

public final class BaseStateHolder extends st6 {}
