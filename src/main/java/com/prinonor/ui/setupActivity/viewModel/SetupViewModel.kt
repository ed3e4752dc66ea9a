package com.prinonor.ui.setupActivity.viewModel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Written from SetupActivity, its only caller: the screen reads uiState.isError and hands the
 * typed address to setup. An address that is no http(s) URL is an error; a valid one is kept.
 */
class SetupViewModel : ViewModel() {

    data class SetupUiState(
        val url: String? = null,
        val isError: Boolean = false
    )

    private val _uiState = MutableStateFlow(SetupUiState())
    val uiState = _uiState.asStateFlow()

    fun setup(url: String) {
        val httpUrl = url.trim().toHttpUrlOrNull()
        _uiState.value = if (httpUrl == null) {
            _uiState.value.copy(isError = true)
        } else {
            SetupUiState(url = httpUrl.toString())
        }
    }
}
