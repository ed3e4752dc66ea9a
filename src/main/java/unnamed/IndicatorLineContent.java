/*
 * Restart lambda that calls the chapter list composable again with the same captured arguments
 * when Compose recomposes this scope.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class IndicatorLineContent implements Function2 {
   public final ListContentState modifier;
   public final VisibilityAnimator source;
   public final float thickness;
   public final Function1 leading;
   public final ContentAlignment alignment;
   public final Function0 label;
   public final Function1 trailing;
   public final Modifier lineShape;
   public final int changed;

   public IndicatorLineContent(ListContentState modifier, VisibilityAnimator source, float thickness, Function1 leading, ContentAlignment alignment, Function0 label, Function1 trailing, Modifier lineShape, int changed) {
      this.modifier = modifier;
      this.source = source;
      this.thickness = thickness;
      this.leading = leading;
      this.alignment = alignment;
      this.label = label;
      this.trailing = trailing;
      this.lineShape = lineShape;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      // The second argument is only cast, so a non-Integer fails here; the flags passed on come
      // from the captured value instead.
      Composer currentComposer = (Composer)composer;
      ((Integer)changedArg).getClass();
      // Bit 1 is set on the captured flags before they are normalised, so the call always gets a
      // set low bit, whatever the original flags held.
      int flags = ComposeHelper.updateChangedFlags(this.changed | 1);
      // The eight captured arguments are passed through in the order the constructor received
      // them, followed by the current composer and the computed flags.
      MangaDetailsComposables.chapterList(this.modifier, this.source, this.thickness, this.leading, this.alignment, this.label, this.trailing, this.lineShape, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
