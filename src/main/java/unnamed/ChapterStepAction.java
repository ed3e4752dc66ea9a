/*
 * Thunk that moves to a neighbouring chapter: it reads currentChapterIndex from a ReaderUiState,
 * steps it by one, and passes an OpenChapter with that index to the callback.
 */
package unnamed;

public final class ChapterStepAction implements Thunk {
   public final byte direction;
   public final UnaryCallback onChange;
   public final ReaderUiState state;

   public ChapterStepAction(UnaryCallback onChange, ReaderUiState state, byte direction) {
      this.direction = direction;
      this.onChange = onChange;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int index = 0;
      // Direction 0 adds one and any other value subtracts one. A null index counts as 0, giving
      // OpenChapter(1) or OpenChapter(-1).
      switch (this.direction) {
         case 0: {
            Integer current = this.state.currentChapterIndex;
            if (current != null) {
               index = current;
            }

            index++;
            this.onChange.invoke(new unnamed.reader.OpenChapter(index));
            return UnitValue.INSTANCE;
         }
         default: {
            Integer current = this.state.currentChapterIndex;
            if (current != null) {
               index = current;
            }

            index--;
            this.onChange.invoke(new unnamed.reader.OpenChapter(index));
            return UnitValue.INSTANCE;
         }
      }
   }
}
