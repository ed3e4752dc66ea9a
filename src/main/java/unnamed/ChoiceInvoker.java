/*
 * Adapts a two-argument function call into a composable call on target: the first argument is used
 * as the Composer and the second is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ChoiceInvoker implements Function2 {
  /** Content handed to the composable that {@link #kind} selects. */
  public final ContentModel target;

  public final byte kind;

  public ChoiceInvoker(ContentModel target, int arity, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Only kind 0 selects primary; every other value falls through to secondary.
    switch (kind) {
      case 0 -> {
        ContentComposables.primary(target, (Composer) p1, ChangeFlags.update(1));
        return Unit.INSTANCE;
      }
      default -> {
        ContentComposables.secondary(target, (Composer) p1, ChangeFlags.update(1));
        return Unit.INSTANCE;
      }
    }
  }
}
