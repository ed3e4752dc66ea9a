/*
 * Tracks the signed-in account's premium, trial and expiry state and publishes it through
 * StateFlows. start() seeds the state from cached settings, launches a throttled refresh and, on
 * its first call only, begins refetching whenever the account id changes. Refreshes are serialized
 * by one mutex. loadStatus merges a RemoteQueryClient answer, the store purchase and, when needed,
 * the cloud user status. fetchStatus folds that result into the current state and saves it back to
 * settings.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock

class SubscriptionRepository(
    context: Context,
    private val accountSource: AccountSource,
    private val cloudUserRepository: CloudUserRepository,
    private val subscriptionApi: PurchaseSource,
    private val preferences: SettingsStore,
    private val flagProvider: FlagProvider,
) : PremiumStatusSource {

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
  private val _statusFlow = MutableStateFlow<PremiumState?>(null)
  val status: StateFlow<PremiumState?> = _statusFlow.asStateFlow()
  /**
   * The derived flows start eagerly and stay null until the first state is set.
   */
  val trialStatus: StateFlow<Boolean?> =
      _statusFlow.map { it?.isTrial }.stateIn(scope, SharingStarted.Eagerly, null)

  val premiumStatus: StateFlow<Boolean?> =
      _statusFlow.map { it?.isPremium }.stateIn(scope, SharingStarted.Eagerly, null)

  val expiryStatus: StateFlow<String?> =
      _statusFlow.map { it?.expiresAt }.stateIn(scope, SharingStarted.Eagerly, null)
  private val mutex = Mutex()
  private val started = AtomicBoolean(false)
  /**
   * RemoteQueryClient is built only on first use in loadStatus and receives this repository.
   */
  private val lazyAction: Lazy<RemoteQueryClient> = lazy { RemoteQueryClient(context, this) }

  /**
   * Read without the mutex on the fast path of refreshIfStale. It is set only when a fetch yields
   * a non-null status, so empty or failed fetches do not delay the next refresh.
   */
  @Volatile
  private var lastFetchTime: Long = 0

  override fun start() {
    // The account watcher is launched at most once, but the rest of start runs on every call.
    if (started.compareAndSet(false, true)) {
      // Captured before collecting, so when the flow first emits the same account, no refresh is
      // triggered.
      var lastAccountId = accountSource.currentAccount()?.id
      accountSource.accountFlow().onEach { account ->
        val accountId = account?.id
        if (accountId != lastAccountId) {
          lastAccountId = accountId
          refresh(null)
        }
      }.launchIn(scope)
    }
    val account = accountSource.currentAccount()
    if (account == null) {
      _statusFlow.value = PremiumState.DEFAULT
    } else {
      val store = preferences.store
      // The cached state from settings is used until a fresh fetch completes.
      val cached = if (preferences.isOutdated(Long.MAX_VALUE, SettingsStore.STATUS_TIMESTAMP)) {
        null
      } else {
        val isPremium = store.get(SettingsStore.PREMIUM) as Boolean? ?: false
        val expiresAt = store.get(SettingsStore.EXPIRES_AT) as String?
        val isTrial = store.get(SettingsStore.TRIAL) as Boolean?
            ?: store.get(SettingsStore.LEGACY_TRIAL) as Boolean?
            ?: false
        // A cached premium state whose expiry has passed is shown as not premium with no expiry,
        // keeping the trial flag. An unparseable expiry keeps the cached values.
        val expiry = if (isPremium && expiresAt != null) parseInstantOrNull(expiresAt) else null
        if (expiry != null && expiry < Clock.System.now()) {
          PremiumState(null, false, isTrial)
        } else {
          PremiumState(expiresAt, isPremium, isTrial)
        }
      }
      _statusFlow.value = cached ?: PremiumState.DEFAULT
    }
    scope.launch { refreshIfStale() }
  }

  suspend fun refresh(purchase: PurchaseInfo?) {
    mutex.withLock { fetchStatus(purchase) }
  }

  override suspend fun refreshIfStale() {
    // With the 30 s interval, a fetch 10 s ago returns here without taking the lock.
    if (Clock.System.now().toEpochMilliseconds() - lastFetchTime < minRefreshInterval) {
      return
    }
    mutex.withLock {
      // Another caller may have refreshed while this one waited for the lock.
      if (Clock.System.now().toEpochMilliseconds() - lastFetchTime >= minRefreshInterval) {
        fetchStatus(null)
      }
    }
  }

  suspend fun loadStatus(purchase: PurchaseInfo?): RemoteStatus? {
    if (accountSource.currentAccount() == null) {
      return RemoteStatus.NONE
    }
    val subscribed = lazyAction.value.request("premium.subscribe", 3000L) as Boolean?
    val purchaseState =
        if (purchase != null) ConfirmedPurchase(purchase) else subscriptionApi.currentPurchase()
    // An unconfirmed purchase still counts toward premium and expiry. Only a confirmed one can
    // skip the cloud lookup and supply the trial flag.
    val activePurchase = when (purchaseState) {
      is ConfirmedPurchase -> purchaseState.purchase
      is UnconfirmedPurchase -> purchaseState.purchase
      else -> null
    }
    val confirmedPurchase = (purchaseState as? ConfirmedPurchase)?.purchase
    val premium = subscribed == true || activePurchase?.isActive == true
    val cloudStatus =
        if (premium && confirmedPurchase != null) null else cloudUserRepository.fetchStatus()
    // Premium is false only when every source answered: a subscription reply, some purchase state
    // other than NoPurchase, and a cloud status. Otherwise null means unknown.
    val isPremium = when {
      premium || cloudStatus?.isPremium == true -> true
      subscribed != null && purchaseState != NoPurchase && cloudStatus != null -> false
      else -> null
    }
    val isTrial = confirmedPurchase?.isTrial ?: cloudStatus?.isTrial
    // With nothing known, fetchStatus only replaces a null state with the default.
    if (isPremium == null && isTrial == null) {
      return null
    }
    val expiresAt = activePurchase?.takeIf { it.isActive }?.expiresAt
    return RemoteStatus(isPremium, expiresAt, isTrial)
  }

  suspend fun fetchStatus(purchase: PurchaseInfo?) {
    val result = try {
      Result.success(loadStatus(purchase))
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      if (e is InterruptedException) {
        throw e
      }
      Result.failure(e)
    }
    val error = result.exceptionOrNull()
    if (error != null) {
      error.printStackTrace()
      return
    }
    val status = result.getOrNull()
    if (status == null) {
      _statusFlow.update { it ?: PremiumState.DEFAULT }
    } else {
      // Example: a fetch with isPremium null and isTrial true keeps the current premium flag and
      // expiry and sets trial.
      lastFetchTime = Clock.System.now().toEpochMilliseconds()
      // Values missing from the fetched status keep the current ones.
      val state = _statusFlow.updateAndGet { current ->
        PremiumState(
            if (status.isPremium == null) current?.expiresAt else status.expiresAt,
            status.isPremium ?: (current != null && current.isPremium),
            status.isTrial ?: (current != null && current.isTrial),
        )
      }!!
      // Saved so the next start() can seed from these values.
      preferences.store.edit { editor ->
        editor[SettingsStore.PREMIUM] = state.isPremium
        editor[SettingsStore.EXPIRES_AT] = state.expiresAt
        editor[SettingsStore.TRIAL] = state.isTrial
      }
    }
  }

  companion object {
    private val minRefreshInterval = 30.seconds.inWholeMilliseconds

    const val DEFAULT_FLAG = 0
  }

}
