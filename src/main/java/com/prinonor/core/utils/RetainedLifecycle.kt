package com.prinonor.core.utils

/**
 * The lifecycle of one reader screen's Koin scope (di: scopedOf in the ReaderActivity scope). Its listeners are
 * the coroutine scopes tied to it; the scope's onClose cancels and removes them.
 */
class RetainedLifecycle {
    val listeners = ArrayList<Any>()
}
