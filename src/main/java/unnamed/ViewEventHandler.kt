/*
 * Holds three unrelated suspending bodies, picked by kind, as a state machine whose label says
 * where to resume. The Any? fields carry locals across suspensions, and kinds 1 and 2 reuse them
 * with meanings that change from one label to the next, so the code that saves a value before a
 * suspension and the code that reads it back must be changed together. Kind 0 reacts to one
 * ViewEvent according to its type. Kind 1 registers an mf5 in an of5, calls the lock's a, runs a
 * block, then clears the mutator and calls the lock's b(null). Kind 2 calls a de7's c, runs one
 * update check, sends an UpdateResult to a channel and calls e.
 */
package unnamed

import android.os.Build
import android.os.LocaleList
import com.prinonor.core.worker.update.UpdateWorker
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation as hj1

/**
 * Suspend lambda whose body is chosen by [kind]:
 * 0 handles a [ViewEvent], 1 runs a block while holding a mutator mutex,
 * 2 runs one update check while holding a semaphore permit and sends its result.
 */
@Suppress("UNCHECKED_CAST")
class ViewEventHandler : t78, ya3<Any?, Any?, Any?> {
    /**
     * For kind 0, the ViewEvent given to create; kinds 1 and 2 use it as a save slot between
     * suspensions.
     */
    var event: Any? = null
    /**
     * Resumption point: kinds 0 and 1 use 0 to 2 and kind 2 uses 0 to 3; any other value ends in
     * ss9.e.
     */
    var label: Byte = 0
    /**
     * Set only by the constructors: the second one always gives 0, and the first one takes 1 or 2
     * from create.
     */
    val kind: Byte
    val target: Any?
    val dependency: Any?
    val owner: Any?
    val sink: Any?
    var viewModel: Any? = null
    /**
     * activity, onDismiss and onResult are typed Any? because kinds 1 and 2 use them as save slots
     * as well.
     */
    var activity: Any? = null
    var onDismiss: Any? = null
    var onResult: Any? = null

    /**
     * Used for kinds 1 and 2; the typed fields of kind 0 stay null.
     */
    constructor(
        target: Any?,
        dependency: Any?,
        owner: Any?,
        sink: Any?,
        completion: hj1<Any?>?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.dependency = dependency
        this.owner = owner
        this.sink = sink
    }

    /**
     * Used only for kind 0.
     */
    constructor(
        viewModel: AnimationRunner,
        activity: ActivityHost,
        onDismiss: ia3<*>,
        onResult: ka3<*, *>,
        target: ka3<*, *>,
        dependency: ActionDispatcher,
        owner: zk1,
        sink: ComposeHost,
        completion: hj1<Any?>?,
    ) : super(2, completion) {
        this.kind = 0
        this.viewModel = viewModel
        this.activity = activity
        this.onDismiss = onDismiss
        this.onResult = onResult
        this.target = target
        this.dependency = dependency
        this.owner = owner
        this.sink = sink
    }

    /**
     * For kind 0 the value is stored in event; for kinds 1 and 2 it is stored in onResult as the
     * coroutine scope. Any kind other than 0 or 1 is built as kind 2.
     */
    override fun create(value: Any?, completion: hj1<*>): hj1<s19> {
        val continuation = completion as hj1<Any?>
        when (kind.toInt()) {
            0 -> {
                val handler = ViewEventHandler(
                    viewModel as AnimationRunner,
                    activity as ActivityHost,
                    onDismiss as ia3<*>,
                    onResult as ka3<*, *>,
                    target as ka3<*, *>,
                    dependency as ActionDispatcher,
                    owner as zk1,
                    sink as ComposeHost,
                    continuation,
                )
                // Later read back by invokeSuspend as the ViewEvent to handle.
                handler.event = value
                return handler
            }

            1 -> {
                val handler = ViewEventHandler(
                    target as gf5,
                    dependency as of5,
                    owner as ya3<*, *, *>,
                    sink,
                    continuation,
                    1.toByte(),
                )
                handler.onResult = value
                return handler
            }

            else -> {
                val handler = ViewEventHandler(
                    target as de7,
                    dependency as be6,
                    owner as UpdateWorker,
                    sink as UpdateTask,
                    continuation,
                    2.toByte(),
                )
                handler.onResult = value
                return handler
            }
        }
    }

    /**
     * Kind 0 expects a ViewEvent as p1 and the other kinds expect a zk1; a wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done = s19.a
        return when (kind.toInt()) {
            0 -> (create(p1 as ViewEvent, p2 as hj1<*>) as ViewEventHandler).invokeSuspend(done)
            1 -> (create(p1 as zk1, p2 as hj1<*>) as ViewEventHandler).invokeSuspend(done)
            else -> (create(p1 as zk1, p2 as hj1<*>) as ViewEventHandler).invokeSuspend(done)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                // Read at every entry, but only the label-0 path uses it; the later labels run
                // after event has been set to null.
                val viewEvent = event as ViewEvent?
                val suspended = al1.COROUTINE_SUSPENDED
                val handled: Any?
                when (label.toInt()) {
                    0 -> {
                        zg.g0(result)
                        if (viewEvent is ActivityEvent) {
                            val runner = viewModel as AnimationRunner
                            val host = activity as ActivityHost
                            // Pairs the animation built from the host and the event with the eg
                            // below, which names the host's applySystemBars method, and passes
                            // both to animateTo.
                            val animation = dz4(host, viewEvent, 6.toByte())
                            val applyBars = eg(
                                0,
                                host,
                                ActivityHost::class.java,
                                "applySystemBars",
                                "applySystemBars()V",
                                0,
                                27.toByte(),
                            )
                            // The event is not read again, and label 1 is set before the call so
                            // that resuming only returns.
                            event = null
                            label = 1
                            if (runner.animateTo(animation, applyBars, this) === suspended) {
                                return suspended
                            }
                            return s19.a
                        }
                        if (viewEvent is LocaleEvent) {
                            // Objects.requireNonNull throws NullPointerException if tn4.a gives
                            // null.
                            val locales = tn4.a(viewEvent.locale.tags)
                            Objects.requireNonNull(locales)
                            // On API 33 or later the tags go through r6.n with the jr.b() object
                            // when that is non-null; nothing is done when it is null.
                            if (Build.VERSION.SDK_INT >= 33) {
                                val localeManager = jr.b()
                                if (localeManager != null) {
                                    r6.n(localeManager, LocaleList.forLanguageTags(locales.a.a.toLanguageTags()))
                                }
                                return s19.a
                            }
                            // On older APIs an equal list leaves jr.e as it is, and a different
                            // one is stored and followed by jr.a() while holding jr.j.
                            if (locales != jr.e) {
                                synchronized(jr.j) {
                                    jr.e = locales
                                    jr.a()
                                }
                            }
                            return s19.a
                        }
                        if (viewEvent == DismissEvent) {
                            (onDismiss as ia3<*>).invoke()
                            return s19.a
                        }
                        if (viewEvent is ResultEvent<*>) {
                            val message = viewEvent.message
                            // A null message skips uo1.C, but onResult still receives the value.
                            if (message != null) {
                                uo1.C(owner as zk1, null, null, l5(sink as ComposeHost, message, null, 24.toByte()), 3)
                            }
                            (onResult as ka3<Any?, Any?>).invoke(viewEvent.value)
                            return s19.a
                        }
                        if (viewEvent is ErrorEvent<*>) {
                            (target as ka3<Any?, Any?>).invoke(viewEvent.error)
                            return s19.a
                        }
                        // ActionEvent falls through to the dispatch below; MessageEvent is passed
                        // whole to l5.
                        if (viewEvent !is ActionEvent) {
                            if (viewEvent is MessageEvent<*>) {
                                uo1.C(owner as zk1, null, null, l5(sink as ComposeHost, viewEvent, null, 25.toByte()), 3)
                                return s19.a
                            }
                            // Any other event type ends here with bn9.i() and a null result.
                            bn9.i()
                            return null
                        }
                        val dispatcher = dependency as ActionDispatcher
                        val item = viewEvent.item
                        val key = viewEvent.key
                        val value = viewEvent.value
                        event = null
                        // Label 2 makes a resumption take the dispatch outcome from result.
                        label = 2
                        handled = dispatcher.dispatch(item, key, value, this)
                        if (handled === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        zg.g0(result)
                        return s19.a
                    }

                    // Resumed after dispatch suspended; the outcome arrives as result.
                    2 -> {
                        zg.g0(result)
                        handled = result
                    }

                    else -> {
                        // Reached only when resumed with a label outside 0 to 2.
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The outcome must be a Boolean or the cast throws; false passes a wy0 built from
                // sink to uo1.C, and true ends with nothing more.
                if (!(handled as Boolean)) {
                    uo1.C(owner as zk1, null, null, wy0(sink as ComposeHost, null, 2.toByte()), 3)
                }
                return s19.a
            }

            1 -> {
                // Starts as the of5 from dependency; at labels 1 and 2 it is reloaded from the
                // slot where it was saved.
                var mutex = dependency as of5
                val suspended = al1.COROUTINE_SUSPENDED
                val state = label.toInt()
                val lock: qf5
                val mutator: mf5
                val returned: Any?
                if (state == 2) {
                    mutex = event as of5
                    lock = viewModel as sf5
                    mutator = onResult as mf5
                    try {
                        zg.g0(result)
                    } catch (e: Throwable) {
                        try {
                            // Clears the current mutator unless another one has already replaced it.
                            val current = mutex.a
                            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {}
                        } finally {
                            lock.b(null)
                        }
                        throw e
                    }
                    returned = result
                } else {
                    val runLock: sf5
                    val block: ya3<Any?, Any?, Any?>
                    val receiver: Any?
                    if (state == 0) {
                        zg.g0(result)
                        val scope = onResult as zk1
                        val priority = target as gf5
                        // The scope's context must hold an oxb.j element that is a b44, otherwise
                        // !! or the cast throws, and that happens before mutex.b, so nothing needs
                        // undoing.
                        val element = scope.f().get(oxb.j)
                        val job = element!! as b44
                        // The mutator is registered with mutex.b before runLock.a is called.
                        mutator = mf5(priority, job)
                        mutex.b(mutator)
                        runLock = mutex.b
                        block = owner as ya3<Any?, Any?, Any?>
                        receiver = sink
                        // Save slots for label 1: onResult holds the mutator, viewModel the lock,
                        // event the block, activity the receiver and onDismiss the mutex.
                        onResult = mutator
                        viewModel = runLock
                        event = block
                        activity = receiver
                        onDismiss = mutex
                        label = 1
                        if (runLock.a(this) === suspended) {
                            return suspended
                        }
                    } else if (state == 1) {
                        // Resumed after runLock.a suspended; reads back the slots written for
                        // label 1.
                        mutex = onDismiss as of5
                        receiver = activity
                        block = event as ya3<Any?, Any?, Any?>
                        runLock = viewModel as sf5
                        mutator = onResult as mf5
                        zg.g0(result)
                    } else {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lock = runLock
                    // Before the block runs, the slots switch to the label-2 layout (event now
                    // holds the mutex), and activity and onDismiss are cleared because label 2
                    // does not read them.
                    val invoked = try {
                        onResult = mutator
                        viewModel = runLock
                        event = mutex
                        activity = null
                        onDismiss = null
                        label = 2
                        // The block gets sink as its receiver and this continuation; its own
                        // result is what this branch returns.
                        block.invoke(receiver, this)
                    } catch (e: Throwable) {
                        try {
                            val current = mutex.a
                            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {}
                        } finally {
                            lock.b(null)
                        }
                        throw e
                    }
                    if (invoked === suspended) {
                        return suspended
                    }
                    returned = invoked
                }
                // Reached after the block finishes, whether it finished directly or through label
                // 2, and cleans up the same way as the failure paths.
                try {
                    val current = mutex.a
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {}
                } finally {
                    lock.b(null)
                }
                return returned
            }

            else -> {
                val scope = onResult as zk1?
                val suspended = al1.COROUTINE_SUSPENDED
                val state = label.toInt()
                // Resumed after the send suspended; permits.e() is called whether the send failed
                // or succeeded.
                if (state == 3) {
                    val permits = viewModel as de7
                    try {
                        zg.g0(result)
                    } catch (e: Throwable) {
                        permits.e()
                        throw e
                    }
                    permits.e()
                    return s19.a
                }
                val permits: ce7
                val channel: be6
                val task: UpdateTask
                val worker: UpdateWorker?
                when (state) {
                    // Takes the permit source, channel, worker and task from the constructor
                    // fields and saves them in the slots for label 1 before calling permits.c.
                    0 -> {
                        zg.g0(result)
                        permits = target as de7
                        channel = dependency as be6
                        worker = owner as UpdateWorker
                        task = sink as UpdateTask
                        onResult = scope
                        viewModel = permits
                        activity = channel
                        event = worker
                        onDismiss = task
                        label = 1
                        if (permits.c(this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        task = onDismiss as UpdateTask
                        worker = event as UpdateWorker
                        channel = activity as be6
                        permits = viewModel as de7
                        zg.g0(result)
                    }

                    // Resumed after the check suspended; worker is set to null so that the try
                    // below takes result instead of running the check again.
                    2 -> {
                        task = event as UpdateTask
                        channel = activity as be6
                        permits = viewModel as de7
                        worker = null
                    }

                    else -> {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Cancellation and interruption are rethrown; any other failure becomes a failed result.
                var checkResult: Any? = try {
                    val checked: Any?
                    if (worker == null) {
                        zg.g0(result)
                        checked = result
                    } else {
                        // Checks the task's target and source; label 2 is set first so that a
                        // suspension resumes through the worker == null path.
                        val checker = worker.checker
                        val updateTarget = task.target
                        val source = task.source
                        onResult = null
                        viewModel = permits
                        activity = channel
                        event = task
                        onDismiss = null
                        label = 2
                        checked = checker.check(updateTarget, source, this)
                        if (checked === suspended) {
                            return suspended
                        }
                    }
                    // A result that is not an UpdateResult throws ClassCastException here, which
                    // the Throwable handler turns into a failed result as well.
                    checked as UpdateResult
                } catch (e: CancellationException) {
                    permits.e()
                    throw e
                } catch (e: Throwable) {
                    try {
                        // The InterruptedException thrown here is caught by the inner catch, so
                        // permits.e() runs before it propagates; the same applies if xz6 throws.
                        if (e is InterruptedException) {
                            throw e
                        }
                        xz6(e)
                    } catch (failure: Throwable) {
                        permits.e()
                        throw failure
                    }
                }
                val sent = try {
                    // When yz6.a reports an error, the result becomes an UpdateFailure with the
                    // task's target and source, so the channel only ever gets an UpdateResult.
                    val error = yz6.a(checkResult)
                    if (error != null) {
                        checkResult = UpdateFailure(task.target, task.source, error)
                    }
                    val update = checkResult as UpdateResult
                    onResult = null
                    viewModel = permits
                    activity = null
                    event = null
                    onDismiss = null
                    // The channel must be an ae6 for the send through its f.a; label 3 makes a
                    // suspended send resume at the state-3 path.
                    label = 3
                    (channel as ae6).f.a(this, update)
                } catch (e: Throwable) {
                    permits.e()
                    throw e
                }
                if (sent === suspended) {
                    return suspended
                }
                // From the check onward, every path calls permits.e() exactly once: here, at label
                // 3, or in one of the catch handlers.
                permits.e()
                return s19.a
            }
        }
    }
}
