package unnamed;

/**
 * Maps a fixed byte index to one string resource, one key per index. The index is set at
 * construction and never changes, so an instance always yields the same key. The numbering is
 * positional and does not follow key names or modules, so inserting or reordering cases changes
 * which text every existing caller receives.
 */
public final class StringResourceProvider2 implements ia3 {
    public final byte index;

    /**
     * Any byte is accepted without a range check; values outside 0–28 fall through to the default
     * case.
     */
    public StringResourceProvider2(byte index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        byte key = index;
        // Cases 0 through 24 cycle through four files in a fixed order: core.ui, feature.details,
        // feature.settings, then core.designsystem. From case 25 the cycle breaks: details,
        // downloads, explore, favorites, then otherSources for the default.
        switch (key) {
            case 0:
                // In core.ui, feature.details and feature.settings, the Russian and unqualified
                // entries carry the same two numbers, here 6140 and 104. The English entry has its
                // own pair, here 3944 and 76.
                return new StringResource("string:sub_error_user_not_found", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 3944, 76), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 6140, 104), new yy6(ej2.c, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 6140, 104)}));
            case 1:
                return new StringResource("string:manga_update_error_hint_auth", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 2934, 140), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 4446, 204), new yy6(ej2.c, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 4446, 204)}));
            case 2:
                return new StringResource("string:backup_add", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 2970, 38), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 4912, 54), new yy6(ej2.c, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 4912, 54)}));
            case 3:
                // In core.designsystem the Russian and unqualified entries do not always share
                // numbers: here 2938 against 2977, both with 47. Cases 7 and 11 show the same gap
                // of 39, case 20 a gap of 78 (3171 against 3249), and case 16 none (839 for both).
                // So the unqualified entry cannot be made by copying the Russian one.
                return new StringResource("string:ms_system_theme", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2018, 31), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 2938, 47), new yy6(ej2.c, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 2977, 47)}));
            case 4:
                return new StringResource("string:sub_payment_pending", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 4021, 75), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 6245, 91), new yy6(ej2.c, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 6245, 91)}));
            case 5:
                return new StringResource("string:manga_update_error_hint_network", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 3075, 123), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 4651, 183), new yy6(ej2.c, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 4651, 183)}));
            case 6:
                return new StringResource("string:backup_apply", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3009, 36), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 4967, 60), new yy6(ej2.c, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 4967, 60)}));
            case 7:
                return new StringResource("string:network_offline", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2050, 55), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 2986, 91), new yy6(ej2.c, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 3025, 91)}));
            case 8:
                return new StringResource("string:sub_payment_success", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 4097, 51), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 6337, 79), new yy6(ej2.c, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 6337, 79)}));
            case 9:
                return new StringResource("string:manga_update_error_hint_parse", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 3199, 137), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 4835, 221), new yy6(ej2.c, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 4835, 221)}));
            case 10:
                return new StringResource("string:backup_create_error", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3046, 55), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 5028, 87), new yy6(ej2.c, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 5028, 87)}));
            case 11:
                return new StringResource("string:network_restored", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2106, 52), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 3078, 92), new yy6(ej2.c, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 3117, 92)}));
            case 12:
                return new StringResource("string:sub_status_active", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 4149, 33), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 6417, 45), new yy6(ej2.c, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 6417, 45)}));
            case 13:
                return new StringResource("string:manga_update_error_hint_rate_limit", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 3337, 158), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 5057, 274), new yy6(ej2.c, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 5057, 274)}));
            case 14:
                return new StringResource("string:backup_create_success", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3102, 49), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 5116, 61), new yy6(ej2.c, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 5116, 61)}));
            case 15:
                // Only an unqualified entry, so every language gets the same text. It is built
                // with k35.L rather than ox.Y0.
                return new StringResource("string:percent_string_pattern", k35.L(new yy6(ej2.c, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 3210, 38)));
            case 16:
                return new StringResource("string:coach_next", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 591, 26), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 839, 34), new yy6(ej2.c, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 839, 34)}));
            case 17:
                return new StringResource("string:sub_status_canceled", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 4183, 39), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 6463, 51), new yy6(ej2.c, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 6463, 51)}));
            case 18:
                return new StringResource("string:manga_update_error_hint_source", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 3496, 146), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 5332, 242), new yy6(ej2.c, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 5332, 242)}));
            case 19:
                return new StringResource("string:backup_desc", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3152, 311), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 5178, 587), new yy6(ej2.c, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 5178, 587)}));
            case 20:
                return new StringResource("string:popup_choose_all", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2159, 40), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 3171, 52), new yy6(ej2.c, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 3249, 52)}));
            case 21:
                return new StringResource("string:favorite_update_error_parse", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 1534, 115), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 2526, 195), new yy6(ej2.c, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 2526, 195)}));
            case 22:
                return new StringResource("string:backup_error_corrupted", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3464, 82), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 5766, 106), new yy6(ej2.c, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 5766, 106)}));
            case 23:
                return new StringResource("string:sub_status_expired", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 4223, 34), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 6515, 50), new yy6(ej2.c, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 6515, 50)}));
            case 24:
                return new StringResource("string:manga_update_error_hint_unknown", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 3643, 147), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 5575, 255), new yy6(ej2.c, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 5575, 255)}));
            case 25:
                return new StringResource("string:chapters_selection_exit", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 681, 51), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 993, 71), new yy6(ej2.c, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 993, 71)}));
            case 26:
                return new StringResource("string:download_pause", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 654, 30), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 878, 38), new yy6(ej2.c, "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 878, 38)}));
            case 27:
                return new StringResource("string:explore_sort_updated", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 642, 40), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 862, 52), new yy6(ej2.c, "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 862, 52)}));
            case 28:
                // Like case 15, a single unqualified entry with no English or Russian variant.
                return new StringResource("string:sort_order_asc", k35.L(new yy6(ej2.c, "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 758, 26)));
            // Catches every index outside 0–28, including negative byte values. An out-of-range
            // index therefore yields other_sources_name_orig instead of failing.
            default:
                return new StringResource("string:other_sources_name_orig", ox.Y0(new yy6[]{new yy6(ComposeError.languageQualifiers("en"), "composeResources/com.prinonor.feature.otherSources.resources/values-en/strings.commonMain.cvr", 188, 43), new yy6(ComposeError.languageQualifiers("ru"), "composeResources/com.prinonor.feature.otherSources.resources/values-ru/strings.commonMain.cvr", 268, 63), new yy6(ej2.c, "composeResources/com.prinonor.feature.otherSources.resources/values/strings.commonMain.cvr", 268, 63)}));
        }
    }
}
