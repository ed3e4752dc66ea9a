/*
 * Constraint tracker whose kind byte selects one of five checks on a work spec: charging, battery
 * not low, connected network, unmetered network, or storage not low. matchesConstraint decides
 * whether a spec asks for that constraint, and isExcluded decides whether a tracked value
 * currently fails it.
 */
package unnamed;

public final class ConstraintTracker extends BaseConstraintTracker {
   public final byte kind;

   public ConstraintTracker(Tracker tracker, byte kind) {
      super(tracker);
      this.kind = kind;
   }

   @Override
   public final boolean matchesConstraint(WorkSpec workSpec) {
      // Any kind other than 0 to 3 falls through to the storage-not-low check.
      switch (this.kind) {
      case 0:
         return workSpec.constraints.requiresCharging;
      case 1:
         return workSpec.constraints.requiresBatteryNotLow;
      case 2:
         return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
      case 3:
         return workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED;
      default:
         return workSpec.constraints.requiresStorageNotLow;
      }
   }

   @Override
   public final int getConstraintId() {
      switch (this.kind) {
      case 0:
         return 6;
      case 1:
         return 5;
      case 2:
      // Both network kinds report the same id.
      case 3:
         return 7;
      default:
         return 9;
      }
   }

   @Override
   public final boolean isExcluded(Object value) {
      boolean booleanValue;
      switch (this.kind) {
      case 0:
         booleanValue = (Boolean) value;
         break;
      case 1:
         booleanValue = (Boolean) value;
         break;
      case 2: {
         ConstraintState state = (ConstraintState) value;
         // The connected-network kind is excluded when the network is blocked, disconnected or not
         // validated; whether it is metered does not matter here.
         return state.isBlocked || !state.isConnected || !state.isValidated;
      }
      case 3: {
         ConstraintState state = (ConstraintState) value;
         return !state.isConnected || state.isMetered || state.isBlocked;
      }
      default:
         booleanValue = (Boolean) value;
         break;
      }

      // Boolean kinds are excluded when the value is false, so kind 0 given FALSE returns true.
      return !booleanValue;
   }
}
