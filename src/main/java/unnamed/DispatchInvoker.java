/*
 * Turns a two-argument function call into a call to one of five Compose binding helpers, chosen by
 * kind. Each helper gets the stored modifier, the provider, the composer and recomputed changed
 * flags. The first argument must be a ComposerHandle, the second is ignored, and every branch
 * returns the Unit value.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class DispatchInvoker implements ObjectFunction2 {
  public final byte kind;
  public final Modifier descriptor;
  public final ModifierProvider provider;
  public final int flags;

  public DispatchInvoker(Modifier descriptor, ModifierProvider provider, int flags, byte kind) {
    this.kind = kind;
    this.descriptor = descriptor;
    this.provider = provider;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    ComposerHandle composer = (ComposerHandle) first;
    // The lowest bit is always set before conversion, so flags 4 becomes 5 and flags 5 stays 5.
    int changed = this.flags | 1;
    // Kinds 0 to 3 each call their own helper; any other kind value falls through to
    // LayoutBinder.applyLegacy.
    switch (this.kind) {
      case 0:
        ComposeHelper.bindFirst(this.descriptor, this.provider, composer, ComposeHelper.changedFlags(changed));
        return UnitValue.INSTANCE;
      case 1:
        ComposeHelper.bindSecond(this.descriptor, this.provider, composer, ComposeHelper.changedFlags(changed));
        return UnitValue.INSTANCE;
      case 2:
        ContextBinder.bind(this.descriptor, this.provider, composer, ComposeHelper.changedFlags(changed));
        return UnitValue.INSTANCE;
      case 3:
        LayoutBinder.apply(this.descriptor, this.provider, composer, ComposeHelper.changedFlags(changed));
        return UnitValue.INSTANCE;
      default:
        LayoutBinder.applyLegacy(this.descriptor, this.provider, composer, ComposeHelper.changedFlags(changed));
        return UnitValue.INSTANCE;
    }
  }
}
