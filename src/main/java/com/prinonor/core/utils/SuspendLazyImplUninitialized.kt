/*
 * Singleton with no members, so its one instance can be compared by identity.
 */
package com.prinonor.core.utils

object SuspendLazyImplUninitialized
