/*
 * Holds seven suspend lambdas in one class, and the kind byte picks which one runs. Each lambda
 * closes over up to four captured objects. A call comes in through invoke, which uses create to
 * build a fresh instance with a fixed kind and the lambda's argument stored in result, and then
 * runs invokeSuspend on that copy with the Unit value. invokeSuspend switches on kind and reads
 * the argument back from result. It then either calls a captured callback directly or launches
 * tasks through AsyncLauncher in a captured or passed-in scope. Only create assigns result.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ActionCoroutine extends SuspendLambda2 implements SuspendFunction2
{
    /**
     * Picks the branch in create, invoke and invokeSuspend. Kinds 0, 1, 3, 5 and the default
     * branch handle events, kind 2 launches two tasks and kind 4 launches one task per seed. Any
     * value other than 0 to 5 takes the default branch.
     */
    public final byte kind;
    /**
     * The captures are stored as Object and each kind casts them to its own types, so a capture of
     * the wrong type fails with a ClassCastException only when that kind runs.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    /**
     * The argument for one invocation: an event for most kinds, a scope for kinds 2 and 4. It
     * stays null on an instance that create did not build.
     */
    public Object result;

    /**
     * Parameters arrive in the order captured1, captured3, captured2, captured4 but are stored by
     * name, so a caller must pass the third capture in second position.
     */
    public ActionCoroutine(ObjectFunction captured1, FunctionBase captured3, zk1 captured2, ProgressNotifier captured4, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.captured1 = captured1;
        this.captured3 = captured3;
        this.captured2 = captured2;
        this.captured4 = captured4;
    }

    /**
     * General form that takes the captures in field order together with an explicit kind.
     */
    public ActionCoroutine(Object captured1, Object captured2, Object captured3, Object captured4, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    /**
     * Fixes kind at 3 and takes the fourth capture before the third; create rebuilds kind 3 only
     * through this five-argument constructor.
     */
    public ActionCoroutine(IdCallback captured1, zk1 captured2, ProgressNotifier captured4, StateUpdater captured3, Continuation completion) {
        super(2, completion);
        this.kind = 3;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured4 = captured4;
        this.captured3 = captured3;
    }

    @Override
    public final Continuation create(Object result, final Continuation continuation2) {
        final byte kind = this.kind;
        final Object captured4 = this.captured4;
        final Object captured2 = this.captured2;
        final Object captured3 = this.captured3;
        final Object captured1 = this.captured1;
        switch (kind) {
            case 0: {
                final ActionCoroutine actionCoroutine = new ActionCoroutine((PrimaryAction)captured1, (zk1)captured2, (SecondaryAction)captured3, (ProgressNotifier)captured4, continuation2, (byte)0);
                actionCoroutine.result = result;
                return actionCoroutine;
            }
            case 1: {
                final ActionCoroutine actionCoroutine = new ActionCoroutine((IdCallback)captured1, (IdExtraCallback)captured3, (zk1)captured2, (ProgressNotifier)captured4, continuation2, (byte)1);
                actionCoroutine.result = result;
                return actionCoroutine;
            }
            case 2: {
                final ActionCoroutine actionCoroutine = new ActionCoroutine((SyncCoordinator)captured1, (OwnerSource)captured2, (FeedSource)captured3, (AgentSource)captured4, continuation2, (byte)2);
                actionCoroutine.result = result;
                return actionCoroutine;
            }
            case 3: {
                final ActionCoroutine actionCoroutine = new ActionCoroutine((IdCallback)captured1, (zk1)captured2, (ProgressNotifier)captured4, (StateUpdater)captured3, continuation2);
                actionCoroutine.result = result;
                return actionCoroutine;
            }
            case 4: {
                final ActionCoroutine actionCoroutine = new ActionCoroutine((ArrayList)captured1, (String)captured2, (ReaderCatalogSource)captured3, (HeadersImpl)captured4, continuation2, (byte)4);
                actionCoroutine.result = result;
                return actionCoroutine;
            }
            case 5: {
                final ActionCoroutine actionCoroutine = new ActionCoroutine((IdCallback)captured1, (ObjectFunction)captured3, (zk1)captured2, (ProgressNotifier)captured4, continuation2, (byte)5);
                actionCoroutine.result = result;
                return actionCoroutine;
            }
            // Every kind outside 0 to 5 is rebuilt here as kind 6.
            default: {
                final ActionCoroutine actionCoroutine = new ActionCoroutine((ObjectFunction)captured1, (StateUpdater)captured3, (zk1)captured2, (ProgressNotifier)captured4, continuation2, (byte)6);
                actionCoroutine.result = result;
                return actionCoroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object o, final Object o2) {
        final byte kind = this.kind;
        final Unit a = s19.a;
        switch (kind) {
            case 0: {
                ((ActionCoroutine)this.create((DialogEvent)o, (Continuation)o2)).invokeSuspend(a);
                return a;
            }
            case 1: {
                ((ActionCoroutine)this.create((EntryEvent)o, (Continuation)o2)).invokeSuspend(a);
                return a;
            }
            case 2: {
                // Kind 2 receives a scope instead of an event and passes back the value of its
                // second launch.
                return ((ActionCoroutine)this.create((zk1)o, (Continuation)o2)).invokeSuspend(a);
            }
            case 3: {
                ((ActionCoroutine)this.create((DetailEvent)o, (Continuation)o2)).invokeSuspend(a);
                return a;
            }
            case 4: {
                ((ActionCoroutine)this.create((be6)o, (Continuation)o2)).invokeSuspend(a);
                return a;
            }
            case 5: {
                ((ActionCoroutine)this.create((ListEvent)o, (Continuation)o2)).invokeSuspend(a);
                return a;
            }
            default: {
                ((ActionCoroutine)this.create((FilterEvent)o, (Continuation)o2)).invokeSuspend(a);
                return a;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final byte kind = this.kind;
        // Loop index, used only by kind 4.
        int i = 0;
        Unit a = s19.a;
        final Object captured3 = this.captured3;
        final Object captured1 = this.captured1;
        final Object captured4 = this.captured4;
        final Object captured2 = this.captured2;
        switch (kind) {
            case 0: {
                final zk1 scope = (zk1)captured2;
                final SecondaryAction secondaryAction = (SecondaryAction)captured3;
                final ProgressNotifier progressNotifier = (ProgressNotifier)captured4;
                final DialogEvent event = (DialogEvent)this.result;
                zg.g0(result);
                if (ComposeUtils.isEqual(event, DialogConfirmed.INSTANCE)) {
                    ((PrimaryAction)captured1).invoke();
                }
                else if (event instanceof DialogPrimaryTask) {
                    // Task events are handed whole to DialogEventTask along with the progress
                    // notifier, so the task reads its own data from the event.
                    AsyncLauncher.launch(scope, null, null, new DialogEventTask(progressNotifier, event, null, (byte)0), 3);
                }
                else if (event instanceof DialogSecondaryTask) {
                    AsyncLauncher.launch(scope, null, null, new DialogEventTask(progressNotifier, event, null, (byte)1), 3);
                }
                else if (ComposeUtils.isEqual(event, DialogDismissed.INSTANCE)) {
                    // A dismissal runs the third capture directly, while a deferral below passes
                    // that same action into a launched ResumableTask2.
                    secondaryAction.invoke();
                }
                else if (ComposeUtils.isEqual(event, DialogDeferred.INSTANCE)) {
                    AsyncLauncher.launch(scope, null, null, new ResumableTask2(progressNotifier, secondaryAction, null, (byte)0), 3);
                }
                else {
                    Errors.noWhenBranchMatched();
                    a = null;
                }
                return a;
            }
            case 1: {
                final zk1 scope = (zk1)captured2;
                final ProgressNotifier progressNotifier = (ProgressNotifier)captured4;
                final EntryEvent event = (EntryEvent)this.result;
                zg.g0(result);
                if (event instanceof EntryOpened) {
                    final IdCallback callback = (IdCallback)captured1;
                    final long id = ((EntryOpened)event).id;
                    callback.invoke(new Long(id));
                }
                else if (event instanceof EntryOpenedWith) {
                    // An open with extra data goes to the third capture instead of the first, with
                    // the boxed id followed by the extra value.
                    final IdExtraCallback callback = (IdExtraCallback)captured3;
                    final EntryOpenedWith opened = (EntryOpenedWith)event;
                    final long id = opened.id;
                    callback.invoke(new Long(id), opened.extra);
                }
                else if (event instanceof EntryPrimaryTask) {
                    // Both entry task events go to TokenRefreshCoroutine with the progress
                    // notifier and the event, differing only in the byte passed.
                    AsyncLauncher.launch(scope, null, null, new TokenRefreshCoroutine(progressNotifier, event, null, (byte)0), 3);
                }
                else if (event instanceof EntrySecondaryTask) {
                    AsyncLauncher.launch(scope, null, null, new TokenRefreshCoroutine(progressNotifier, event, null, (byte)1), 3);
                }
                else {
                    Errors.noWhenBranchMatched();
                    a = null;
                }
                return a;
            }
            case 2: {
                zg.g0(result);
                // The scope that both tasks are launched in is the lambda's own argument, not a
                // capture.
                final zk1 scope = (zk1)this.result;
                final SyncCoordinator coordinator;
                // Both tasks get the coordinator; the first also gets the owner and feed sources,
                // and the second gets the agent source.
                AsyncLauncher.launch(scope, null, null, new MultiStepSuspendLambda(coordinator = (SyncCoordinator)captured1, (OwnerSource)captured2, (FeedSource)captured3, null, (byte)10), 3);
                return AsyncLauncher.launch(scope, null, null, new AgentTask(coordinator, (AgentSource)captured4, null, (byte)13), 3);
            }
            case 3: {
                final DetailEvent event = (DetailEvent)this.result;
                zg.g0(result);
                if (event instanceof DetailOpened) {
                    final IdCallback callback = (IdCallback)captured1;
                    final long id = ((DetailOpened)event).id;
                    callback.invoke(new Long(id));
                }
                else if (ComposeUtils.isEqual(event, DetailRetry.INSTANCE)) {
                    // A retry launches ResumableTask in the captured scope with the notifier and
                    // the state updater; an open instead passes the boxed id straight to the first
                    // capture.
                    AsyncLauncher.launch((zk1)captured2, null, null, new ResumableTask((ProgressNotifier)captured4, (StateUpdater)captured3, null, (byte)2), 3);
                }
                else {
                    Errors.noWhenBranchMatched();
                    a = null;
                }
                return a;
            }
            case 4: {
                // Each seed task receives this same scope, together with the shared string,
                // catalog source and headers.
                final be6 scope = (be6)this.result;
                zg.g0(result);
                final ArrayList seeds = (ArrayList)captured1;
                // Size is read once. With three seeds, indexes 0, 1 and 2 each launch one
                // SeedTask, and an empty list launches nothing.
                final int size = seeds.size();
                // One child coroutine per seed
                while (i < size) {
                    final Object seed = seeds.get(i);
                    i++;
                    // An element that is not a String makes this cast throw, and no later seeds
                    // are launched.
                    final String s = (String)seed;
                    AsyncLauncher.launch(scope, null, null, new SeedTask(s, (String)captured2, (ReaderCatalogSource)captured3, (HeadersImpl)captured4, scope, null), 3);
                }
                return a;
            }
            case 5: {
                final ListEvent event = (ListEvent)this.result;
                zg.g0(result);
                // Opened and selected items send their value to different callbacks, the first and
                // third captures; only a notice launches a task.
                if (event instanceof ListItemOpened) {
                    ((IdCallback)captured1).invoke(((ListItemOpened)event).value);
                }
                else if (event instanceof ListItemSelected) {
                    ((ObjectFunction)captured3).invoke(((ListItemSelected)event).value);
                }
                else if (event instanceof ListNotice) {
                    AsyncLauncher.launch((zk1)captured2, null, null, new ResumableTask2((ProgressNotifier)captured4, event, null, (byte)28), 3);
                }
                else {
                    Errors.noWhenBranchMatched();
                    a = null;
                }
                return a;
            }
            default: {
                final zk1 scope = (zk1)captured2;
                final ProgressNotifier progressNotifier = (ProgressNotifier)captured4;
                final FilterEvent event = (FilterEvent)this.result;
                zg.g0(result);
                // The first capture must return a non-null Boolean, or the unboxing throws. A true
                // result leaves the state alone and launches nothing.
                if (event instanceof FilterToggled) {
                    // A rejected value resets the state and reloads
                    if (!(Boolean)((ObjectFunction)captured1).invoke(((FilterToggled)event).value)) {
                        ((ObjectFunction)(StateUpdater)captured3).invoke(FilterReset.INSTANCE);
                        AsyncLauncher.launch(scope, null, null, new ReloadTask(progressNotifier, null, (byte)3), 3);
                    }
                }
                else if (event instanceof FilterApplied) {
                    // Applied, cleared and saved filters all launch FilterEventTask with the
                    // notifier and the event, differing only in the byte passed.
                    AsyncLauncher.launch(scope, null, null, new FilterEventTask(progressNotifier, event, null, (byte)0), 3);
                }
                else if (event instanceof FilterCleared) {
                    AsyncLauncher.launch(scope, null, null, new FilterEventTask(progressNotifier, event, null, (byte)1), 3);
                }
                else if (event instanceof FilterSaved) {
                    AsyncLauncher.launch(scope, null, null, new FilterEventTask(progressNotifier, event, null, (byte)2), 3);
                }
                else {
                    Errors.noWhenBranchMatched();
                    a = null;
                }
                return a;
            }
        }
    }
}
