/*
 * Supplies a suspending function that always returns WorkManager's empty Data instance.
 */
package com.prinonor.core.ext

import androidx.work.Data

suspend fun getWorkInputData() = kotlin.run { Data.EMPTY }
