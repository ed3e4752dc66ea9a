/*
 * Maps a byte index, fixed at construction, to one of thirty vector icons and builds a Compose
 * Multiplatform DrawableResource for it on each invoke() call. Each resource has a single
 * ResourceItem that points at an XML file under composeResources. The switch is the only logic:
 * indices 0 to 28 each name a specific icon, and every other byte value, negative ones included,
 * falls through to the wifi icon.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

public final class DrawableResourceSupplier implements ia3 {
    // Selects which drawable resource invoke() builds.
    public final byte iconIndex;

    /**
     * Takes any byte with no range check. An out-of-range value is not rejected here; invoke()
     * resolves it later, so both 29 and -1 give ic_wifi.
     */
    public DrawableResourceSupplier(byte index) {
        this.iconIndex = index;
    }

    /**
     * Builds a new DrawableResource on every call and caches nothing, so two calls return two separate objects
     * with the same id and path.
     */
    @Override
    public final Object invoke() {
        switch (this.iconIndex) {
            // Every case passes no qualifiers and the same -1L pair to ResourceItem and wraps the
            // result in a set. Only the id and the path differ between cases.
            case 0:
                // Index 0 gives drawable:ic_new_chapter_dot from the core.designsystem folder. As
                // in every case, the file name in the path is the text of the id after the colon,
                // with .xml added.
                return new DrawableResource(
                        "drawable:ic_new_chapter_dot",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_new_chapter_dot.xml",
                                        -1L,
                                        -1L)));
            case 1:
                // Index 1 gives ic_open_in_browser. It also comes from core.designsystem, as does
                // every index from 0 through 5.
                return new DrawableResource(
                        "drawable:ic_open_in_browser",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_open_in_browser.xml",
                                        -1L,
                                        -1L)));
            case 2:
                // Index 2 gives ic_open_in_new. It differs from index 1 only in the id and the
                // file name; the folder and both -1L values stay the same.
                return new DrawableResource(
                        "drawable:ic_open_in_new",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_open_in_new.xml",
                                        -1L,
                                        -1L)));
            case 3:
                // Index 3 gives ic_person from the core.designsystem folder.
                return new DrawableResource(
                        "drawable:ic_person",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_person.xml",
                                        -1L,
                                        -1L)));
            case 4:
                // Index 4 gives ic_dark_mode, still from the core.designsystem folder.
                return new DrawableResource(
                        "drawable:ic_dark_mode",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_dark_mode.xml",
                                        -1L,
                                        -1L)));
            case 5:
                // Index 5 gives ic_placeholder_manga, the last of the first run of
                // core.designsystem icons before the feature folders start at index 6.
                return new DrawableResource(
                        "drawable:ic_placeholder_manga",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_placeholder_manga.xml",
                                        -1L,
                                        -1L)));
            case 6:
                // Index 6 gives ic_visibility, the first path outside core.designsystem, read from
                // the feature.details folder. Its counterpart ic_visibility_off at index 21 uses
                // the same folder.
                return new DrawableResource(
                        "drawable:ic_visibility",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.details.resources/drawable/ic_visibility.xml",
                                        -1L,
                                        -1L)));
            case 7:
                // Index 7 gives ic_view_agenda_filled from the feature.reader folder, the same
                // folder that ic_battery_1_bar at index 22 uses.
                return new DrawableResource(
                        "drawable:ic_view_agenda_filled",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_view_agenda_filled.xml",
                                        -1L,
                                        -1L)));
            case 8:
                // Index 8 gives ic_workspace_premium from the feature.settings folder, which it
                // shares with ic_copyright at index 23.
                return new DrawableResource(
                        "drawable:ic_workspace_premium",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_workspace_premium.xml",
                                        -1L,
                                        -1L)));
            case 9:
                // Index 9 gives ic_thumb_up, the only path read from the feature.tinder folder;
                // ic_tinder_swipe at index 20 stays in core.designsystem.
                return new DrawableResource(
                        "drawable:ic_thumb_up",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.tinder.resources/drawable/ic_thumb_up.xml",
                                        -1L,
                                        -1L)));
            case 10:
                // Index 10 gives ic_play_arrow_filled. From here through index 20, every path is
                // back in core.designsystem.
                return new DrawableResource(
                        "drawable:ic_play_arrow_filled",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_play_arrow_filled.xml",
                                        -1L,
                                        -1L)));
            case 11:
                // Index 11 gives ic_arrow_back. It is a separate file from ic_arrow_back_ios_new
                // at index 26, so swapping the two changes the icon shown.
                return new DrawableResource(
                        "drawable:ic_arrow_back",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_arrow_back.xml",
                                        -1L,
                                        -1L)));
            case 12:
                // Index 12 gives ic_public from core.designsystem.
                return new DrawableResource(
                        "drawable:ic_public",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_public.xml",
                                        -1L,
                                        -1L)));
            case 13:
                // Index 13 gives ic_restart_alt from core.designsystem.
                return new DrawableResource(
                        "drawable:ic_restart_alt",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_restart_alt.xml",
                                        -1L,
                                        -1L)));
            case 14:
                // Index 14 gives ic_schedule from core.designsystem.
                return new DrawableResource(
                        "drawable:ic_schedule",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_schedule.xml",
                                        -1L,
                                        -1L)));
            case 15:
                // Index 15 gives ic_search; its companion ic_search_off is the next index, 16.
                return new DrawableResource(
                        "drawable:ic_search",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_search.xml",
                                        -1L,
                                        -1L)));
            case 16:
                // Index 16 gives ic_search_off from core.designsystem.
                return new DrawableResource(
                        "drawable:ic_search_off",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_search_off.xml",
                                        -1L,
                                        -1L)));
            case 17:
                // Index 17 gives ic_settings_filled from core.designsystem.
                return new DrawableResource(
                        "drawable:ic_settings_filled",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_settings_filled.xml",
                                        -1L,
                                        -1L)));
            case 18:
                // Index 18 gives ic_swap_vert from core.designsystem.
                return new DrawableResource(
                        "drawable:ic_swap_vert",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_swap_vert.xml",
                                        -1L,
                                        -1L)));
            case 19:
                // Index 19 gives ic_delete_filled from core.designsystem.
                return new DrawableResource(
                        "drawable:ic_delete_filled",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_delete_filled.xml",
                                        -1L,
                                        -1L)));
            case 20:
                // Index 20 gives ic_tinder_swipe, which sits in core.designsystem even though
                // ic_thumb_up at index 9 comes from the feature.tinder folder.
                return new DrawableResource(
                        "drawable:ic_tinder_swipe",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_tinder_swipe.xml",
                                        -1L,
                                        -1L)));
            case 21:
                // Index 21 gives ic_visibility_off from feature.details, the second icon in that
                // folder after index 6. Indices 21 to 23 each reuse one of the feature folders
                // from indices 6 to 8, in the same order.
                return new DrawableResource(
                        "drawable:ic_visibility_off",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.details.resources/drawable/ic_visibility_off.xml",
                                        -1L,
                                        -1L)));
            case 22:
                // Index 22 gives ic_battery_1_bar from feature.reader.
                return new DrawableResource(
                        "drawable:ic_battery_1_bar",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_1_bar.xml",
                                        -1L,
                                        -1L)));
            case 23:
                // Index 23 gives ic_copyright from feature.settings, the last feature-folder path;
                // from index 24 onward the paths return to core.designsystem.
                return new DrawableResource(
                        "drawable:ic_copyright",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_copyright.xml",
                                        -1L,
                                        -1L)));
            case 24:
                // Index 24 gives ic_touch_app from core.designsystem.
                return new DrawableResource(
                        "drawable:ic_touch_app",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_touch_app.xml",
                                        -1L,
                                        -1L)));
            case 25:
                // Index 25 gives ic_tune from core.designsystem.
                return new DrawableResource(
                        "drawable:ic_tune",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_tune.xml",
                                        -1L,
                                        -1L)));
            case 26:
                // Index 26 gives ic_arrow_back_ios_new from core.designsystem.
                return new DrawableResource(
                        "drawable:ic_arrow_back_ios_new",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_arrow_back_ios_new.xml",
                                        -1L,
                                        -1L)));
            case 27:
                // Index 27 gives ic_undo from core.designsystem.
                return new DrawableResource(
                        "drawable:ic_undo",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_undo.xml",
                                        -1L,
                                        -1L)));
            case 28:
                // Index 28 gives ic_volume_up, the highest index with its own case, so 29 is the
                // first value that reaches default.
                return new DrawableResource(
                        "drawable:ic_volume_up",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_volume_up.xml",
                                        -1L,
                                        -1L)));
            default:
                // Catches every byte outside 0 to 28, so ic_wifi from core.designsystem is
                // returned both for 29 to 127 and for -128 to -1. A new icon therefore needs its
                // own case; without one, its index resolves to wifi with no error.
                return new DrawableResource(
                        "drawable:ic_wifi",
                        SetsKt.setOf(
                                new ResourceItem(
                                        SetsKt.emptySet(),
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_wifi.xml",
                                        -1L,
                                        -1L)));
        }
    }
}
