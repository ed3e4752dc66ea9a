package unnamed;

/**
 * Produces one StringResourceRef per index, chosen by a switch, so this single class serves thirty
 * string keys. Each entry pairs a locale with the path of a compiled strings file and two long
 * values tied to that file. Within one case, every entry points into the same module's resources
 * folder and never mixes modules.
 */
public final class StringResourceFactory2 implements Producer {
    /**
     * Selects the branch in invoke. Values 0 to 28 pick a named case. Every other byte value,
     * negative ones included, falls through to the default branch.
     */
    public final byte resourceIndex;

    /**
     * The index is stored as given with no range check. An out-of-range value is not rejected
     * here; it yields the default resource when invoked.
     */
    public StringResourceFactory2(byte b) {
        this.resourceIndex = b;
    }

    /**
     * Builds a new StringResourceRef and a new entry set on every call. Nothing is cached in this
     * class, so repeated calls with the same index return distinct objects.
     */
    @Override
    public final Object invoke() {
        // The case number is the only link between a caller's index and a key, so renumbering or
        // reordering cases changes which string callers receive without any error. Entries are
        // listed as "en", then "ru", then the default locale.
        switch (this.resourceIndex) {
            case 0:
                // Here the ru and default entries carry the same numbers (718 and 349), while the
                // en entry differs (466 and 197). Most cases keep ru and default equal, so when
                // editing the numbers for one of those files, check the other.
                return new StringResourceRef("string:dialog_background_desc_huawei", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 466L, 197L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 718L, 349L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 718L, 349L)}));
            case 1:
                return new StringResourceRef("string:md_adult_leave", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 4020L, 30L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 6144L, 34L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 6144L, 34L)}));
            case 2:
                return new StringResourceRef("string:backup_section_file", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3938L, 43L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 6420L, 75L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 6420L, 75L)}));
            case 3:
                // Design-system entries break the ru/default match. The default's first number is
                // the ru one plus 78 (4204 becomes 4282), and the second number is equal (45).
                // Cases 7, 12, 23 and the default branch show the same gap of 78.
                return new StringResourceRef("string:reader_brightness", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2868L, 41L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 4204L, 45L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 4282L, 45L)}));
            case 4:
                return new StringResourceRef("string:dialog_background_desc_xiaomi", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 664L, 229L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 1068L, 397L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 1068L, 397L)}));
            case 5:
                return new StringResourceRef("string:md_adult_message", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 4051L, 192L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 6179L, 344L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 6179L, 344L)}));
            case 6:
                return new StringResourceRef("string:copyright_notice", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 3982L, 2304L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 6496L, 3864L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 6496L, 3864L)}));
            case 7:
                return new StringResourceRef("string:reader_brightness_auto", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2748L, 38L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 4056L, 42L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 4134L, 42L)}));
            case 8:
                // Only a default-locale entry is listed, built as a singleton set, so this table
                // has no en or ru variant for this key. Cases 19 and 25 follow the same pattern.
                return new StringResourceRef("string:coach_step_pattern", CollectionUtils.singletonSet(new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 874L, 38L)));
            case 9:
                return new StringResourceRef("string:explore_next_page_error", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 1065L, 71L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 1809L, 131L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 1809L, 131L)}));
            case 10:
                return new StringResourceRef("string:md_adult_title", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 4244L, 34L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 6524L, 62L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 6524L, 62L)}));
            case 11:
                return new StringResourceRef("string:dialog_background_autostart", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 6287L, 47L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 10361L, 63L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 10361L, 63L)}));
            case 12:
                return new StringResourceRef("string:reader_brightness_system", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2787L, 40L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 4099L, 64L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 4177L, 64L)}));
            case 13:
                return new StringResourceRef("string:favorite_update_error_rate_limit", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 1650L, 128L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 2722L, 212L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 2722L, 212L)}));
            case 14:
                return new StringResourceRef("string:favorite_new_chapters", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 1137L, 53L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 1941L, 65L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 1941L, 65L)}));
            case 15:
                return new StringResourceRef("string:no_chapters", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 4279L, 67L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 6587L, 59L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 6587L, 59L)}));
            case 16:
                return new StringResourceRef("string:chapters_sort_asc", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 733L, 41L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 1065L, 61L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 1065L, 61L)}));
            case 17:
                return new StringResourceRef("string:download_paused", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 622L, 31L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 814L, 63L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 814L, 63L)}));
            case 18:
                return new StringResourceRef("string:history_clear_all", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 683L, 37L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 915L, 57L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 915L, 57L)}));
            case 19:
                return new StringResourceRef("string:sort_order_desc", CollectionUtils.singletonSet(new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 785L, 31L)));
            case 20:
                return new StringResourceRef("string:other_sources_name_rus", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.otherSources.resources/values-en/strings.commonMain.cvr", 232L, 42L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.otherSources.resources/values-ru/strings.commonMain.cvr", 332L, 50L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.otherSources.resources/values/strings.commonMain.cvr", 332L, 50L)}));
            case 21:
                // In the reader module the default and ru first numbers differ by 83 (1085 becomes
                // 1168), not by 78 as in the design-system module. The gap therefore belongs to
                // each module and cannot be copied across modules.
                return new StringResourceRef("string:reader_navigator_coach_message", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 749L, 190L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 1085L, 358L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 1168L, 358L)}));
            case 22:
                return new StringResourceRef("string:dialog_background_dont_show", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 6335L, 59L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 10425L, 87L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 10425L, 87L)}));
            case 23:
                return new StringResourceRef("string:reader_brightness_value", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 2828L, 39L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 4164L, 39L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 4242L, 39L)}));
            case 24:
                return new StringResourceRef("string:acc_delete_dialog_confirm", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1350L, 41L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 2484L, 53L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 2484L, 53L)}));
            case 25:
                return new StringResourceRef("string:percent_int_pattern", CollectionUtils.singletonSet(new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 6647L, 35L)));
            case 26:
                return new StringResourceRef("string:dialog_background_more", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 6395L, 66L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 10513L, 106L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 10513L, 106L)}));
            case 27:
                return new StringResourceRef("string:tinder_stamp_nope", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 682L, 33L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 966L, 33L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 966L, 33L)}));
            case 28:
                return new StringResourceRef("string:premium_promo_title", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 5676L, 47L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 9072L, 67L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 9072L, 67L)}));
            // This branch is also reached by every byte outside 0 to 28, so a mistyped index
            // returns this key instead of failing.
            default:
                return new StringResourceRef("string:reader_mode_ltr", ListUtils.toSet(new ResourceFileEntry[]{new ResourceFileEntry(HashUtil.localeOf("en"), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 3003L, 43L), new ResourceFileEntry(HashUtil.localeOf("ru"), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 4383L, 59L), new ResourceFileEntry(LocaleConstants.DEFAULT, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 4461L, 59L)}));
        }
    }
}
