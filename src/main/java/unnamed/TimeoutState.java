/*
 * Exposes a status flow as state, throttled with a one-second window. The state is collected in
 * the given scope and starts from the status flow's current value.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlin.time.DurationUnit;

public final class TimeoutState {
   public static final long TIMEOUT;
   public final ObservableState state;

   static {
      DurationFactory companion = DurationValues.companion;
      TIMEOUT = DurationKt.toDuration(1, DurationUnit.SECONDS);
   }

   public TimeoutState(StatusProvider status, CoroutineScopeImpl coroutineScope) {
      // The provider must be a StatusModel; any other implementation fails this cast.
      ObservableState statusFlow = ((StatusModel)status).status;
      Flow throttled = ArrayHelpers.throttle(statusFlow, TIMEOUT);
      Object initial = statusFlow.valueHolder.getValue();
      this.state = ComposableLambdaFactory.stateIn(throttled, coroutineScope, SharingModes.DEFAULT, initial);
   }
}
