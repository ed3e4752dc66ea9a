package unnamed

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Cancels one work by its id. DownloadWorkManager implements it (override suspend fun cancelWorkById);
 * WorkSpecQueries kind 17 (the workers' Koin module) binds its single as this interface too.
 */
@OptIn(ExperimentalUuidApi::class)
interface WorkCanceller {
    suspend fun cancelWorkById(id: Uuid)
}
