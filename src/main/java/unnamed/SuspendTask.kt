/*
 * Runs one of several suspending jobs chosen by the type byte, first casting the untyped payload
 * to the object that job needs. Each job returns its own result type (Unit, null, a StringResult
 * or a pair), and a payload of the wrong class throws ClassCastException.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class SuspendTask(
	private val type: Byte,
	private val payload: Any?,
) : suspend () -> Any? {

	override suspend fun invoke(): Any? = when (type.toInt()) {
		0 -> {
			// Drops the migrated keys and deletes the preferences file once nothing is left in it.
			val migration = payload as PreferencesMigration
			val sp = migration.sharedPrefs.value as SharedPreferences
			val editor = sp.edit()
			val keysToMigrate = migration.keysToMigrate
			// A null key list means every key in the file is removed.
			if (keysToMigrate == null) {
				editor.clear()
			} else {
				for (key in keysToMigrate) {
					editor.remove(key)
				}
			}
			// commit writes synchronously and returns false on failure, and the key list is
			// cleared only after a successful write, so after a failure the keys stay listed.
			if (editor.commit()) {
				if ((migration.sharedPrefs.value as SharedPreferences).all.isEmpty()) {
					migration.context.deleteSharedPreferences(migration.preferencesName)
				}
				keysToMigrate?.clear()
				Unit
			} else {
				WarningLog.report("Unable to delete migrated keys from SharedPreferences.")
				null
			}
		}

		1 -> {
			(payload as suspend () -> Any?).invoke()
		}

		2 -> {
			val holder = payload as JobHolder
			StringResult(holder.job.await() as String)
		}

		3 -> {
			val source = payload as HtmlCatalogSource
			val client = source.context as SourceClient
			val baseUrl = source.getBaseDomain()
			// The runner executes on the background dispatcher, and this call suspends until it
			// finishes.
			withContext(DefaultDispatchers.background) {
				CoroutineTaskRunner(client, baseUrl).invoke()
			}
			Unit
		}

		4 -> {
			val api = payload as JsonApiSource
			val json = api.fetchJson("/manga") as ApiJsonObject
			val genres = JsonApiSource.getArray(json, "genres").map {
				FilterOption(
					it.getStringOrEmpty("id"),
					it.getStringOrEmpty("title"),
					null,
				)
			}
			// A missing id becomes 0 and is filtered out together with negative ids, so ids 2020
			// and 0 keep only 2020.
			val years = JsonApiSource.getArray(json, "years")
				.map { it.getIntOrDefault("id", 0) }
				.filter { it > 0 }
			genres to years
		}

		5 -> {
			val controller = payload as ActionController
			// Nothing is performed when there is no pending action or no handler is set.
			val pending = controller.pendingAction()
			if (pending != null) {
				val target = pending.first as ActionTarget
				val value = (pending.second as LongValue).value
				controller.actionHandler?.perform(target, value)
			}
			Unit
		}

		else -> {
			// Marks the state as waiting and parks the continuation until it is resumed elsewhere.
			val controller = payload as PendingResumeController
			// The stored continuation is resumed by other code, and cancelling this coroutine ends
			// the wait with CancellationException.
			suspendCancellableCoroutine<Unit> {
				controller.state.waiting.value = true
				controller.continuation = it
			}
			Unit
		}
	}
}
