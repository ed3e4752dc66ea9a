/*
 * Link carries one integer classId, and calculateDiff and zza each choose their behaviour from it.
 * The companion object exposes thirteen shared instances with ids 1 through 13. The companion also
 * keeps a timeout queue on AsyncTimeout's static head and condition. insertIntoQueue adds nodes in
 * order of deadline and starts a watchdog thread on first use, and awaitTimeout takes nodes off
 * the front once they are due. Neither queue method takes a lock itself, so safe concurrent use
 * depends on the caller. The Crashlytics-facing overrides ignore their input: buildFromJson
 * returns fixed defaults and logEvent only writes a debug line.
 */
package io.valnetra

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.load.engine.DecodeJob.ReleaseManager
import com.google.android.gms.dynamite.zzn
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzph
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzqf
import com.google.android.gms.internal.measurement.zzql
import com.google.android.gms.measurement.internal.zzbn
import com.google.android.gms.measurement.internal.zzfx
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.ui.base.diffUtil.BaseDiffUtil
import com.prinonor.ui.base.diffUtil.MangaDiffCallback
import com.prinonor.ui.descActivity.diffUtil.CollectionDiffCallback
import com.yandex.mobile.ads.banner.BannerAdEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.AsyncTimeout
import okio.Path
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Only ids 22 and 1 through 12 have their own branches. Every other id, including 13, falls
 * through to the else branch of whichever when it reaches.
 */
@Suppress("SpellCheckingInspection")
class Link(@JvmField val classId : Int) : zzbn, AnalyticsEventLogger,
    SettingsJsonTransform, BannerAdEventListener, BaseDiffUtil {

    companion object {
        @JvmField
        val PROVIDER_1 = Link(1)

        @JvmField
        val PROVIDER_2 = Link(2)

        @JvmField
        val PROVIDER_3 = Link(3)

        @JvmField
        val PROVIDER_4 = Link(4)

        @JvmField
        val PROVIDER_5 = Link(5)

        @JvmField
        val PROVIDER_6 = Link(6)

        @JvmField
        val PROVIDER_7 = Link(7)

        @JvmField
        val PROVIDER_8 = Link(8)

        @JvmField
        val PROVIDER_9 = Link(9)

        @JvmField
        val PROVIDER_10 = Link(10)

        @JvmField
        val PROVIDER_11 = Link(11)

        @JvmField
        val PROVIDER_12 = Link(12)

        @JvmField
        val PROVIDER_13 = Link(13)

        @JvmStatic
        fun insertIntoQueue(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            // The first insertion creates the sentinel head and starts the watchdog. The watchdog
            // is a daemon thread, so it does not keep the process alive.
            if (AsyncTimeout.head == null) {
                AsyncTimeout.head = AsyncTimeout()
                val watchdog: Thread = AsyncTimeout.Watchdog("Okio Watchdog")
                watchdog.isDaemon = true
                watchdog.start()
            }
            val now = System.nanoTime()
            // Example: a timeout of 5s and a deadline 3s away give min(5s, 3s) + now, so timeoutAt
            // is now + 3s. A zero timeout without a deadline throws AssertionError.
            if (timeoutNanos != 0L && hasDeadline) {
                node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + now
            } else {
                if (!hasDeadline) {
                    throw AssertionError()
                }
                node.timeoutAt = node.deadlineNanoTime()
            }
            // Nodes are compared by their distance from the same now, not by raw nanoTime values,
            // so the order stays correct if nanoTime wraps.
            val remainingNanos = node.timeoutAt - now
            // Walk the queue, ordered by remaining time, to find the insertion point.
            var prev = AsyncTimeout.head!!
            var following: AsyncTimeout?
            while (true) {
                following = prev.next
                // The test is a strict less-than, so a node whose remaining time equals an
                // existing node's is placed after it.
                if (following == null || remainingNanos < following.timeoutAt - now) {
                    break
                }
                prev = following
            }
            node.next = following
            prev.next = node
            // The watchdog only needs waking when the new node becomes first, because its current
            // wait was computed from the earlier first node.
            if (prev === AsyncTimeout.head) {
                AsyncTimeout.condition.signal()
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            // head!! throws unless insertIntoQueue has already created head.
            val node = AsyncTimeout.head!!.next
            if (node == null) {
                val startNanos = System.nanoTime()
                AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // head itself is returned only when the queue stayed empty for the whole idle
                // period. A wake-up with a node present, or an early wake, returns null.
                return if (AsyncTimeout.head!!.next == null && System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                    AsyncTimeout.head
                } else {
                    null
                }
            }
            val waitNanos = node.timeoutAt - System.nanoTime()

            // If the first node is not yet due, this waits and returns null instead of the node,
            // because an earlier node may have been inserted during the wait. A due node is
            // unlinked, marked with state 2 and returned.
            return if (waitNanos > 0) {
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                null
            } else {
                AsyncTimeout.head!!.next = node.next
                node.next = null
                node.state = 2
                node
            }
        }

        @JvmStatic
        fun checkPremium(
            lifecycleScope: LifecycleCoroutineScopeImpl,
            premiumChecker: PremiumChecker,
        ) {
            // The check runs on the IO dispatcher inside the given lifecycle scope, so it is
            // cancelled together with that scope.
            lifecycleScope.launch(Dispatchers.IO) {
                premiumChecker.checkPremium()
            }
        }

        /**
         * The nulls argument is unused. The first field is the current time plus 3,600,000 ms,
         * which is one hour.
         */
        @JvmStatic
        fun defaultSettings(nulls : Path.Companion) =
            Settings(
                System.currentTimeMillis() + 3600000,
                zzn(8),
                ReleaseManager(true, false, false),
                10.0,
                1.2,
                60
            )
    }

    /**
     * settingsJson is never read, so each call returns a fresh Settings built from the same
     * defaults.
     */
    override fun buildFromJson(
        buffer : Path.Companion, settingsJson: JSONObject
    ) = defaultSettings(buffer)

    /**
     * The else branch casts newList to java.util.ArrayList, so any other list class causes a
     * ClassCastException.
     */
    override fun calculateDiff(oldList: List<*>, newList: List<*>) = when (classId) {
        22 -> DiffUtil.calculateDiff(
            CollectionDiffCallback(
                oldItemList = oldList,
                newItemList = newList
            )
        )

        else -> DiffUtil.calculateDiff(
            MangaDiffCallback(
                oldItemList = oldList,
                newItemList = newList as ArrayList<*>
            )
        )
    }

    override fun logEvent(extras: Bundle) {
        // Level 3 is Log.DEBUG. extras is never used; the method only writes this message when
        // debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    // Each branch reads zzfx.zzbk first so that zzfx is initialized before the value is read.
    override fun zza(): Any = when (classId) {
        // Branches 1, 3, 7, 8 and the else branch convert their value with toInt. The others
        // return their value unchanged, boxed as Any.
        1 -> { zzfx.zzbk; zzoy.zzt().toInt() }
        2 -> { zzfx.zzbk; zzoy.zzg() }
        3 -> { zzfx.zzbk; zzoy.zzs().toInt() }
        4 -> { zzfx.zzbk; zzoy.zzae() }
        5 -> { zzfx.zzbk; zzoy.zzY() }
        6 -> { zzfx.zzbk; zzoy.zzk() }
        7 -> { zzfx.zzbk; zzoy.zzX().toInt() }
        8 -> { zzfx.zzbk; zzoy.zzB().toInt() }
        9 -> { zzfx.zzbk; zzqf.zza() }
        10 -> { zzfx.zzbk; zzpn.zzc() }
        11 -> { zzfx.zzbk; zzql.zzb() }
        12 -> { zzfx.zzbk; zzph.zzb() }
        else -> { zzfx.zzbk; zzoy.zzan().toInt() }
    }

}
