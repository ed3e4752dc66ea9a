/*
 * Hosts a setup screen that pairs an embedded WebView with a URL field and a confirm button that
 * hands the typed text to the view model's setup call. onCreate installs the Compose content, and
 * SetupScreen copies the view model's uiState into local state and builds one WebView that is kept
 * across recompositions. A snackbar appears when that state reports an error. The WebView's
 * history callback drives a flag that decides whether back steps through web pages or falls
 * through to the activity. The WebView is destroyed when the screen leaves composition.
 */
package com.prinonor.ui.setupActivity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.prinonor.R
import com.prinonor.data.network.HttpHelper
import com.prinonor.ui.menuFragments.download.compose.AppTheme
import com.prinonor.ui.setupActivity.viewModel.SetupViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SetupActivity : ComponentActivity() {

    /**
     * Resolved lazily through Koin and scoped to this activity, so SetupScreen reads the same
     * instance on every recomposition.
     */
    private val viewModel: SetupViewModel by viewModel()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SetupScreen() {
        // Seeded with the current value so the first frame has a state before the collector below
        // has emitted anything.
        val state = remember {
            mutableStateOf(
                viewModel.uiState.value
            )
        }
        // The collect call suspends for as long as the effect lives, so this coroutine only keeps
        // state.value in step with the flow.
        LaunchedEffect(viewModel.uiState) {
            viewModel.uiState.collect {
                state.value = it
            }
        }
        // Holds the URL field's contents. Its text is what the confirm action passes to setup, and
        // an empty text hides the reload icon.
        val stateRep = remember { mutableStateOf(TextFieldValue()) }

        val context = LocalContext.current
        val canGoBackState = remember { mutableStateOf(false) }
        // Built inside remember with no keys, so recomposition reuses this WebView instead of
        // creating a new one and loading the page again.
        val webView = remember {
            WebView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                webViewClient = object : WebViewClient() {
                    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                        super.doUpdateVisitedHistory(view, url, isReload)
                        // This runs after every history change, reloads included. A null view
                        // counts as unable to go back, which leaves system back to the activity.
                        canGoBackState.value = view?.canGoBack() == true
                    }
                }
                settings.apply {
                    userAgentString = HttpHelper.MOBILE_USER_AGENT
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
                    builtInZoomControls = true
                    displayZoomControls = false
                }
                // The start page loads once, when the WebView is first created.
                loadUrl("https://google.com")
            }
        }
        DisposableEffect(webView) {
            // Releases the WebView's resources. The instance must not be used after this, and
            // remember drops it at the same time.
            onDispose { webView.destroy() }
        }

        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        // Read here because stringResource is composable and cannot be called inside the effect's
        // coroutine.
        val failSetupSnackbarText = stringResource(R.string.setup_fail_snackbar)
        // Keyed on the flag, so the snackbar shows when isError turns true. A second error that
        // leaves the flag true shows nothing until it goes false and back.
        LaunchedEffect(state.value.isError) {
            if (state.value.isError) {
                // Launched in the composition scope rather than the effect's own coroutine. A key
                // change cancels the effect, but it does not cut short a snackbar that is already
                // showing.
                scope.launch {
                    snackbarHostState.showSnackbar(failSetupSnackbarText)
                }
            }
        }

        Scaffold(
            snackbarHost = {
                SnackbarHost(
                    hostState = snackbarHostState,
                    snackbar = { data -> Snackbar(snackbarData = data) }
                )
            },
        ) { innerPadding ->
            Column {
                TopAppBar(
                    title = {
                        Box(modifier = Modifier.padding(vertical = 4.dp)) {
                            OutlinedTextField(
                                value = stateRep.value,
                                onValueChange = { stateRep.value = it },
                                textStyle = MaterialTheme.typography.labelMedium,
                                placeholder = { Text(text = "URL") },
                                trailingIcon = {
                                    // Reload is only offered once an address has been typed
                                    if (stateRep.value.text.isNotEmpty()) {
                                        // Reloads the page the WebView is showing, not the text
                                        // typed in the field.
                                        IconButton(onClick = { webView.reload() }) {
                                            Icon(
                                                imageVector = Icons.Filled.Refresh,
                                                contentDescription = null
                                            )
                                        }
                                    }
                                },
                                singleLine = true,
                                shape = MaterialTheme.shapes.medium,
                            )
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    actions = {
                        IconButton(onClick = { viewModel.setup(stateRep.value.text) }) {
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = null
                            )
                        }
                    },
                )
                // The factory returns the remembered instance, so AndroidView places the same
                // WebView the other callbacks refer to.
                AndroidView(factory = { webView }, modifier = Modifier.fillMaxSize())
            }
        }

        // Enabled only while the WebView has history. Otherwise back falls through to the
        // activity's default handling.
        BackHandler(enabled = canGoBackState.value) { webView.goBack() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContent so the content is laid out edge to edge from its first frame.
        enableEdgeToEdge()

        setContent {
            AppTheme {
                SetupScreen()
            }
        }
    }
}
