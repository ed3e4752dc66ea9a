/*
 * Holds every argument of a NavigationTab call so it can be invoked later with a Composer, passing
 * them on unchanged apart from the recomputed changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class ReflowAction
  implements SuspendFunction2
{
  public final boolean flag;
  public final long startTime;
  public final ItemOwner owner;
  public final long endTime;
  public final Function2 callback;
  public final ia3 lifecycle;
  public final Modifier handler;
  public final boolean isRetained;
  public final int count;
  public final short shortCode;

  public ReflowAction(ItemOwner owner, boolean flag, long startTime, long endTime, Function2 callback, ia3 lifecycle, Modifier handler, boolean isRetained, int count, int shortCode)
  {
    this.owner = owner;
    this.flag = flag;
    this.startTime = startTime;
    this.endTime = endTime;
    this.callback = callback;
    this.lifecycle = lifecycle;
    this.handler = handler;
    this.isRetained = isRetained;
    this.count = count;
    // Only the low 16 bits of the int code are kept.
    this.shortCode = ((short) shortCode);
  }

  @Override
  public final Object invoke(Object composerArg, Object integer)
  {
    Composer composer = (Composer) composerArg;

    ((Integer) integer).getClass();

    // Bit 1 is forced on in count before updateChangedFlags derives the flags given to
    // NavigationTab.
    int changed = ComposeHelper.updateChangedFlags(count | 0x1);
    NavigationBarItems.NavigationTab(owner, flag, startTime, endTime, callback, lifecycle, handler, isRetained, composer, changed, shortCode);
    return UnitValue.INSTANCE;
  }
}
