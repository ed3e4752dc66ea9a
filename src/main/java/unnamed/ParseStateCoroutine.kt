/*
 * Runs one of two suspendable jobs for an AccountViewModel, chosen by purposeAndCommand; create
 * keeps that choice, and invoke runs a fresh copy so launched starts false. In mode 0 the
 * executor's result is matched against Success, Cancelled and Ignored: Success items go into
 * viewState through a compare-and-set loop, and Cancelled cancels the handle and clears pending
 * work. In the other mode the playback launcher is awaited, two playlist tasks are submitted to
 * the progress tracker, and pending work is cleared last. launched marks whether invokeSuspend is
 * resuming after its single suspension point.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine body for [AccountViewModel].
 * Mode 0 runs the playlist command and applies its result to the view state.
 * Any other mode starts playback and then submits the playlist tasks.
 */
class ParseStateCoroutine(
    val viewModel: AccountViewModel,
    completion: Continuation<*>?,
    val purposeAndCommand: Byte
) : SuspendLambdaBase(2, completion), Invokable2 {
    /**
     * True once the one suspending call has been made; a later entry treats the result as that
     * call's outcome.
     */
    var launched = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val viewModel = this.viewModel
        return when (purposeAndCommand.toInt()) {
            // Any mode other than 0 becomes 1 in the copy.
            0 -> ParseStateCoroutine(viewModel, completion, 0)
            else -> ParseStateCoroutine(viewModel, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope
        val continuation = p2 as Continuation<*>
        return (create(scope, continuation) as ParseStateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val viewModel = this.viewModel
        if (purposeAndCommand.toInt() == 0) {
            val started = launched
            val outcome: Any?
            if (started) {
                if (!started) {
                    StateFailures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                // On resume the incoming result is the command's outcome.
                outcome = result
            } else {
                ResultChecks.throwOnFailure(result)
                val executor = viewModel.executor
                val playlistId = viewModel.playlistId
                // Set before the call, so a suspended command resumes into the branch above.
                launched = true
                outcome = executor.runCommand(playlistId, this)
                if (outcome === suspended) {
                    return suspended
                }
            }

            if (outcome is Success) {
                // Retry until the new playlist items are stored atomically.
                val viewState = viewModel.viewState
                while (true) {
                    // The copy is rebuilt from the value just read on every try, so a concurrent
                    // change to other state fields is kept rather than overwritten.
                    val value = viewState.getValue()
                    val updated = AccountViewState.copy(
                        value as AccountViewState, outcome.items, null, false, false, false,
                        null, null, null, null, false, null, 8189
                    )
                    if (viewState.compareAndSet(value, updated)) {
                        break
                    }
                }
                return Unit
            }
            if (outcome == Cancelled.INSTANCE) {
                val handle = viewModel.handle
                // A missing handle skips cancelling, but pending work is still cleared.
                if (handle != null) {
                    handle.cancel(null)
                }
                viewModel.clearPending(ClearSignal.INSTANCE)
                return Unit
            }
            if (outcome == Ignored.INSTANCE) {
                return Unit
            }
            // Any outcome other than the three handled ones fails here.
            BranchFailures.noWhenBranchMatched()
            return null
        } else {
            val progressTracker = viewModel.progressTracker
            val playlistId = viewModel.playlistId
            val started = launched
            if (started) {
                if (!started) {
                    StateFailures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                val launcher = viewModel.playbackLauncher
                val media = viewModel.playerMedia.current()
                // Set before launching, so a resume skips the launch and goes on to submit the
                // tasks.
                launched = true
                if (launcher.launch(playlistId, media, this) === suspended) {
                    return suspended
                }
            }

            // The update task is submitted before the refresh task, and both only after the launch
            // has completed.
            progressTracker.tasks.submit(PlaylistUpdateTask(playlistId, null, 2))
            progressTracker.tasks.submit(PlaylistRefreshTask(playlistId, null, 8))

            viewModel.clearPending(ClearSignal.INSTANCE)
            return Unit
        }
    }
}
