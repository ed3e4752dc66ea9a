package com.prinonor.ui.base.model

/**
 * The values of State.state: 0 loading, 1 success, 2 error.
 */
object Status {
    const val LOADING = 0
    const val SUCCESS = 1
    const val ERROR = 2
}
