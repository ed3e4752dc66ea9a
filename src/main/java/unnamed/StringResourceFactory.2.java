package unnamed;

/**
 * One instance stands for one string key, and invoke() turns the byte id into that key's entry.
 * Because the id is a byte, only -128 to 127 can be passed, and only 0 to 28 have a case of their
 * own.
 */
public final class StringResourceFactory implements ValueFactory {
    /**
     * Set once in the constructor and read on every invoke() call.
     */
    public final byte id;

    public StringResourceFactory(byte id) {
        this.id = id;
    }

    // Builds the string resource entry selected by id, with its English, Russian and default locations.
    @Override
    public final Object invoke() {
        // Every other id, including negative bytes, goes to the default branch. Each call builds
        // new entry and list objects, and nothing is cached here. Every case lists en, then ru,
        // then the unqualified entry. The unqualified entry repeats the ru numbers except in cases
        // 13 and 17.
        switch (this.id) {
            case 0:
                // The two numbers after each path read as a start and a length within that .cvr
                // file, and they must match that file. Here en ends at 8742 + 49 = 8791, and case
                // 4, the next settings key, starts at 8792. On the ru side, 14492 + 73 = 14565,
                // and case 4 starts at 14566.
                return new StringResourceEntry("string:ms_clear_database_btn", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 8742L, 49L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 14492L, 73L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 14492L, 73L)}));
            case 1:
                // The tinder file holds this key and case 21 side by side. For en, 879 + 73 = 952
                // and case 21 starts at 953. For ru, 1323 + 121 = 1444 and case 21 starts at 1445.
                return new StringResourceEntry("string:tinder_swipe_load", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 879L, 73L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 1323L, 121L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 1323L, 121L)}));
            case 2:
                // In the shell file, en runs 4800 + 341 = 5141 and case 22 starts at 5142. For ru,
                // 7468 + 729 = 8197 and case 22 starts at 8198.
                return new StringResourceEntry("string:dialog_terms_desc", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 4800L, 341L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 7468L, 729L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 7468L, 729L)}));
            case 3:
                // Here en ends at 1978 + 78 = 2056, yet case 23 starts at 2198. Neighbours in this
                // switch are not always neighbours in the file, so a start cannot be inferred from
                // the previous case.
                return new StringResourceEntry("string:load_error_generic", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 1978L, 78L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 3246L, 122L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 3246L, 122L)}));
            case 4:
                return new StringResourceEntry("string:ms_clear_database_desc", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 8792L, 170L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 14566L, 258L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 14566L, 258L)}));
            case 5:
                // In the details file, en runs 852 + 36 = 888 and case 25 starts at 889. For ru,
                // 1240 + 44 = 1284 and case 25 starts at 1285.
                return new StringResourceEntry("string:dialog_report_cancel", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 852L, 36L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 1240L, 44L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 1240L, 44L)}));
            case 6:
                return new StringResourceEntry("string:ms_clear_database_dialog_confirm", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 8963L, 48L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 14825L, 64L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 14825L, 64L)}));
            case 7:
                // In the downloads file, en runs 749 + 30 = 779 and case 27 starts at 780. For ru,
                // 1021 + 46 = 1067 and case 27 starts at 1068.
                return new StringResourceEntry("string:download_retry", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 749L, 30L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 1021L, 46L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 1021L, 46L)}));
            case 8:
                return new StringResourceEntry("string:ms_clear_database_dialog_message", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9012L, 200L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 14890L, 304L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 14890L, 304L)}));
            case 9:
                // In the explore file, en runs 805 + 35 = 840 and the default branch starts at
                // 841. For ru, 1093 + 43 = 1136 and the default branch starts at 1137.
                return new StringResourceEntry("string:search_filter_genre", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 805L, 35L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 1093L, 43L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 1093L, 43L)}));
            case 10:
                // Here en ends at 9213 + 62 = 9275, but case 12 starts at 9330. On the ru side,
                // 15195 + 82 = 15277, while case 12 starts at 15352. The settings chain in this
                // switch therefore skips entries held in the file.
                return new StringResourceEntry("string:ms_clear_database_dialog_title", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9213L, 62L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15195L, 82L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15195L, 82L)}));
            case 11:
                return new StringResourceEntry("string:favorite_empty", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 173L, 46L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 237L, 78L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 237L, 78L)}));
            case 12:
                return new StringResourceEntry("string:ms_clear_downloads_btn", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9330L, 50L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15352L, 70L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15352L, 70L)}));
            case 13:
                // The unqualified entry has the ru length of 67 but starts at 1685, not 1602.
                // Copying the ru numbers here would point into the wrong bytes.
                return new StringResourceEntry("string:reader_next_chapter", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 1062L, 43L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 1602L, 67L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 1685L, 67L)}));
            case 14:
                return new StringResourceEntry("string:ms_clear_downloads_dialog_confirm", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9381L, 49L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15423L, 65L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15423L, 65L)}));
            case 15:
                // This key lives in the same settings files as the ms_ keys, at 968 (en) and 1894
                // (ru), well before them. Positions follow the file layout, not the id.
                return new StringResourceEntry("string:acc_adult_year_confirm", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 968L, 42L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 1894L, 62L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 1894L, 62L)}));
            case 16:
                return new StringResourceEntry("string:ms_clear_downloads_dialog_message", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9431L, 217L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15489L, 329L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15489L, 329L)}));
            case 17:
                // As in case 13, the unqualified start of 1070 differs from the ru start of 1031
                // while the length of 72 stays the same.
                return new StringResourceEntry("string:collection_move_down", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 731L, 40L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 1031L, 72L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 1070L, 72L)}));
            case 18:
                return new StringResourceEntry("string:ms_clear_downloads_dialog_title", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9649L, 59L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15819L, 79L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15819L, 79L)}));
            case 19:
                return new StringResourceEntry("string:acc_delete_error", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1644L, 84L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 2934L, 136L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 2934L, 136L)}));
            case 20:
                return new StringResourceEntry("string:ms_common_title", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9709L, 31L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15899L, 39L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15899L, 39L)}));
            case 21:
                return new StringResourceEntry("string:toast_tinder_ad", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 953L, 91L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 1445L, 163L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 1445L, 163L)}));
            case 22:
                return new StringResourceEntry("string:dialog_terms_link", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 5142L, 45L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 8198L, 101L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 8198L, 101L)}));
            case 23:
                return new StringResourceEntry("string:load_error_site_unreachable", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 2198L, 59L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 3578L, 75L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 3578L, 75L)}));
            case 24:
                return new StringResourceEntry("string:ms_data_clear_btn", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9741L, 41L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15939L, 65L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15939L, 65L)}));
            case 25:
                return new StringResourceEntry("string:dialog_report_ch_num", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 889L, 48L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 1285L, 56L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 1285L, 56L)}));
            case 26:
                return new StringResourceEntry("string:ms_data_clear_dialog_confirm", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9783L, 44L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 16005L, 60L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 16005L, 60L)}));
            case 27:
                return new StringResourceEntry("string:download_select", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 780L, 47L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 1068L, 67L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 1068L, 67L)}));
            case 28:
                // From case 12 on, each settings en start is one past the previous end. For
                // example, 9783 + 44 = 9827 and this entry starts at 9828. On the ru side, 16005 +
                // 60 = 16065 and this entry starts at 16066.
                return new StringResourceEntry("string:ms_data_clear_dialog_message", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9828L, 152L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 16066L, 224L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 16066L, 224L)}));
            // Reached for id 29 and for every id without a case. An unexpected id therefore yields
            // this key rather than failing.
            default:
                return new StringResourceEntry("string:search_filter_status", CollectionBuilders.collectionOf(new ResourceFileEntry[]{new ResourceFileEntry(LanguageQualifiers.of("en"), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 841L, 48L), new ResourceFileEntry(LanguageQualifiers.of("ru"), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 1137L, 64L), new ResourceFileEntry(EmptyQualifiers.INSTANCE, "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 1137L, 64L)}));
        }
    }
}
