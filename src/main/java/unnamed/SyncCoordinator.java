/*
 * Coordinates background sync and refresh jobs in a shared TaskScope, keeping handles to the
 * running jobs and flags that gate new launches. The constructor launches an init task that
 * receives this coordinator. requestSync and requestRefresh each start at most one job of their
 * kind at a time, and do nothing while isRefreshing or isCancelled is set. A refresh also waits
 * while secondPending is non-null.
 */
package unnamed;

public final class SyncCoordinator {
  public final SyncApi api;
  public final SyncCallback callback;
  public final TaskScope scope;
  public final EventForwarder dataSource;
  public final EventForwarder localSource;
  public final AppPreferences prefs;
  public Handle syncJob;
  public Handle refreshJob;
  public final Handle initJob;
  public FetchResponse firstPending;
  public FetchResponse secondPending;
  public Boolean lastResult;
  public Boolean pendingResult;
  public boolean isLoading;
  public boolean isPaused;
  public boolean isCancelled;
  public boolean isRefreshing;
  public TimeValue state;

  public SyncCoordinator(
      SyncApi api,
      SyncCallback callback,
      TaskScope scope,
      EventForwarder dataSource,
      EventForwarder localSource,
      AppPreferences prefs) {
    this.api = api;
    this.callback = callback;
    this.scope = scope;
    this.dataSource = dataSource;
    this.localSource = localSource;
    this.prefs = prefs;
    // The init task is the only job the constructor launches. Its handle is final, unlike the sync
    // and refresh handles, which are replaced on each launch.
    this.initJob = TaskLauncher.launch(this.scope, null, null, new CoordinatorTask((byte) 2, null, this), 3);
  }

  // starts a sync unless one is still active or the coordinator is refreshing or cancelled
  public final void requestSync() {
    BackgroundTask sync = this.syncJob;
    if ((sync == null || !sync.isActive()) && !this.isRefreshing && !this.isCancelled) {
      SyncTask task = new SyncTask(this, null);
      // The new handle replaces the old one, so only the latest sync job is tracked and a finished
      // earlier job is dropped.
      this.syncJob = TaskLauncher.launch(this.scope, null, null, task, 3);
    }
  }

  // starts a refresh unless one is still active, a second response is pending,
  // or the coordinator is refreshing or cancelled
  public final void requestRefresh() {
    BackgroundTask refresh = this.refreshJob;
    if ((refresh == null || !refresh.isActive()) && this.secondPending == null && !this.isRefreshing && !this.isCancelled) {
      RefreshTask task = new RefreshTask((byte) 0, null, this);
      this.refreshJob = TaskLauncher.launch(this.scope, null, null, task, 3);
    }
  }
}
