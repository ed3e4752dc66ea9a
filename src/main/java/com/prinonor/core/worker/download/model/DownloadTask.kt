/*
 * Describes one manga download request (manga id, paused flag, optional chapter ids, optional
 * destination file, optional task id) and converts it to and from two forms: WorkManager Data, via
 * toData and the Data constructor, and an Android Parcel, via writeToParcel and CREATOR. Each pair
 * must agree on keys or field order, or values come back wrong. Equality and hashing compare the
 * chapter array by content.
 */
package com.prinonor.core.worker.download.model

import android.os.Parcel
import android.os.Parcelable

import androidx.work.Data
import androidx.work.workDataOf

import java.io.File

class DownloadTask : Parcelable {

    val mangaId: Long
    val isPaused: Boolean
    val chaptersIds: LongArray?
    val destination: File?
    val taskId: String?

    constructor(mangaId: Long, isPaused: Boolean, chaptersIds: LongArray?, destination: File?, taskId: String?) {
        this.mangaId = mangaId
        this.isPaused = isPaused
        this.chaptersIds = chaptersIds
        this.destination = destination
        this.taskId = taskId
    }

    /**
     * Starts an unpaused task with no destination and no task id.
     */
    constructor(chaptersIds: LongArray, mangaId: Long) : this(mangaId, false, chaptersIds, null, null)

    /**
     * A missing manga id reads as 0. An empty chapter array becomes null, so a null written by
     * toData comes back as null.
     */
    constructor(data: Data) : this(
        data.getLong(MANGA_ID, 0L),
        data.getBoolean(IS_PAUSED, false),
        data.getLongArray(CHAPTERS)?.takeIf { it.isNotEmpty() },
        data.getString(DESTINATION)?.let(::File),
        data.getString(TASK_ID),
    )

    fun toData(): Data {
        return workDataOf(
            MANGA_ID to mangaId,
            IS_PAUSED to isPaused,
            CHAPTERS to (chaptersIds ?: longArrayOf()).toTypedArray(),
            DESTINATION to destination?.path,
            TASK_ID to taskId,
        )
    }

    companion object {

        private const val MANGA_ID = "manga_id"
        private const val IS_PAUSED = "paused"
        private const val CHAPTERS = "chapters"
        private const val DESTINATION = "dest"
        private const val TASK_ID = "task_id"

        @JvmField
        val CREATOR: Parcelable.Creator<DownloadTask> = object : Parcelable.Creator<DownloadTask> {
            // Reads in the same order writeToParcel writes: long, int, long array, serializable,
            // string.
            override fun createFromParcel(parcel: Parcel): DownloadTask {
                return DownloadTask(
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.createLongArray(),
                    parcel.readSerializable() as File?,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<DownloadTask?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DownloadTask
        if (mangaId != other.mangaId) return false
        if (isPaused != other.isPaused) return false
        // Arrays compare by identity with equals, so contentEquals is needed here, matching
        // contentHashCode in hashCode.
        if (!(chaptersIds contentEquals other.chaptersIds)) return false
        if (destination != other.destination) return false
        if (taskId != other.taskId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mangaId.hashCode()
        result = 31 * result + isPaused.hashCode()
        result = 31 * result + (chaptersIds?.contentHashCode() ?: 0)
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + (taskId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DownloadTask(mangaId=$mangaId, isPaused=$isPaused, chaptersIds=${chaptersIds.contentToString()}, destination=$destination, taskId=$taskId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(mangaId)
        // The boolean is written as 1 or 0 and read back as a nonzero check.
        dest.writeInt(if (isPaused) 1 else 0)
        dest.writeLongArray(chaptersIds)
        dest.writeSerializable(destination)
        dest.writeString(taskId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
