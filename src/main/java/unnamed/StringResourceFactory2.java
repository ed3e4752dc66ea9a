/*
 * Maps a byte index, fixed when the object is created, to one localized string key for the Compose
 * resources library. Callers construct the class with an index and then call invoke through the
 * Producer interface. invoke switches on the stored index and returns a StringResource whose id is
 * the key prefixed with "string:", plus the bare key and the set of items to choose from. The
 * switch is the only link between index and key, so renumbering a case changes which key every
 * holder of that index receives. The index field is final, and nothing else is kept between calls.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * Produces one StringResource per index, chosen by a switch, so this single class serves thirty
 * string keys. Each entry pairs a locale with the path of a compiled strings file and two long
 * values tied to that file. Within one case, every entry points into the same module's resources
 * folder and never mixes modules.
 */
public final class StringResourceFactory2 implements Producer {
    /**
     * Selects the switch case in invoke. A byte ranges from -128 to 127, but only 0 through 28
     * have their own case; every other value, negatives included, reaches default.
     */
    public final byte resourceIndex;

    /**
     * Stores the index without a range check. An index outside 0 to 28 is accepted here, and its
     * effect shows only when invoke returns the default key.
     */
    public StringResourceFactory2(byte b) {
        this.resourceIndex = b;
    }

    /**
     * Builds a new StringResource and a new entry set on every call. Nothing is cached in this
     * class, so repeated calls with the same index return distinct objects.
     */
    @Override
    public final Object invoke() {
        // Switching on a byte widens it to int. Every branch returns a newly built StringResource
        // and none throws, so invoke never returns null.
        switch (this.resourceIndex) {
            // Most cases follow a three-item pattern: an en item, a ru item, and an item with an
            // empty qualifier set. The empty set names no language, so that item is the candidate
            // left when neither en nor ru matches the locale. ResourceItem takes the two longs as
            // the entry's byte offset and size within the named .cvr file. Here the English text
            // spans 197 bytes from offset 466, so it ends before 663.
            case 0:
                // The fallback item carries the same pair as the ru item, 718 and 349, but names
                // the file in the unqualified values folder. Each pair is read against whichever
                // file its own item names, so both files must hold this entry at that position.
                return new StringResource("string:dialog_background_desc_huawei", "dialog_background_desc_huawei", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 466L, 197L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 718L, 349L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 718L, 349L)}));
            case 1:
                return new StringResource("string:md_adult_leave", "md_adult_leave", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 4020L, 30L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 6144L, 34L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 6144L, 34L)}));
            // Cases are not grouped by module: settings here, designsystem next, then core.ui
            // again in case 4. The case number gives no hint of which file holds a key.
            case 2:
                return new StringResource("string:backup_section_file", "backup_section_file", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3938L, 43L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 6420L, 75L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 6420L, 75L)}));
            // In this designsystem case the fallback offset differs from the ru offset while the
            // size stays the same: 4282 - 4204 = 78. The same gap of 78 appears in cases 7, 12 and
            // 23 and in default. So in that module the unqualified file holds entries of the same
            // length as the ru file, shifted 78 bytes later.
            case 3:
                return new StringResource("string:reader_brightness", "reader_brightness", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2868L, 41L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 4204L, 45L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 4282L, 45L)}));
            // Same module as case 0. Its English offset of 664 lies just past the end of case 0's
            // English entry (466 + 197 = 663), so the two entries sit side by side in that file.
            case 4:
                return new StringResource("string:dialog_background_desc_xiaomi", "dialog_background_desc_xiaomi", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 664L, 229L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 1068L, 397L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 1068L, 397L)}));
            case 5:
                return new StringResource("string:md_adult_message", "md_adult_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 4051L, 192L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 6179L, 344L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 6179L, 344L)}));
            // Sizes range widely, from 30 bytes in case 1 to 3864 here for ru and the fallback.
            // Each item carries its own offset and size pair, so a long text needs no special
            // handling in this class.
            case 6:
                return new StringResource("string:copyright_notice", "copyright_notice", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3982L, 2304L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 6496L, 3864L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 6496L, 3864L)}));
            case 7:
                return new StringResource("string:reader_brightness_auto", "reader_brightness_auto", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2748L, 38L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 4056L, 42L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 4134L, 42L)}));
            // Only one item, and it has no language qualifier. This key always resolves to the
            // unqualified designsystem file, whatever the locale, because there is no en or ru
            // item to prefer.
            case 8:
                return new StringResource("string:coach_step_pattern", "coach_step_pattern", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 874L, 38L)));
            case 9:
                return new StringResource("string:explore_next_page_error", "explore_next_page_error", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 1065L, 71L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 1809L, 131L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 1809L, 131L)}));
            // Three items again, all under feature.details. The English offset 4244 lies just past
            // case 5's English entry (4051 + 192 = 4243), the ru and fallback offset 6524 just
            // past case 5's ru entry (6179 + 344 = 6523).
            case 10:
                return new StringResource("string:md_adult_title", "md_adult_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 4244L, 34L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 6524L, 62L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 6524L, 62L)}));
            case 11:
                return new StringResource("string:dialog_background_autostart", "dialog_background_autostart", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 6287L, 47L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 10361L, 63L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 10361L, 63L)}));
            case 12:
                return new StringResource("string:reader_brightness_system", "reader_brightness_system", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2787L, 40L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 4099L, 64L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 4177L, 64L)}));
            case 13:
                return new StringResource("string:favorite_update_error_rate_limit", "favorite_update_error_rate_limit", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 1650L, 128L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 2722L, 212L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 2722L, 212L)}));
            case 14:
                return new StringResource("string:favorite_new_chapters", "favorite_new_chapters", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 1137L, 53L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 1941L, 65L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 1941L, 65L)}));
            case 15:
                return new StringResource("string:no_chapters", "no_chapters", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 4279L, 67L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 6587L, 59L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 6587L, 59L)}));
            case 16:
                return new StringResource("string:chapters_sort_asc", "chapters_sort_asc", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 733L, 41L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 1065L, 61L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 1065L, 61L)}));
            case 17:
                return new StringResource("string:download_paused", "download_paused", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 622L, 31L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 814L, 63L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 814L, 63L)}));
            case 18:
                return new StringResource("string:history_clear_all", "history_clear_all", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 683L, 37L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 915L, 57L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 915L, 57L)}));
            // A single unqualified item, as in case 8, this time from the favorites module. Every
            // locale gets the same text.
            case 19:
                return new StringResource("string:sort_order_desc", "sort_order_desc", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 785L, 31L)));
            case 20:
                return new StringResource("string:other_sources_name_rus", "other_sources_name_rus", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.otherSources.resources/values-en/strings.commonMain.cvr", 232L, 42L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.otherSources.resources/values-ru/strings.commonMain.cvr", 332L, 50L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.otherSources.resources/values/strings.commonMain.cvr", 332L, 50L)}));
            // The reader module also shifts the fallback offset against the ru offset while
            // keeping the size of 358. Its gap is 1168 - 1085 = 83 rather than the 78 of the
            // designsystem cases, so each module's files line up independently of the others.
            case 21:
                return new StringResource("string:reader_navigator_coach_message", "reader_navigator_coach_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 749L, 190L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 1085L, 358L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 1168L, 358L)}));
            case 22:
                return new StringResource("string:dialog_background_dont_show", "dialog_background_dont_show", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 6335L, 59L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 10425L, 87L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 10425L, 87L)}));
            case 23:
                return new StringResource("string:reader_brightness_value", "reader_brightness_value", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2828L, 39L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 4164L, 39L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 4242L, 39L)}));
            case 24:
                return new StringResource("string:acc_delete_dialog_confirm", "acc_delete_dialog_confirm", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1350L, 41L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 2484L, 53L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 2484L, 53L)}));
            // Third single-item case. Its only entry lives in the unqualified feature.details file
            // at offset 6647, after every other details entry in this switch.
            case 25:
                return new StringResource("string:percent_int_pattern", "percent_int_pattern", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 6647L, 35L)));
            case 26:
                return new StringResource("string:dialog_background_more", "dialog_background_more", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 6395L, 66L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 10513L, 106L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 10513L, 106L)}));
            case 27:
                return new StringResource("string:tinder_stamp_nope", "tinder_stamp_nope", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 682L, 33L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 966L, 33L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 966L, 33L)}));
            // The only case that reads from the shell module's files. Its path has no core or
            // feature segment, unlike every other case here.
            case 28:
                return new StringResource("string:premium_promo_title", "premium_promo_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 5676L, 47L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 9072L, 67L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 9072L, 67L)}));
            // Reached by index 29 and by every value outside 0 to 28. An unexpected index
            // therefore yields this key rather than an error.
            default:
                // A designsystem entry with the same 78-byte offset gap seen in case 3: 4461 -
                // 4383 = 78. The size of 59 is shared by the ru and fallback items.
                return new StringResource("string:reader_mode_ltr", "reader_mode_ltr", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 3003L, 43L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 4383L, 59L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 4461L, 59L)}));
        }
    }
}
