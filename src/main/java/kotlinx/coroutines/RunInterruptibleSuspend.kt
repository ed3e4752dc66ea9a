/*
 * Bundles five suspend bodies in one SuspendLambda subclass, chosen by the integer kind. The
 * bodies do these jobs: run a blocking callable under a job's cancellation with interrupt
 * handling, pass a string to a stored function, push a recent-list state into a fragment's
 * adapter, switch the swipe screen's views for a state, or build a FilterRemote from favourite
 * genres. invoke calls create to get a fresh instance bound to the new continuation, then runs
 * invokeSuspend on that instance. create decides per kind whether the invocation argument replaces
 * stored or the constructed stored value is carried over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines

import androidx.core.view.isVisible
import com.prinonor.R
import com.prinonor.data.db.relations.FavoriteAndMangaInfo
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.ui.base.model.State
import com.prinonor.ui.tinder.recent.TinderRecentFragment
import com.prinonor.ui.tinder.recent.viewModel.TinderRecentViewModel.RecentUiState
import com.prinonor.ui.tinder.swipe.TinderSwipeFragment
import com.prinonor.ui.tinder.swipe.adapter.TinderSwipeAdapter
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several suspend lambdas sharing one class; [kind] selects which body runs.
 */
class RunInterruptibleSuspend(
    private var stored: Any?,
    private val block: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Leaves stored null; create fills it from the invocation argument right after construction
     * for kinds 0, 2 and 3.
     */
    constructor(block: Any?, completion: Continuation<Any?>?, kind: Int) : this(null, block, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The cast lets the completion go to the constructor, which expects Continuation<Any?>.
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            // Kinds 0, 2 and 3 take the argument passed to invoke as their stored value, so each
            // invocation works on its own input.
            0 -> RunInterruptibleSuspend(block, continuation, 0).also { it.stored = value }
            // Kind 1, and any kind not matched above, ignores the argument and keeps the stored
            // value given at construction.
            1 -> RunInterruptibleSuspend(stored, block, continuation, 1)
            2 -> RunInterruptibleSuspend(block, continuation, 2).also { it.stored = value }
            3 -> RunInterruptibleSuspend(block, continuation, 3).also { it.stored = value }
            else -> RunInterruptibleSuspend(stored, block, continuation, 4)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every call builds a new instance through create and runs that one, so this object's
        // stored field is not changed by invoking it.
        val lambda = create(p1, p2 as Continuation<*>) as RunInterruptibleSuspend
        return when (kind) {
            // For kinds 1 to 3 the body's result is discarded and Unit returned. Other kinds pass
            // invokeSuspend's result through: the callable's value for kind 0, the built
            // FilterRemote otherwise.
            1, 2, 3 -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before any body runs.
        result.getOrThrow()
        when (kind) {
            0 -> {
                // For kind 0, stored must be a CoroutineScope and block a no-argument function;
                // the scope's job supplies the cancellation signal.
                val context = (stored as CoroutineScope).coroutineContext
                @Suppress("UNCHECKED_CAST")
                val callable = block as (() -> Any?)
                try {
                    val currentState = ThreadState()
                    // With invokeImmediately the handler runs at once if the job is already
                    // cancelling; the returned handle is kept on the state object.
                    currentState.cancelHandle = context.job.invokeOnCompletion(
                        onCancelling = true,
                        invokeImmediately = true,
                        handler = currentState
                    )
                    val updater = ThreadState.`_state$volatile$FU`
                    // Run the block unless the state is invalid; interrupt flags are cleared afterwards
                    while (true) {
                        // If the read value is 0, the compare-and-set leads on to the block.
                        // Values 2 and 3 also reach the block, and any other value goes to
                        // invalidState first.
                        val current = updater.get(currentState)
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                ThreadState.invalidState(current)
                            }
                        } else if (!updater.compareAndSet(currentState, current, 0)) {
                            continue
                        }
                        try {
                            return callable()
                        } finally {
                            // clearInterrupt runs whether the block returns or throws, before
                            // control leaves this body.
                            currentState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt raised inside the block surfaces as a CancellationException
                    // with the original exception as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").apply { initCause(e) }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (stored as (String) -> Any?).invoke(block as String)
                return Unit
            }
            2 -> {
                val fragment = block as TinderRecentFragment
                val item = stored as RecentUiState
                // Not loading: the list is replaced with the state's data and the indicator
                // hidden. Loading: only showLoading runs and the adapter's data is left as is.
                if (!item.isLoading) {
                    fragment.tinderRecentAdapter.setData(item.data)
                    fragment.tinderRecentAdapter.hideLoading()
                    return Unit
                }
                fragment.tinderRecentAdapter.showLoading()
                return Unit
            }
            3 -> {
                val fragment = block as TinderSwipeFragment
                val item = stored as State<*>
                // State 0 shows the loading text with progress, 2 the error text, and 3 the load
                // text with the load view. In all three, the card stack and buttons are hidden; 1
                // shows them, and other values change nothing.
                when (item.state) {
                    0 -> {
                        fragment.binding.apply {
                            tinderSwipePlug.isVisible = true
                            tinderSwipeInfo.text = fragment.requireContext().getString(R.string.tinder_swipe_loading)
                            tinderSwipeProgress.isVisible = true
                            tinderSwipeLoad.isVisible = false
                            tinderCardStack.isVisible = false
                            tinderSwipeButtons.isVisible = false
                        }
                        return Unit
                    }
                    1 -> {
                        // A null list leaves the adapter untouched but still shows the card stack
                        // and buttons.
                        val data = item.data as List<*>?
                        if (data != null) {
                            // Replace the adapter contents with the new list
                            val adapter: TinderSwipeAdapter = fragment.tinderSwipeAdapter
                            val mangaArray = adapter.mangaArray
                            val size = mangaArray.size
                            // Removal is notified only for a non-empty array; for example, 5 old
                            // items give notifyItemRangeRemoved(0, 5) before insertion starts
                            // again at position 0.
                            if (size > 0) {
                                mangaArray.clear()
                                adapter.notifyItemRangeRemoved(0, size)
                            }
                            @Suppress("UNCHECKED_CAST")
                            (mangaArray as ArrayList<Any?>).addAll(data)
                            // The array was emptied first, so the size read after addAll equals
                            // the new list's size.
                            adapter.notifyItemRangeInserted(0, adapter.mangaArray.size)
                        }
                        fragment.binding.apply {
                            tinderSwipePlug.isVisible = false
                            tinderCardStack.isVisible = true
                            tinderSwipeButtons.isVisible = true
                        }
                        return Unit
                    }
                    2 -> {
                        fragment.binding.apply {
                            tinderSwipePlug.isVisible = true
                            tinderSwipeInfo.text = fragment.getString(R.string.tinder_swipe_error)
                            tinderSwipeProgress.isVisible = false
                            tinderSwipeLoad.isVisible = false
                            tinderCardStack.isVisible = false
                            tinderSwipeButtons.isVisible = false
                        }
                        return Unit
                    }
                    3 -> {
                        fragment.binding.apply {
                            tinderSwipePlug.isVisible = true
                            tinderSwipeInfo.text = fragment.requireContext().getString(R.string.tinder_swipe_load)
                            tinderSwipeProgress.isVisible = false
                            tinderSwipeLoad.isVisible = true
                            tinderCardStack.isVisible = false
                            tinderSwipeButtons.isVisible = false
                        }
                        return Unit
                    }
                    else -> return Unit
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val favoritesToRemove = stored as List<FavoriteAndMangaInfo>
                val remoteData = block as FilterRemote
                // Counts each genre name across all favourites, skipping those without info. For
                // example, genre lists [A,B], [A,C] and [A,B] give A=3, B=2, C=1.
                val commonGenres = favoritesToRemove.mapNotNull { it.mangaInfoEntity?.genres }.flatten().groupingBy { it }.eachCount().toMutableMap()
                // Any name equal to a remote type's name is removed from the counts.
                remoteData.types.forEach { type -> commonGenres.remove(type.name) }
                // Keeps genres counted more than once, ordered by count descending; the example
                // yields A then B.
                val filteredGenres = commonGenres.filter { it.value > 1 }.toList().sortedWith(compareByDescending { (it.second as Int) }).toMap().keys
                // Drops the first half of that ordering, rounded down, so the most frequent genres
                // go. Two genres A and B give drop(1) and leave B, while a single genre drops
                // nothing.
                val filteredGenreNames = filteredGenres.drop((filteredGenres.size / 2.0f).toInt())
                // Names occurring more than once in the remote list plus the favourite genres, mapped back to their items
                val genresToAdd = (remoteData.genres.map { it.name } + filteredGenreNames)
                    .groupingBy { it }.eachCount().filter { it.value > 1 }.keys
                    .map { name -> remoteData.genres.first { it.name == name } }
                // Same matching as for genres. A tag is kept when its name occurs more than once
                // in the combined list, which also happens when the name repeats within the remote
                // tags alone. Each kept name maps to the first remote tag with that name.
                val tagsToAdd = (remoteData.tags.map { it.name } + filteredGenreNames)
                    .groupingBy { it }.eachCount().filter { it.value > 1 }.keys
                    .map { name -> remoteData.tags.first { it.name == name } }
                // Only the second and third arguments carry results; the first and fourth are
                // always empty lists.
                return FilterRemote(
                    emptyList(),
                    genresToAdd,
                    tagsToAdd,
                    emptyList()
                )
            }
        }
    }
}
