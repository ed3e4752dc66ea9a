/*
 * Produces a string resource descriptor for the Compose resources library from a byte fixed at
 * construction; invoke is the only entry point and reads nothing but that byte. Keys 0 to 28 and
 * the fallback come from private helper methods, while keys 30 to 59 are built inline in the
 * switch. Each descriptor names its key twice, once as "string:" plus the key and once bare, and
 * points each item at a byte range of a strings.commonMain.cvr file of one resource module. In
 * most modules the unqualified item reuses the ru start and length, but the reader module and two
 * design system keys shift it.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * Each call builds a new StringResource for one "string:" key, chosen by the byte passed to the constructor.
 * Every key lists three ResourceItem items in the same order: English, then Russian, then the
 * entry with no qualifiers.
 */
public final class StringResourceFactory implements ia3 {
   /**
    * Selects the method invoke runs. Values 0 to 28 and 30 to 59 map to fixed keys. Any other byte,
    * including 29 and every negative value, falls through to accInfo.
    */
   public final byte index;

   /**
    * Stores the byte without a range check. Because invoke reads only this final field, two
    * instances built with the same byte always yield resources with the same key and the same
    * three items.
    */
   public StringResourceFactory(byte index) {
      this.index = index;
   }

   /**
    * Part of a contiguous run in the core ui file that goes on through cases 12 and 23. For en,
    * 2258 + 46 = 2304 and permissionDenied starts at 2305. For ru, 3654 + 50 = 3704 and
    * permissionDenied starts at 3705.
    */
   private final Object mangaFavorite() {
      return new StringResource("string:manga_favorite", "manga_favorite", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 2258L, 46L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 3654L, 50L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 3654L, 50L)}));
   }

   /**
    * No key in this switch starts in the span after this entry in the details file. For en it ends
    * at 938 + 584 = 1522, but case 13 starts at 1603, and for ru it ends at 1342 + 936 = 2278
    * against 2407. Its ru length of 936 is the largest in this switch.
    */
   private final Object dialogReportCopyrightDesc() {
      return new StringResource("string:dialog_report_copyright_desc", "dialog_report_copyright_desc", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 938L, 584L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 1342L, 936L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 1342L, 936L)}));
   }

   /**
    * Starts a run of three downloads keys packed end to end. For en, 859 + 34 = 893 and case 14
    * starts at 894, and for ru, 1179 + 42 = 1221 and case 14 starts at 1222. Case 57 ends earlier,
    * at 827 for en and 1135 for ru, so a gap lies before this entry.
    */
   private final Object downloadTabManga() {
      return new StringResource("string:download_tab_manga", "download_tab_manga", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 859L, 34L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 1179L, 42L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 1179L, 42L)}));
   }

   /**
    * Its file neighbour is case 26, not case 15. For en, 924 + 34 = 958 and searchFilterYearFrom
    * starts at 959, and for ru, 1240 + 34 = 1274 and it starts at 1275. The en and ru lengths are
    * both 34 here.
    */
   private final Object searchFilterType() {
      return new StringResource("string:search_filter_type", "search_filter_type", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 924L, 34L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 1240L, 34L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 1240L, 34L)}));
   }

   /**
    * Heads a chain with cases 16 and 27 in the favorites file. For en, 299 + 32 = 331 and case 16
    * starts at 332, then 332 + 28 = 360 and case 27 starts at 361. For ru, 451 + 44 = 495 leads to
    * 496, and 496 + 52 = 548 leads to 549.
    */
   private final Object popupDelChosen() {
      return new StringResource("string:popup_del_chosen", "popup_del_chosen", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 299L, 32L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 451L, 44L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 451L, 44L)}));
   }

   /**
    * In the reader module the unqualified item does not reuse the ru start. Here it is 1956, which
    * is 1873 + 83, while the length of 107 stays shared. The same shift of 83 holds for every
    * reader key in this switch, for example 1981 to 2064 in case 17 and 1602 to 1685 in case 43.
    */
   private final Object readerPageErrorTitle() {
      return new StringResource("string:reader_page_error_title", "reader_page_error_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 1257L, 63L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 1873L, 107L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 1956L, 107L)}));
   }

   /**
    * A reader ru start and its unqualified start move together: ru 889 pairs with 889 + 83 = 972.
    * Its ranges end at 585 + 40 = 625 for en and at 972 + 60 = 1032 for the unqualified item.
    */
   private final Object readerGoTo() {
      return new StringResource("string:reader_go_to", "reader_go_to", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 585L, 40L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 889L, 60L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 972L, 60L)}));
   }

   /**
    * This is the only key from the recent module in this switch. Its starts of 40 for en and 56
    * for ru sit near the front of those files, much like case 9 with 39 and 55, and the
    * unqualified item repeats the ru range.
    */
   private final Object popupGetNow() {
      return new StringResource("string:popup_get_now", "popup_get_now", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.recent.resources/values-en/strings.commonMain.cvr", 40L, 37L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.recent.resources/values-ru/strings.commonMain.cvr", 56L, 45L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.recent.resources/values/strings.commonMain.cvr", 56L, 45L)}));
   }

   /**
    * Opens a settings chain that ends in accInfo. For en, 1771 + 28 = 1799 and accImage starts at
    * 1800, then 1800 + 25 = 1825 and accInfo starts at 1826. For ru, 3113 + 32 = 3145 leads to
    * 3146, and 3146 + 41 = 3187 leads to 3188.
    */
   private final Object accExit() {
      return new StringResource("string:acc_exit", "acc_exit", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1771L, 28L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 3113L, 32L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 3113L, 32L)}));
   }

   /**
    * Here the unqualified item copies the ru start and length, 55 and 40. Cases 21 and 47 in the
    * same design system module instead place it 39 bytes past the ru start, so the shift differs
    * from key to key in this module and has to be read from each entry.
    */
   private final Object authSignInBtn() {
      return new StringResource("string:auth_sign_in_btn", "auth_sign_in_btn", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 39L, 36L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 55L, 40L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 55L, 40L)}));
   }

   /**
    * Case 45 sits before this entry in the settings file but not flush against it. For en, 968 +
    * 42 = 1010 against a start of 1050, and for ru, 1894 + 62 = 1956 against 2004. The ru length
    * of 198 is close to twice the en length of 110.
    */
   private final Object accAdultYearMessage() {
      return new StringResource("string:acc_adult_year_message", "acc_adult_year_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1050L, 110L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 2004L, 198L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 2004L, 198L)}));
   }

   /**
    * For en this entry ends at 5342 + 27 = 5369 while case 22 starts at 5402. For ru it ends at
    * 8534 + 43 = 8577 while case 22 starts at 8618, so these two shell keys are not adjacent in
    * either file.
    */
   private final Object pageRecent() {
      return new StringResource("string:page_recent", "page_recent", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 5342L, 27L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 8534L, 43L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 8534L, 43L)}));
   }

   /**
    * Middle link of the core ui run. For en, 2305 + 77 = 2382 and case 23 starts at 2383, and for
    * ru, 3705 + 113 = 3818 and case 23 starts at 3819. Any change to this length moves the start
    * that case 23 must carry.
    */
   private final Object permissionDenied() {
      return new StringResource("string:permission_denied", "permission_denied", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 2305L, 77L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 3705L, 113L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 3705L, 113L)}));
   }

   /**
    * Precedes case 24 in the details file. For en, 1603 + 210 = 1813 and case 24 starts at 1814,
    * and for ru, 2407 + 514 = 2921 and case 24 starts at 2922. The ru length is more than twice
    * the en one.
    */
   private final Object dialogReportNsfw() {
      return new StringResource("string:dialog_report_nsfw", "dialog_report_nsfw", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 1603L, 210L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 2407L, 514L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 2407L, 514L)}));
   }

   /**
    * Middle of the downloads run started by case 2, with the same lengths of 34 and 42. For en,
    * 894 + 34 = 928 and case 25 starts at 929, and for ru, 1222 + 42 = 1264 and case 25 starts at
    * 1265.
    */
   private final Object downloadTabWorks() {
      return new StringResource("string:download_tab_works", "download_tab_works", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 894L, 34L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 1222L, 42L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 1222L, 42L)}));
   }

   /**
    * Not adjacent to case 26 in the explore file. For en, 959 + 39 = 998 against this start of
    * 1033, and for ru, 1275 + 39 = 1314 against 1353.
    */
   private final Object searchFilterYear() {
      return new StringResource("string:search_filter_year", "search_filter_year", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 1033L, 46L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 1353L, 54L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 1353L, 54L)}));
   }

   /**
    * Its en length of 28 is below its ru length of 52. Every favorites key in this switch follows
    * that pattern: 32 to 44, 34 to 58, and 46 to 78 for the others.
    */
   private final Object popupFollow() {
      return new StringResource("string:popup_follow", "popup_follow", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 332L, 28L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 496L, 52L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 496L, 52L)}));
   }

   /**
    * Fits between case 5 and case 28 in all three files. For en, 1257 + 63 = 1320 leads to 1321,
    * and 1321 + 97 = 1418 leads to 1419. For the unqualified item, 1956 + 107 = 2063 leads to
    * 2064, and 2064 + 153 = 2217 leads to 2218.
    */
   private final Object readerPageErrorUndecodable() {
      return new StringResource("string:reader_page_error_undecodable", "reader_page_error_undecodable", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 1321L, 97L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 1981L, 153L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 2064L, 153L)}));
   }

   /**
    * Its en range runs from 1800 to 1825 and accInfo starts right after it, so a longer en text
    * here also moves the start of the fallback key.
    */
   private final Object accImage() {
      return new StringResource("string:acc_image", "acc_image", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1800L, 25L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 3146L, 41L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 3146L, 41L)}));
   }

   /**
    * Entries of this module are not one chain. This one ends at 140 + 34 = 174 for en and at 196 +
    * 50 = 246 for ru, while case 20 starts at 425 and 585.
    */
   private final Object tinderActionLike() {
      return new StringResource("string:tinder_action_like", "tinder_action_like", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 140L, 34L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 196L, 50L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 196L, 50L)}));
   }

   /**
    * Ends at 425 + 35 = 460 for en and at 585 + 43 = 628 for ru. Case 31 starts at 879 and 1323,
    * so another gap follows.
    */
   private final Object tinderFilterLiked() {
      return new StringResource("string:tinder_filter_liked", "tinder_filter_liked", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 425L, 35L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 585L, 43L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 585L, 43L)}));
   }

   /**
    * One of two design system keys whose unqualified start is shifted: 1320 + 39 = 1359. The
    * length of 42 is shared by all three items, en included, and the en range ends at 908 + 42 =
    * 950.
    */
   private final Object countChapters() {
      return new StringResource("string:count_chapters", "count_chapters", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 908L, 42L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 1320L, 42L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 1359L, 42L)}));
   }

   /**
    * Has the highest starts of the shell entries in this switch. Its ranges end at 5402 + 33 =
    * 5435 for en and at 8618 + 45 = 8663 for ru.
    */
   private final Object pageSettings() {
      return new StringResource("string:page_settings", "page_settings", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 5402L, 33L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 8618L, 45L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 8618L, 45L)}));
   }

   /**
    * Last link of the core ui run. For en, 2383 + 34 = 2417, and for ru, 3819 + 58 = 3877; these
    * are the highest ends of any core ui key here.
    */
   private final Object popupReadNow() {
      return new StringResource("string:popup_read_now", "popup_read_now", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 2383L, 34L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 3819L, 58L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 3819L, 58L)}));
   }

   /**
    * Follows case 13 directly and holds the highest details range in this switch, ending at 1814 +
    * 35 = 1849 for en and at 2922 + 43 = 2965 for ru.
    */
   private final Object dialogReportOther() {
      return new StringResource("string:dialog_report_other", "dialog_report_other", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 1814L, 35L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 2922L, 43L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 2922L, 43L)}));
   }

   /**
    * Last of the downloads run, ending at 929 + 22 = 951 for en and at 1265 + 42 = 1307 for ru.
    * Its ru length is nearly twice the en one.
    */
   private final Object expand() {
      return new StringResource("string:expand", "expand", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 929L, 22L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 1265L, 42L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 1265L, 42L)}));
   }

   /**
    * Picks up one byte after case 3 in both files, at 959 and 1275, and is 39 long in each.
    */
   private final Object searchFilterYearFrom() {
      return new StringResource("string:search_filter_year_from", "search_filter_year_from", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 959L, 39L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 1275L, 39L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 1275L, 39L)}));
   }

   /**
    * Closes the favorites chain at 361 + 34 = 395 for en and at 549 + 58 = 607 for ru.
    */
   private final Object popupUnfollow() {
      return new StringResource("string:popup_unfollow", "popup_unfollow", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 361L, 34L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 549L, 58L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 549L, 58L)}));
   }

   /**
    * Last of the reader error run. Its three ranges end at 1419 + 53 = 1472, 2135 + 81 = 2216 and
    * 2218 + 81 = 2299, the last one again 83 past the ru end.
    */
   private final Object readerPageErrorUnknown() {
      return new StringResource("string:reader_page_error_unknown", "reader_page_error_unknown", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 1419L, 53L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 2135L, 81L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 2218L, 81L)}));
   }

   /**
    * The only helper reached through the default branch rather than a numbered case. Its ranges
    * follow accImage directly and end at 1826 + 32 = 1858 for en and at 3188 + 44 = 3232 for ru.
    */
   private final Object accInfo() {
      return new StringResource("string:acc_info", "acc_info", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1826L, 32L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 3188L, 44L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 3188L, 44L)}));
   }

   /**
    * Each case stores its resource and leaves with break. Removing the break after case 5, for
    * instance, would let control run on into case 6, which overwrites result and returns
    * reader_go_to for index 5. The default branch also assigns result, so the variable is
    * definitely assigned before the return.
    */
   @Override
   public final Object invoke() {
      Object result;
      // The byte widens to int for the switch, so the values -128 to -1 can never equal a case
      // label.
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
         case 30:
            // The two numbers after each path read as a start and a length within that .cvr
            // file, and they must match that file. Here en ends at 8742 + 49 = 8791, and case
            // 34, the next settings key, starts at 8792. On the ru side, 14492 + 73 = 14565,
            // and case 34 starts at 14566.
            result = new StringResource("string:ms_clear_database_btn", "ms_clear_database_btn", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 8742L, 49L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 14492L, 73L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 14492L, 73L)}));
            break;
         case 31:
            // The tinder file holds this key and case 51 side by side. For en, 879 + 73 = 952
            // and case 51 starts at 953. For ru, 1323 + 121 = 1444 and case 51 starts at 1445.
            result = new StringResource("string:tinder_swipe_load", "tinder_swipe_load", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 879L, 73L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 1323L, 121L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 1323L, 121L)}));
            break;
         case 32:
            // In the shell file, en runs 4800 + 341 = 5141 and case 52 starts at 5142. For ru,
            // 7468 + 729 = 8197 and case 52 starts at 8198.
            result = new StringResource("string:dialog_terms_desc", "dialog_terms_desc", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 4800L, 341L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 7468L, 729L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 7468L, 729L)}));
            break;
         case 33:
            // Here en ends at 1978 + 78 = 2056, yet case 53 starts at 2198. Neighbours in this
            // switch are not always neighbours in the file, so a start cannot be inferred from
            // the previous case.
            result = new StringResource("string:load_error_generic", "load_error_generic", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 1978L, 78L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 3246L, 122L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 3246L, 122L)}));
            break;
         // Continues the settings run of case 30 through cases 36, 38 and 40. For en, 8792 + 170 =
         // 8962 leads to 8963, 8963 + 48 = 9011 to 9012, and 9012 + 200 = 9212 to 9213. For ru,
         // 14566 + 258 = 14824 leads to 14825, 14825 + 64 = 14889 to 14890, and 14890 + 304 =
         // 15194 to 15195.
         case 34:
            result = new StringResource("string:ms_clear_database_desc", "ms_clear_database_desc", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 8792L, 170L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 14566L, 258L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 14566L, 258L)}));
            break;
         case 35:
            // In the details file, en runs 852 + 36 = 888 and case 55 starts at 889. For ru,
            // 1240 + 44 = 1284 and case 55 starts at 1285.
            result = new StringResource("string:dialog_report_cancel", "dialog_report_cancel", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 852L, 36L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 1240L, 44L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 1240L, 44L)}));
            break;
         // Its en range of 8963 to 9011 and its ru range of 14825 to 14889 are pinned on both
         // sides by cases 34 and 38, so its length cannot change without moving case 38.
         case 36:
            result = new StringResource("string:ms_clear_database_dialog_confirm", "ms_clear_database_dialog_confirm", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 8963L, 48L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 14825L, 64L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 14825L, 64L)}));
            break;
         case 37:
            // In the downloads file, en runs 749 + 30 = 779 and case 57 starts at 780. For ru,
            // 1021 + 46 = 1067 and case 57 starts at 1068.
            result = new StringResource("string:download_retry", "download_retry", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 749L, 30L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 1021L, 46L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 1021L, 46L)}));
            break;
         // Has the largest en length, 200, of the database keys in cases 30 to 40, and its ru
         // length of 304 is about one and a half times that.
         case 38:
            result = new StringResource("string:ms_clear_database_dialog_message", "ms_clear_database_dialog_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9012L, 200L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 14890L, 304L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 14890L, 304L)}));
            break;
         case 39:
            // In the explore file, en runs 805 + 35 = 840 and case 59 starts at 841. For
            // ru, 1093 + 43 = 1136 and case 59 starts at 1137.
            result = new StringResource("string:search_filter_genre", "search_filter_genre", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 805L, 35L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 1093L, 43L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 1093L, 43L)}));
            break;
         case 40:
            // Here en ends at 9213 + 62 = 9275, but case 42 starts at 9330. On the ru side,
            // 15195 + 82 = 15277, while case 42 starts at 15352. The settings chain in this
            // switch therefore skips entries held in the file.
            result = new StringResource("string:ms_clear_database_dialog_title", "ms_clear_database_dialog_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9213L, 62L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15195L, 82L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15195L, 82L)}));
            break;
         // Lies before the favorites chain but not against it. For en, 173 + 46 = 219 while case 4
         // starts at 299, and for ru, 237 + 78 = 315 while case 4 starts at 451.
         case 41:
            result = new StringResource("string:favorite_empty", "favorite_empty", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 173L, 46L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 237L, 78L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 237L, 78L)}));
            break;
         case 42:
            result = new StringResource("string:ms_clear_downloads_btn", "ms_clear_downloads_btn", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9330L, 50L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15352L, 70L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15352L, 70L)}));
            break;
         // Another reader key with the shift of 83: 1602 + 83 = 1685. For en it ends at 1062 + 43
         // = 1105, short of the 1257 start of case 5.
         case 43:
            result = new StringResource("string:reader_next_chapter", "reader_next_chapter", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 1062L, 43L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 1602L, 67L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 1685L, 67L)}));
            break;
         case 44:
            result = new StringResource("string:ms_clear_downloads_dialog_confirm", "ms_clear_downloads_dialog_confirm", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9381L, 49L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15423L, 65L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15423L, 65L)}));
            break;
         // Unlike the shifted design system keys, this settings entry copies ru into the
         // unqualified item, 1894 and 62. Every settings key in this switch does the same.
         case 45:
            result = new StringResource("string:acc_adult_year_confirm", "acc_adult_year_confirm", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 968L, 42L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 1894L, 62L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 1894L, 62L)}));
            break;
         // Its ru length of 329, against 217 for en, is the largest settings length in this
         // switch.
         case 46:
            result = new StringResource("string:ms_clear_downloads_dialog_message", "ms_clear_downloads_dialog_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9431L, 217L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15489L, 329L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15489L, 329L)}));
            break;
         case 47:
            // As in case 43, the unqualified start of 1070 differs from the ru start of 1031
            // while the length of 72 stays the same.
            result = new StringResource("string:collection_move_down", "collection_move_down", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 731L, 40L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 1031L, 72L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 1070L, 72L)}));
            break;
         // The ms_clear_downloads keys of cases 42 to 48 run from 9330 to 9649 + 59 = 9708 for en
         // and from 15352 to 15819 + 79 = 15898 for ru.
         case 48:
            result = new StringResource("string:ms_clear_downloads_dialog_title", "ms_clear_downloads_dialog_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9649L, 59L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15819L, 79L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15819L, 79L)}));
            break;
         // Ends short of case 8 in the settings file. For en, 1644 + 84 = 1728 against 1771, and
         // for ru, 2934 + 136 = 3070 against 3113.
         case 49:
            result = new StringResource("string:acc_delete_error", "acc_delete_error", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1644L, 84L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 2934L, 136L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 2934L, 136L)}));
            break;
         // Its ru range ends at 15899 + 39 = 15938 and hands over to case 54 at 15939. Case 52,
         // which sits between them in the switch, belongs to the shell module.
         case 50:
            result = new StringResource("string:ms_common_title", "ms_common_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9709L, 31L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15899L, 39L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15899L, 39L)}));
            break;
         // Holds the last range of this module in the switch, ending at 953 + 91 = 1044 for en and
         // at 1445 + 163 = 1608 for ru.
         case 51:
            result = new StringResource("string:toast_tinder_ad", "toast_tinder_ad", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 953L, 91L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 1445L, 163L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 1445L, 163L)}));
            break;
         // Ends at 5142 + 45 = 5187 for en and at 8198 + 101 = 8299 for ru. Case 11 starts later,
         // at 5342 and 8534.
         case 52:
            result = new StringResource("string:dialog_terms_link", "dialog_terms_link", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 5142L, 45L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 8198L, 101L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 8198L, 101L)}));
            break;
         // Leads straight into case 0 in the core ui file. For en, 2198 + 59 = 2257 and case 0
         // starts at 2258, and for ru, 3578 + 75 = 3653 and case 0 starts at 3654.
         case 53:
            result = new StringResource("string:load_error_site_unreachable", "load_error_site_unreachable", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 2198L, 59L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 3578L, 75L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 3578L, 75L)}));
            break;
         // Begins the ms_data_clear keys, which together with cases 56 and 58 run from 9741 to
         // 9828 + 152 = 9980 for en and from 15939 to 16066 + 224 = 16290 for ru.
         case 54:
            result = new StringResource("string:ms_data_clear_btn", "ms_data_clear_btn", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9741L, 41L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15939L, 65L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15939L, 65L)}));
            break;
         // Leads into case 1 in the details file. For en, 889 + 48 = 937 and case 1 starts at 938,
         // and for ru, 1285 + 56 = 1341 and case 1 starts at 1342.
         case 55:
            result = new StringResource("string:dialog_report_ch_num", "dialog_report_ch_num", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 889L, 48L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 1285L, 56L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 1285L, 56L)}));
            break;
         case 56:
            result = new StringResource("string:ms_data_clear_dialog_confirm", "ms_data_clear_dialog_confirm", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9783L, 44L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 16005L, 60L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 16005L, 60L)}));
            break;
         // As for every downloads key here, the unqualified item repeats the ru start and length.
         // A new ru length of, say, 70 instead of 67 has to be written into both items.
         case 57:
            result = new StringResource("string:download_select", "download_select", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 780L, 47L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 1068L, 67L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 1068L, 67L)}));
            break;
         case 58:
            // From case 42 on, each settings en start is one past the previous end. For
            // example, 9783 + 44 = 9827 and this entry starts at 9828. On the ru side, 16005 +
            // 60 = 16065 and this entry starts at 16066.
            result = new StringResource("string:ms_data_clear_dialog_message", "ms_data_clear_dialog_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9828L, 152L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 16066L, 224L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 16066L, 224L)}));
            break;
         // Ends before case 3 with a gap. For en, 841 + 48 = 889 against 924, and for ru, 1137 +
         // 64 = 1201 against 1240.
         case 59:
            result = new StringResource("string:search_filter_status", "search_filter_status", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 841L, 48L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 1137L, 64L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 1137L, 64L)}));
            break;
         // Reached for index 29 and for every value outside 0 to 28 and 30 to 59. Adding a key means adding a
         // case before this one, or that key will be shadowed by accInfo.
         default:
            result = this.accInfo();
      }

      // Every branch assigns a newly constructed StringResource, so the returned value is never
      // null.
      return result;
   }
}
