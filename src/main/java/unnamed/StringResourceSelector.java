/*
 * Maps a byte code to one string resource from the settings string tables. The constructor stores
 * the code, and each call to invoke() switches on it and builds a fresh StringResource. Each
 * resource carries three ResourceItem entries: an "en" one, a "ru" one and an unqualified
 * fallback, each pointing at a byte range in a .cvr strings file. Codes 0 to 28 each pick a named
 * key, and every other byte value falls through to the last key. There is no shared state beyond
 * the final code, so calls need no particular order.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * Implements ia3 by overriding invoke() with no arguments, so callers holding an ia3 get the
 * resource only when they invoke it. The code is the only state and is final, so an instance gives
 * the same key on every call for its whole life.
 */
public final class StringResourceSelector implements ia3 {
    /**
     * Selects the key in invoke(): 0 to 28 map to the explicit cases, and any other value,
     * negative ones included, maps to toast_import. The numbering does not follow key order or
     * file position; case 3 is ms_reader_template_desc between two sub_ keys.
     */
    public final byte id;

    /**
     * Accepts any byte with no range check, so a bad code is never rejected here. It surfaces
     * later only as the fallback key from invoke().
     */
    public StringResourceSelector(
            byte b) {
        this.id = b;
    }

    // Builds the settings string resource chosen by id, with its "en", "ru" and default entries.
    @Override
    public final Object invoke() {
        // Each call builds a new StringResource and a new three-entry array. Nothing is cached here, so
        // repeated calls return separate objects.
        switch (id) {
            // Code 0. The en entry covers offset 14463 for 56 bytes, so it ends before byte 14519;
            // the next en range, code 1, starts at 14520. The ru and fallback entries both start
            // at 23153 and span 92 bytes.
            case 0:
                // The first constructor argument is always "string:" plus the key given as the
                // second argument. Editing one without the other makes them disagree.
                return new StringResource(
                        "string:sub_offer_auto_renew", "sub_offer_auto_renew",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14463L, 56L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 23153L, 92L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 23153L, 92L)}));
            // Code 1. The en range runs from 14520 for 52 bytes (to 14571), and code 2 starts at
            // 14573. In all 30 branches the fallback item reuses the ru offset and size but names
            // the unqualified values file. Keep those two numbers in step with the ru ones when
            // regenerating.
            case 1:
                return new StringResource(
                        "string:sub_offer_benefits_title", "sub_offer_benefits_title",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14520L, 52L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 23246L, 60L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 23246L, 60L)}));
            // Code 2. The en range is 14573 plus 38, ending at 14610, and code 4, not code 3,
            // holds the next en range at 14612. The ru range is 23307 plus 66.
            case 2:
                return new StringResource(
                        "string:sub_offer_link", "sub_offer_link",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14573L, 38L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 23307L, 66L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 23307L, 66L)}));
            // Code 3 reads from the lower part of each file. It starts at en 11772 and ru 19162,
            // well before the sub_ keys at 14463 and up. Its ru size of 211 is larger than its en
            // size of 127.
            case 3:
                return new StringResource(
                        "string:ms_reader_template_desc", "ms_reader_template_desc",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 11772L, 127L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 19162L, 211L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 19162L, 211L)}));
            // Code 4. The en range is 14612 plus 92, ending at 14703, and code 5 begins at 14705.
            // The ru and fallback range is 23374 plus 148.
            case 4:
                return new StringResource(
                        "string:sub_offer_notice", "sub_offer_notice",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14612L, 92L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 23374L, 148L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 23374L, 148L)}));
            // Code 5. The en range is 14705 plus 76 and the ru range is 23523 plus 124. Each
            // ResourceItem takes the offset first and then the length, so these longs are
            // positions inside the .cvr file, not string ids.
            case 5:
                return new StringResource(
                        "string:sub_offer_open_error", "sub_offer_open_error",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14705L, 76L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 23523L, 124L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 23523L, 124L)}));
            // Code 6. The en range is 14782 plus 108, ending at 14889, so code 7 starts at 14891.
            // The ru range is 23648 plus 188.
            case 6:
                return new StringResource(
                        "string:sub_past_due_message", "sub_past_due_message",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14782L, 108L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 23648L, 188L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 23648L, 188L)}));
            // Code 7. The en range is 14891 plus 43 and the ru range is 23837 plus 55, and both
            // line up with code 8 at 14935 and 23893.
            case 7:
                return new StringResource(
                        "string:sub_past_due_reason", "sub_past_due_reason",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14891L, 43L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 23837L, 55L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 23837L, 55L)}));
            // Code 8. The en range is 14935 plus 70, ending at 15004, and code 9 starts at 15006.
            // The ru range is 23893 plus 90.
            case 8:
                return new StringResource(
                        "string:sub_past_due_title", "sub_past_due_title",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 14935L, 70L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 23893L, 90L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 23893L, 90L)}));
            // Code 9 has the smallest en length of the 30 branches, 23 bytes from 15006. Its ru
            // range is 23984 plus 43.
            case 9:
                return new StringResource(
                        "string:sub_pay_btn", "sub_pay_btn",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15006L, 23L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 23984L, 43L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 23984L, 43L)}));
            // Code 10 has the lowest offsets of all: en 10944 for 124 bytes, ending at 11067. Code
            // 22 starts at 11069, and the ru range runs from 17826 for 188.
            case 10:
                return new StringResource(
                        "string:ms_hint_get_notification", "ms_hint_get_notification",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 10944L, 124L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 17826L, 188L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 17826L, 188L)}));
            // Code 11. The en range is 15030 plus 46, so the next en range, code 12, starts at
            // 15077. The ru range is 24028 plus 62.
            case 11:
                return new StringResource(
                        "string:sub_payment_method", "sub_payment_method",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15030L, 46L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 24028L, 62L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 24028L, 62L)}));
            // Code 12. The en range is 15077 plus 38 and the ru range is 24091 plus 50. The next
            // en data, at 15116, belongs to code 15, not code 13.
            case 12:
                return new StringResource(
                        "string:sub_period_end", "sub_period_end",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15077L, 38L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 24091L, 50L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 24091L, 50L)}));
            // Code 13 sits after code 15 in both files. It is at en 15184 plus 50 and ru 24262
            // plus 66, while code 15 starts lower at 15116 and 24142.
            case 13:
                return new StringResource(
                        "string:sub_premium_active", "sub_premium_active",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15184L, 50L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 24262L, 66L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 24262L, 66L)}));
            // Code 14 follows code 3 directly. Code 3 ends its en range at 11772 plus 127, which
            // is 11899, and this one starts at 11900 for 64 bytes. The ru range is 19374 plus 88.
            case 14:
                return new StringResource(
                        "string:ms_reader_template_title", "ms_reader_template_title",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 11900L, 64L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 19374L, 88L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 19374L, 88L)}));
            // Code 15. The en range is 15116 plus 67, ending at 15182, just before code 13 at
            // 15184. The ru range is 24142 plus 119.
            case 15:
                return new StringResource(
                        "string:sub_premium_active_hint", "sub_premium_active_hint",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15116L, 67L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 24142L, 119L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 24142L, 119L)}));
            // Code 16. The en range is 15309 plus 56 and the ru range is 24471 plus 76. Both come
            // after code 17, which starts at 15235 and 24329.
            case 16:
                return new StringResource(
                        "string:sub_premium_inactive", "sub_premium_inactive",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15309L, 56L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 24471L, 76L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 24471L, 76L)}));
            // Code 17. The en range is 15235 plus 73, ending at 15307, and code 16 follows at
            // 15309. The ru range is 24329 plus 141, nearly twice the en length.
            case 17:
                return new StringResource(
                        "string:sub_premium_inactive_hint", "sub_premium_inactive_hint",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15235L, 73L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 24329L, 141L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 24329L, 141L)}));
            // Code 18. The en range is 15366 plus 41 and the ru range is 24548 plus 57. The next
            // en range, code 19, begins at 15408.
            case 18:
                return new StringResource(
                        "string:sub_premium_until", "sub_premium_until",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15366L, 41L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 24548L, 57L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 24548L, 57L)}));
            // Code 19. The en range is 15408 plus 50, ending at 15457, and code 20 starts at
            // 15459. The ru range is 24606 plus 90.
            case 19:
                return new StringResource(
                        "string:sub_resume_btn", "sub_resume_btn",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15408L, 50L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 24606L, 90L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 24606L, 90L)}));
            // Code 20. The en range is 15459 plus 54 and the ru range is 24697 plus 94, both
            // ending just before code 21's offsets.
            case 20:
                return new StringResource(
                        "string:sub_resume_success", "sub_resume_success",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15459L, 54L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 24697L, 94L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 24697L, 94L)}));
            // Code 21. The en range is 15514 plus 33 and the ru range is 24792 plus 41. The
            // following en range, at 15548, is code 23.
            case 21:
                return new StringResource(
                        "string:sub_title", "sub_title",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15514L, 33L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 24792L, 41L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 24792L, 41L)}));
            // Code 22 has the largest sizes here, en 148 and ru 260, starting at 11069 and 18015.
            // Its en range ends at 11216.
            case 22:
                return new StringResource(
                        "string:ms_hint_tray_enabled", "ms_hint_tray_enabled",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 11069L, 148L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 18015L, 260L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 18015L, 260L)}));
            // Code 23. The en range is 15548 plus 84, ending at 15631, and code 24 starts at
            // 15633. The ru range is 24834 plus 92.
            case 23:
                return new StringResource(
                        "string:toast_acc_delete", "toast_acc_delete",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15548L, 84L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 24834L, 92L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 24834L, 92L)}));
            // Code 24. The en range is 15633 plus 31, ending at 15663, and code 27 starts at
            // 15665. The ru range is 24927 plus 39.
            case 24:
                return new StringResource(
                        "string:toast_clear", "toast_clear",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15633L, 31L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 24927L, 39L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 24927L, 39L)}));
            // Code 25. The en range is 12060 plus 53 and the ru range is 19618 plus 85. Like the
            // other ms_ keys, it lies below every sub_ and toast_ offset.
            case 25:
                return new StringResource(
                        "string:ms_screen_orientation", "ms_screen_orientation",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 12060L, 53L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 19618L, 85L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 19618L, 85L)}));
            // Code 26 comes after codes 27 and 28 in the file. Code 28's en range ends at 15741
            // plus 114, which is 15855, and this one starts at 15856 for 48 bytes. The ru range is
            // 25278 plus 80.
            case 26:
                return new StringResource(
                        "string:toast_export", "toast_export",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15856L, 48L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 25278L, 80L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 25278L, 80L)}));
            // Code 27. The en range is 15665 plus 75, ending at 15739, so code 28 starts at 15741.
            // The ru range is 24967 plus 131.
            case 27:
                return new StringResource(
                        "string:toast_export_failed", "toast_export_failed",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15665L, 75L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 24967L, 131L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 24967L, 131L)}));
            // Code 28. The en range is 15741 plus 114 and the ru range is 25099 plus 178, ending
            // at 25276. Code 26's ru range follows at 25278.
            case 28:
                return new StringResource(
                        "string:toast_export_too_large", "toast_export_too_large",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15741L, 114L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 25099L, 178L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 25099L, 178L)}));
            // Every byte outside 0 to 28 lands here, including -128 to -1 and 29 to 127, so a
            // wrong code yields toast_import rather than an error. Its en range, 15981 plus 48,
            // does not adjoin code 26's, which ends at 15903.
            default:
                return new StringResource(
                        "string:toast_import", "toast_import",
                        SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 15981L, 48L),
                                new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 25491L, 76L),
                                new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 25491L, 76L)}));
        }
    }
}
