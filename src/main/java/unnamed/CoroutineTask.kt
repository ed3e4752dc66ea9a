/*
 * Packs thirty suspend lambda bodies into one continuation class, choosing the body by kind and
 * running it against the object held in captured. create makes a fresh copy bound to a new
 * completion, invoke builds that copy and starts it, and invokeSuspend runs the selected body both
 * on first entry and on each resumption. Most bodies make one suspending call with this as
 * continuation. They set invoked just before that call, so a later resumption takes the finishing
 * branch, and they return COROUTINE_SUSPENDED when the call suspends. Kind 0 has no suspending
 * call and uses invoked to carry its Boolean argument instead.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE")
package unnamed

import android.app.Notification
import com.prinonor.core.worker.download.DownloadWorker
import com.prinonor.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.sourceload.Failure
import unnamed.sourceload.Outcome
import unnamed.sourceload.SourceLoadHolder as StateHolder
import unnamed.sourceload.SourceMissingException

/**
 * Suspend lambda bodies sharing one class: [kind] selects the body and [captured] holds its receiver.
 */
class CoroutineTask(val kind: Byte, completion: Continuation2?, val captured: Any?) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {
    // Holds the argument for kind 0, otherwise marks that the body has already suspended once.
    var invoked: Boolean = false

    /**
     * Builds a new task of the same kind with the given completion and the same captured object,
     * cast to the type its body expects. A mismatched captured object therefore fails here with a
     * ClassCastException rather than later in invokeSuspend. value is read only for kind 0, where
     * it must be a Boolean and is stored in invoked; the other kinds do not use it. Any kind
     * outside 0 to 28 maps to 29, so a kind of 40 yields a task of kind 29.
     */
    override fun create(value: Any?, completion: Continuation2?): Continuation2 = when (kind.toInt()) {
        0 -> CoroutineTask(0, completion, captured as ViewStateModel).also { it.invoked = value as Boolean }
        1 -> CoroutineTask(1, completion, captured as ChapterActions)
        2 -> CoroutineTask(2, completion, captured as StateHolder)
        3 -> CoroutineTask(3, completion, captured as SubscriptionRepository)
        4 -> CoroutineTask(4, completion, captured as ImageLoader)
        5 -> CoroutineTask(5, completion, captured as FeedOpener)
        6 -> CoroutineTask(6, completion, captured as BookmarkStore)
        7 -> CoroutineTask(7, completion, captured as ReaderSession)
        8 -> CoroutineTask(8, completion, captured as UpdateChecker)
        9 -> CoroutineTask(9, completion, captured as DownloadWorker)
        10 -> CoroutineTask(10, completion, captured as DataFlow)
        11 -> CoroutineTask(11, completion, captured as DownloadRequest)
        12 -> CoroutineTask(12, completion, captured as StepRunner)
        13 -> CoroutineTask(13, completion, captured as NotificationProvider)
        14 -> CoroutineTask(14, completion, captured as ChapterPager)
        15 -> CoroutineTask(15, completion, captured as ConfigProperty)
        16 -> CoroutineTask(16, completion, captured as AnimationController)
        17 -> CoroutineTask(17, completion, captured as MainActivity)
        18 -> CoroutineTask(18, completion, captured as VisibilityAnimator)
        19 -> CoroutineTask(19, completion, captured as MangaDetailViewModel)
        20 -> CoroutineTask(20, completion, captured as ZoomHelper)
        21 -> CoroutineTask(21, completion, captured as ViewFlingBehavior)
        22 -> CoroutineTask(22, completion, captured as FilterState)
        23 -> CoroutineTask(23, completion, captured as SessionRegistry)
        24 -> CoroutineTask(24, completion, captured as UserPlanViewModel)
        25 -> CoroutineTask(25, completion, captured as Controller)
        26 -> CoroutineTask(26, completion, captured as ResultLoader)
        27 -> CoroutineTask(27, completion, captured as ViewportState)
        28 -> CoroutineTask(28, completion, captured as RetryManager)
        else -> CoroutineTask(29, completion, captured as DeferredState)
    }

    /**
     * Starts the lambda with its two arguments: p1 is the lambda argument and p2 the completion
     * continuation. Each call works on a newly built task, so this instance's invoked flag is left
     * untouched and the same lambda can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        // Every kind other than 0 requires p1 to be a CoroutineScope; create does not use it. The
        // body's return value, which may be COROUTINE_SUSPENDED, goes straight back to the caller.
        when (kind.toInt()) {
            // Kind 0 takes a Boolean argument and returns Unit whatever invokeSuspend returns,
            // which matches its body since that body contains no suspending call.
            0 -> {
                val booleanValue = p1 as Boolean
                val completion = p2 as Continuation2?
                val task = CoroutineTask(0, completion, captured as ViewStateModel)
                task.invoked = booleanValue
                // The body runs at once on the new task, with Unit as its initial result.
                task.invokeSuspend(unit)
                return unit
            }
            else -> return (create(p1 as CoroutineScope, p2 as Continuation2?) as CoroutineTask).invokeSuspend(unit)
        }
    }

    /**
     * Runs the body selected by kind. result is Unit when started through invoke, and the value or
     * failure of the awaited call on resumption. Every branch passes it through throwOnFailure
     * before using it, so a failed call surfaces as an exception inside the body.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Used by kinds 14 and 16 as the priority for their scroll calls.
        val priority = ScrollPriority.Default
        // Unit, the normal completion value returned by most bodies; some branches replace it with
        // COROUTINE_SUSPENDED or null.
        var done: Any? = Unit
        // Holds the COROUTINE_SUSPENDED marker for identity comparisons. Kinds 2 and 13 reuse the
        // variable for their final return value once those comparisons are done.
        var suspended: Any? = COROUTINE_SUSPENDED
        val target = captured
        // Kind 5 uses text and value to pick a feed name, while kinds 4, 21 and 25 return value as
        // the body's result.
        var text: String? = null
        var value: Any? = null
        when (kind.toInt()) {
            0 -> {
                // For kind 0 the flag holds the Boolean argument set by create or invoke, not a
                // started marker.
                val arg = invoked
                CoroutineExt.throwOnFailure(result)
                val state = (target as ViewStateModel).state
                var current: Any?
                do {
                    current = state.value
                } while (!state.compareAndSet(current,
                        ModelViewState.copy(current as ModelViewState, null, arg, null, null, 0, false, false, false, false, false, false, null,
                            null, false, 16381)))
                // Kind 0 completes in one pass and returns Unit without suspending.
                return done
            }
            1 -> {
                // On first entry started is false. The flag is set before sync, so that when the
                // continuation resumes the body only rethrows any failure and completes.
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    // Reads the current value of the syncer property when the body first runs.
                    val syncer = (target as ChapterActions).syncer.value
                    invoked = true
                    // The value sync returns is discarded; only whether it suspended matters, and
                    // the body completes with Unit.
                    if ((syncer as ChapterSyncer).sync(this) === suspended) {
                        done = suspended
                    }
                }
                // Returns Unit when sync finished without suspending, or COROUTINE_SUSPENDED when
                // it suspended.
                return done
            }
            2 -> {
                // Kind 2 returns the load result wrapped in an Outcome rather than Unit.
                val holder = target as StateHolder
                val started = invoked
                val loaded: Any?
                if (started) {
                    if (!started) {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineExt.throwOnFailure(result)
                    // On resumption the loaded value is unwrapped from the Outcome delivered as
                    // result and rewrapped below, so both paths return the same shape.
                    loaded = (result as Outcome).value
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val source = holder.provider.current()
                    // Without a current source the body returns a failed Outcome at once. In that
                    // case invoked stays false, load is not called and onLoaded does not run.
                    if (source == null) {
                        val error = SourceMissingException()
                        val failure = Failure(error)
                        return Outcome(failure)
                    }
                    invoked = true
                    loaded = holder.load(source, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                suspended = Outcome(loaded)
                // Runs only after a load finishes, whether it completed directly or after
                // resumption; a missing source skips it.
                holder.onLoaded()
                return suspended
            }
            3 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    // Kind 3 awaits refresh on the repository and discards its result.
                    val repository = target as SubscriptionRepository
                    invoked = true
                    if (repository.refresh(this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            4 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                        value = result
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val pool = (target as ImageLoader).pool
                    invoked = true
                    // Requests one item from the pool. The value acquire returns, or the value
                    // delivered on resumption, becomes the lambda's result.
                    value = pool.acquire(1, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            5 -> {
                // Kind 5 resolves a name for the feed and sends exactly one event: either an open
                // event carrying that name or an error event.
                val store = target as FeedOpener
                val started = invoked
                val loaded: Any?
                if (started) {
                    if (!started) {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineExt.throwOnFailure(result)
                    loaded = result
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val repository = store.repository
                    val id = store.id
                    invoked = true
                    // Looks up the stored entry for the feed's id; on resumption the entry arrives
                    // as result.
                    loaded = repository.findById(id, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // A stored entry with a non-null name wins even when that name is blank. In that
                // case no fallback runs, and the blank check below sends the error event.
                val entry = loaded as FeedEntry?
                val entryName = entry?.name
                if (entry != null && entryName != null) {
                    text = entryName
                    value = text
                } else {
                    // Falls back to the source with the lowest order.
                    val iterator = (store.model.state.value as FeedState).sources.iterator()
                    var first: Any?
                    if (!iterator.hasNext()) {
                        first = null
                    } else {
                        first = iterator.next()
                        if (iterator.hasNext()) {
                            var minOrder = (first as FeedSourceItem).order
                            do {
                                val next = iterator.next()
                                val order = (next as FeedSourceItem).order
                                if (minOrder > order) {
                                    first = next
                                    minOrder = order
                                }
                            } while (iterator.hasNext())
                        }
                    }
                    // With no sources, text and value stay null and the error event is sent.
                    val source = first as FeedSourceItem?
                    if (source != null) {
                        text = source.name
                        value = text
                    }
                }
                // value must be set and text must not be blank. For a fallback source named " "
                // the error event with the missing name message is sent instead of the open event.
                if (value != null && !StringUtils.isBlank(text)) {
                    store.events.send(OpenFeedEvent(store.id, text))
                } else {
                    store.events.send(FeedErrorEvent(TextResources.missingNameMessage.value as TextResource))
                }
                return done
            }
            6 -> {
                val store = target as BookmarkStore
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    // Kind 6 builds a flow from the store and collects it through a collector that
                    // combines a fresh ValueRef with the callback action. The body finishes when
                    // collection finishes.
                    val flow = FlowFactory.create(StoreLambda(store, 22))
                    val callback = ValueCallback(store, 3)
                    invoked = true
                    val action = CollectAction(callback, 13)
                    val ref = ValueRef()
                    // Any value collect returns other than COROUTINE_SUSPENDED is replaced by
                    // Unit, so the body returns either Unit or the suspension marker.
                    var collected = flow.collect(RefCollector(ref, action, 5), this)
                    if (collected !== suspended) {
                        collected = done
                    }
                    if ((if (collected !== suspended) done else collected) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            7 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    // Three fresh refs are created on each run and handed to the collector
                    // together with the session.
                    val firstRef = ValueRef()
                    val secondRef = ValueRef()
                    val thirdRef = ValueRef()
                    val session = target as ReaderSession
                    val flow = session.source.flow
                    val collector = SessionCollector(firstRef, secondRef, thirdRef, session, 2)
                    invoked = true
                    flow.collect(collector, this)
                    // The first entry returns COROUTINE_SUSPENDED whatever collect returned, so
                    // the body finishes only through a resumption, which then returns Unit.
                    done = suspended
                }
                return done
            }
            8 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    // Kind 8 awaits check and completes with Unit; the checker's result is
                    // discarded.
                    val checker = target as UpdateChecker
                    invoked = true
                    if (checker.check(this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            9 -> {
                // Kind 9 builds a notification from a copy of the worker's current state and posts
                // it.
                val worker = target as DownloadWorker
                val started = invoked
                val created: Any?
                if (started) {
                    if (!started) {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineExt.throwOnFailure(result)
                    created = result
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val factory = worker.notificationFactory
                    // The copy is made before the suspending call, so the notification reflects
                    // the state at that moment, not at the time the factory resumes.
                    val state = DownloadState.copy(worker.currentState(), false, false, null, null, 0, 0, 0, 0, 0L, false, null, 0, 32759)
                    invoked = true
                    created = factory.create(state, this)
                    if (created === suspended) {
                        return suspended
                    }
                }
                // On resumption result must be the Notification produced by the factory.
                val notification = created as Notification
                // The id comes from the hash of the work id, with a null tag. Each post for the
                // same work therefore replaces the earlier notification rather than adding
                // another.
                worker.notificationManager.notify(null, worker.params.id.hashCode(), notification)
                return done
            }
            10 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    // Kind 10 collects the captured flow itself and completes when the flow ends.
                    val flow = target as DataFlow
                    invoked = true
                    if (FlowOps.collect(flow, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            11 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val request = target as DownloadRequest
                    invoked = true
                    // Kind 11 starts the download request with null as the second argument and
                    // awaits it.
                    if (DownloadRunner.start(request, null, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            12 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    // Kind 12 awaits one run of the step runner.
                    val runner = target as StepRunner
                    invoked = true
                    if (runner.run(this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            13 -> {
                val started = invoked
                val loaded: Any?
                if (started) {
                    if (!started) {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineExt.throwOnFailure(result)
                    loaded = result
                } else {
                    CoroutineExt.throwOnFailure(result)
                    // Kind 13 reads only the first snapshot of the data store's data flow, or null
                    // when the flow yields none.
                    val data = (target as NotificationProvider).dataStore.data
                    invoked = true
                    loaded = CoroutineExt.firstOrNull(data, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // The snapshot's map becomes the lambda's result. A null snapshot gives
                // EmptyValues.EMPTY instead of null.
                val snapshot = loaded as PreferenceSnapshot?
                if (snapshot != null) {
                    suspended = snapshot.asMap()
                } else {
                    suspended = EmptyValues.EMPTY
                }
                return suspended
            }
            14 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val pager = target as ChapterPager
                    invoked = true
                    // Scrolls at Default priority; a result other than COROUTINE_SUSPENDED becomes
                    // Unit.
                    val scrolled = pager.scroll(priority, ScrollLambda(2, null, 4), this)
                    if ((if (scrolled !== suspended) done else scrolled) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            15 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    // Kind 15 animates the offset back to zero with a spring spec and awaits the
                    // animation.
                    val animatable = (target as ConfigProperty).offset as AnimatableState
                    val zero: Float = 0.0f
                    val spec = AnimationSpecs.spring(0.0f, 400.0f, 0.5f, 1)
                    invoked = true
                    if (Animations.animateTo(animatable, zero, spec, true, null, this, 8) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            16 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val controller = target as AnimationController
                    // Kind 16 runs the scroll block through the controller at Default priority.
                    val block = ScrollLambda(2, null, 3)
                    invoked = true
                    if (controller.scroll(priority, block, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            17 -> {
                val started = invoked
                if (started) {
                    if (!started) {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineExt.throwOnFailure(result)
                } else {
                    CoroutineExt.throwOnFailure(result)
                    // Waits 1500 milliseconds before finishing startup.
                    val delay = Durations.toDuration(1500L, TimeScale.MILLISECONDS)
                    invoked = true
                    if (Delays.delay(delay, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both when the delay completes without suspending and on resumption after
                // it, so finishStartup runs once per run of the body.
                val activity = target as MainActivity
                activity.finishStartup()
                return done
            }
            18 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val animator = target as VisibilityAnimator
                    invoked = true
                    // Kind 18 awaits the animator and completes with Unit.
                    if (animator.animate(this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            19 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val viewModel = target as MangaDetailViewModel
                    val repository = viewModel.repository
                    val id = viewModel.id
                    invoked = true
                    // Kind 19 runs the query lambda for the view model's id through
                    // performSuspending on the repository's database. The query result is dropped,
                    // and the body returns Unit or COROUTINE_SUSPENDED.
                    var performed = DbUtils.performSuspending(this, repository.store.database, false, true, QueryLambda(5, id))
                    if (performed !== suspended) {
                        performed = done
                    }
                    if ((if (performed !== suspended) done else performed) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            20 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    // Kind 20 animates the helper's scale to zero and waits for it.
                    val scale = (target as ZoomHelper).scale
                    val zero: Float = 0.0f
                    invoked = true
                    if (AnimatableValue.animateTo(scale, zero, null, null, this, 14) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            21 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                        value = result
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val flingState = (target as ViewFlingBehavior).flingState
                    invoked = true
                    // Kind 21 runs the scope lambda over the fling state inside a new scope and
                    // returns whatever that lambda produces.
                    value = ScopeUtils.withScope(ScopeLambda(24, null, flingState), this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            22 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val filter = target as FilterState
                    invoked = true
                    // Kind 22 works like kind 6 but without a ValueRef: it builds a flow from the
                    // filter state and collects it with the callback action.
                    val flow = FlowFactory.create(FilterLambda(filter, 8))
                    val callback = ValueCallback(filter, 13)
                    var collected = flow.collect(CollectAction(callback, 13), this)
                    if (collected !== suspended) {
                        collected = done
                    }
                    if ((if (collected !== suspended) done else collected) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            23 -> {
                val registry = target as SessionRegistry
                // The sessions map is read on every entry, so cleanup after a resumption walks the
                // entries present at that time.
                val sessions = registry.sessions
                val started = invoked
                var error: Throwable? = null
                if (started) {
                    if (!started) {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        // A failure delivered on resumption is captured rather than thrown, so
                        // cleanup still runs before it escapes.
                        CoroutineExt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    // A failure passed in on first entry is thrown here, outside the try, and so
                    // skips cleanup.
                    CoroutineExt.throwOnFailure(result)
                    try {
                        // Waits for the job of the registry's context to finish. A failure from
                        // the join is captured so that the cleanup below still runs.
                        val job = JobUtils.jobOf(registry.context)
                        invoked = true
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Sessions are shut down once the job ends, also when it failed.
                for (entry in sessions.entries) {
                    // Each session's job is cancelled before its executor is shut down.
                    val session = entry.value as SessionEntry
                    session.job.cancel()
                    session.executorProvider.get().shutdown()
                }
                // The captured failure is rethrown only after every session has been cleaned up.
                if (error != null) {
                    throw error
                }
                return done
            }
            24 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val viewModel = target as UserPlanViewModel
                    invoked = true
                    // Kind 24 awaits the view model's load and discards its result.
                    if (viewModel.load(this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            25 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                        value = result
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val flow = (target as Controller).store.flow
                    val predicate = PredicateLambda(2, null, 3)
                    invoked = true
                    // Kind 25 returns the first value of the store's flow that matches the
                    // predicate lambda.
                    value = CoroutineExt.firstMatching(flow, predicate, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            26 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val loader = target as ResultLoader
                    invoked = true
                    // Kind 26 awaits the loader and completes with Unit.
                    if (loader.load(this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            27 -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val viewport = target as ViewportState
                    invoked = true
                    // Kind 27 runs the mutation lambda while holding the viewport's mutex and
                    // waits for it to finish.
                    if (Mutations.run(viewport.mutex, MutationLambda(1, null, 0), this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            28 -> {
                // Kind 28 restarts the repository and then clears the cache. An Exception from
                // either step is printed and swallowed, and the body returns Unit in each case.
                val manager = target as RetryManager
                val started = invoked
                if (started) {
                    if (!started) {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineExt.throwOnFailure(result)
                    } catch (e: Exception) {
                        // A failure delivered on resumption ends the body without clearing the
                        // cache.
                        e.printStackTrace()
                        return done
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    try {
                        val repository = manager.repository.value
                        invoked = true
                        (repository as SubscriptionRepository).restart()
                        if (done === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        // A failing restart returns before the cache is cleared, so the cache is
                        // cleared only after a restart that did not throw.
                        e.printStackTrace()
                        return done
                    }
                }
                try {
                    (manager.cache.value as CacheStore).clear()
                    return done
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return done
            }
            else -> {
                val started = invoked
                if (started) {
                    if (started) {
                        CoroutineExt.throwOnFailure(result)
                    } else {
                        Logger2.e("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    CoroutineExt.throwOnFailure(result)
                    val deferred = target as DeferredState
                    invoked = true
                    // Any kind not matched above animates the anchored state to Settled with the
                    // default spec; a result other than COROUTINE_SUSPENDED becomes Unit.
                    val animated = StateAnimations.animateTo(deferred.anchoredState, SettleState.Settled, DefaultAnimationSpec.INSTANCE, this)
                    if ((if (animated !== suspended) done else animated) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
        }
    }
}
