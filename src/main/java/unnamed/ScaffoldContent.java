/*
 * Singleton composable that renders a slot set. When the slots changed or recomposition is forced,
 * it calls FeatureFlag.render with the slots' action, layout and a remembered content lambda;
 * otherwise it skips the group. Either way it registers a restart block that runs it again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

public final class ScaffoldContent {
   public static final ScaffoldContent INSTANCE = new ScaffoldContent();

   public final void Content(ContentSlots slots, Composer composer, int changed) {
      composer.startRestartGroup(1565826668);
      // The slots argument counts as changed (4) or unchanged (2), and this is merged with the
      // caller's flags before the skip test.
      int dirty = (composer.changed(slots) ? 4 : 2) | changed;
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         FeatureFlag.render(
            (Function0)slots.action,
            (LayoutSpec)slots.layout,
            ComposableLambdaFactory.rememberLambda(
               1163527043,
               new SlotContent(slots, (byte)2),
               composer
            ),
            composer,
            384
         );
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RestartBlock(this, slots, changed, (byte)15);
      }
   }
}
