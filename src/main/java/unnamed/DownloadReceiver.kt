package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.prinonor.core.worker.download.DownloadWorker
import java.util.UUID

/**
 * Registered by a running DownloadWorker for its own work id (workuid://<id>, as
 * ComposeUtils.createDownloadIntentFilter builds the filter): pause, resume and skip of the notification's
 * actions.
 */
class DownloadReceiver(private val worker: DownloadWorker) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_PAUSE -> worker.pause()
            ACTION_RESUME -> worker.resume()
            ACTION_SKIP -> worker.skip()
        }
    }

    companion object {
        const val ACTION_PAUSE = "com.prinonor.download.PAUSE"
        const val ACTION_RESUME = "com.prinonor.download.RESUME"
        const val ACTION_SKIP = "com.prinonor.download.SKIP"

        @JvmStatic // s7lib10: DownloadNotificationActions (Java) builds its buttons' intents here
        fun createIntent(context: Context, id: UUID, action: String): Intent =
            Intent(action, Uri.parse("workuid://$id")).setPackage(context.packageName)

        fun createIntentFilter(id: UUID): IntentFilter = IntentFilter().apply {
            addAction(ACTION_PAUSE)
            addAction(ACTION_RESUME)
            addAction(ACTION_SKIP)
            addDataScheme("workuid")
            // One filter per work id, as the program's createDownloadIntentFilter builds it; that filter names the id
            // as a data path, which IntentFilter only matches under an authority: workuid://<id> carries it as that.
            addDataAuthority(id.toString(), null)
        }
    }
}
