/*
 * Performs one of several unrelated actions, chosen by kind, on a target that is cast to the type
 * that action needs. A caller builds the object and calls run, which runs one branch; a target of
 * the wrong type fails with ClassCastException only at that call. The disk cache branch trims and
 * maintains the journal under the cache lock, while the others log, invoke callbacks, cancel a
 * notification, show an ad, rerun a search or show a toast.
 */
package coil3.disk

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.TAG
import com.prinonor.R
import com.prinonor.core.worker.update.UpdateWorker
import com.prinonor.ui.reader.ReaderActivity
import com.prinonor.ui.searchActivity.model.StateSearch
import com.prinonor.ui.searchActivity.viewModel.SearchViewModel
import com.prinonor.ui.settingsActivity.account.AccActivity
import io.grpc.internal.SharedResourcePool
import java.io.IOException
import okio.blackholeSink
import okio.buffer
import android.widget.Toast

// Runs the task selected by [kind] against [target].
class LaunchCleanupTask(private val target: Any, private val kind: Int) {
  /**
   * Suppresses the warnings for the function-type casts, where only the raw Function type can be
   * checked at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  fun run() {
    when (kind) {
      0 -> {
        val cache = target as DiskLruCache
        // Both steps run while holding cache.lock, so they cannot interleave with other code that
        // synchronizes on it.
        synchronized(cache.lock) {
          if (!cache.initialized || cache.closed) {
            return@synchronized // Nothing to do.
          }

          try {
            cache.trimToSize()
          } catch (_: IOException) {
            // A trim failure is recorded in a flag instead of thrown, and the journal step below
            // still runs.
            cache.mostRecentTrimFailed = true
          }

          try {
            // The journal is rewritten only once 2000 or more operations have accumulated since
            // the last rewrite, so a count of 1999 skips it.
            if (cache.operationsSinceRewrite >= 2000) {
              cache.writeJournal()
            }
          } catch (_: IOException) {
            cache.mostRecentRebuildFailed = true
            // After a failed rebuild, later journal writes go to a sink that discards all bytes,
            // so they no longer throw.
            cache.journalWriter = blackholeSink().buffer()
          }
        }
      }
      1 -> {
        val tag = target as WorkSpec
        val s = TAG
        Logger.get()
          .debug(s, "Constraints changed for $tag")
      }
      2 -> {
        (target as (Any?) -> Any?).invoke(null)
      }
      3 -> {
        (target as UpdateWorker).notificationManager.cancel(null, 5)
      }
      4 -> {
        val action = target as () -> Unit
        action.invoke()
      }
      5 -> {
        val activity = target as ReaderActivity
        val inReaderAd = activity.inReaderAd
        // The ad is shown only when one is present, and its listener is set before show is called.
        if (inReaderAd != null) {
          inReaderAd.setAdEventListener(SharedResourcePool(activity))
          inReaderAd.show(activity)
        }
      }
      6 -> {
        val viewModel = target as SearchViewModel
        // Reruns the search using the view model's current filter.
        viewModel.search(filter = viewModel._filter, state = StateSearch.FILTER)
      }
      7 -> {
        val activity = target as AccActivity
        Toast.makeText(
          activity,
          activity.getString(R.string.toast_payment_error),
          Toast.LENGTH_SHORT
        ).show()
      }
      8 -> {
        val action = target as Function0<Unit>
        action.invoke()
      }
      else -> {
        val action = target as Function0<Unit>
        action.invoke()
      }
    }
  }
}
