/*
 * Supplies a Compose resource descriptor for one drawable, chosen by the index given at
 * construction, so a single class serves 30 icons: 29 indexed ones and a fallback. Each descriptor
 * joins an id string to a set holding one ResourceItem. That item has an empty qualifier set, a
 * path made of composeResources, a module resources folder, drawable and the file name, and -1L
 * for both trailing numbers. invoke reads nothing but iconIndex, so the result depends only on
 * that byte.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

public final class IconResourceProvider implements ValueSupplier {
    /**
     * The index is final and set only by the constructor, so an instance always picks the same
     * icon. The switch compares it as a signed byte.
     */
    public final byte iconIndex;

    /**
     * The byte is stored exactly as given. Callers choose an icon purely by this number, so the
     * case table below is the contract between them.
     */
    public IconResourceProvider(byte b) {
        this.iconIndex = b;
    }

    /**
     * The return type is Object, so callers must cast to DrawableResource. Every branch, the
     * default included, returns one.
     */
    @Override
    public final Object invoke() {
        // Every call builds a new DrawableResource with a single default-locale file entry. The "drawable:"
        // id matches the file name without its extension. Indexes 0 to 28 are listed; every other
        // byte, negative ones included, falls to the default ic_battery_full icon. Inserting a
        // case shifts the meaning of every later index for existing callers, so new icons belong
        // at 29 and up, before the default. The files sit in several resource module folders, so
        // each path must stay with its own module.
        switch (this.iconIndex) {
            // Indexes 0 to 7 form one unbroken run in core.designsystem. From 8 up, the folder
            // follows the index modulo 4: remainder 0 is feature.details, 1 is feature.reader, 2
            // is feature.settings and 3 is core.designsystem. For example, 17 lands in reader and
            // 26 in settings.
            case 0:
                return new DrawableResource(
                        "drawable:ic_wifi_off",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_wifi_off.xml",
                                        -1L,
                                        -1L)));
            // ic_arrow_drop_down here and ic_keyboard_arrow_down at 28 are different files in
            // different folders, so indexes 1 and 28 are not interchangeable.
            case 1:
                return new DrawableResource(
                        "drawable:ic_arrow_drop_down",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_arrow_drop_down.xml",
                                        -1L,
                                        -1L)));
            // ic_arrow_forward_ios is a vector XML file like the rest of the 0 to 7 run. Only two
            // entries in the whole table use another format.
            case 2:
                return new DrawableResource(
                        "drawable:ic_arrow_forward_ios",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_arrow_forward_ios.xml",
                                        -1L,
                                        -1L)));
            // ic_download has a companion, ic_download_done, at index 11, eight slots later and in
            // the same core.designsystem folder.
            case 3:
                return new DrawableResource(
                        "drawable:ic_download",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_download.xml",
                                        -1L,
                                        -1L)));
            // Each case holds both the id string and the path, so renaming ic_autorenew means
            // editing two strings in this one case.
            case 4:
                return new DrawableResource(
                        "drawable:ic_autorenew",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_autorenew.xml",
                                        -1L,
                                        -1L)));
            // ic_check at 5 and ic_done_all at 20 are separate files: the first is in
            // core.designsystem, the second in feature.details.
            case 5:
                return new DrawableResource(
                        "drawable:ic_check",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_check.xml",
                                        -1L,
                                        -1L)));
            // ic_close shares the core.designsystem folder with its neighbours, so all of indexes
            // 0 to 7 depend on that one folder being packaged.
            case 6:
                return new DrawableResource(
                        "drawable:ic_close",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_close.xml",
                                        -1L,
                                        -1L)));
            // ic_contrast ends the contiguous core.designsystem run. The next index starts the
            // four-folder rotation.
            case 7:
                return new DrawableResource(
                        "drawable:ic_contrast",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_contrast.xml",
                                        -1L,
                                        -1L)));
            // Index 8 opens the rotation with feature.details. It is the first entry whose file is
            // .webp rather than .xml.
            case 8:
                return new DrawableResource(
                        "drawable:litres_logo",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.details.resources/drawable/litres_logo.webp",
                                        -1L,
                                        -1L)));
            // ic_battery_2_bar starts the battery series at 9, 13, 17, 21 and 25, every fourth
            // index and all in feature.reader. The bar count is (index - 1) / 4, so 9 gives 2 and
            // 25 gives 6.
            case 9:
                return new DrawableResource(
                        "drawable:ic_battery_2_bar",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_2_bar.xml",
                                        -1L,
                                        -1L)));
            // ic_credit_card is the first feature.settings entry. That folder holds indexes 10,
            // 14, 18, 22 and 26.
            case 10:
                return new DrawableResource(
                        "drawable:ic_credit_card",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_credit_card.xml",
                                        -1L,
                                        -1L)));
            // ic_download_done is index 11, remainder 3, so it goes back to core.designsystem, as
            // do 15, 19, 23 and 27.
            case 11:
                return new DrawableResource(
                        "drawable:ic_download_done",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_download_done.xml",
                                        -1L,
                                        -1L)));
            // This is the second and last .webp entry, in feature.details beside index 8, so the
            // returned descriptors point at files in two formats.
            case 12:
                return new DrawableResource(
                        "drawable:litres_mini",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.details.resources/drawable/litres_mini.webp",
                                        -1L,
                                        -1L)));
            // ic_battery_3_bar: (13 - 1) / 4 = 3 bars, again in feature.reader.
            case 13:
                return new DrawableResource(
                        "drawable:ic_battery_3_bar",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_3_bar.xml",
                                        -1L,
                                        -1L)));
            // ic_event_available, index 14, remainder 2, is the second feature.settings entry.
            case 14:
                return new DrawableResource(
                        "drawable:ic_event_available",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_event_available.xml",
                                        -1L,
                                        -1L)));
            // ic_drag_indicator, index 15, remainder 3, is in core.designsystem.
            case 15:
                return new DrawableResource(
                        "drawable:ic_drag_indicator",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_drag_indicator.xml",
                                        -1L,
                                        -1L)));
            // ic_check_box_outline_blank comes from feature.details, not from core.designsystem,
            // where ic_check at 5 lives.
            case 16:
                return new DrawableResource(
                        "drawable:ic_check_box_outline_blank",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.details.resources/drawable/ic_check_box_outline_blank.xml",
                                        -1L,
                                        -1L)));
            // ic_battery_4_bar: (17 - 1) / 4 = 4.
            case 17:
                return new DrawableResource(
                        "drawable:ic_battery_4_bar",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_4_bar.xml",
                                        -1L,
                                        -1L)));
            // ic_lock is the third feature.settings entry.
            case 18:
                return new DrawableResource(
                        "drawable:ic_lock",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_lock.xml",
                                        -1L,
                                        -1L)));
            // ic_error, index 19, remainder 3, is in core.designsystem.
            case 19:
                return new DrawableResource(
                        "drawable:ic_error",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_error.xml",
                                        -1L,
                                        -1L)));
            // ic_done_all, index 20, remainder 0, is in feature.details. The single check is at
            // index 5.
            case 20:
                return new DrawableResource(
                        "drawable:ic_done_all",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.details.resources/drawable/ic_done_all.xml",
                                        -1L,
                                        -1L)));
            // ic_battery_5_bar: (21 - 1) / 4 = 5.
            case 21:
                return new DrawableResource(
                        "drawable:ic_battery_5_bar",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_5_bar.xml",
                                        -1L,
                                        -1L)));
            // ic_logout is the fourth feature.settings entry.
            case 22:
                return new DrawableResource(
                        "drawable:ic_logout",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_logout.xml",
                                        -1L,
                                        -1L)));
            // ic_favorite at 23 and ic_favorite_filled at 27 are four apart and both in
            // core.designsystem. Swapping the two indexes swaps which file each one returns.
            case 23:
                return new DrawableResource(
                        "drawable:ic_favorite",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_favorite.xml",
                                        -1L,
                                        -1L)));
            // ic_expand, index 24, remainder 0, is in feature.details.
            case 24:
                return new DrawableResource(
                        "drawable:ic_expand",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.details.resources/drawable/ic_expand.xml",
                                        -1L,
                                        -1L)));
            // ic_battery_6_bar: (25 - 1) / 4 = 6, the highest bar count with its own index.
            case 25:
                return new DrawableResource(
                        "drawable:ic_battery_6_bar",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_6_bar.xml",
                                        -1L,
                                        -1L)));
            // ic_mail_filled, index 26, is the last feature.settings entry.
            case 26:
                return new DrawableResource(
                        "drawable:ic_mail_filled",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_mail_filled.xml",
                                        -1L,
                                        -1L)));
            // ic_favorite_filled is the partner of index 23.
            case 27:
                return new DrawableResource(
                        "drawable:ic_favorite_filled",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_favorite_filled.xml",
                                        -1L,
                                        -1L)));
            // Index 28, remainder 0, in feature.details, ends the explicit table.
            case 28:
                return new DrawableResource(
                        "drawable:ic_keyboard_arrow_down",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.details.resources/drawable/ic_keyboard_arrow_down.xml",
                                        -1L,
                                        -1L)));
            // The fallback also comes from feature.reader and follows the 2 to 6 bar series. It
            // has no index of its own, so a caller reaches it with any byte outside 0 to 28, such
            // as 29 or -1.
            default:
                return new DrawableResource(
                        "drawable:ic_battery_full",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_full.xml",
                                        -1L,
                                        -1L)));
        }
    }
}
