package unnamed;

/**
 * Maps a byte index to one drawable resource, pairing a "drawable:" id with its composeResources
 * path. In every case the name after "drawable:" equals the path's file name without ".xml", so
 * renaming one without the other makes the id and the file disagree.
 */
public final class DrawableResourceSupplier implements ia3 {
    // Selects which drawable resource invoke() builds.
    public final byte iconIndex;

    /**
     * Any byte is accepted with no range check, because invoke() sends every unlisted value to the
     * default icon.
     */
    public DrawableResourceSupplier(byte index) {
        this.iconIndex = index;
    }

    /**
     * Builds a new gf2 on every call and caches nothing, so two calls return two separate objects
     * with the same id and path.
     */
    @Override
    public final Object invoke() {
        // Cases are numbered 0 to 28, and the number is the only link between a caller's byte and
        // its icon. Renumbering or inserting a case changes the icon for every later index. Index
        // 29 and every value outside 0–28 reach the default, so giving one of them its own case
        // changes what that index returns.
        switch (this.iconIndex) {
            // Every case passes ej2.c and the same -1L pair to yy6 and wraps the result with
            // k35.L. Only the id and the path differ between cases.
            case 0:
                return new gf2(
                        "drawable:ic_new_chapter_dot",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_new_chapter_dot.xml",
                                        -1L,
                                        -1L)));
            case 1:
                return new gf2(
                        "drawable:ic_open_in_browser",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_open_in_browser.xml",
                                        -1L,
                                        -1L)));
            case 2:
                return new gf2(
                        "drawable:ic_open_in_new",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_open_in_new.xml",
                                        -1L,
                                        -1L)));
            case 3:
                return new gf2(
                        "drawable:ic_person",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_person.xml",
                                        -1L,
                                        -1L)));
            case 4:
                return new gf2(
                        "drawable:ic_dark_mode",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_dark_mode.xml",
                                        -1L,
                                        -1L)));
            case 5:
                return new gf2(
                        "drawable:ic_placeholder_manga",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_placeholder_manga.xml",
                                        -1L,
                                        -1L)));
            // This path points into the feature.details resources rather than core.designsystem,
            // and case 21 does the same.
            case 6:
                return new gf2(
                        "drawable:ic_visibility",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.feature.details.resources/drawable/ic_visibility.xml",
                                        -1L,
                                        -1L)));
            // Comes from the feature.reader resources, like case 22.
            case 7:
                return new gf2(
                        "drawable:ic_view_agenda_filled",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_view_agenda_filled.xml",
                                        -1L,
                                        -1L)));
            // Comes from the feature.settings resources, like case 23.
            case 8:
                return new gf2(
                        "drawable:ic_workspace_premium",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_workspace_premium.xml",
                                        -1L,
                                        -1L)));
            // Comes from the feature.tinder resources, which no other case uses. Case 20
            // (ic_tinder_swipe) is in core.designsystem instead.
            case 9:
                return new gf2(
                        "drawable:ic_thumb_up",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.feature.tinder.resources/drawable/ic_thumb_up.xml",
                                        -1L,
                                        -1L)));
            // From here on the paths are back in core.designsystem, except for cases 21 to 23.
            case 10:
                return new gf2(
                        "drawable:ic_play_arrow_filled",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_play_arrow_filled.xml",
                                        -1L,
                                        -1L)));
            case 11:
                return new gf2(
                        "drawable:ic_arrow_back",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_arrow_back.xml",
                                        -1L,
                                        -1L)));
            case 12:
                return new gf2(
                        "drawable:ic_public",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_public.xml",
                                        -1L,
                                        -1L)));
            case 13:
                return new gf2(
                        "drawable:ic_restart_alt",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_restart_alt.xml",
                                        -1L,
                                        -1L)));
            case 14:
                return new gf2(
                        "drawable:ic_schedule",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_schedule.xml",
                                        -1L,
                                        -1L)));
            case 15:
                return new gf2(
                        "drawable:ic_search",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_search.xml",
                                        -1L,
                                        -1L)));
            case 16:
                return new gf2(
                        "drawable:ic_search_off",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_search_off.xml",
                                        -1L,
                                        -1L)));
            case 17:
                return new gf2(
                        "drawable:ic_settings_filled",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_settings_filled.xml",
                                        -1L,
                                        -1L)));
            case 18:
                return new gf2(
                        "drawable:ic_swap_vert",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_swap_vert.xml",
                                        -1L,
                                        -1L)));
            case 19:
                return new gf2(
                        "drawable:ic_delete_filled",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_delete_filled.xml",
                                        -1L,
                                        -1L)));
            case 20:
                return new gf2(
                        "drawable:ic_tinder_swipe",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_tinder_swipe.xml",
                                        -1L,
                                        -1L)));
            case 21:
                return new gf2(
                        "drawable:ic_visibility_off",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.feature.details.resources/drawable/ic_visibility_off.xml",
                                        -1L,
                                        -1L)));
            case 22:
                return new gf2(
                        "drawable:ic_battery_1_bar",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.feature.reader.resources/drawable/ic_battery_1_bar.xml",
                                        -1L,
                                        -1L)));
            case 23:
                return new gf2(
                        "drawable:ic_copyright",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.feature.settings.resources/drawable/ic_copyright.xml",
                                        -1L,
                                        -1L)));
            case 24:
                return new gf2(
                        "drawable:ic_touch_app",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_touch_app.xml",
                                        -1L,
                                        -1L)));
            case 25:
                return new gf2(
                        "drawable:ic_tune",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_tune.xml",
                                        -1L,
                                        -1L)));
            // ic_arrow_back_ios_new is a separate file from ic_arrow_back in case 11, though both
            // are in core.designsystem.
            case 26:
                return new gf2(
                        "drawable:ic_arrow_back_ios_new",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_arrow_back_ios_new.xml",
                                        -1L,
                                        -1L)));
            case 27:
                return new gf2(
                        "drawable:ic_undo",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_undo.xml",
                                        -1L,
                                        -1L)));
            case 28:
                return new gf2(
                        "drawable:ic_volume_up",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_volume_up.xml",
                                        -1L,
                                        -1L)));
            // Reached by index 29 and by every byte outside 0–28, including all negative values,
            // so an out-of-range index yields ic_wifi instead of failing.
            default:
                return new gf2(
                        "drawable:ic_wifi",
                        k35.L(
                                new yy6(
                                        ej2.c,
                                        "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_wifi.xml",
                                        -1L,
                                        -1L)));
        }
    }
}
