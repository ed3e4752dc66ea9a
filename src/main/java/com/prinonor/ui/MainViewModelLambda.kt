package com.prinonor.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Jobs run in the model's viewModelScope, so clearing that ViewModel cancels them; each true call
 * launches another.
 */
class MainViewModelLambda(
    private val model: MainViewModel,
    private val block: suspend CoroutineScope.() -> Unit
) : Function1<Boolean, Unit> { override fun invoke(isSync: Boolean) {
    if (isSync) {
        // The work only starts when the flag is set, on the IO dispatcher
        model.viewModelScope.launch(Dispatchers.IO, block = block)
    } } }
