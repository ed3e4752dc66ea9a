/*
 * Builds Compose Multiplatform `StringResource` descriptors, picking one by the byte passed to the
 * constructor. `invoke` switches on that byte. Each branch pairs a `string:`-prefixed id with a
 * set of three `ResourceItem`s: one for English, one for Russian and one unqualified default. Each
 * item points at a `strings.commonMain.cvr` file inside one module's `composeResources` folder,
 * and gives a numeric position and length within it. The chosen byte is the only state, and every
 * call to `invoke` builds fresh objects.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import java.util.Set;

/**
 * Creates one string resource per id, each with its English, Russian and default file locations.
 */
public final class StringResourceFactory3
implements Supplier {
    /**
     * Selector fixed at construction; `invoke` reads it to choose the branch. Byte values 0 to 28
     * name a specific string. Any other value, including 29 to 127 and every negative byte,
     * reaches the final fallback branch.
     */
    public final byte $id;

    /**
     * Stores the selector unchecked, so no byte value is rejected here. Out-of-range values are
     * silently mapped to the fallback resource when `invoke` runs.
     */
    public StringResourceFactory3(byte b) {
        this.$id = b;
    }

    /**
     * Returns a newly built `StringResource` on each call, typed as `Object`, so callers cast the
     * result. Nothing is cached: two calls on the same instance give equal-looking but distinct
     * objects, each with its own three-item set.
     */
    @Override
    public final Object invoke() {
        // The selector is read once into a local and reused by both the outer and the nested
        // switch. Both levels therefore dispatch on the same value.
        byte b = this.$id;
        // Dispatch is split in two. Cases 0 to 19 are handled here, and the default branch holds a
        // second switch for 20 to 28 followed by an unconditional fallback. Adding a new selector
        // value means adding a case to one of the switches; otherwise that value keeps returning
        // the fallback resource.
        switch (b) {
            // Selector 0 yields the report-button dialog string stored in the details feature's
            // resource files.
            case 0: {
                // The full id keeps the `string:` prefix. Only the key passed second to the
                // constructor has it removed.
                String id = "string:dialog_report_btn";
                // Each item's first argument is its qualifier set: `en`, `ru`, or empty for the
                // default used when neither locale matches. The last two numbers are a position
                // and a length in the named `.cvr` file. Here English is read from 818 for 33,
                // ending at 851. Russian and the default share 1190 and 49, though they come from
                // different files. The three items differ by path, so the set keeps all three.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/strings.commonMain.cvr", 818L, 33L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/strings.commonMain.cvr", 1190L, 49L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/strings.commonMain.cvr", 1190L, 49L)});
                // The prefix `string:` is seven characters, so `substring(7)` turns
                // `string:dialog_report_btn` into the key `dialog_report_btn`. Every branch
                // derives its key the same way, so the id and the key always differ only by that
                // prefix.
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 1: {
                String id = "string:download_resume";
                // The downloads module's files are used here. The Russian and default entries both
                // read from 965 for 55, while English reads 31 at 717.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.downloads.resources/values-en/strings.commonMain.cvr", 717L, 31L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.downloads.resources/values-ru/strings.commonMain.cvr", 965L, 55L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.downloads.resources/values/strings.commonMain.cvr", 965L, 55L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 2: {
                String id = "string:manga_apply";
                // The explore module's files are used here. The English entry spans 777 to 804,
                // and the Russian and default entries start at 1049.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.explore.resources/values-en/strings.commonMain.cvr", 777L, 27L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.explore.resources/values-ru/strings.commonMain.cvr", 1049L, 43L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.explore.resources/values/strings.commonMain.cvr", 1049L, 43L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 3: {
                String id = "string:count_manga";
                // The offsets here are small (64 and 80), unlike the other modules' entries in
                // this factory.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.favorites.resources/values-en/strings.commonMain.cvr", 64L, 35L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.favorites.resources/values-ru/strings.commonMain.cvr", 80L, 43L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.favorites.resources/values/strings.commonMain.cvr", 80L, 43L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 4: {
                String id = "string:other_sources_switch_title";
                // The other-sources module is addressed by its folder name
                // `com.prinonor.feature.otherSources.resources`, kept exactly as written in all
                // three paths.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.otherSources.resources/values-en/strings.commonMain.cvr", 310L, 50L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.otherSources.resources/values-ru/strings.commonMain.cvr", 422L, 78L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.otherSources.resources/values/strings.commonMain.cvr", 422L, 78L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 5: {
                String id = "string:reader_neighbour_loading";
                // Unlike the earlier branches, the default entry does not reuse the Russian
                // offset. Russian starts at 1541 but the default starts at 1624, 83 further on,
                // while both keep the length 60.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.reader.resources/values-en/strings.commonMain.cvr", 1013L, 48L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.reader.resources/values-ru/strings.commonMain.cvr", 1541L, 60L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.reader.resources/values/strings.commonMain.cvr", 1624L, 60L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 6: {
                String id = "string:ms_auto_scroll";
                // Settings-module entries reach far into their files. Russian here starts at
                // 13304, well past the English 8034, and all three entries must match the
                // generated `.cvr` layout or the wrong bytes are read.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 8034L, 58L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 13304L, 106L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 13304L, 106L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 7: {
                String id = "string:acc_delete_dialog_message";
                // The English entry spans 1434 to 1591 (157 long), and Russian is 273 long from
                // 2588. Lengths differ per locale, so each item carries its own size rather than
                // sharing one.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1434L, 157L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 2588L, 273L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 2588L, 273L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 8: {
                String id = "string:tinder_swipe_empty";
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.tinder.resources/values-en/strings.commonMain.cvr", 756L, 122L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.tinder.resources/values-ru/strings.commonMain.cvr", 1076L, 246L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.tinder.resources/values/strings.commonMain.cvr", 1076L, 246L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 9: {
                String id = "string:snackbar_undo";
                // In the designsystem module the default offset sits 78 beyond the Russian one:
                // 5641 minus 5563. The same gap of 78 appears for selectors 12, 14, 16, 18 and 20,
                // while both entries keep an equal length.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 3863L, 29L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 5563L, 45L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 5641L, 45L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 10: {
                String id = "string:dialog_terms_apply";
                // The shell module's files are used here. The Russian and default entries share
                // offset 7421 and length 46.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.shell.resources/values-en/strings.commonMain.cvr", 4765L, 34L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.shell.resources/values-ru/strings.commonMain.cvr", 7421L, 46L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.shell.resources/values/strings.commonMain.cvr", 7421L, 46L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 11: {
                String id = "string:ms_auto_scroll_desc";
                // English spans 7782 to 8033 (7782 plus 251). That ends just before the 8034 start
                // of selector 6's English entry in the same file.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 7782L, 251L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 12900L, 403L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 12900L, 403L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 12: {
                String id = "string:sub_sign_in_message";
                // Following the gap of 78 noted for selector 9, the Russian entry starts at 5609
                // and the default at 5687, each 259 long.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 3893L, 171L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 5609L, 259L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 5687L, 259L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 13: {
                String id = "string:ms_background_work";
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 8344L, 46L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 13862L, 58L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 13862L, 58L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 14: {
                String id = "string:sub_sign_in_title";
                // The default entry begins at 5947, the same number as selector 16's Russian
                // entry. Those two entries live in different files (`values` versus `values-ru`),
                // so they do not overlap.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 4065L, 49L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 5869L, 77L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 5947L, 77L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 15: {
                String id = "string:ms_background_work_btn";
                // English runs from 8093 for 54, ending at 8147. That is directly before selector
                // 17's English entry at 8148.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 8093L, 54L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 13411L, 86L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 13411L, 86L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 16: {
                String id = "string:toast_add";
                // English is 4115 for 25 and Russian 5947 for 41. The default again sits 78 past
                // Russian, at 6025.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 4115L, 25L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 5947L, 41L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 6025L, 41L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 17: {
                String id = "string:ms_background_work_desc";
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 8148L, 195L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 13498L, 363L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 13498L, 363L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 18: {
                String id = "string:toast_delete";
                // The designsystem default entry is 6067, which is the Russian offset 5989 plus
                // 78.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 4141L, 32L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 5989L, 40L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 6067L, 40L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            case 19: {
                String id = "string:ms_chapter_preload";
                // The Russian and default entries share 14277 and 98. English reads 62 bytes from
                // 8599.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 8599L, 62L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 14277L, 98L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 14277L, 98L)});
                return new StringResource(id, id.substring("string:".length()), set);
            }
            // Reached for every selector outside 0 to 19. The nested switch below picks 20 to 28
            // by returning directly; anything it does not match falls out of it to the fallback
            // code after it.
            default: {
                // Dispatches on the same local `b` as the outer switch, so `case 20` here means a
                // constructor argument of 20.
                switch (b) {
                    case 20: {
                        String id = "string:toast_no_email_app";
                        // The designsystem default offset 6108 is the Russian offset 6030 plus 78,
                        // matching the earlier designsystem branches.
                        Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 4174L, 74L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 6030L, 106L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 6108L, 106L)});
                        return new StringResource(id, id.substring("string:".length()), set);
                    }
                    case 21: {
                        String id = "string:acc_adult_yaoi";
                        // English and Russian share length 30 here but start at different offsets
                        // (937 and 1863), so equal lengths do not imply equal positions.
                        Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 937L, 30L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 1863L, 30L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 1863L, 30L)});
                        return new StringResource(id, id.substring("string:".length()), set);
                    }
                    case 22: {
                        String id = "string:chapter_uploaded_day_before_yesterday";
                        // Unlike the later designsystem branches, the Russian and default entries
                        // here share offset 626. The gap of 78 therefore does not hold across that
                        // whole module.
                        Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 414L, 61L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 626L, 69L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 626L, 69L)});
                        return new StringResource(id, id.substring("string:".length()), set);
                    }
                    case 23: {
                        String id = "string:ms_chapter_preload_desc";
                        Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 8391L, 207L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 13921L, 355L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 13921L, 355L)});
                        return new StringResource(id, id.substring("string:".length()), set);
                    }
                    case 24: {
                        String id = "string:chapter_uploaded_today";
                        // English spans 476 to 513. Russian and the default share 696 for 50.
                        Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 476L, 38L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 696L, 50L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 696L, 50L)});
                        return new StringResource(id, id.substring("string:".length()), set);
                    }
                    case 25: {
                        String id = "string:ms_choose_backup_folder";
                        Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 8662L, 79L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 14376L, 115L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 14376L, 115L)});
                        return new StringResource(id, id.substring("string:".length()), set);
                    }
                    case 26: {
                        String id = "string:chapter_uploaded_yesterday";
                        // The default entry equals the Russian one (747, 50) although both sit in
                        // the designsystem files.
                        Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 515L, 46L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 747L, 50L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 747L, 50L)});
                        return new StringResource(id, id.substring("string:".length()), set);
                    }
                    case 27: {
                        String id = "string:collection_hide";
                        // The default offset 1030 is 39 past the Russian offset 991. It matches
                        // neither the zero gap of selectors 22 to 26 nor the 78 of the later
                        // designsystem entries, so each value must be copied as given.
                        Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.designsystem.resources/values-en/strings.commonMain.cvr", 699L, 31L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.designsystem.resources/values-ru/strings.commonMain.cvr", 991L, 39L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/values/strings.commonMain.cvr", 1030L, 39L)});
                        return new StringResource(id, id.substring("string:".length()), set);
                    }
                    case 28: {
                        String id = "string:ms_clear_database";
                        // Russian and the default share 15278 for 73, the largest offsets in this
                        // factory.
                        Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 9276L, 53L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 15278L, 73L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 15278L, 73L)});
                        return new StringResource(id, id.substring("string:".length()), set);
                    }
                }
                // Fallback after the nested switch finds no match. It covers selectors 29 to 127
                // and every negative byte, so a mistyped selector returns the account-deletion
                // dialog title instead of throwing.
                String id = "string:acc_delete_dialog_title";
                // The English entry ends at 1643 (1592 plus 51). Russian and the default share
                // 2862 for 71, starting just after selector 7's Russian span ends at 2861.
                Set set = SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 1592L, 51L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 2862L, 71L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 2862L, 71L)});
                // Same key derivation as every other branch: `acc_delete_dialog_title` once the
                // seven-character prefix is removed.
                return new StringResource(id, id.substring("string:".length()), set);
            }
        }
    }
}
