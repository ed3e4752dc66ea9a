package unnamed;

/**
 * Maps a byte index to a drawable resource, one resource file per icon.
 */
public final class IconResourceProvider implements ValueSupplier {
    public final byte iconIndex;

    public IconResourceProvider(byte b) {
        this.iconIndex = b;
    }

    @Override
    public final Object invoke() {
        // Every call builds a new Icon2 with a single default-locale file entry. The "drawable:"
        // id matches the file name without its extension. Indexes 0 to 28 are listed; every other
        // byte, negative ones included, falls to the default ic_battery_full icon. Inserting a
        // case shifts the meaning of every later index for existing callers, so new icons belong
        // at 29 and up, before the default. The files sit in several resource module folders, so
        // each path must stay with its own module.
        switch (this.iconIndex) {
            case 0:
                return new Icon2(
                        "drawable:ic_wifi_off",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_wifi_off.xml",
                                        -1L,
                                        -1L)));
            case 1:
                return new Icon2(
                        "drawable:ic_arrow_drop_down",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_arrow_drop_down.xml",
                                        -1L,
                                        -1L)));
            case 2:
                return new Icon2(
                        "drawable:ic_arrow_forward_ios",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_arrow_forward_ios.xml",
                                        -1L,
                                        -1L)));
            case 3:
                return new Icon2(
                        "drawable:ic_download",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_download.xml",
                                        -1L,
                                        -1L)));
            case 4:
                return new Icon2(
                        "drawable:ic_autorenew",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_autorenew.xml",
                                        -1L,
                                        -1L)));
            case 5:
                return new Icon2(
                        "drawable:ic_check",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_check.xml",
                                        -1L,
                                        -1L)));
            case 6:
                return new Icon2(
                        "drawable:ic_close",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_close.xml",
                                        -1L,
                                        -1L)));
            case 7:
                return new Icon2(
                        "drawable:ic_contrast",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_contrast.xml",
                                        -1L,
                                        -1L)));
            // A webp file, unlike the xml vector files.
            case 8:
                return new Icon2(
                        "drawable:litres_logo",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.details.resources/drawable/litres_logo.webp",
                                        -1L,
                                        -1L)));
            case 9:
                // The battery bars sit at 9, 13, 17, 21 and 25, with the full battery as the
                // default. The series is not contiguous.
                return new Icon2(
                        "drawable:ic_battery_2_bar",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_2_bar.xml",
                                        -1L,
                                        -1L)));
            case 10:
                return new Icon2(
                        "drawable:ic_credit_card",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_credit_card.xml",
                                        -1L,
                                        -1L)));
            case 11:
                return new Icon2(
                        "drawable:ic_download_done",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_download_done.xml",
                                        -1L,
                                        -1L)));
            // Also webp, from the same folder as index 8.
            case 12:
                return new Icon2(
                        "drawable:litres_mini",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.details.resources/drawable/litres_mini.webp",
                                        -1L,
                                        -1L)));
            case 13:
                return new Icon2(
                        "drawable:ic_battery_3_bar",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_3_bar.xml",
                                        -1L,
                                        -1L)));
            case 14:
                return new Icon2(
                        "drawable:ic_event_available",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_event_available.xml",
                                        -1L,
                                        -1L)));
            case 15:
                return new Icon2(
                        "drawable:ic_drag_indicator",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_drag_indicator.xml",
                                        -1L,
                                        -1L)));
            case 16:
                return new Icon2(
                        "drawable:ic_check_box_outline_blank",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.details.resources/drawable/ic_check_box_outline_blank.xml",
                                        -1L,
                                        -1L)));
            case 17:
                return new Icon2(
                        "drawable:ic_battery_4_bar",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_4_bar.xml",
                                        -1L,
                                        -1L)));
            case 18:
                return new Icon2(
                        "drawable:ic_lock",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_lock.xml",
                                        -1L,
                                        -1L)));
            case 19:
                return new Icon2(
                        "drawable:ic_error",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_error.xml",
                                        -1L,
                                        -1L)));
            case 20:
                return new Icon2(
                        "drawable:ic_done_all",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.details.resources/drawable/ic_done_all.xml",
                                        -1L,
                                        -1L)));
            case 21:
                return new Icon2(
                        "drawable:ic_battery_5_bar",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_5_bar.xml",
                                        -1L,
                                        -1L)));
            case 22:
                return new Icon2(
                        "drawable:ic_logout",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_logout.xml",
                                        -1L,
                                        -1L)));
            case 23:
                return new Icon2(
                        "drawable:ic_favorite",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_favorite.xml",
                                        -1L,
                                        -1L)));
            case 24:
                return new Icon2(
                        "drawable:ic_expand",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.details.resources/drawable/ic_expand.xml",
                                        -1L,
                                        -1L)));
            case 25:
                return new Icon2(
                        "drawable:ic_battery_6_bar",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_6_bar.xml",
                                        -1L,
                                        -1L)));
            case 26:
                return new Icon2(
                        "drawable:ic_mail_filled",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_mail_filled.xml",
                                        -1L,
                                        -1L)));
            case 27:
                return new Icon2(
                        "drawable:ic_favorite_filled",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_favorite_filled.xml",
                                        -1L,
                                        -1L)));
            case 28:
                return new Icon2(
                        "drawable:ic_keyboard_arrow_down",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.details.resources/drawable/ic_keyboard_arrow_down.xml",
                                        -1L,
                                        -1L)));
            default:
                return new Icon2(
                        "drawable:ic_battery_full",
                        ListUtils.listOf(
                                new ResourceFileEntry(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_full.xml",
                                        -1L,
                                        -1L)));
        }
    }
}
