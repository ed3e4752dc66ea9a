/*
 * Emits null through this `SessionDatastoreImpl$1$1` collector and suspends until that emit
 * returns.
 */
package kotlinx.coroutines.flow

import com.google.firebase.sessions.`SessionDatastoreImpl$1$1`

internal suspend fun `SessionDatastoreImpl$1$1`.resumeEmit() = emit(null)
