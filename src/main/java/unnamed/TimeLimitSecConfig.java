/*
 * A config flag that returns one fixed flag name; its static instance is not assigned here.
 */
package unnamed;

public final class TimeLimitSecConfig extends PerfConfigFlag {
   public static TimeLimitSecConfig instance;

   @Override
   public final String getFlagName() {
      return "com.google.firebase.perf.TimeLimitSec";
   }
}
