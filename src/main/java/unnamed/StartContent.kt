package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The main screen in its plainest form: it shows the destination it was opened on. The bottom
 * navigation of NavigationBarItems takes its place once that file builds.
 */
@Composable
fun StartContent(destination: StartDestination) {
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Box(contentAlignment = Alignment.Center) {
                Text(text = destination.name)
            }
        }
    }
}
