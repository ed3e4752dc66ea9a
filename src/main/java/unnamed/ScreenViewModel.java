/*
 * Runs a screen's view state and one-shot effects. The state lives in stateFlow, seeded from the
 * reader's current source and passed through uoa.k into uiState, while effects go out through
 * eventChannel and eventFlow. The constructor starts three coroutines in the view-model scope: one
 * on the premium status, one on the content state, and an initial load. onEvent turns each UI
 * event into a state rewrite, a launched job, an effect, or a mix. Each rewrite copies the current
 * value with ViewStateCopier.copy and retries k until it is accepted, and any job is launched
 * after its rewrite.
 */
package unnamed;

// account: names that are another class in unnamed/ (PageEvent, FetchBlock2, MangaLoadJob)
import unnamed.account.FetchBlock2;
import unnamed.account.MangaLoadJob;
import unnamed.account.PageEvent;

public final class ScreenViewModel extends BaseViewModel implements ViewStateModel {
    public final UserSettings settingsStore;
    public final ReaderStateHolder readerPrefs;
    public final AuthRepository pageRepository;
    public final RetryResultState networkHelper;
    public final SettingsStore analyticsTracker;
    public final CloudRepository navigator;
    public final UserSettings loadingState;
    public final ContentPreferences historyStore;

    public final rx7 stateFlow;
    public final hq6 uiState;

    public final ol7 eventChannel;
    public final fq6 eventFlow;

    public ScreenViewModel(
            UserSettings settingsStore,
            ReaderStateHolder readerPrefs,
            AuthRepository pageRepository,
            RetryResultState networkHelper,
            SettingsStore analyticsTracker,
            CloudRepository navigator,
            UserSettings loadingState,
            ContentPreferences historyStore
    ) {
        this.settingsStore = settingsStore;
        this.readerPrefs = readerPrefs;
        this.networkHelper = networkHelper;
        this.pageRepository = pageRepository;
        this.analyticsTracker = analyticsTracker;
        this.navigator = navigator;
        this.loadingState = loadingState;
        this.historyStore = historyStore;

        SourceInfo source;
        String name;
        // The starting state takes the reader's current source and its name, falling back to ""
        // when the source or its name is null; for example, a source named "Alpha" starts with
        // "Alpha". Every other argument starts at null, 0 or false.
        this.stateFlow = sx7.a(new ViewStateCopier(
                readerPrefs.getState(), false,
                (name = (source = readerPrefs.getState()) != null ? source.name : null) == null ? "" : name,
                null, 0, false, false, false,
                false, false, false, null, null, false
        ));
        this.uiState = uoa.k(stateFlow);

        // eventChannel is created with the DROP_OLDEST policy, and eventFlow wraps the same
        // channel for collectors.
        this.eventChannel = pl7.b(
                1, 1, eo0.DROP_OLDEST
        );
        this.eventFlow = new fq6(eventChannel);

        // networkHelper is cast to SubscriptionRepository here, so any other RetryResultState
        // implementation fails with ClassCastException during construction. Its premium status
        // goes through FlowTransform kind 2, and each value reaches CoroutineTask kind 0 with this
        // model.
        AuthOverlay.launchIn(new OnEachFlow(new FlowTransform(
                ((SubscriptionRepository) networkHelper).getPremiumStatus(), (byte) 2
        ), new CoroutineTask((byte) 0, null, this), (byte) 2), AuthOverlay.viewModelScope(this));

        ContentPreferences c = this.historyStore;
        // The same pattern applies to historyStore's content state, here handled by
        // CoroutineTaskRunner kind 0.
        AuthOverlay.launchIn(new OnEachFlow(c.getContentState(), new CoroutineTaskRunner((byte) 0, null, this), (byte) 2), AuthOverlay.viewModelScope(this));

        // The initial load is InitialLoadTask kind 2, and RetryEvent launches the same task again.
        CoroutineBuildersKt.launch(AuthOverlay.viewModelScope(this), null, null, new InitialLoadTask((byte) 2, null, this), 3);
    }

    /**
     * Builds a copy that takes three flags from prefs: getAdultContentEnabled goes into the slot
     * named preload, getHentaiEnabled into animate and getYaoiEnabled into pagePreload. The mode
     * slot receives the current mode, or null when adult content is disabled; for example, a state
     * with a mode and prefs with adult content off yield a null mode argument.
     */
    public static ViewStateCopier copyWithPreferences(ViewStateCopier _this, ContentAccess prefs) {
        boolean preload = prefs.getAdultContentEnabled();
        boolean animate = prefs.getHentaiEnabled();
        boolean pagePreload = prefs.getYaoiEnabled();
        AdultGenre mode = _this.mode;
        if (!prefs.getAdultContentEnabled()) {
            mode = null;
        }
        return ViewStateCopier.copy(_this, null, false, null, null,
                0, false, false, false, preload, animate, pagePreload, mode, null, false, 12543);
    }

    /**
     * Returns a copy of the state with the flag belonging to {@code mode} set to {@code force}.
     */
    public static ViewStateCopier updateReadingMode(ViewStateCopier _this, AdultGenre mode, boolean force) {
        // Ordinal 0 writes force into the slot that copyWithPreferences fills from
        // getHentaiEnabled, and ordinal 1 writes it into the slot filled from getYaoiEnabled. Any
        // other ordinal calls Errors.fail() and returns null if that returns. A null mode throws
        // NullPointerException at ordinal().
        switch (mode.ordinal()) {
            case 0: {
                return ViewStateCopier.copy(_this, null, false, null, null,
                        0, false, false, false, false, force, false, null, null, false, 15871);
            }
            case 1: {
                return ViewStateCopier.copy(_this, null, false, null, null,
                        0, false, false, false, false, false, force, null, null, false, 15359);
            }
            default: {
                Errors.fail();
                return null;
            }
        }
    }

    public final void resetSelection() {
        // Retries until the state update is applied without a concurrent change.
        rx7 flow;
        Object value;
        // Every update of stateFlow made by this class uses this same read, copy and retry loop,
        // with only the copy arguments differing. Here every slot is passed as null, false or 0,
        // with trailing argument 10239.
        do {
            flow = this.stateFlow;
            value = flow.getValue();
        } while (!flow.k(value, ViewStateCopier.copy(
                (ViewStateCopier) value, null, false, null, null,
                0, false, false, false, false, false,
                false, null, null, false, 10239)));
    }

    public final void loadWithMode(AdultGenre mode, ka3 block) {
        rx7 flow;
        Object value;
        // One attempt builds both changes from the same read value and offers them to k as a
        // single new state. updateReadingMode sets the mode's flag to true, and that result is
        // copied again with true in the last boolean slot.
        do {
            flow = this.stateFlow;
            value = flow.getValue();
        } while (!flow.k(value, ViewStateCopier.copy(
                ScreenViewModel.updateReadingMode((ViewStateCopier) value, mode, true),
                null, false, null, null, 0, false, false, false,
                false, false, false, null, null, true, 8191)));

        // The job is launched only after the state update has been accepted, and it runs block
        // through MultiStepSuspendLambda kind 1 in the view-model scope.
        CoroutineBuildersKt.launch(AuthOverlay.viewModelScope(this), null, null, new MultiStepSuspendLambda(this, block, null, (byte) 1), 3);
    }

    public final void clearCache() {
        SettingsStore analytics = this.analyticsTracker;
        // Logs AnalyticsEvent kind 15 before anything is cleared.
        analytics.tracker.log(new AnalyticsEvent((byte) 15));

        ContentPreferences prefs = this.historyStore;
        SourceInfo source = this.readerPrefs.getState();
        // The profile cache is touched only when both the source and its id are non-null; the
        // loader lambda ignores its argument and yields an empty set.
        if (source != null) {
            String str = source.id;
            if (str != null) {
                prefs.getCache().loadProfile(str, pending -> kotlin.collections.SetsKt.emptySet());
            }
        }

        // clearProfile, the navigator reset and the payment flag run even when there is no source.
        // navigator must be a CloudUserRepository, or the cast throws ClassCastException.
        prefs.clearProfile();
        CloudUserRepository g = (CloudUserRepository) this.navigator;
        g.lastText = "";
        g.documentRefs.clear();
        this.loadingState.setPaymentPending(false);
    }

    public final void onEvent(ScreenEvent event) {
        // A retry repeats the constructor's initial load and changes no state before it.
        if (event.equals(RetryEvent.INSTANCE)) {
            CoroutineBuildersKt.launch(
                    AuthOverlay.viewModelScope(this),
                    null, null, new InitialLoadTask((byte) 2, null, this), 3
            );
            return;
        }
        boolean isSearch = event instanceof SearchEvent;
        rx7 flow = this.stateFlow;
        if (isSearch) {
            String str = ((SearchEvent) event).query;
            // A search event with a null query changes nothing; otherwise the query string goes
            // into the fifth copy argument.
            if (str != null) {
                Object value;
                do {
                    value = flow.getValue();
                } while (!flow.k(value, ViewStateCopier.copy(
                        (ViewStateCopier) value, null,
                        false, null, str, 0, false,
                        false,
                        false, false, false, false, null,
                        null, false, 16375)));
            }
        } else if (event instanceof PageEvent) {
            // The event's page goes into the fourth copy argument.
            Object value;
            do {
                value = flow.getValue();
            } while (!flow.k(value,
                    ViewStateCopier.copy(
                            (ViewStateCopier) value,
                            null, false,
                            ((PageEvent) event).page,
                            null, 0, false, false, false,
                            false, false, false, null,
                            null, false, 16379)));
        } else if (event.equals(ShareEvent.INSTANCE)) {
            // Sharing needs a state that is not loading and a source whose id is non-null;
            // otherwise the event falls through and does nothing.
            ViewStateCopier state = (ViewStateCopier) flow.getValue();
            if (!state.isLoading()) {
                SourceInfo manga = state.source;
                if (manga != null) {
                    String str = manga.id;
                    if (str != null) {
                        String draft = state.draft;
                        String string;
                        // The trimmed query counts only when it is non-empty and differs from the
                        // source name. For example, query "  Alpha " with source name "Alpha"
                        // trims to "Alpha" and is dropped, while " Beta" becomes "Beta".
                        if (manga == null || (string = kotlin.text.StringsKt.trim((CharSequence) state.query).toString()).length() <= 0
                                || string.equals(manga.name)) {
                            string = null;
                        }
                        // With neither a draft nor a query there is nothing to send. Otherwise the
                        // seventh copy argument is set to true first, and then MangaLoadJob gets
                        // the draft, the source id and the query.
                        if (draft != null || string != null) {
                            Object value;
                            do {
                                value = flow.getValue();
                            } while (!flow.k(value,
                                    ViewStateCopier.copy(
                                            (ViewStateCopier) value,
                                            null, false, null, null, 0,
                                            true, false, false, false,
                                            false, false, null, null,
                                            false, 16351)));
                            CoroutineBuildersKt.launch(
                                    AuthOverlay.viewModelScope(this),
                                    null, null, new MangaLoadJob(draft, this, str, string, null), 3
                            );
                            return;
                        }
                    }
                }
            }
        } else {
            // Clearing runs clearCache first, then clears and reloads the reader's repository, and
            // only then sends ReaderReadyEffect, so the effect follows the reset.
            if (event.equals(ClearEvent.INSTANCE)) {
                this.clearCache();
                ReaderStateHolder b = (ReaderStateHolder) this.readerPrefs;
                b.repository.clear();
                b.reload();
                this.sendEffect(ReaderReadyEffect.INSTANCE);
                return;
            }
            if (event.equals(ReloadEvent.INSTANCE)) {
                // A reload only sends LoadingEffect and leaves the state untouched.
                this.sendEffect(LoadingEffect.INSTANCE);
                return;
            }
            if (event.equals(SelectEvent.INSTANCE)) {
                // Select and Deselect pass the same trailing argument, 16319. They differ only in
                // the eighth copy argument: true for select, false for deselect.
                Object value;
                do {
                    value = flow.getValue();
                } while (!flow.k(value,
                        ViewStateCopier.copy(
                                (ViewStateCopier) value,
                                null, false, null, null, 0,
                                false, true, false, false,
                                false, false, null, null,
                                false, 16319)));
            } else if (event.equals(DeselectEvent.INSTANCE)) {
                Object value;
                do {
                    value = flow.getValue();
                } while (!flow.k(value,
                        ViewStateCopier.copy(
                                (ViewStateCopier) value,
                                null, false, null, null, 0,
                                false, false, false, false,
                                false, false, null, null,
                                false, 16319)));
            } else if (event.equals(OpenEvent.INSTANCE)) {
                // Opening is ignored while loading. Otherwise the ninth copy argument is set to
                // true before ResumableTask2 kind 1 is launched.
                if (!((ViewStateCopier) flow.getValue()).isLoading()) {
                    Object value;
                    do {
                        value = flow.getValue();
                    } while (!flow.k(value,
                            ViewStateCopier.copy(
                                    (ViewStateCopier) value,
                                    null, false, null, null,
                                    0, false, false, true,
                                    false, false, false,
                                    null, null, false,
                                    16191)));
                    CoroutineBuildersKt.launch(
                            AuthOverlay.viewModelScope(this), null,
                            null, new ResumableTask2((byte) 1, null, this), 3
                    );
                    return;
                }
            } else if (event instanceof ModeEvent) {
                ModeEvent modeEvent = (ModeEvent) event;
                AdultGenre n = modeEvent.mode;
                boolean force = modeEvent.force;
                // Mode events are ignored while the state is loading.
                if (!((ViewStateCopier) flow.getValue()).isLoading()) {
                    // Without force, the mode's flag is cleared through updateReadingMode, and
                    // then InitialLoadTask kind 3 runs for that mode.
                    if (!force) {
                        Object value;
                        do {
                            value = flow.getValue();
                        } while (!flow.k(value, updateReadingMode((ViewStateCopier) value, n, false)));
                        CoroutineBuildersKt.launch(
                                AuthOverlay.viewModelScope(this), null, null,
                                new InitialLoadTask(this, n, null, (byte) 3), 3
                        );
                        return;
                    }
                    // With force but adult content disabled in historyStore, the mode is only
                    // placed in the state's mode slot and nothing loads. With adult content
                    // enabled, loadWithMode runs FetchBlock2 for the mode.
                    if (!this.historyStore.getState().getAdultEnabled()) {
                        Object value;
                        do {
                            value = flow.getValue();
                        } while (!flow.k(value, ViewStateCopier.copy(
                                (ViewStateCopier) value, null, false, null, null,
                                0, false, false, false, false, false,
                                false, n, null, false, 10239)));
                        return;
                    }
                    this.loadWithMode(n, new FetchBlock2(this, n, null, (byte) 0));
                    return;
                }
            } else if (event instanceof FilterEvent) {
                // The event's filter goes into the fourteenth copy argument.
                Object value;
                do {
                    value = flow.getValue();
                } while (!flow.k(value,
                        ViewStateCopier.copy(
                                (ViewStateCopier) value,
                                null, false, null, null, 0,
                                false, false, false, false,
                                false, false, null,
                                ((FilterEvent) event).filter, false, 12287)));
            } else {
                // ResetEvent is handled here, and any event type not matched above reaches
                // Errors.fail().
                if (!event.equals(ApplyEvent.INSTANCE)) {
                    if (event.equals(ResetEvent.INSTANCE)) {
                        this.resetSelection();
                        return;
                    }
                    Errors.fail();
                    return;
                }
                // Applying needs both a mode and an index in the current state. Both are read
                // before resetSelection writes a new state, and the reset happens before
                // loadWithMode, so the load starts from the reset state.
                ViewStateCopier u = (ViewStateCopier) flow.getValue();
                AdultGenre n = u.mode;
                if (n != null) {
                    Integer n2 = u.index;
                    if (n2 != null) {
                        int n3 = n2;
                        this.resetSelection();
                        this.loadWithMode(n, new BuildRequestContinuation(this, n3, n, null));
                    }
                }
            }
        }
    }

    public final void sendEffect(ScreenEffect effect) {
        // Both effects this class sends, ReaderReadyEffect and LoadingEffect, pass through here
        // into eventChannel's f.
        this.eventChannel.f(effect);
    }

    // account: ViewStateModel's state (CoroutineTask kind 0 writes the premium flag into it).
    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> getState() {
        // Returns the mutable flow itself rather than uiState, so code holding this model as a
        // ViewStateModel can write the same state that onEvent rewrites.
        return this.stateFlow;
    }
}
