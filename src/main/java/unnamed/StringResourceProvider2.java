/*
 * Maps a byte index to a Compose StringResource that is built anew on every call. Each case gives
 * the resource id, its key and a set of ResourceItems pointing into one module's compiled .cvr
 * string files. Most cases list an en item, a ru item and one with no qualifiers, which the
 * resource library uses when no language qualifier matches the environment. The two numbers in
 * each ResourceItem are the entry's byte offset and size inside that file, so they are tied to
 * that file's exact contents. Indexes 0 to 28 have their own cases.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

public final class StringResourceProvider2 implements ia3 {
    /**
     * Set once in the constructor, so a given instance always returns the resource with the same
     * key.
     */
    public final byte index;

    public StringResourceProvider2(byte index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached: each call allocates a new StringResource and new item sets, so two
        // calls return distinct objects.
        byte key = index;
        switch (key) {
            case 0:
                // sub_error_user_not_found comes from the core ui module: the en item covers 76
                // bytes from offset 3944, while the ru and unqualified items share offset 6140 and
                // size 104 in their own files.
                return new StringResource("string:sub_error_user_not_found", "sub_error_user_not_found", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 3944, 76), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 6140, 104), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 6140, 104)}));
            case 1:
                // manga_update_error_hint_auth comes from the details module. The ru entry is 204
                // bytes against 140 for en, so sizes differ per language and each must match its
                // own file.
                return new StringResource("string:manga_update_error_hint_auth", "manga_update_error_hint_auth", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 2934, 140), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 4446, 204), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 4446, 204)}));
            case 2:
                // backup_add comes from the settings module. The unqualified item repeats the ru
                // offset and size (4912, 54), while en sits at 2970 with 38 bytes.
                return new StringResource("string:backup_add", "backup_add", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 2970, 38), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 4912, 54), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 4912, 54)}));
            case 3:
                // ms_system_theme comes from the designsystem module. Unlike most entries, the
                // unqualified item's offset (2977) differs from ru's (2938) even though both sizes
                // are 47, so the two cannot be assumed to match.
                return new StringResource("string:ms_system_theme", "ms_system_theme", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2018, 31), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 2938, 47), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 2977, 47)}));
            case 4:
                // sub_payment_pending comes from the core ui module: its en item reads 75 bytes at
                // 4021, and the ru and unqualified items read 91 bytes at 6245.
                return new StringResource("string:sub_payment_pending", "sub_payment_pending", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 4021, 75), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 6245, 91), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 6245, 91)}));
            case 5:
                // manga_update_error_hint_network is one of six manga_update_error_hint keys
                // (indexes 1, 5, 9, 13, 18 and 24), all read from the same three details-module
                // files. Here en is 3075/123 and ru and unqualified are 4651/183.
                return new StringResource("string:manga_update_error_hint_network", "manga_update_error_hint_network", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 3075, 123), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 4651, 183), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 4651, 183)}));
            case 6:
                // backup_apply comes from the settings module: en at 3009 with 36 bytes, ru and
                // unqualified at 4967 with 60.
                return new StringResource("string:backup_apply", "backup_apply", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3009, 36), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 4967, 60), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 4967, 60)}));
            case 7:
                // network_offline comes from designsystem. Again the unqualified offset, 3025,
                // differs from ru's 2986 while the size 91 is shared; the en entry is 55 bytes at
                // 2050.
                return new StringResource("string:network_offline", "network_offline", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2050, 55), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 2986, 91), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 3025, 91)}));
            case 8:
                // sub_payment_success comes from the core ui files: en at 4097 with 51 bytes, ru
                // and unqualified at 6337 with 79.
                return new StringResource("string:sub_payment_success", "sub_payment_success", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 4097, 51), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 6337, 79), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 6337, 79)}));
            case 9:
                // This is the parse hint: en reads 137 bytes at 3199, and ru and unqualified read
                // 221 bytes at 4835.
                return new StringResource("string:manga_update_error_hint_parse", "manga_update_error_hint_parse", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 3199, 137), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 4835, 221), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 4835, 221)}));
            case 10:
                // backup_create_error comes from the settings module: en at 3046 with 55 bytes, ru
                // and unqualified at 5028 with 87.
                return new StringResource("string:backup_create_error", "backup_create_error", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3046, 55), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 5028, 87), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 5028, 87)}));
            case 11:
                // network_restored is another designsystem entry where the unqualified offset
                // (3117) is not ru's (3078); both are 92 bytes, and en is 52 bytes at 2106.
                return new StringResource("string:network_restored", "network_restored", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2106, 52), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 3078, 92), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 3117, 92)}));
            case 12:
                // sub_status_active is one of three sub_status keys (indexes 12, 17 and 23) in the
                // core ui files: en at 4149 with 33 bytes, ru and unqualified at 6417 with 45.
                return new StringResource("string:sub_status_active", "sub_status_active", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 4149, 33), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 6417, 45), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 6417, 45)}));
            case 13:
                // This is the rate-limit hint: en reads 158 bytes at 3337, and ru and unqualified
                // read 274 bytes at 5057, the largest ru entry among the six hints.
                return new StringResource("string:manga_update_error_hint_rate_limit", "manga_update_error_hint_rate_limit", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 3337, 158), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 5057, 274), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 5057, 274)}));
            case 14:
                // backup_create_success comes from the settings module: en at 3102 with 49 bytes,
                // ru and unqualified at 5116 with 61.
                return new StringResource("string:backup_create_success", "backup_create_success", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3102, 49), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 5116, 61), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 5116, 61)}));
            // The single item is still wrapped in a set, so this resource has one candidate: 38
            // bytes from offset 3210 of the designsystem default file.
            case 15:
                // Only an unqualified entry, so every language gets the same text.
                return new StringResource("string:percent_string_pattern", "percent_string_pattern", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 3210, 38)));
            case 16:
                // coach_next is read from the designsystem files, yet here the unqualified item
                // matches ru at 839 with 34 bytes, unlike indexes 3, 7, 11 and 20, so each pair
                // has to be checked on its own. en is 26 bytes at 591.
                return new StringResource("string:coach_next", "coach_next", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 591, 26), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 839, 34), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 839, 34)}));
            case 17:
                // sub_status_canceled comes from the core ui files: en at 4183 with 39 bytes, ru
                // and unqualified at 6463 with 51.
                return new StringResource("string:sub_status_canceled", "sub_status_canceled", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 4183, 39), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 6463, 51), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 6463, 51)}));
            case 18:
                // This is the source hint: en reads 146 bytes at 3496, and ru and unqualified read
                // 242 bytes at 5332.
                return new StringResource("string:manga_update_error_hint_source", "manga_update_error_hint_source", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 3496, 146), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 5332, 242), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 5332, 242)}));
            case 19:
                // backup_desc has the largest sizes in this table: 311 bytes at 3152 for en, and
                // 587 bytes at 5178 for ru and unqualified.
                return new StringResource("string:backup_desc", "backup_desc", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3152, 311), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 5178, 587), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 5178, 587)}));
            case 20:
                // popup_choose_all comes from designsystem with the unqualified offset 3249
                // distinct from ru's 3171, both 52 bytes; en is 40 bytes at 2159.
                return new StringResource("string:popup_choose_all", "popup_choose_all", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2159, 40), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 3171, 52), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 3249, 52)}));
            case 21:
                // favorite_update_error_parse lives in the core ui module, separate from the
                // details-module parse hint at index 9: en at 1534 with 115 bytes, ru and
                // unqualified at 2526 with 195.
                return new StringResource("string:favorite_update_error_parse", "favorite_update_error_parse", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 1534, 115), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 2526, 195), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 2526, 195)}));
            case 22:
                // backup_error_corrupted comes from the settings module: en at 3464 with 82 bytes,
                // ru and unqualified at 5766 with 106.
                return new StringResource("string:backup_error_corrupted", "backup_error_corrupted", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3464, 82), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 5766, 106), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 5766, 106)}));
            case 23:
                // sub_status_expired comes from the core ui files: en at 4223 with 34 bytes, ru
                // and unqualified at 6515 with 50.
                return new StringResource("string:sub_status_expired", "sub_status_expired", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 4223, 34), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 6515, 50), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 6515, 50)}));
            case 24:
                // This is the unknown hint: en reads 147 bytes at 3643, and ru and unqualified
                // read 255 bytes at 5575.
                return new StringResource("string:manga_update_error_hint_unknown", "manga_update_error_hint_unknown", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 3643, 147), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 5575, 255), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 5575, 255)}));
            case 25:
                // chapters_selection_exit comes from the details module at low offsets: en at 681
                // with 51 bytes, ru and unqualified at 993 with 71.
                return new StringResource("string:chapters_selection_exit", "chapters_selection_exit", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 681, 51), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 993, 71), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 993, 71)}));
            case 26:
                // download_pause is the only case that reads the downloads module: en at 654 with
                // 30 bytes, ru and unqualified at 878 with 38.
                return new StringResource("string:download_pause", "download_pause", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 654, 30), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 878, 38), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 878, 38)}));
            case 27:
                // explore_sort_updated is the only case that reads the explore module: en at 642
                // with 40 bytes, ru and unqualified at 862 with 52.
                return new StringResource("string:explore_sort_updated", "explore_sort_updated", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 642, 40), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 862, 52), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 862, 52)}));
            case 28:
                // Like index 15, sort_order_asc has no en or ru item, so the favorites default
                // file entry at 758, 26 bytes long, serves every locale.
                return new StringResource("string:sort_order_asc", "sort_order_asc", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 758, 26)));
            // Catches index 29 and every other unlisted value, negatives included, so an
            // out-of-range index returns this resource rather than failing.
            default:
                // other_sources_name_orig is the only case that reads the otherSources module: en
                // at 188 with 43 bytes, ru and unqualified at 268 with 63.
                return new StringResource("string:other_sources_name_orig", "other_sources_name_orig", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.otherSources.resources/values-en/strings.commonMain.cvr", 188, 43), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.otherSources.resources/values-ru/strings.commonMain.cvr", 268, 63), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.otherSources.resources/values/strings.commonMain.cvr", 268, 63)}));
        }
    }
}
