/*
 * Immutable snapshot of the reader screen's state, with twenty fields set once by the constructor.
 * copy$default builds a new state from an existing one, using a bit mask to choose which fields to
 * keep. equals, hashCode and toString cover all twenty fields in constructor order.
 * ChapterStepAction reads currentChapterIndex from it to pick the next chapter.
 */
package unnamed;

// rvm: the state's types are the reader's (unnamed.reader; ReaderViewModel.kt builds this state under its own names)
import com.prinonor.ui.base.model.MangaPreference;
import java.util.List;
import unnamed.reader.AutoScrollState;
import unnamed.reader.DisplaySettings;
import unnamed.reader.ErrorDialog;
import unnamed.reader.GestureHint;
import unnamed.reader.PageIndicator;
import unnamed.reader.ReaderError;
import unnamed.reader.ReaderPage;
import unnamed.reader.ReaderSheet;
import unnamed.reader.ScrollRequest;
import unnamed.reader.SheetTab;
import unnamed.reader.UiText;

public final class ReaderUiState {
   public final boolean isLoading;
   public final UiText message;
   public final ReaderError error;
   /**
    * Boxed so it can be null, and hashCode counts null as 0.
    */
   public final Integer exceptionPosition;
   public final boolean isErrorChapterNotDownloaded;
   public final String title;
   public final String sourceId;
   /**
    * Holds the caller's list reference as passed, since the constructor does not copy it. Later
    * changes to that list show through this state's equals and hashCode.
    */
   public final List<ReaderPage> pages;
   public final ScrollRequest scrollTarget;
   public final ReaderPage currentPage;
   /**
    * Nullable, and ChapterStepAction treats null as chapter 0 when stepping.
    */
   public final Integer currentChapterIndex;
   public final PageIndicator barsInfo;
   public final MangaPreference preference;
   /**
    * Must be non-null, because equals and hashCode call its methods directly, unlike the
    * null-checked fields.
    */
   public final DisplaySettings settings;
   public final boolean isUiVisible;
   public final ReaderSheet sheet;
   /**
    * Must be non-null because hashCode calls its hashCode, while equals compares it by reference
    * with ==.
    */
   public final SheetTab navigatorTab;
   public final ErrorDialog errorDetails;
   public final AutoScrollState autoScroll;
   /**
    * Compared by reference in equals and null-checked in hashCode.
    */
   public final GestureHint coach;

   /**
    * Stores every argument as given, with no checks or copies.
    */
   public ReaderUiState(boolean isLoading, UiText message, ReaderError error, Integer exceptionPosition, boolean isErrorChapterNotDownloaded, String title, String sourceId, List<ReaderPage> pages, ScrollRequest scrollTarget, ReaderPage currentPage, Integer currentChapterIndex, PageIndicator barsInfo, MangaPreference preference, DisplaySettings settings, boolean isUiVisible, ReaderSheet sheet, SheetTab navigatorTab, ErrorDialog errorDetails, AutoScrollState autoScroll, GestureHint coach) {
      this.isLoading = isLoading;
      this.message = message;
      this.error = error;
      this.exceptionPosition = exceptionPosition;
      this.isErrorChapterNotDownloaded = isErrorChapterNotDownloaded;
      this.title = title;
      this.sourceId = sourceId;
      this.pages = pages;
      this.scrollTarget = scrollTarget;
      this.currentPage = currentPage;
      this.currentChapterIndex = currentChapterIndex;
      this.barsInfo = barsInfo;
      this.preference = preference;
      this.settings = settings;
      this.isUiVisible = isUiVisible;
      this.sheet = sheet;
      this.navigatorTab = navigatorTab;
      this.errorDetails = errorDetails;
      this.autoScroll = autoScroll;
      this.coach = coach;
   }

   // Each set bit in mask keeps the value of the given state instead of the argument
   public static ReaderUiState copy$default(ReaderUiState state, boolean isLoading, UiText message, ReaderError error, Integer exceptionPosition, boolean isErrorChapterNotDownloaded, String title, String sourceId, List<ReaderPage> pages, ScrollRequest scrollTarget, ReaderPage currentPage, Integer currentChapterIndex, PageIndicator barsInfo, MangaPreference preference, DisplaySettings settings, boolean isUiVisible, ReaderSheet sheet, SheetTab navigatorTab, ErrorDialog errorDetails, AutoScrollState autoScroll, GestureHint coach, int mask) {
      // Bits run in constructor order, from 0x1 for isLoading up to 0x80000 for coach. Mask 0
      // takes every argument, and 0xFFFFF keeps the whole state.
      boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
      UiText newMessage = (mask & 2) != 0 ? state.message : message;
      ReaderError newError = (mask & 4) != 0 ? state.error : error;
      Integer newExceptionPosition = (mask & 8) != 0 ? state.exceptionPosition : exceptionPosition;
      boolean newIsErrorChapterNotDownloaded = (mask & 0x10) != 0 ? state.isErrorChapterNotDownloaded : isErrorChapterNotDownloaded;
      String newTitle = (mask & 0x20) != 0 ? state.title : title;
      String newSourceId = (mask & 0x40) != 0 ? state.sourceId : sourceId;
      List<ReaderPage> newPages;
      // Bit 0x80 decides pages. For example, mask 0x7F keeps the first seven fields from state and
      // takes pages and every later field from the arguments.
      if ((mask & 0x80) != 0) {
         newPages = state.pages;
      } else {
         newPages = pages;
      }

      ScrollRequest newScrollTarget = (mask & 0x100) != 0 ? state.scrollTarget : scrollTarget;
      ReaderPage newCurrentPage = (mask & 0x200) != 0 ? state.currentPage : currentPage;
      // To change only the chapter index, pass mask 0xFFBFF: every bit but 0x400 is set, so state
      // supplies all other fields and the argument supplies currentChapterIndex.
      Integer newCurrentChapterIndex = (mask & 0x400) != 0 ? state.currentChapterIndex : currentChapterIndex;
      PageIndicator newBarsInfo = (mask & 0x800) != 0 ? state.barsInfo : barsInfo;
      MangaPreference newPreference = (mask & 0x1000) != 0 ? state.preference : preference;
      DisplaySettings newSettings = (mask & 0x2000) != 0 ? state.settings : settings;
      boolean newIsUiVisible = (mask & 0x4000) != 0 ? state.isUiVisible : isUiVisible;
      ReaderSheet newSheet = (mask & 0x8000) != 0 ? state.sheet : sheet;
      SheetTab newNavigatorTab = (mask & 0x10000) != 0 ? state.navigatorTab : navigatorTab;
      ErrorDialog newErrorDetails = (mask & 0x20000) != 0 ? state.errorDetails : errorDetails;
      AutoScrollState newAutoScroll = (mask & 0x40000) != 0 ? state.autoScroll : autoScroll;
      // Bits above 0x80000 match no field and have no effect.
      GestureHint newCoach = (mask & 0x80000) != 0 ? state.coach : coach;
      // Always returns a new object and leaves the given state unchanged.
      return new ReaderUiState(newIsLoading, newMessage, newError, newExceptionPosition, newIsErrorChapterNotDownloaded, newTitle, newSourceId, newPages, newScrollTarget, newCurrentPage, newCurrentChapterIndex, newBarsInfo, newPreference, newSettings, newIsUiVisible, newSheet, newNavigatorTab, newErrorDetails, newAutoScroll, newCoach);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ReaderUiState) {
            ReaderUiState that = (ReaderUiState) other;
            // Fields are compared in constructor order and the first mismatch ends the check. Most
            // go through EqualityHelpers.areEqual; booleans use ==, settings uses equals, and
            // navigatorTab and coach are compared by reference.
            if (this.isLoading == that.isLoading
               && EqualityHelpers.areEqual(this.message, that.message)
               && EqualityHelpers.areEqual(this.error, that.error)
               && EqualityHelpers.areEqual(this.exceptionPosition, that.exceptionPosition)
               && this.isErrorChapterNotDownloaded == that.isErrorChapterNotDownloaded
               && EqualityHelpers.areEqual(this.title, that.title)
               && EqualityHelpers.areEqual(this.sourceId, that.sourceId)
               && EqualityHelpers.areEqual(this.pages, that.pages)
               && EqualityHelpers.areEqual(this.scrollTarget, that.scrollTarget)
               && EqualityHelpers.areEqual(this.currentPage, that.currentPage)
               && EqualityHelpers.areEqual(this.currentChapterIndex, that.currentChapterIndex)
               && EqualityHelpers.areEqual(this.barsInfo, that.barsInfo)
               && EqualityHelpers.areEqual(this.preference, that.preference)
               && this.settings.equals(that.settings)
               && this.isUiVisible == that.isUiVisible
               && EqualityHelpers.areEqual(this.sheet, that.sheet)
               && this.navigatorTab == that.navigatorTab
               && EqualityHelpers.areEqual(this.errorDetails, that.errorDetails)
               && EqualityHelpers.areEqual(this.autoScroll, that.autoScroll)
               && this.coach == that.coach) {
               return true;
            }
         }

         // Any other type, including null, is unequal.
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Builds the hash with the multiply-by-31 pattern: each step adds a field's hash to the
      // running result and multiplies by 31, with null fields adding 0. A field's position
      // therefore changes its weight.
      int result = Boolean.hashCode(this.isLoading) * 31;
      result = (result + (this.message == null ? 0 : this.message.hashCode())) * 31;
      result = (result + (this.error == null ? 0 : this.error.hashCode())) * 31;
      result = DataClassHelpers.hashBoolean((result + (this.exceptionPosition == null ? 0 : this.exceptionPosition.hashCode())) * 31, 31, this.isErrorChapterNotDownloaded);
      result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
      result = (result + (this.sourceId == null ? 0 : this.sourceId.hashCode())) * 31;
      result = CodeHelpers.hashObject(this.pages, result, 31);
      result = (result + (this.scrollTarget == null ? 0 : this.scrollTarget.hashCode())) * 31;
      result = (result + (this.currentPage == null ? 0 : this.currentPage.hashCode())) * 31;
      result = (result + (this.currentChapterIndex == null ? 0 : this.currentChapterIndex.hashCode())) * 31;
      result = (result + (this.barsInfo == null ? 0 : this.barsInfo.hashCode())) * 31;
      result = (result + (this.preference == null ? 0 : this.preference.hashCode())) * 31;
      result = DataClassHelpers.hashBoolean((this.settings.hashCode() + result) * 31, 31, this.isUiVisible);
      result = (result + (this.sheet == null ? 0 : this.sheet.hashCode())) * 31;
      result = (this.navigatorTab.hashCode() + result) * 31;
      result = (result + (this.errorDetails == null ? 0 : this.errorDetails.hashCode())) * 31;
      result = (result + (this.autoScroll == null ? 0 : this.autoScroll.hashCode())) * 31;
      // The last field, coach, is added without a final multiplication.
      return result + (this.coach != null ? this.coach.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Lists all twenty fields in constructor order, and null fields print as "null" through
      // string concatenation.
      return "ReaderUiState(isLoading=" + this.isLoading + ", message=" + this.message + ", error=" + this.error + ", exceptionPosition=" + this.exceptionPosition
         + ", isErrorChapterNotDownloaded=" + this.isErrorChapterNotDownloaded + ", title=" + this.title + ", sourceId=" + this.sourceId + ", pages=" + this.pages
         + ", scrollTarget=" + this.scrollTarget + ", currentPage=" + this.currentPage + ", currentChapterIndex=" + this.currentChapterIndex + ", barsInfo=" + this.barsInfo
         + ", preference=" + this.preference + ", settings=" + this.settings + ", isUiVisible=" + this.isUiVisible + ", sheet=" + this.sheet + ", navigatorTab="
         + this.navigatorTab + ", errorDetails=" + this.errorDetails + ", autoScroll=" + this.autoScroll + ", coach=" + this.coach + ")";
   }
}
