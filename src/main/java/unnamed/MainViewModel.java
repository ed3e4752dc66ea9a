/*
 * Main-screen view model that keeps a ScreenState in a MutableStateFlow and exposes uiState, which
 * combines the repository's favorites flow with that state. The constructor launches background
 * jobs and stamps preferences such as first start and last update check. It also starts refreshes
 * at most every six hours, detects a change in the middle part of the build version and seeds the
 * agreement and build-change flags. handleEvent is the single entry point for screen events. Each
 * update of state goes through a getValue/compareAndSet retry loop so concurrent updates are not
 * lost, and some events write preferences first.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.time.Duration;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.time.DurationUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.concurrent.TimeUnit;

public final class MainViewModel extends ViewModelBase {
  public final MangaRepository repository;
  public final Navigator navigator;
  public final UserSettings prefs;
  public final Analytics analytics;
  public final Notifier notifier;
  public final RestrictedMangaSyncer syncer;
  public final RetryResultState retryState;
  public final MutableStateFlow state;
  public final StateFlow uiState;

  public MainViewModel(MangaRepository repository, Navigator navigator, UserSettings prefs, Analytics analytics, Notifier notifier, RestrictedMangaSyncer syncer, RetryResultState retryState, ProviderConfigs configs) {
    PreferenceDelegate isNonFirstStart$delegate = prefs.isNonFirstStartApp;
    PreferenceDelegate syncLastTime$delegate = prefs.syncLastTime;
    this.repository = repository;
    this.navigator = navigator;
    this.prefs = prefs;
    this.analytics = analytics;
    this.notifier = notifier;
    this.syncer = syncer;
    this.retryState = retryState;
    // This flow is the screen's source of truth, and each later change replaces its value through
    // a compareAndSet loop.
    this.state = StateFlowKt.MutableStateFlow(new ScreenState());
    Flow favorites = repository.getFavoritesFlow();
    FlowSuspendBlock block = new FlowSuspendBlock(2, null, (byte)1);
    Flow favoritesFlow = FlowBuilders.flowOf(new FlowWrapper(block, favorites));
    SharingSelector selector = new SharingSelector(3, null);
    // uiState is shared on the view model scope plus the IO dispatcher and merges the wrapped
    // favorites flow with state through the selector. It starts from a fresh ScreenState.
    this.uiState = FlowOperators.stateIn(new CombinedFlow(favoritesFlow, this.state, selector), CoroutineScopes.plus(Resources2.viewModelScope(this), IoDispatchers.INSTANCE), new WhileSubscribedStart(5000L, Long.MAX_VALUE), new ScreenState());
    AsyncLauncher.launch(Resources2.viewModelScope(this), null, null, new ViewModelAction(this, null, (byte)0), 3);
    // The current time is saved as the last update check only when the app reports an update and
    // no check was ever recorded (-1).
    if (prefs.isUpdate() && ((Number)(prefs.lastUpdateCheckAt.getValue(prefs, UserSettings.PROPERTIES[35]))).longValue() == -1L) {
      prefs.setLastUpdateCheckAt(UserSettings.now());
    }
    CoroutineScope scope = Resources2.viewModelScope(this);
    CoroutineDispatcher dispatcher = DefaultDispatchers.INSTANCE;
    AsyncLauncher.launch(scope, dispatcher, null, new ViewModelAction(this, null, (byte)3), 2);
    KProperty[] properties = UserSettings.PROPERTIES;
    // First start is written once, and later constructions read true and skip the write.
    if (!((Boolean)(isNonFirstStart$delegate.getValue(prefs, properties[4])))) {
      isNonFirstStart$delegate.setValue(prefs, properties[4], Boolean.TRUE);
    }
    long lastSync = ((Number)(syncLastTime$delegate.getValue(prefs, properties[17]))).longValue();
    long now = UserSettings.now();
    Duration.Companion companion = Duration.Companion;
    // Background refreshes run at most once every six hours; -1 means they never ran.
    if (now - lastSync >= TimeUnit.HOURS.toMillis(6) || lastSync == -1L) {
      // The time is saved before the jobs launch. A last sync 5 hours ago skips all of them, while
      // 6 hours or more, or -1, runs them.
      syncLastTime$delegate.setValue(prefs, properties[17], now);
      AsyncLauncher.launch(Resources2.viewModelScope(this), null, null, new RefreshAction(this, null), 3);
      AsyncLauncher.launch(Resources2.viewModelScope(this), null, null, new ResumableTask2((byte)18, null, this), 3);
      AsyncLauncher.launch(Resources2.viewModelScope(this), dispatcher, null, new ViewModelAction(this, null, (byte)1), 2);
      // The extra job is launched only when the provider is RUSTORE.
      if (ProviderConfigs.PROVIDER == StoreType.RUSTORE) {
        AsyncLauncher.launch(Resources2.viewModelScope(this), dispatcher, null, new ViewModelAction(this, null, (byte)2), 2);
      }
    }
    SharedStateLoader store = prefs.store;
    Preferences.Key key = new Preferences.Key("lastBuildVersion");
    String string = (String)(store.getOrCreateState().get(key));
    boolean buildChanged;
    if (string == null) {
      // When no version is stored, the current one is written and the build counts as unchanged.
      UserSettings.markBuildVersion(prefs);
      buildChanged = false;
    } else if (!Intrinsics.areEqual(StringUtilsKt.split(string, new String[]{"."}).get(1), StringUtilsKt.split("2.6.5", new String[]{"."}).get(1))) {
      buildChanged = true;
    } else {
      buildChanged = false;
    }
    if (buildChanged) {
      UserSettings.markBuildVersion(prefs);
    }
    Object current;
    ScreenState updated;
    // The loop retries with a fresh snapshot whenever another update wins the compareAndSet. The
    // agreement prompt shows while the preference says it has not been accepted.
    do {
      current = this.state.getValue();
      ScreenState screenState = (ScreenState)current;
      UserSettings settings = this.prefs;
      boolean showAgreement = !((Boolean)(settings.hasUserAgreementAccepted.getValue(settings, UserSettings.PROPERTIES[5])));
      updated = ScreenState.copy$default(screenState, 0, showAgreement, buildChanged, null, null, false, 57);
    } while (!this.state.compareAndSet(current, updated));
  }

  /** MainActivity's open-genre and open-manga events: the item the main screen opens next. */
  public final void postEvent(Object item) {
    handleEvent(new ItemSelectedEvent(item));
  }

  /**
   * Each event kind reaches exactly one branch, and an event matching none of them ends at
   * Errors.noWhenBranchMatchedException.
   */
  public final void handleEvent(ScreenEvent event) {
    Object value;
    ScreenState updated;
    if (event instanceof ShowMessageEvent) {
      UiMessage message = ((ShowMessageEvent)(event)).message;
      do {
        value = this.state.getValue();
        // The event's message is stored here, and ClearMessageEvent passes null with the same
        // other copy arguments.
        updated = ScreenState.copy$default((ScreenState)value, 0, false, false, message, null, false, 55);
      } while (!this.state.compareAndSet(value, updated));
    } else if (event.equals(ClearMessageEvent.INSTANCE)) {
      do {
        value = this.state.getValue();
        updated = ScreenState.copy$default((ScreenState)value, 0, false, false, null, null, false, 55);
      } while (!this.state.compareAndSet(value, updated));
    } else if (event instanceof ItemSelectedEvent) {
      do {
        value = this.state.getValue();
        // The selected item is stored here, and ClearItemEvent passes null with the same other
        // copy arguments.
        updated = ScreenState.copy$default((ScreenState)value, 0, false, false, null, ((ItemSelectedEvent)(event)).item, false, 47);
      } while (!this.state.compareAndSet(value, updated));
    } else if (event.equals(ClearItemEvent.INSTANCE)) {
      do {
        value = this.state.getValue();
        updated = ScreenState.copy$default((ScreenState)value, 0, false, false, null, null, false, 47);
      } while (!this.state.compareAndSet(value, updated));
    } else if (event.equals(PremiumPromoEvent.INSTANCE)) {
      KProperty[] properties = UserSettings.PROPERTIES;
      // The pending flag is cleared before the checks run, so a promo that is not shown now is not
      // retried by a later PremiumPromoEvent while the flag stays false.
      if ((Boolean)(this.prefs.isPremiumPromoPending.getValue(this.prefs, properties[41]))) {
        Boolean no = Boolean.FALSE;
        this.prefs.isPremiumPromoPending.setValue(this.prefs, properties[41], no);
        // The promo shows only when the screen is not busy, premium status equals false and the
        // settings allow it.
        if (!((ScreenState)(this.state.getValue())).isBusy && Intrinsics.areEqual(((SubscriptionRepository)(this.retryState)).getPremiumStatus().getValue(), no) && this.prefs.shouldShowPremiumPromo()) {
          long now = UserSettings.now();
          SharedStateLoader store = this.prefs.store;
          store.getOrCreateState();
          MutableStateFlow data = store.getState();
          Object current;
          MutablePreferences edited;
          // lastPremiumPromo is set to now by copying the current preferences, setting the key and
          // applying compareAndSet to the store's state, retrying on a concurrent change.
          do {
            current = data.getValue();
            Preferences snapshot = (Preferences)current;
            if (snapshot == null) {
              // A null snapshot goes to Preconditions.illegalState, and the method returns without
              // showing the promo.
              Preconditions.illegalState("Required value was null.");
              return;
            }
            edited = snapshot.toMutablePreferences();
            edited.set(new Preferences.Key("lastPremiumPromo"), now);
          } while (!data.compareAndSet(current, edited.toPreferences()));
          // After the write lands, an event is offered to the store, and then the promo is made
          // visible in state.
          store.getEvents().offer(Unit.INSTANCE);
          do {
            value = this.state.getValue();
            updated = ScreenState.copy$default((ScreenState)value, 0, false, false, null, null, true, 31);
          } while (!this.state.compareAndSet(value, updated));
        }
      }
    } else if (event.equals(ReloadEvent.INSTANCE)) {
      do {
        value = this.state.getValue();
        updated = ScreenState.copy$default((ScreenState)value, 0, false, false, null, null, false, 31);
      } while (!this.state.compareAndSet(value, updated));
    } else if (event.equals(PromoDismissEvent.INSTANCE)) {
      PreferenceDelegate premiumPromoDismissCount$delegate = this.prefs.premiumPromoDismissCount;
      KProperty[] properties = UserSettings.PROPERTIES;
      // Dismissals are counted in preferences before state changes; for example, a stored 2
      // becomes 3.
      int count = ((Number)(premiumPromoDismissCount$delegate.getValue(this.prefs, properties[42]))).intValue() + 1;
      this.prefs.premiumPromoDismissCount.setValue(this.prefs, properties[42], count);
      do {
        value = this.state.getValue();
        updated = ScreenState.copy$default((ScreenState)value, 0, false, false, null, null, false, 31);
      } while (!this.state.compareAndSet(value, updated));
    } else if (event.equals(AgreeEvent.INSTANCE)) {
      // Acceptance is stored in preferences before the state changes, so the constructor hides the
      // prompt on later starts.
      this.prefs.hasUserAgreementAccepted.setValue(this.prefs, UserSettings.PROPERTIES[5], Boolean.TRUE);
      do {
        value = this.state.getValue();
        updated = ScreenState.copy$default((ScreenState)value, 0, false, false, null, null, false, 61);
      } while (!this.state.compareAndSet(value, updated));
    } else {
      if (!event.equals(BackEvent.INSTANCE)) {
        Errors.noWhenBranchMatchedException();
        return;
      }
      do {
        value = this.state.getValue();
        updated = ScreenState.copy$default((ScreenState)value, 0, false, false, null, null, false, 59);
      } while (!this.state.compareAndSet(value, updated));
    }
  }
}
