/*
 * Drives an account-linked library screen: it keeps an AccountUiState in a state flow, turns
 * screen events into state changes, background jobs and one-shot effects, and forwards library
 * edits to the injected LibraryActionHandler. The constructor seeds the state from the plan found
 * by playlistId, the stored user and the current content state. It keeps that content state
 * current by collecting its flow in the view-model scope, then calls refreshState. refreshState
 * chooses between signed-in loading and a login or dismiss path, depending on whether an auth
 * token exists. Adding items either syncs them into the default collection at once or queues them
 * in queuedItems and opens a collection picker; choosing a collection later consumes the queue,
 * and dismissing the picker clears it.
 */
package unnamed;

import com.prinonor.data.db.entity.collection.CollectionEntity;
import com.prinonor.data.db.entity.manga.MangaEntity;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentSet;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Each LibraryActionHandler method only delegates, so this screen's events and outside callers
 * reach the same engine.
 */
public final class AccountViewModel extends ViewModelBase implements LibraryActionHandler {
    public final LibraryActionHandler delegate;
    public final String playlistId;
    public final UserSettings userSettings;
    public final SearchResultLoader loader;
    public final CommandExecutor actionRouter;
    public final MangaRepository chapterRepository;
    public final ErrorReporter errorHandler;
    public final SettingsStore settings;
    public final Plan defaultEntry;
    /**
     * Every write to _state below reads the value, builds a copy from it, and loops until k
     * accepts that copy against the value just read.
     */
    public final rx7 _state;
    public final hq6 state;
    public final mo0 _effects;
    public final EffectFlow effects;
    /**
     * Started only on the first add that needs the picker, and reused after that while it stays
     * non-null.
     */
    public Job playlistJob;
    /**
     * Items waiting for a collection choice; null when no choice is pending.
     */
    public ArrayList queuedItems;
    /**
     * Each of these two jobs is cancelled before refreshState relaunches it, so a second refresh
     * replaces the earlier load rather than adding a parallel one.
     */
    public Job pendingPlaylistA;
    public Job pendingPlaylistB;

    public AccountViewModel(
            String playlistId,
            PlanRepository planRepository,
            UserSettings userSettings,
            SearchResultLoader loader,
            CommandExecutor actionRouter,
            MangaRepository chapterRepository,
            ErrorReporter errorHandler,
            ContentPreferences syncManager,
            SettingsStore settings,
            LibraryActionHandler localSyncEngine) {
        // A null playlistId throws a NullPointerException here, before any lookup uses it.
        playlistId.getClass();
        this.playlistId = playlistId;
        this.userSettings = userSettings;
        this.loader = loader;
        this.actionRouter = actionRouter;
        this.chapterRepository = chapterRepository;
        this.errorHandler = errorHandler;
        this.settings = settings;
        // The plan found here also supplies the title for the login effect that refreshState may
        // send.
        this.defaultEntry = planRepository.findPlanById(playlistId);
        StoredUser user = userSettings.getUser(playlistId);
        // When no user is stored, the initial profile is null.
        UserProfile userData = user != null ? new UserProfile(user.id, user.name) : null;
        StateFlow _syncState = syncManager.getContentState();
        this.delegate = localSyncEngine;
        // The flow's current value seeds the state, so the screen knows its content access before
        // the collector below delivers any update.
        ContentAccess syncState = (ContentAccess) _syncState.getValue();
        boolean cacheAvailable = userSettings.isMangaProgressEnabled();
        this._state = sx7.a(new AccountUiState(
                defaultEntry,
                userData,
                AuthState.UNKNOWN,
                false,
                false,
                false,
                ExtensionsKt.persistentListOf(),
                ExtensionsKt.persistentSetOf(),
                null,
                ExtensionsKt.persistentListOf(),
                false,
                syncState,
                cacheAvailable
        ));
        this.state = uoa.k(_state);
        mo0 _effects2 = xm0.b(-2, 6, null);
        this._effects = _effects2;
        this.effects = new EffectFlow(_effects2, false);
        // The delegate is bound to the same scope that every launch in this class uses.
        localSyncEngine.bindScope(Resources2.scopeOf(this));
        Resources2.collectIn(
                new OnEachFlow(
                        _syncState,
                        new AccountStateBlock(this, null, (byte) 1),
                        (byte) 2
                ),
                Resources2.scopeOf(this)
        );
        // Runs last because it may write state and send an effect at once, which needs _state and
        // _effects to exist already.
        refreshState();
    }

    @Override // unnamed.LibraryActions
    public final void addToLibrary(LibraryEntry chapter) {
        delegate.addToLibrary(chapter);
    }

    @Override // unnamed.LibraryActions
    public final void removeFromLibrary(LibraryEntry chapter) {
        delegate.removeFromLibrary(chapter);
    }

    @Override // unnamed.LibraryActions
    public final void reorderCategories(List items) {
        delegate.reorderCategories(items);
    }

    @Override // unnamed.LibraryActions
    public final void updateCategory(CollectionEntity status) {
        delegate.updateCategory(status);
    }

    @Override // unnamed.LibraryActions
    public final void bindScope(CoroutineScope scope) {
        delegate.bindScope(scope);
    }

    @Override // unnamed.LibraryActions
    public final void createCategory(CollectionEntity status) {
        delegate.createCategory(status);
    }

    /**
     * Effects travel through the effects channel that the effects flow reads, separately from the
     * state.
     */
    public final void sendEffect(AccountEffect effect) {
        _effects.d(effect);
    }

    /**
     * With a token, marks SIGNED_IN and restarts both loads on the default dispatcher. Without
     * one, the first call marks SIGNED_OUT and asks for login. A call made after login was already
     * requested marks SIGNED_OUT and dismisses the screen.
     */
    public final void refreshState() {
        if (userSettings.getAuthToken(playlistId) != null) {
            rx7 _state = this._state;
            while (true) {
                Object value = _state.getValue();
                if (_state.k(value, AccountUiState.copy((AccountUiState) value, null, AuthState.SIGNED_IN, false, false, false, null, null, null, null, false, null, 8179))) {
                    break;
                }
            }
            Job job = pendingPlaylistB;
            if (job != null) {
                job.cancel(null);
            }
            // Cancelling before launching keeps at most one job per pending field.
            pendingPlaylistB = AsyncLauncher.launch(Resources2.scopeOf(this), DefaultDispatchers.INSTANCE, null, new ParseStateCoroutine(this, null, (byte) 0), 2);
            Job job2 = pendingPlaylistA;
            if (job2 != null) {
                job2.cancel(null);
            }
            pendingPlaylistA = AsyncLauncher.launch(Resources2.scopeOf(this), DefaultDispatchers.INSTANCE, null, new SharedSuspendBlock((byte) 18, null, this), 2);
            return;
        }
        // A login prompt is only shown once; the second time the screen is closed instead.
        boolean loginRequested = ((AccountUiState) this._state.getValue()).loginRequested;
        if (!loginRequested) {
            rx7 _state2 = this._state;
            while (true) {
                Object value2 = _state2.getValue();
                if (_state2.k(value2, AccountUiState.copy((AccountUiState) value2, null, AuthState.SIGNED_OUT, true, false, false, null, null, null, null, false, null, 8179))) {
                    break;
                }
            }
            String displayName = defaultEntry.getTitle();
            sendEffect(new LoginEffect(displayName == null ? defaultEntry.getTitle() : displayName, playlistId));
            return;
        }
        rx7 _state3 = this._state;
        while (true) {
            Object value3 = _state3.getValue();
            if (_state3.k(value3, AccountUiState.copy((AccountUiState) value3, null, AuthState.SIGNED_OUT, false, false, false, null, null, null, null, false, null, 8179))) {
                break;
            }
        }
        sendEffect(DismissEffect.INSTANCE);
    }

    /**
     * The queue is dropped first. The state is written only when the picker is visible, so calling
     * this with no picker open costs no state write.
     */
    public final void clearPending() {
        queuedItems = null;
        rx7 _state = this._state;
        if (!((AccountUiState) _state.getValue()).pickerVisible) {
            return;
        }
        while (true) {
            Object value = _state.getValue();
            if (_state.k(value, AccountUiState.copy((AccountUiState) value, null, null, false, false, false, null, null, null, null, false, null, 7167))) {
                return;
            }
        }
    }

    /**
     * The state copy is written before the background sync starts, so the screen sees the change
     * before any result arrives.
     */
    public final void syncItems(String collectionId, ArrayList items) {
        while (true) {
            rx7 _state = this._state;
            Object value = _state.getValue();
            if (_state.k(value, AccountUiState.copy((AccountUiState) value, null, null, false, false, true, null, null, null, null, false, null, 8159))) {
                break;
            }
        }
        AsyncLauncher.launch(Resources2.scopeOf(this), DefaultDispatchers.INSTANCE, null, new StateMachineContinuation(items, this, collectionId, null, (byte) 18), 2);
    }

    /**
     * Singleton events are matched with equals and events that carry data with instanceof. An
     * event matching no branch reaches Errors.unexpectedBranch.
     */
    public final void onEvent(ScreenEvent event) {
        if (event.equals(RefreshEvent.INSTANCE)) {
            refreshState();
            return;
        }
        if (event.equals(ReloadEvent.INSTANCE)) {
            // Unlike RefreshEvent, this neither checks the auth token nor cancels an earlier run.
            AsyncLauncher.launch(Resources2.scopeOf(this), null, null, new ParseStateCoroutine(this, null, (byte) 1), 3);
            return;
        }
        rx7 _state = this._state;
        if (event.equals(AddSelectedEvent.INSTANCE)) {
            AccountUiState current = (AccountUiState) _state.getValue();
            PersistentSet filters = current.selectedIds;
            Iterable items = current.items;
            // An empty selection means every item is taken.
            ArrayList selected = new ArrayList();
            Iterator it = items.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (filters.isEmpty() || filters.contains(((MangaEntity) next).getMangaId())) {
                    selected.add(next);
                }
            }
            // The filtered items are copied into the list that is handed on to syncing or queuing.
            ArrayList chapters = new ArrayList(p61.o(selected, 10));
            Iterator iterator = selected.iterator();
            while (iterator.hasNext()) {
                chapters.add((MangaEntity) iterator.next());
            }
            // With nothing chosen, for example an empty item list, the event changes nothing.
            if (!chapters.isEmpty()) {
                // A configured default collection skips the picker entirely.
                if (userSettings.isDefaultCollectionEnabled()) {
                    syncItems(userSettings.getDefaultCollectionId(), chapters);
                    return;
                }
                if (playlistJob == null) {
                    playlistJob = Resources2.collectIn(
                            new OnEachFlow(
                                    chapterRepository.getCollectionsFlow(),
                                    new AccountStateBlock(this, null, (byte) 0),
                                    (byte) 2
                            ),
                            Resources2.scopeOf(this)
                    );
                }
                // The items are queued before the picker opens, so a later CollectionChosenEvent
                // finds them.
                queuedItems = chapters;
                while (true) {
                    Object value2 = _state.getValue();
                    if (_state.k(value2, AccountUiState.copy((AccountUiState) value2, null, null, false, false, false, null, null, null, null, true, null, 7167))) {
                        break;
                    }
                }
            }
            return;
        }
        if (event instanceof ItemClickEvent) {
            sendEffect(new OpenItemEffect(((ItemClickEvent) event).item.getMangaId()));
            return;
        }
        if (event instanceof ToggleSelectionEvent) {
            // Example: a selection of {5} with id 5 becomes {}; with id 7 it becomes {5, 7}.
            long id = ((ToggleSelectionEvent) event).id;
            while (true) {
                Object value3 = _state.getValue();
                AccountUiState current3 = (AccountUiState) value3;
                PersistentSet<Long> selection = current3.selectedIds;
                PersistentSet toggled = selection.contains(Long.valueOf(id))
                        ? selection.remove(Long.valueOf(id))
                        : selection.add(Long.valueOf(id));
                if (_state.k(value3, AccountUiState.copy(current3, null, null, false, false, false, null, toggled, null, null, false, null, 8063))) {
                    return;
                }
            }
        }
        if (event.equals(SelectAllEvent.INSTANCE)) {
            while (true) {
                Object value4 = _state.getValue();
                AccountUiState current4 = (AccountUiState) value4;
                ImmutableList ids = current4.items;
                // With no items, the state is passed back unchanged. Otherwise the selection
                // becomes the set of every item id.
                if (!ids.isEmpty()) {
                    HashSet toSet = new HashSet(ids.size());
                    Iterator iterator2 = ids.iterator();
                    while (iterator2.hasNext()) {
                        toSet.add(((MangaEntity) iterator2.next()).getMangaId());
                    }
                    current4 = AccountUiState.copy(current4, null, null, false, false, false, null, ExtensionsKt.toPersistentSet(toSet), null, null, false, null, 8063);
                }
                if (_state.k(value4, current4)) {
                    return;
                }
            }
        }
        if (event.equals(ClearSelectionEvent.INSTANCE)) {
            // The write is skipped when the selection is already empty.
            if (!((AccountUiState) _state.getValue()).selectedIds.isEmpty()) {
                while (true) {
                    Object value5 = _state.getValue();
                    if (_state.k(value5, AccountUiState.copy((AccountUiState) value5, null, null, false, false, false, null, ExtensionsKt.persistentSetOf(), null, null, false, null, 8063))) {
                        return;
                    }
                }
            }
            return;
        }
        if (event instanceof CollectionChosenEvent) {
            CollectionEntity collection = ((CollectionChosenEvent) event).collection;
            ArrayList arrayList = queuedItems;
            // A choice made while nothing is queued only closes the picker.
            if (arrayList != null) {
                syncItems(collection.getId(), arrayList);
            }
            clearPending();
            return;
        }
        if (event instanceof CreateCollectionEvent) {
            String name = ((CreateCollectionEvent) event).name;
            // The typed name fills all three constructor arguments of the new collection.
            delegate.createCategory(new CollectionEntity(name, name, name));
            return;
        }
        if (event instanceof StatusEvent) {
            delegate.updateCategory(((StatusEvent) event).status);
            return;
        }
        if (event instanceof BatchEvent) {
            delegate.reorderCategories(((BatchEvent) event).items);
            return;
        }
        if (event.equals(DismissPickerEvent.INSTANCE)) {
            clearPending();
            return;
        }
        if (event.equals(CloseEvent.INSTANCE)) {
            sendEffect(DismissEffect.INSTANCE);
            return;
        }
        // Reached by any event that matches none of the branches above.
        Errors.unexpectedBranch();
    }
}
