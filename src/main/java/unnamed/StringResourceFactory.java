package unnamed;

/**
 * Each call builds a new b18 for one "string:" key, chosen by the byte passed to the constructor.
 * Every key lists three ResourceFileEntry items in the same order: English, then Russian, then the
 * entry keyed by DefaultLocale.tag.
 */
public final class StringResourceFactory implements ia3 {
   /**
    * Selects the method invoke runs. Values 0 to 28 map to fixed keys. Any other byte, including
    * 29 and every negative value, falls through to accInfo.
    */
   public final byte index;

   public StringResourceFactory(byte index) {
      this.index = index;
   }

   /**
    * Each pair of numbers is given together with its own path, so numbers from one locale's file
    * are not reused for another. Here English has 2258 and 46, while Russian and the default file
    * share 3654 and 50.
    */
   private final Object mangaFavorite() {
      return new b18("string:manga_favorite", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 2258L, 46L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 3654L, 50L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 3654L, 50L)}));
   }

   /**
    * Russian and default share 1342 and 936, against English 938 and 584. The second number of an
    * entry can differ widely between locales for the same key.
    */
   private final Object dialogReportCopyrightDesc() {
      return new b18("string:dialog_report_copyright_desc", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 938L, 584L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 1342L, 936L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 1342L, 936L)}));
   }

   /**
    * The three entries point at the downloads module's files. English uses 859 and 34; Russian and
    * default both use 1179 and 42.
    */
   private final Object downloadTabManga() {
      return new b18("string:download_tab_manga", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 859L, 34L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 1179L, 42L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 1179L, 42L)}));
   }

   /**
    * The second number is 34 in all three entries, but the first still differs (924 against 1240).
    * A change to one locale leaves the others as they are.
    */
   private final Object searchFilterType() {
      return new b18("string:search_filter_type", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 924L, 34L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 1240L, 34L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 1240L, 34L)}));
   }

   private final Object popupDelChosen() {
      return new b18("string:popup_del_chosen", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 299L, 32L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 451L, 44L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 451L, 44L)}));
   }

   /**
    * In the reader module the default file does not mirror Russian. Its first number runs 83 ahead
    * (1956 against 1873), while the second, 107, matches. Every reader key here keeps that 83 gap:
    * 972 against 889, 2064 against 1981, 2218 against 2135.
    */
   private final Object readerPageErrorTitle() {
      return new b18("string:reader_page_error_title", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 1257L, 63L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 1873L, 107L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 1956L, 107L)}));
   }

   /**
    * Same reader files as the error title, with different numbers. English 585 and 40, Russian 889
    * and 60, default 972 and 60.
    */
   private final Object readerGoTo() {
      return new b18("string:reader_go_to", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 585L, 40L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 889L, 60L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 972L, 60L)}));
   }

   private final Object popupGetNow() {
      return new b18("string:popup_get_now", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.recent.resources/values-en/strings.commonMain.cvr", 40L, 37L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.recent.resources/values-ru/strings.commonMain.cvr", 56L, 45L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.recent.resources/values/strings.commonMain.cvr", 56L, 45L)}));
   }

   private final Object accExit() {
      return new b18("string:acc_exit", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1771L, 28L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 3113L, 32L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 3113L, 32L)}));
   }

   private final Object authSignInBtn() {
      return new b18("string:auth_sign_in_btn", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 39L, 36L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 55L, 40L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 55L, 40L)}));
   }

   private final Object accAdultYearMessage() {
      return new b18("string:acc_adult_year_message", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1050L, 110L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 2004L, 198L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 2004L, 198L)}));
   }

   /**
    * The shell files use the largest first numbers here. English starts at 5342 and Russian and
    * default at 8534, each paired with its own second number (27 and 43).
    */
   private final Object pageRecent() {
      return new b18("string:page_recent", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 5342L, 27L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 8534L, 43L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 8534L, 43L)}));
   }

   private final Object permissionDenied() {
      return new b18("string:permission_denied", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 2305L, 77L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 3705L, 113L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 3705L, 113L)}));
   }

   /**
    * Russian and default share 2407 and 514, more than twice the English 210. Entries for one key
    * are not expected to line up across locales.
    */
   private final Object dialogReportNsfw() {
      return new b18("string:dialog_report_nsfw", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 1603L, 210L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 2407L, 514L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 2407L, 514L)}));
   }

   private final Object downloadTabWorks() {
      return new b18("string:download_tab_works", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 894L, 34L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 1222L, 42L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 1222L, 42L)}));
   }

   private final Object searchFilterYear() {
      return new b18("string:search_filter_year", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 1033L, 46L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 1353L, 54L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 1353L, 54L)}));
   }

   private final Object popupFollow() {
      return new b18("string:popup_follow", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 332L, 28L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 496L, 52L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 496L, 52L)}));
   }

   /**
    * Reader entries again. The default first number is 2064 against Russian 1981, so each of the
    * three entries needs its own numbers.
    */
   private final Object readerPageErrorUndecodable() {
      return new b18("string:reader_page_error_undecodable", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 1321L, 97L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 1981L, 153L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 2064L, 153L)}));
   }

   private final Object accImage() {
      return new b18("string:acc_image", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1800L, 25L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 3146L, 41L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 3146L, 41L)}));
   }

   private final Object tinderActionLike() {
      return new b18("string:tinder_action_like", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 140L, 34L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 196L, 50L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 196L, 50L)}));
   }

   private final Object tinderFilterLiked() {
      return new b18("string:tinder_filter_liked", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 425L, 35L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 585L, 43L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 585L, 43L)}));
   }

   /**
    * Unlike the other designsystem key, the default entry here is not a copy of Russian. The first
    * number is 1359 against 1320, a gap of 39, while all three second numbers are 42.
    */
   private final Object countChapters() {
      return new b18("string:count_chapters", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 908L, 42L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 1320L, 42L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 1359L, 42L)}));
   }

   private final Object pageSettings() {
      return new b18("string:page_settings", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 5402L, 33L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 8618L, 45L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 8618L, 45L)}));
   }

   private final Object popupReadNow() {
      return new b18("string:popup_read_now", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 2383L, 34L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 3819L, 58L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 3819L, 58L)}));
   }

   private final Object dialogReportOther() {
      return new b18("string:dialog_report_other", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 1814L, 35L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 2922L, 43L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 2922L, 43L)}));
   }

   /**
    * The shortest English pair in the downloads files, 929 and 22. Russian and default share 1265
    * and 42.
    */
   private final Object expand() {
      return new b18("string:expand", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 929L, 22L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 1265L, 42L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 1265L, 42L)}));
   }

   private final Object searchFilterYearFrom() {
      return new b18("string:search_filter_year_from", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 959L, 39L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 1275L, 39L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 1275L, 39L)}));
   }

   private final Object popupUnfollow() {
      return new b18("string:popup_unfollow", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 361L, 34L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 549L, 58L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 549L, 58L)}));
   }

   /**
    * Default 2218 against Russian 2135 keeps the reader module's 83 gap. The second number, 81, is
    * shared by those two.
    */
   private final Object readerPageErrorUnknown() {
      return new b18("string:reader_page_error_unknown", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 1419L, 53L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 2135L, 81L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 2218L, 81L)}));
   }

   private final Object accInfo() {
      return new b18("string:acc_info", ox.Y0(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.hash("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1826L, 32L), new ResourceFileEntry(HashUtil.hash("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 3188L, 44L), new ResourceFileEntry(DefaultLocale.tag, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 3188L, 44L)}));
   }

   /**
    * Builds the descriptor on every call; nothing is cached. Two calls with the same index return
    * two separate objects.
    */
   @Override
   public final Object invoke() {
      Object result;
      switch (this.index) {
         case 0:
            result = this.mangaFavorite();
            break;
         case 1:
            result = this.dialogReportCopyrightDesc();
            break;
         case 2:
            result = this.downloadTabManga();
            break;
         case 3:
            result = this.searchFilterType();
            break;
         case 4:
            result = this.popupDelChosen();
            break;
         case 5:
            result = this.readerPageErrorTitle();
            break;
         case 6:
            result = this.readerGoTo();
            break;
         case 7:
            result = this.popupGetNow();
            break;
         case 8:
            result = this.accExit();
            break;
         case 9:
            result = this.authSignInBtn();
            break;
         case 10:
            result = this.accAdultYearMessage();
            break;
         case 11:
            result = this.pageRecent();
            break;
         case 12:
            result = this.permissionDenied();
            break;
         case 13:
            result = this.dialogReportNsfw();
            break;
         case 14:
            result = this.downloadTabWorks();
            break;
         case 15:
            result = this.searchFilterYear();
            break;
         case 16:
            result = this.popupFollow();
            break;
         case 17:
            result = this.readerPageErrorUndecodable();
            break;
         case 18:
            result = this.accImage();
            break;
         case 19:
            result = this.tinderActionLike();
            break;
         case 20:
            result = this.tinderFilterLiked();
            break;
         case 21:
            result = this.countChapters();
            break;
         case 22:
            result = this.pageSettings();
            break;
         case 23:
            result = this.popupReadNow();
            break;
         case 24:
            result = this.dialogReportOther();
            break;
         case 25:
            result = this.expand();
            break;
         case 26:
            result = this.searchFilterYearFrom();
            break;
         case 27:
            result = this.popupUnfollow();
            break;
         case 28:
            result = this.readerPageErrorUnknown();
            break;
         // Reached for index 29 and for every value outside 0 to 28. Adding a key means adding a
         // case before this one, or that key will be shadowed by accInfo.
         default:
            result = this.accInfo();
      }

      return result;
   }
}
