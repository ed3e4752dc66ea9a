/*
 * Supplies localized string resource descriptors by index: invoke switches on the byte fixed at
 * construction and builds the StringResource for one settings-screen string. Every descriptor has
 * the id "string:" plus its key and three ResourceItems pointing into compiled .cvr string files:
 * one qualified for English, one for Russian, and one with no qualifier as the fallback. Per the
 * Compose resources library, the two numbers in each item are the entry's byte offset and size
 * within its file.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

public final class StringResourceProvider implements Supplier {
    /**
     * Set once per instance and never changed; 0 to 28 select an explicit case, and any other byte
     * value, negatives included, falls to the default.
     */
    public final byte resourceIndex;

    public StringResourceProvider(byte index) {
        this.resourceIndex = index;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so every call allocates a fresh StringResource and item set even for
        // the same index.
        switch (this.resourceIndex) {
            // Index 0 builds ms_optimize_mode; its English entry spans 48 bytes from offset 11680,
            // while the Russian and unqualified entries share offset 19030 and size 72.
            case 0:
                return new StringResource("string:ms_optimize_mode", "ms_optimize_mode", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 11680L, 48L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 19030L, 72L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 19030L, 72L)
                }));
            // Index 1 builds settings_lang, whose entries are 33 bytes in both languages, starting
            // at 13089 for English and 21239 for Russian and the fallback.
            case 1:
                return new StringResource("string:settings_lang", "settings_lang", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13089L, 33L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 21239L, 33L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 21239L, 33L)
                }));
            // Index 2 builds settings_more; English takes 49 bytes at 13123, and Russian and the
            // fallback take 85 bytes at 21273.
            case 2:
                return new StringResource("string:settings_more", "settings_more", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13123L, 49L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 21273L, 85L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 21273L, 85L)
                }));
            // Index 3 builds settings_other at English offset 13173 with size 30, and at offset
            // 21359 with size 38 for Russian and the fallback.
            case 3:
                return new StringResource("string:settings_other", "settings_other", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13173L, 30L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 21359L, 38L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 21359L, 38L)
                }));
            // Index 4 builds ms_get_notification; English spans 71 bytes from 10647, ending at
            // 10717, one byte before index 16's entry at 10719.
            case 4:
                return new StringResource("string:ms_get_notification", "ms_get_notification", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 10647L, 71L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 17365L, 111L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 17365L, 111L)
                }));
            // Index 5 builds settings_pane_empty with English at 13204, size 67, and Russian and
            // the fallback at 21398, size 83.
            case 5:
                return new StringResource("string:settings_pane_empty", "settings_pane_empty", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13204L, 67L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 21398L, 83L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 21398L, 83L)
                }));
            // Index 6 builds settings_policy; English is 39 bytes at 13272, and the Russian and
            // fallback entries are 75 bytes at 21482.
            case 6:
                return new StringResource("string:settings_policy", "settings_policy", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13272L, 39L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 21482L, 75L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 21482L, 75L)
                }));
            // Index 7 builds settings_sign_in, 36 bytes in both languages, from 13312 in English
            // and 21558 in Russian and the fallback.
            case 7:
                return new StringResource("string:settings_sign_in", "settings_sign_in", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13312L, 36L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 21558L, 36L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 21558L, 36L)
                }));
            // Index 8 builds settings_social_media; English is 57 bytes at 13349, and Russian and
            // the fallback are 65 bytes at 21595.
            case 8:
                return new StringResource("string:settings_social_media", "settings_social_media", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13349L, 57L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 21595L, 65L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 21595L, 65L)
                }));
            // Index 9 builds a settings channel string, with English at 13407, size 57, and
            // Russian and the fallback at 21661, size 61.
            case 9:
                return new StringResource("string:settings_telegram_channel", "settings_telegram_channel", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13407L, 57L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 21661L, 61L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 21661L, 61L)
                }));
            // Index 10 builds a settings chat string, 50 bytes in both languages. English spans
            // 13465 to 13514, one byte before index 12's entry at 13516.
            case 10:
                return new StringResource("string:settings_telegram_chat", "settings_telegram_chat", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13465L, 50L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 21723L, 50L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 21723L, 50L)
                }));
            // Index 11 builds ms_optimize_mode_desc; English spans 197 bytes from 11482 to 11678,
            // one byte before index 0's 11680. Russian spans 329 bytes from 18700, likewise ending
            // one byte before 19030.
            case 11:
                return new StringResource("string:ms_optimize_mode_desc", "ms_optimize_mode_desc", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 11482L, 197L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 18700L, 329L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 18700L, 329L)
                }));
            // Index 12 builds settings_version_title with English at 13516, size 42, and Russian
            // and the fallback at 21774, size 46.
            case 12:
                return new StringResource("string:settings_version_title", "settings_version_title", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13516L, 42L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 21774L, 46L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 21774L, 46L)
                }));
            // Index 13 builds sub_cancel_btn; English starts at 13559, one byte after index 12's
            // entry ends at 13516 plus 42, and is 50 bytes long, while Russian is 82 bytes at
            // 21821.
            case 13:
                return new StringResource("string:sub_cancel_btn", "sub_cancel_btn", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13559L, 50L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 21821L, 82L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 21821L, 82L)
                }));
            // Index 14 builds sub_cancel_dialog_confirm; English is 53 bytes at 13610, and Russian
            // and the fallback are 57 bytes at 21904.
            case 14:
                return new StringResource("string:sub_cancel_dialog_confirm", "sub_cancel_dialog_confirm", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13610L, 53L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 21904L, 57L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 21904L, 57L)
                }));
            // Index 15 builds sub_cancel_dialog_dismiss with English at 13664, size 45, and
            // Russian and the fallback at 21962, size 57.
            case 15:
                return new StringResource("string:sub_cancel_dialog_dismiss", "sub_cancel_dialog_dismiss", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13664L, 45L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 21962L, 57L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 21962L, 57L)
                }));
            // Index 16 builds ms_hint_auto_download; English is 105 bytes at 10719, and Russian
            // and the fallback are 165 bytes at 17477.
            case 16:
                return new StringResource("string:ms_hint_auto_download", "ms_hint_auto_download", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 10719L, 105L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 17477L, 165L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 17477L, 165L)
                }));
            // Index 17 builds sub_cancel_dialog_message, the longest sub_ entry here: 157 bytes at
            // 13710 in English and 233 bytes at 22020 in Russian and the fallback.
            case 17:
                return new StringResource("string:sub_cancel_dialog_message", "sub_cancel_dialog_message", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13710L, 157L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 22020L, 233L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 22020L, 233L)
                }));
            // Index 18 builds sub_cancel_dialog_title; English is 59 bytes at 13868, right after
            // index 17's entry, which ends at 13866, and Russian is 91 bytes at 22254.
            case 18:
                return new StringResource("string:sub_cancel_dialog_title", "sub_cancel_dialog_title", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13868L, 59L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 22254L, 91L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 22254L, 91L)
                }));
            // Index 19 builds sub_cancel_success with English at 13928, size 54, and Russian and
            // the fallback at 22346, size 86.
            case 19:
                return new StringResource("string:sub_cancel_success", "sub_cancel_success", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13928L, 54L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 22346L, 86L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 22346L, 86L)
                }));
            // Index 20 builds sub_email_dialog_confirm; English is 44 bytes at 13983, and Russian
            // and the fallback are 60 bytes at 22433.
            case 20:
                return new StringResource("string:sub_email_dialog_confirm", "sub_email_dialog_confirm", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 13983L, 44L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 22433L, 60L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 22433L, 60L)
                }));
            // Index 21 builds sub_email_dialog_hint with English at 14028, size 37, and Russian
            // and the fallback at 22494, size 73.
            case 21:
                return new StringResource("string:sub_email_dialog_hint", "sub_email_dialog_hint", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14028L, 37L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 22494L, 73L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 22494L, 73L)
                }));
            // Index 22 builds ms_place_of_storage_change; English starts at 11729, one byte past
            // index 0's end, 11680 plus 48, and Russian starts at 19103, one byte past 19030 plus
            // 72.
            case 22:
                return new StringResource("string:ms_place_of_storage_change", "ms_place_of_storage_change", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 11729L, 42L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 19103L, 58L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 19103L, 58L)
                }));
            // Index 23 builds sub_email_dialog_message; English is 108 bytes at 14066, and Russian
            // and the fallback are 120 bytes at 22568.
            case 23:
                return new StringResource("string:sub_email_dialog_message", "sub_email_dialog_message", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14066L, 108L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 22568L, 120L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 22568L, 120L)
                }));
            // Index 24 builds sub_email_dialog_title with English at 14175, size 54, and Russian
            // and the fallback at 22689, size 66.
            case 24:
                return new StringResource("string:sub_email_dialog_title", "sub_email_dialog_title", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14175L, 54L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 22689L, 66L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 22689L, 66L)
                }));
            // Index 25 builds sub_error_no_browser; English is 84 bytes at 14230, and Russian and
            // the fallback are 148 bytes at 22756.
            case 25:
                return new StringResource("string:sub_error_no_browser", "sub_error_no_browser", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14230L, 84L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 22756L, 148L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 22756L, 148L)
                }));
            // Index 26 builds sub_expires_today with English at 14315, size 45, and Russian and
            // the fallback at 22905, size 81.
            case 26:
                return new StringResource("string:sub_expires_today", "sub_expires_today", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14315L, 45L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 22905L, 81L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 22905L, 81L)
                }));
            // Index 27 builds sub_next_charge; English is 39 bytes at 14361, and Russian and the
            // fallback are 71 bytes at 22987.
            case 27:
                return new StringResource("string:sub_next_charge", "sub_next_charge", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14361L, 39L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 22987L, 71L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 22987L, 71L)
                }));
            // Index 28 builds ms_hint_data_clear; English is 118 bytes at 10825, and Russian and
            // the fallback are 182 bytes at 17643.
            case 28:
                return new StringResource("string:ms_hint_data_clear", "ms_hint_data_clear", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 10825L, 118L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 17643L, 182L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 17643L, 182L)
                }));
            // Every index without its own case lands here, for example 29 or -1, and yields
            // sub_no_auto_renew. Its English entry is 61 bytes at 14401, and Russian and the
            // fallback are 93 bytes at 23059.
            default:
                return new StringResource("string:sub_no_auto_renew", "sub_no_auto_renew", SetsKt.setOf(new ResourceItem[]{
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14401L, 61L),
                        new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 23059L, 93L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 23059L, 93L)
                }));
        }
    }
}
