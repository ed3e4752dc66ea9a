/*
 * Maps a small byte index to one Compose Multiplatform StringResource. Each resource is built from
 * a string key and three ResourceItem entries pointing into per-module strings.commonMain.cvr
 * files: one tagged "en", one tagged "ru" and one with no qualifier. The index is fixed at
 * construction and read only in invoke(), so one instance always yields the same key while a fresh
 * object graph is built on each call. Values 0 to 28 select named strings, and every other byte
 * value falls to the last branch. Each entry carries an offset and a length into its file, so
 * these numbers must stay in step with the contents of those files.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * Instances act as a no-argument provider whose result depends only on the stored index. No other
 * state is read or written, so repeated calls give equal content, though never the same object.
 */
public final class StringResourceProvider3 implements ia3 {
    /**
     * Selects the branch in invoke(). Being a byte it ranges from -128 to 127, and only 0 to 28
     * have their own case.
     */
    public final byte index;

    /**
     * Stores the index without checking it; an out-of-range value is not rejected here but routes
     * invoke() to the default branch.
     */
    public StringResourceProvider3(byte index) {
        this.index = index;
    }

    // Builds the string resource picked by index, with its "en", "ru" and default file entries.
    @Override
    public final Object invoke() {
        // Every case has the same shape: the id is "string:" followed by the key given as the
        // second argument, and the set holds the "en", "ru" and unqualified entries in that order.
        // Per the ResourceItem constructor, the last two numbers are the offset and the length
        // within the named file.
        switch (this.index) {
            case 0:
                // A new StringResource and entry array are built on every call; nothing here keeps the
                // result.
                return new StringResource("string:collection_new", "collection_new", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 37, 26), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 41, 38), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 41, 38)}));
            // The "ru" and unqualified entries share offset 383 and length 38, each in its own
            // file, while the "en" entry sits at 275 with length 34. Lengths differ per language
            // and cannot be copied across.
            case 1:
                return new StringResource("string:other_sources_show_all", "other_sources_show_all", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.otherSources.resources/values-en/strings.commonMain.cvr", 275, 34), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.otherSources.resources/values-ru/strings.commonMain.cvr", 383, 38), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.otherSources.resources/values/strings.commonMain.cvr", 383, 38)}));
            // Unlike most feature cases, the unqualified entry here does not reuse the "ru"
            // position: it starts at 1527, 83 bytes after the "ru" entry's 1444, with the same
            // length of 96.
            case 2:
                return new StringResource("string:reader_navigator_coach_title", "reader_navigator_coach_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 940, 72), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 1444, 96), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 1527, 96)}));
            // Settings entries in one file run back to back: the next offset equals this offset
            // plus its length plus one. So 7147 + 40 + 1 gives the 7188 used by im_ex_import_btn
            // in case 8, and 11881 + 80 + 1 gives its "ru" offset 11962.
            case 3:
                return new StringResource("string:im_ex_export_btn", "im_ex_export_btn", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 7147, 40), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 11881, 80), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 11881, 80)}));
            // This key sits earlier in the same settings files, at "en" offset 1392 with length 41
            // and "ru" offset 2538 with length 49. The case order in this switch does not follow
            // file order.
            case 4:
                return new StringResource("string:acc_delete_dialog_dismiss", "acc_delete_dialog_dismiss", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1392, 41), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 2538, 49), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 2538, 49)}));
            // For these core.designsystem files the unqualified entry is 78 bytes past the "ru"
            // one, here 5069 against 4991, with equal lengths of 68. The same shift holds for the
            // reader, search and sheet cases below.
            case 5:
                return new StringResource("string:reader_sheet_scope_manga", "reader_sheet_scope_manga", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 3447, 52), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 4991, 68), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 5069, 68)}));
            // The "ru" text is 75 bytes against 39 for "en", an example of why each language keeps
            // its own length.
            case 6:
                return new StringResource("string:tinder_swipe_advert", "tinder_swipe_advert", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 716, 39), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 1000, 75), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 1000, 75)}));
            // This key and chapters_menu_close in case 11 are neighbours in the details files: 423
            // + 47 + 1 = 471 for "en" and 651 + 63 + 1 = 715 for "ru".
            case 7:
                return new StringResource("string:chapters_marks_menu", "chapters_marks_menu", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 423, 47), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 651, 63), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 651, 63)}));
            // Continues the settings chain: 7188 + 40 + 1 = 7229 is the "en" start of
            // im_ex_not_enough in case 12, and 11962 + 76 + 1 = 12039 is its "ru" start.
            case 8:
                return new StringResource("string:im_ex_import_btn", "im_ex_import_btn", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 7188, 40), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 11962, 76), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 11962, 76)}));
            // Points into the shell module's files rather than a feature or core module, so
            // changing this string means editing the shell resources.
            case 9:
                return new StringResource("string:changelog_title", "changelog_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 4725, 39), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 7369, 51), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 7369, 51)}));
            // Follows case 5 in the designsystem files: 3447 + 52 + 1 = 3500 for "en", 4991 + 68 +
            // 1 = 5060 for "ru", and 5069 + 68 + 1 = 5138 for the unqualified file, keeping the
            // 78-byte shift.
            case 10:
                return new StringResource("string:reader_sheet_title", "reader_sheet_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 3500, 38), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 5060, 42), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 5138, 42)}));
            // The unqualified entry repeats the "ru" offset 715 and length 71, as in the other
            // details case.
            case 11:
                return new StringResource("string:chapters_menu_close", "chapters_menu_close", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 471, 51), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 715, 71), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 715, 71)}));
            // The "en" and "ru" lengths are 112 and 212, and 7229 + 112 + 1 = 7342 leads to
            // lang_en in case 14.
            case 12:
                return new StringResource("string:im_ex_not_enough", "im_ex_not_enough", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 7229, 112), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 12039, 212), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 12039, 212)}));
            // Designsystem chain again: 3500 + 38 + 1 = 3539 and 5060 + 42 + 1 = 5103, with the
            // unqualified 5181 still 78 above the "ru" offset.
            case 13:
                return new StringResource("string:reader_tap_edges", "reader_tap_edges", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 3539, 56), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 5103, 80), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 5181, 80)}));
            // Here the "en" and "ru" entries have the same length, 27, which most keys do not.
            // 7342 + 27 + 1 = 7370 gives lang_ru in case 16.
            case 14:
                return new StringResource("string:lang_en", "lang_en", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 7342, 27), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 12252, 27), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 12252, 27)}));
            // 3539 + 56 + 1 = 3596 and 5103 + 80 + 1 = 5184 tie this entry to reader_tap_edges in
            // case 13.
            case 15:
                return new StringResource("string:reader_volume_invert", "reader_volume_invert", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 3596, 64), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 5184, 84), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 5262, 84)}));
            // Also equal in length across languages, 35 bytes. The next settings entry, in case
            // 20, starts at 7370 + 35 + 1 = 7406 and 12280 + 35 + 1 = 12316.
            case 16:
                return new StringResource("string:lang_ru", "lang_ru", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 7370, 35), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 12280, 35), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 12280, 35)}));
            // 3596 + 64 + 1 = 3661 and 5184 + 84 + 1 = 5269, following reader_volume_invert in
            // case 15.
            case 17:
                return new StringResource("string:reader_volume_keys", "reader_volume_keys", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 3661, 62), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 5269, 94), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 5347, 94)}));
            // An early settings entry at "en" 840 and "ru" 1706, well before the import and export
            // block, with lengths 96 and 156.
            case 18:
                return new StringResource("string:acc_adult_save_error", "acc_adult_save_error", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 840, 96), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 1706, 156), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 1706, 156)}));
            // Follows reader_volume_keys: 3661 + 62 + 1 = 3724 and 5269 + 94 + 1 = 5364, with the
            // unqualified 5442 = 5364 + 78.
            case 19:
                return new StringResource("string:search_clear", "search_clear", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 3724, 28), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 5364, 44), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 5442, 44)}));
            // The largest lengths in this switch, 187 and 295 bytes. 7406 + 187 + 1 = 7594 starts
            // ms_auto_backup_place in case 22.
            case 20:
                return new StringResource("string:ms_auto_backup_desc", "ms_auto_backup_desc", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 7406, 187), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 12316, 295), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 12316, 295)}));
            // Unlike the later designsystem cases, the unqualified entry here shares the "ru"
            // offset 578, so the 78-byte shift does not apply to every entry of those files.
            case 21:
                return new StringResource("string:chapter_new", "chapter_new", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 378, 35), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 578, 47), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 578, 47)}));
            // 7594 + 60 + 1 = 7655 and 12612 + 84 + 1 = 12697 lead to ms_auto_backup_switch in
            // case 24.
            case 22:
                return new StringResource("string:ms_auto_backup_place", "ms_auto_backup_place", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 7594, 60), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 12612, 84), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 12612, 84)}));
            // 3724 + 28 + 1 = 3753 and 5364 + 44 + 1 = 5409 place this entry after search_clear in
            // case 19.
            case 23:
                return new StringResource("string:search_hint", "search_hint", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 3753, 35), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 5409, 47), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 5487, 47)}));
            // 7655 + 53 + 1 = 7709 and 12697 + 85 + 1 = 12783 lead to ms_auto_download in case 27.
            case 24:
                return new StringResource("string:ms_auto_backup_switch", "ms_auto_backup_switch", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 7655, 53), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 12697, 85), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 12697, 85)}));
            // Follows search_hint: 3753 + 35 + 1 = 3789 and 5409 + 47 + 1 = 5457.
            case 25:
                return new StringResource("string:sheet_close", "sheet_close", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 3789, 27), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 5457, 39), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 5535, 39)}));
            // Here the designsystem unqualified entry is 39 bytes past the "ru" one (980 against
            // 941), between the 0 of case 21 and the 78 of later keys. Each offset must therefore
            // be taken from its own file.
            case 26:
                return new StringResource("string:collection_create", "collection_create", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 669, 29), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 941, 49), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 980, 49)}));
            // The last settings entry in this switch, with lengths 72 for "en" and 116 for "ru".
            case 27:
                return new StringResource("string:ms_auto_download", "ms_auto_download", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 7709, 72), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 12783, 116), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 12783, 116)}));
            // 3789 + 27 + 1 = 3817 and 5457 + 39 + 1 = 5497 follow sheet_close, and 5575 is again
            // 78 above the "ru" offset.
            case 28:
                return new StringResource("string:side_sheet_pane_title", "side_sheet_pane_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 3817, 45), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 5497, 65), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 5575, 65)}));
            // Catches 29 to 127 and every negative index, so a bad index yields
            // favorite_update_error_unknown from the core.ui files instead of an exception.
            default:
                return new StringResource("string:favorite_update_error_unknown", "favorite_update_error_unknown", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 1904, 73), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 3128, 117), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 3128, 117)}));
        }
    }
}
