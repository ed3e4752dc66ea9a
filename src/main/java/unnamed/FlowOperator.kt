/*
 * Routes every collected value through one of 26 branches picked by the byte `kind`: cases 0 to
 * 24, plus a catch-all for every other byte. Each branch casts `target`, `payload` and the value
 * to the types it expects, so the kind must match the objects the operator was built with, or a
 * ClassCastException is thrown. Some branches transform the value and emit it to `target` as the
 * downstream collector. Others change state kept in `target` or `payload`, such as counters, flags
 * or interaction lists, and that state lasts across every emission of one collection. Kinds 6, 7
 * and 8 throw `g(this)` out of `emit` to stop the upstream producer.
 */
package unnamed

import androidx.compose.runtime.MutableState
import android.app.PendingIntent
import android.content.Intent
import com.prinonor.R
import com.prinonor.core.worker.update.UpdateWorker
import com.prinonor.ui.MainActivity
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import com.prinonor.core.model.FavSortType as ChaptersKind
import unnamed.flowop.AbortFlows.g
import androidx.work.WorkInfo as Item
// flowop3:
import androidx.compose.animation.core.TweenSpec as bz8
import androidx.compose.foundation.interaction.PressInteraction as rc6
import unnamed.flowop.buildChapterList
import unnamed.flowop.ListLoader as Loader
import unnamed.flowop.LinkStateObserver as ui4
import unnamed.flowop.RippleNode as tk
import unnamed.flowop.StateLayer as rn3
import unnamed.flowop.AnimatableBuilder as hr1
import unnamed.flowop.NodeDraw as xv1
import unnamed.flowop.RippleSpecs as y17
import unnamed.flowop.Easings as lg2
import unnamed.flowop.StateLayerAnimation as mg5
import unnamed.flowop.StateLayerAnimation as q76
// flowop4:
import com.prinonor.core.worker.update.UpdateNotificationHelper.NotificationInfo as UpdateNotification
import unnamed.AppProvider as ContextProvider
import unnamed.createActivityPendingIntent as pendingActivityIntent

/**
 * Flow collector whose behaviour is selected by [kind]; [target] and [payload] hold
 * the objects the selected behaviour works on.
 */
class FlowOperator(@JvmField val target: Any?, @JvmField val payload: Any?, @JvmField val kind: Byte) : FlowCollector<Any?> {

    /**
     * Takes the payload first and the collector second, then hands them to the primary constructor
     * in (target, payload) order, so both constructors fill the fields the same way.
     */
    constructor(payload: Serializable, target: FlowCollector<*>, kind: Byte) : this(target as Any?, payload as Any?, kind)

    /**
     * Used by kind 18. Zero or negative counts emit nothing and leave the flag unset.
     */
    suspend fun emitStart(count: Int) {
        if (count > 0) {
            val started = payload as lu6
            // Flag `c` on the payload makes `lm7.START` go out at most once per payload object,
            // however many positive counts arrive.
            if (!started.c) {
                started.c = true
                (target as FlowCollector<Any?>).emit(lm7.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val t = target as FlowCollector<Any?>
                // The cast only checks the type; the Boolean's value is ignored, and every
                // emission forwards the result computed from `payload`.
                value as Boolean
                t.emit(qj0.e(payload as AnimationController))
            }
            // Nothing is forwarded here: true calls `a(0)` on the target, and false runs the
            // payload lambda.
            1 -> if (value as Boolean) ((target as sh3) as a76).a(0) else (payload as () -> Unit).invoke()
            2 -> (target as FlowCollector<Any?>).emit(buildChapterList(payload as LongArray, value as List<*>))
            3 -> {
                val t = target as FlowCollector<Any?>
                t.emit(
                    (payload as Loader).load(value as List<*>)
                )
            }
            4 -> {
                val t = target as FlowCollector<Any?>
                val su = value as ChapterUpdate
                val viewModel = payload as SearchViewModel
                // Keeps the previous counts whose id now has a smaller count, with a missing id
                // counting as 0. For example, old {5:3} and new {5:1} keeps id 5; new {5:4} drops
                // it; an id absent from the new counts with old count 2 is kept.
                val newChapters = viewModel.chapterCounts.filter { (id, count) -> (su.counts[id] ?: 0) < count }
                // The filter above must read the old counts before they are replaced here;
                // swapping the two lines would always compare the new counts with themselves.
                viewModel.chapterCounts = su.counts
                // Adds at most one per emission, and only while CHAPTERS is selected and at least
                // one incoming chapter's id is in the filtered map.
                if (newChapters.isNotEmpty() && viewModel.selectedKind.value == ChaptersKind.CHAPTERS && su.chapters.any {
                        newChapters.containsKey(
                            it.id
                        )
                    }
                ) viewModel.newChaptersCount++
                val chapterUpdate = ChapterUpdate(
                    su.items,
                    su.chapters,
                    su.counts,
                    su.otherCounts,
                    su.position,
                    su.count,
                    viewModel.newChaptersCount
                )
                // Forwards a copy in which only the last field is new, the view model's running
                // counter; every other field passes through unchanged.
                t.emit(chapterUpdate)
            }
            5 -> {
                // The first value is skipped, every later one is passed on
                val skipped = payload as nu6
                // Once `c` reaches 1 it is never incremented again, so the counter cannot grow
                // without bound.
                if (skipped.c >= 1) (target as FlowCollector<Any?>).emit(value) else skipped.c++
            }
            6 -> {
                // A rejected value is never emitted, because the exception leaves `emit` before
                // the forward line; accepted values pass on unchanged.
                if (!((payload as CacheFetcher).invoke(value) as Boolean)) throw g(this)
                (target as FlowCollector<Any?>).emit(value)
            }
            // The predicate receives the downstream collector itself, so it can emit through it; a
            // false result throws.
            7 -> if (!((payload as ok0).invoke(target as FlowCollector<Any?>, value) as Boolean)) throw g(this)
            // On a true result the value is stored in the payload's `c` before the throw, so `c`
            // is always set whenever this branch throws. On false, nothing is stored or emitted.
            8 -> if ((target as suspend (Any?) -> Any?).invoke(value) as Boolean) {
                (payload as pu6).c = value
                throw g(this)
            }
            9 -> {
                val collector = target as FlowCollector<Any?>
                (payload as suspend (Any?) -> Any?).invoke(value)
                collector.emit(value)
            }
            10 -> {
                val n = value as n04
                val list = target as ArrayList<Any?>
                when (n) {
                    is e53 -> list.add(n)
                    is f53 -> list.remove(n.a)
                }
                val hasItems = list.isNotEmpty()
                val node = payload as vv3
                // `node.w` mirrors whether the list is non-empty, and `h1` runs only on a change.
                // For example, the first `e53` into an empty list flips `w` to true and calls
                // `h1`, while a second `e53` calls nothing.
                if (hasItems != node.w) {
                    node.w = hasItems
                    node.h1()
                }
            }
            11 -> {
                val n = value as n04
                val ui = payload as ui4
                val list = target as le5
                // `hk3`, `e53` and `pc6` events are passed to `list.a`; the other listed types
                // pass their field `a` to `list.k`, and unlisted types are ignored.
                when (n) {
                    is hk3, is e53, is pc6 -> list.a(n)
                    is ik3 -> list.k(n.a)
                    is f53 -> list.k(n.a)
                    is qc6 -> list.k(n.a)
                    is oc6 -> list.k(n.a)
                }
                val content = list.a
                val size = list.b
                // The status is rebuilt from scratch over the first `list.b` entries each time:
                // `hk3` sets 2, `e53` sets 1 and `pc6` sets 4. A list holding one `hk3` and one
                // `pc6` gives 6.
                var status = 0
                for (index in 0 until size) {
                    when (content[index] as n04) {
                        is hk3 -> status = status or 2
                        is e53 -> status = status or 1
                        is pc6 -> status = status or 4
                        else -> {
                        }
                    }
                }
                ui.b.j(status)
            }
            12 -> {
                val t = target as FlowCollector<Any?>
                t.emit((value as pe5).c(payload as qb6))
            }
            13 -> {
                // The function is read from the state on every emission, so a function swapped
                // into the state is used from the next index on.
                val index = (value as Number).toInt()
                ((payload as MutableState<Any?>).value as (Any?) -> Any?).invoke((target as sk2).get(index))
            }
            14 -> {
                val isEnabled = value as Boolean
                val holder = payload as kw5
                // True calls `target.a()`, calls `g(null)` on `holder.g` and clears it, then sets
                // `holder.e` through `m(null, ow5.a)`. False calls `holder.d(false)` only while
                // `holder.e` holds `ow5.a`.
                if (isEnabled) {
                    (target as jn7).a()
                    holder.g?.g(null)
                    holder.g = null
                    holder.e.m(null, ow5.a)
                } else if (holder.e.value == ow5.a) holder.d(false)
            }
            15 -> {
                val n = value as n04
                val node = target as tk
                // Events of type `rc6` never touch the alpha state; they go to `node.e1` when
                // `node.y` is true, otherwise to `node.z.a`.
                if (n is rc6) {
                    if (node.y) node.e1(n)
                    else node.z.a(n)
                } else {
                    val scope = payload as zk1
                    var state = node.v
                    var targetAlpha = 0f
                    // The state is created once, on the first event that is not `rc6`, from
                    // `node.r` and `node.u` with an empty list. Storing it in `node.v` makes later
                    // events reuse it.
                    if (state == null) {
                        val enabled = node.r
                        val onChange = node.u
                        state = rn3(0)
                        state.a = enabled
                        state.b = onChange
                        state.c = hr1.b(0f)
                        state.d = ArrayList<Any?>()
                        xv1.Y(node)
                        node.v = state
                    }
                    val interactions = state.d as ArrayList<Any?>
                    // Removals use the event's field `a`. Any unlisted type returns from `emit`
                    // itself, after the state may already have been created, and no animation
                    // starts.
                    when (n) {
                        is hk3 -> interactions.add(n)
                        is ik3 -> interactions.remove(n.a)
                        is e53 -> interactions.add(n)
                        is f53 -> interactions.remove(n.a)
                        is ld2 -> interactions.add(n)
                        is md2 -> interactions.remove(n.a)
                        is kd2 -> interactions.remove(n.a)
                        else -> return
                    }
                    // The newest remaining entry decides what is shown. Work happens only when it
                    // differs from the recorded `state.e`.
                    val last = interactions.lastOrNull() as n04?
                    if ((state.e as n04?) != last) {
                        // This branch only ever adds `hk3`, `e53` or `ld2`, so a non-null `last`
                        // is one of them and gets alpha 0.08, 0.1 or 0.16 in that order.
                        if (last != null) {
                            (state.b as x02).invoke()
                            val isHover = last is hk3
                            if (isHover) {
                                targetAlpha = 0.08f
                            } else if (last is e53) {
                                targetAlpha = 0.1f
                            } else if (last is ld2) {
                                targetAlpha = 0.16f
                            }
                            var animSpec = y17.a
                            // `hk3` keeps `y17.a`; `e53` and `ld2` use a 45 ms tween with no delay
                            // and easing `lg2.d`.
                            if (!isHover) {
                                if (last is e53) {
                                    animSpec = bz8(45, 0, lg2.d)
                                } else if (last is ld2) {
                                    animSpec = bz8(45, 0, lg2.d)
                                }
                            }
                            // The object built from the state, the target alpha and the spec,
                            // tagged 2, is passed to `uo1.C` with the payload scope.
                            uo1.C(scope, null, null, mg5(state, targetAlpha, animSpec, null, 2.toByte()), 3)
                        } else {
                            val stateEvent = state.e as n04?
                            var animSpec = y17.a
                            // The condition reduces to `stateEvent is ld2`: leaving an `ld2` uses
                            // a 150 ms tween, and leaving anything else uses `y17.a`.
                            if (stateEvent !is hk3 && stateEvent !is e53 && stateEvent is ld2) {
                                animSpec = bz8(150, 0, lg2.d)
                            }
                            uo1.C(scope, null, null, q76(state, animSpec, null, 19.toByte()), 3)
                        }
                        // Recording `last` only after the call makes later events that leave the
                        // same newest entry a no-op.
                        state.e = last
                    }
                }
            }
            16 -> {
                val n = value as n04
                // Only `pc6` events are used. The position goes through `coordinates.d` and is
                // wrapped in `mn5` for the payload callback, and it is skipped while the holder is
                // still null.
                if (n is pc6) {
                    val position = n.a
                    val holder = target as MutableState<Any?>
                    val coordinates = holder.value as w94?
                    if (coordinates != null) {
                        (payload as (Any?) -> Any?).invoke(mn5(coordinates.d(position)))
                    }
                }
            }
            17 -> {
                val offset = value as mn5
                val packed = offset.a
                val animatable = target as an
                // Animate in a new coroutine only when both offsets are specified (not the packed NaN pair)
                // and their y coordinates differ
                if (((animatable.d() as mn5).a and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((animatable.d() as mn5).a and 0xffffffffL).toInt())
                    != Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    // The object is built from the animatable itself with tag 3; kind 19 builds it
                    // from the holder with tag 5 instead.
                    uo1.C(payload as zk1, null, null, te(animatable, packed, null, 3.toByte()), 3)
                } else {
                    animatable.f(offset)
                }
            }
            18 -> emitStart((value as Number).toInt())
            19 -> {
                val offset = value as mn5
                val packed = offset.a
                val holder = target as hh8
                val animatable = holder.x
                // Same test as kind 17, but the animatable comes from `holder.x`.
                if (((animatable.d() as mn5).a and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((animatable.d() as mn5).a and 0xffffffffL).toInt())
                    != Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    uo1.C(payload as zk1, null, null, te(holder, packed, null, 5.toByte()), 3)
                } else {
                    animatable.f(offset)
                }
            }
            20 -> {
                val n = value as n04
                val pressCount = target as nu6
                // `pc6` increments the counter, and `qc6` or `oc6` decrement it. After two `pc6`
                // and one `qc6` the count is 1, so the state stays pressed and `N` is not called.
                when (n) {
                    is pc6 -> pressCount.c++
                    is qc6 -> pressCount.c--
                    is oc6 -> pressCount.c--
                }
                val isPressed = pressCount.c > 0
                val node = payload as wl8
                // `node.t` is set, and `p61.N` called, only when the pressed state actually
                // changes.
                if (node.t != isPressed) {
                    node.t = isPressed
                    p61.N(node)
                }
            }
            21 -> {
                val collector = target as FlowCollector<Any?>
                // Failures, results that should not notify, empty chapter lists and a disabled
                // "update_chapters" channel all give null, and nothing is emitted for them.
                val notification = when (val update = value as UpdateResult) {
                    is UpdateFailure -> null
                    is HasUpdate -> {
                        val chapters = update.chapters
                        if (update.shouldNotify && chapters.isNotEmpty()) {
                            val notifier = (payload as UpdateWorker).contextWrapper
                            val manga = update.manga
                            val context = notifier.context
                            val title = manga.title
                            val mangaId = manga.id
                            if (chapters.isNotEmpty() && isNotificationChannelEnabled(context, "update_chapters")) {
                                // One id per manga serves as both the notification id and the
                                // pending-intent request code. Under FLAG_UPDATE_CURRENT a
                                // matching PendingIntent keeps its identity and has its extras
                                // replaced.
                                val notificationId = mangaId.hashCode()
                                val builder = jl5(context, "update_chapters")
                                // The chapter count both picks the plural form and fills the
                                // format argument; with 3 chapters, 3 is used twice.
                                val quantityString = context.resources
                                    .getQuantityString(R.plurals.new_chapters, chapters.size, chapters.size)
                                builder.d(quantityString)
                                builder.e(title)
                                builder.h = chapters.size
                                builder.A.icon = R.drawable.ic_notification
                                builder.p = "com.prinonor.NEW_CHAPTERS"
                                val style = il5(builder)
                                // Only chapters with a non-null name get a line, so the list can
                                // hold fewer lines than `builder.h` states.
                                for (chapter in chapters) {
                                    val name = chapter.name
                                    if (name != null) {
                                        (style.f as ArrayList<Any?>).add(jl5.c(name))
                                    }
                                }
                                style.d = jl5.c(title)
                                style.a = true
                                style.c = jl5.c(quantityString)
                                builder.i(style)
                                val launchContext = (notifier.contextProvider as ContextProvider).context
                                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity
                                // forward, delivering the intent with `mangaId` to it instead of
                                // stacking a new one.
                                val intent = Intent(launchContext, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .putExtra("mangaId", mangaId)
                                builder.g = pendingActivityIntent(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                                builder.w = mangaId.toString()
                                builder.g(16, true)
                                builder.s = "social"
                                builder.i = 0
                                builder.B = true
                                // The info carries the same id, the built notification, the manga
                                // and the chapter count.
                                UpdateNotification(notificationId, builder.b(), manga, chapters.size)
                            } else null
                        } else null
                    }
                    // UpdateResult is not sealed (UpdateFailure is a Java class), so the when needs an else; no other result is made.
                    else -> null
                }
                if (notification != null) {
                    collector.emit(notification)
                }
            }
            // Passes field `a` of the value and the payload string to `target.b`; nothing is
            // forwarded.
            22 -> {
                (target as vw5).b((value as i04).a, payload as String)
            }
            23 -> {
                val isEnabled = value as Boolean
                val holder = target as kw5
                val state = holder.e
                // Matches kind 14, except that true clears the payload state instead of calling
                // `target.a()`.
                if (isEnabled) {
                    (payload as MutableState<Any?>).value = null
                    holder.g?.g(null)
                    holder.g = null
                    state.m(null, ow5.a)
                } else if (state.value == ow5.a) holder.d(false)
            }
            24 -> {
                val action = value as ah1
                (target as op5).a(payload as cj9, action)
            }
            else -> {
                // Catches every byte outside 0 to 24, negatives included. Items keep their input
                // order, null results are dropped, and a new list is emitted on every value, even
                // when it is empty.
                val collector = target as FlowCollector<Any?>
                val results = ArrayList<Any?>()
                for (item in value as List<*>) {
                    val info = (payload as DownloadWorkManager).toProgressInfo(item as Item)
                    if (info != null) {
                        results.add(info)
                    }
                }
                collector.emit(results)
            }
        }
    }
}
