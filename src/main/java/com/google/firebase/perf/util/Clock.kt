/*
 * Gathers unrelated callbacks behind one class: a pooled-executor resource, a stack-trace trimmer
 * that collapses repeated runs of frames, and no-op logging and feed-ad hooks. Each companion
 * instance carries a fixed `$r8$classId` from 1 to 14, and zza() uses that id to decide which
 * value it returns. The companion also holds static converters between strings and Chapter,
 * Author, string lists and long arrays, using Gson for JSON and "@" or "," as separators. It also
 * builds the Intent that opens BrowserActivity.
 */
package com.google.firebase.perf.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzqc
import com.google.android.gms.internal.measurement.zzqi
import com.google.android.gms.internal.measurement.zzql
import com.google.android.gms.measurement.internal.zzbn
import com.google.android.gms.measurement.internal.zzfx
import com.google.firebase.crashlytics.internal.metadata.FileLogStore
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.ui.browser.BrowserActivity
import com.yandex.mobile.ads.feed.FeedAdEventListener

import io.grpc.internal.GrpcUtil
import io.grpc.internal.SharedResourceHolder

import java.lang.reflect.Type
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import okio.Path
import okio.internal.ResourceFileSystem

class Clock(@JvmField val `$r8$classId`: Int) : zzbn, FileLogStore, StackTraceTrimmingStrategy, FeedAdEventListener,
    SharedResourceHolder.Resource<Any> {

    /**
     * Ignores its argument and returns 1f for every input.
     */
    fun calculateScaleY(value: Float) = 1f

    override fun close(instance: Any) {
        // Any instance that is not an ExecutorService throws ClassCastException here. Only objects
        // produced by create() are expected.
        instance as ExecutorService
        instance.shutdown()
    }

    override fun closeLogFile() = Unit

    /**
     * Each call builds a new cached pool whose threads are named from the given pattern. close()
     * shuts it down.
     */
    override fun create(): Any = Executors.newCachedThreadPool(GrpcUtil.getThreadFactory("grpc-okhttp-%d"))

    /**
     * The log is never kept, so the contents are always null.
     */
    override fun getLogAsString(): String? = null

    /**
     * Copies the frames into newTrace but keeps only nine consecutive repeats of a repeated run
     * and skips any further repeats. For [a,b,a,b,a,b,c], both runs of a,b are copied, giving all
     * seven frames, so the input array itself is returned.
     */
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>? {
        // Maps each frame to the position where it was last seen. The distance back to that
        // position gives the candidate length of a repeating run.
        val idx = HashMap<StackTraceElement, Int>()
        // Counts the copies of the current run; it starts at 1 for the first occurrence and is
        // reset to 1 whenever a frame breaks the repetition.
        var duplicates = 1
        val newTrace = arrayOfNulls<StackTraceElement>(elements.size)
        var newIdx = 0

        var pairCounter = 0
        while (pairCounter < elements.size) {
            val pairElement = elements[pairCounter]
            // The element is indexed at its own position, before any repeated run is skipped
            val pairIdx = pairCounter
            val lastPairIdx = idx[pairElement]
            if (lastPairIdx != null) {
                val lastIdx = lastPairIdx
                val lastMatchLength = pairCounter - lastIdx
                // The run can only repeat if a full run's length still fits before the end, so the
                // comparison below never reads past the array.
                if (pairCounter + lastMatchLength <= elements.size) {
                    var matchCounter = 0
                    while (matchCounter < lastMatchLength) {
                        if (elements[lastIdx + matchCounter] == elements[pairCounter + matchCounter]) {
                            matchCounter++
                            continue
                        }
                        break
                    }
                    val wasDupe = matchCounter == lastMatchLength
                    if (wasDupe) {
                        val dupeRunLength = pairCounter - lastPairIdx
                        // Copies stop once duplicates reaches 10, so nine repeated runs are copied
                        // after the first occurrence.
                        if (duplicates < 10) {
                            System.arraycopy(elements, pairCounter, newTrace, newIdx, dupeRunLength)
                            newIdx += dupeRunLength
                            duplicates++
                        }
                        // Moves to the last frame of the run; the increment at the end of the loop
                        // then lands on the frame after it, whether or not the run was copied.
                        pairCounter = pairCounter + dupeRunLength - 1
                    } else {
                        duplicates = 1
                        newTrace[newIdx++] = elements[pairCounter]
                    }
                } else {
                    duplicates = 1
                    newTrace[newIdx++] = elements[pairCounter]
                }
            } else {
                duplicates = 1
                newTrace[newIdx++] = elements[pairCounter]
            }
            // Records the position where the run started, not the index after the skip, so the
            // next comparison measures from this occurrence.
            idx[pairElement] = pairIdx
            pairCounter++
        }

        val trimmedStackTrace = arrayOfNulls<StackTraceElement>(newIdx)
        System.arraycopy(newTrace, 0, trimmedStackTrace, 0, newIdx)

        // If nothing was dropped, including the case of an empty input, the original array is
        // returned unchanged rather than the copy.
        return if (newIdx < elements.size) {
            trimmedStackTrace.requireNoNulls()
        } else {
            elements
        }
    }

    override fun writeToLog(timestamp: Long, message: String?) = Unit

    companion object {

        /**
         * The companion instances zza through zza$13 carry ids 1 to 14. Id 14 has no case of its
         * own, so it falls into the else branch of zza().
         */
        @JvmField
        val zza = Clock(1)

        @JvmField
        val `zza$1` = Clock(2)

        @JvmField
        val `zza$2` = Clock(3)

        @JvmField
        val `zza$3` = Clock(4)

        @JvmField
        val `zza$4` = Clock(5)

        @JvmField
        val `zza$5` = Clock(6)

        @JvmField
        val `zza$6` = Clock(7)

        @JvmField
        val `zza$7` = Clock(8)

        @JvmField
        val `zza$8` = Clock(9)

        @JvmField
        val `zza$9` = Clock(10)

        @JvmField
        val `zza$10` = Clock(11)

        @JvmField
        val `zza$11` = Clock(12)

        @JvmField
        val `zza$12` = Clock(13)

        @JvmField
        val `zza$13` = Clock(14)

        @Volatile
        @JvmField
        var INSTANCE: Clock? = null

        @JvmStatic
        fun fromChapterList(list: List<Chapter>): String {
            // The anonymous TypeToken keeps the generic List<Chapter> type, so Gson writes the
            // elements as Chapter objects. toChapterList reads the text back the same way.
            val listType: Type = object : TypeToken<List<Chapter>>() {}.type
            return Gson().toJson(list, listType)
        }

        @JvmStatic
        fun fromList(list: List<String>) = list.joinToString("@")

        @JvmStatic
        fun `_access$keepPath`(path: Path): Boolean {
            ResourceFileSystem.ROOT
            // The check ignores case: "Foo.CLASS" gives false and "a.txt" gives true.
            // ResourceFileSystem.ROOT is read before the name is checked.
            return !path.name.endsWith(".class", true)
        }

        @JvmStatic
        fun newIntent(context: Context?, url: String, sourceID: String, authorization: Boolean): Intent =
            Intent(context, BrowserActivity::class.java)
                .setData(Uri.parse(url))
                .putExtra("source_id", sourceID)
                .putExtra("authorization", authorization)

        @JvmStatic
        fun toAuthor(value: String): Author =
            if (value.contains("{"))
                Gson().fromJson(value, object : TypeToken<Author?>() {})!!
            else
                Author(value, "Default no image", "")

        @JvmStatic
        fun toChapter(value: String): Chapter =
            Gson().fromJson(value, object : TypeToken<Chapter>() {})

        @JvmStatic
        fun toChapterList(value: String): List<Chapter> {
            val listType: Type = object : TypeToken<List<Chapter>>() {}.type
            return Gson().fromJson(value, listType)
        }

        @JvmStatic
        fun toList(value: String) = value.split("@")

        @JvmStatic
        fun toLongArray(value: String): LongArray =
            value.split(",").map { it.toLong() }.toLongArray()
    }

    /**
     * Picks the source by `$r8$classId`. Ids 1 to 13 each read zzfx.zzbk before calling their
     * source, and some narrow the result with toInt(). Any other id goes to the else branch.
     */
    override fun zza(): Any {
        return when (`$r8$classId`) {
            1 -> {
                zzfx.zzbk
                zzoy.zzm()
            }

            2 -> {
                zzfx.zzbk
                zzqi.zza()
            }

            3 -> {
                zzfx.zzbk
                zzqi.zzd().toInt()
            }

            4 -> {
                zzfx.zzbk
                zzoy.zzd().toInt()
            }

            5 -> {
                zzfx.zzbk
                zzoy.zzp().toInt()
            }

            6 -> {
                zzfx.zzbk
                zzoy.zzD()
            }

            7 -> {
                zzfx.zzbk
                zzoy.zzZ()
            }

            8 -> {
                zzfx.zzbk
                zzoy.zzc()
            }

            9 -> {
                zzfx.zzbk
                zzoy.zzai().toInt()
            }

            10 -> {
                zzfx.zzbk
                zzpb.zza().toInt()
            }

            11 -> {
                zzfx.zzbk
                zzql.zzg()
            }

            12 -> {
                zzfx.zzbk
                zzql.zzc()
            }

            13 -> {
                zzfx.zzbk
                zzql.zze()
            }

            else -> {
                zzqc.zza()
            }
        }
    }
}
