package unnamed;

public final class StringResourceSupplier implements ia3 {
    public final byte id;

    public StringResourceSupplier(byte b) {
        this.id = b;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new b18("string:auth_bookmarks_empty", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 2773L, 60L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 4631L, 80L), new yy6(ej2.c, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 4631L, 80L)}));
            case 1:
                return new b18("string:sub_error_subscription_active", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 3601L, 81L), new yy6(yb6.t(""), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 5625L, 93L), new yy6(ej2.c, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 5625L, 93L)}));
            case 2:
                return new b18("string:manga_report", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 2661L, 28L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 4057L, 52L), new yy6(ej2.c, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 4057L, 52L)}));
            case 3:
                return new b18("string:chapters_select_all", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 625L, 55L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 921L, 71L), new yy6(ej2.c, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 921L, 71L)}));
            case 4:
                return new b18("string:download_error", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 591L, 30L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 775L, 38L), new yy6(ej2.c, "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 775L, 38L)}));
            case 5:
                return new b18("string:explore_sort_rating", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 606L, 35L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 814L, 47L), new yy6(ej2.c, "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 814L, 47L)}));
            case 6:
                return new b18("string:sort_name", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 460L, 25L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 716L, 41L), new yy6(ej2.c, "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 716L, 41L)}));
            case 7:
                return new b18("string:other_sources_name_main", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.otherSources.resources/values-en/strings.commonMain.cvr", 148L, 39L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.otherSources.resources/values-ru/strings.commonMain.cvr", 212L, 55L), new yy6(ej2.c, "composeResources/com.prinonor.feature.otherSources.resources/values/strings.commonMain.cvr", 212L, 55L)}));
            case 8:
                return new b18("string:reader_manga_end", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 665L, 36L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 1001L, 40L), new yy6(ej2.c, "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 1084L, 40L)}));
            case 9:
                return new b18("string:recent_cleared", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.recent.resources/values-en/strings.commonMain.cvr", 123L, 42L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.recent.resources/values-ru/strings.commonMain.cvr", 171L, 62L), new yy6(ej2.c, "composeResources/com.prinonor.feature.recent.resources/values/strings.commonMain.cvr", 171L, 62L)}));
            case 10:
                return new b18("string:ms_manga_progress_desc", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 1653L, 142L), new yy6(yb6.t(""), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 2365L, 242L), new yy6(ej2.c, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 2404L, 242L)}));
            case 11:
                return new b18("string:acc_adult_year_too_young", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1214L, 92L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 2284L, 132L), new yy6(ej2.c, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 2284L, 132L)}));
            case 12:
                return new b18("string:sub_error_try_later", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 3683L, 103L), new yy6(yb6.t(""), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 5719L, 159L), new yy6(ej2.c, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 5719L, 159L)}));
            case 13:
                return new b18("string:manga_source", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 2690L, 28L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 4110L, 44L), new yy6(ej2.c, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 4110L, 44L)}));
            case 14:
                return new b18("string:auth_import_selected", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 2834L, 56L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 4712L, 84L), new yy6(ej2.c, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 4712L, 84L)}));
            case 15:
                return new b18("string:tinder_recent_empty", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 556L, 91L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 780L, 147L), new yy6(ej2.c, "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 780L, 147L)}));
            case 16:
                return new b18("string:premium_promo_note", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 5478L, 106L), new yy6(yb6.t(""), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 8734L, 202L), new yy6(ej2.c, "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 8734L, 202L)}));
            case 17:
                return new b18("string:ms_manga_progress_switch", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 1796L, 60L), new yy6(yb6.t(""), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 2608L, 96L), new yy6(ej2.c, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 2647L, 96L)}));
            case 18:
                return new b18("string:desc_empty", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 222L, 54L), new yy6(yb6.t(""), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 318L, 70L), new yy6(ej2.c, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 318L, 70L)}));
            case 19:
                return new b18("string:chapters_fill_range", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 178L, 47L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 262L, 75L), new yy6(ej2.c, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 262L, 75L)}));
            case 20:
                return new b18("string:acc_adult_content_title", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 637L, 55L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 1379L, 91L), new yy6(ej2.c, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 1379L, 91L)}));
            case 21:
                return new b18("string:ms_reader_settings_desc", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 1857L, 103L), new yy6(yb6.t(""), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 2705L, 155L), new yy6(ej2.c, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 2744L, 155L)}));
            case 22:
                return new b18("string:sub_error_unauthorized", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 3787L, 78L), new yy6(yb6.t(""), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 5879L, 142L), new yy6(ej2.c, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 5879L, 142L)}));
            case 23:
                return new b18("string:manga_update_error_dismiss", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 2719L, 46L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 4155L, 50L), new yy6(ej2.c, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 4155L, 50L)}));
            case 24:
                return new b18("string:auth_signed_in", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 2891L, 34L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 4797L, 54L), new yy6(ej2.c, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 4797L, 54L)}));
            case 25:
                return new b18("string:backup_sign_in_title", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 235L, 52L), new yy6(yb6.t(""), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 371L, 80L), new yy6(ej2.c, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 371L, 80L)}));
            case 26:
                return new b18("string:sub_error_unknown", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.core.ui.resources/values-en/strings.commonMain.cvr", 3866L, 77L), new yy6(yb6.t(""), "composeResources/com.prinonor.core.ui.resources/values-ru/strings.commonMain.cvr", 6022L, 117L), new yy6(ej2.c, "composeResources/com.prinonor.core.ui.resources/values/strings.commonMain.cvr", 6022L, 117L)}));
            case 27:
                return new b18("string:manga_update_error_hint_antibot", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 2766L, 167L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 4206L, 239L), new yy6(ej2.c, "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 4206L, 239L)}));
            case 28:
                return new b18("string:auth_signed_out", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 2926L, 43L), new yy6(yb6.t(""), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 4852L, 59L), new yy6(ej2.c, "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 4852L, 59L)}));
            default:
                return new b18("string:ms_reader_settings_title", ox.Y0(new yy6[]{new yy6(yb6.t(""), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 1961L, 56L), new yy6(yb6.t(""), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 2861L, 76L), new yy6(ej2.c, "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 2900L, 76L)}));
        }
    }
}
