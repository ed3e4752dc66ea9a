/*
 * Adds a suspending UpdateWorker extension whose body runs no statements.
 */
package com.prinonor.core.ext

import com.prinonor.core.worker.update.UpdateWorker

suspend fun UpdateWorker.trySetForeground() {
}
