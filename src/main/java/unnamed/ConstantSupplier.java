/*
 * Returns one fixed value per kind code when invoked: an ia3 whose invoke switches on the byte
 * given at construction. Codes 0 to 4 build plural string resources. Each of these lists an en
 * item, a ru item and an item with no qualifier. Other codes return zero floats, Unit, true, null,
 * fresh empty containers, a route descriptor or filter option lists. Branches that call new hand
 * out a fresh object on every call. Unit, Boolean.TRUE, EmptyValue.INSTANCE and
 * Resources3.INSTANCE are returned as they are held.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.PluralStringResource;
import org.jetbrains.compose.resources.ResourceItem;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;

public final class ConstantSupplier implements ia3 {
    /**
     * Set once in the constructor. Codes 0 to 28 have their own branches, and every other byte
     * value, negatives included, reaches the default branch.
     */
    public final byte kind;

    public ConstantSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = s19.a;
        switch (kind) {
            case 0:
                // Each ResourceItem pairs a qualifier set with a resource file path and two
                // numbers. The ru item and the unqualified item carry the same two numbers but
                // name files in different value directories.
                return new PluralStringResource("plurals:sub_days_left", "sub_days_left", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 129L, 73L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 356L, 204L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 356L, 204L)}));
            case 1:
                // Cases 1 to 4 follow the same three-item shape, reading plurals from another
                // resource directory.
                return new PluralStringResource("plurals:chapters_marked_read", "chapters_marked_read", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/plurals.commonMain.cvr", 122L, 116L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/plurals.commonMain.cvr", 301L, 355L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/plurals.commonMain.cvr", 301L, 355L)}));
            case 2:
                return new PluralStringResource("plurals:chapters_marked_seen", "chapters_marked_seen", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/plurals.commonMain.cvr", 239L, 164L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/plurals.commonMain.cvr", 657L, 359L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/plurals.commonMain.cvr", 657L, 359L)}));
            case 3:
                return new PluralStringResource("plurals:chapters_marked_unread", "chapters_marked_unread", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/plurals.commonMain.cvr", 404L, 122L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/plurals.commonMain.cvr", 1017L, 377L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/plurals.commonMain.cvr", 1017L, 377L)}));
            case 4:
                return new PluralStringResource("plurals:chapters_queued", "chapters_queued", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/plurals.commonMain.cvr", 527L, 123L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/plurals.commonMain.cvr", 1395L, 414L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/plurals.commonMain.cvr", 1395L, 414L)}));
            case 5:
                // Builds a new ValueState around an animator that starts at 0.0f with
                // FLOAT_CONVERTER, so callers never share one state object.
                return new ValueState(new SlideAnimator(Float.valueOf(0.0f), Coroutines.FLOAT_CONVERTER, null, 12));
            case 6:
                return Float.valueOf(0.0f);
            case 7:
                return unit;
            case 8:
                return unit;
            case 9:
                return unit;
            case 10:
                return Float.valueOf(0.0f);
            case 11:
                return Boolean.TRUE;
            case 12:
                return null;
            case 13:
                // The registry value is read again on each call, so the result follows whatever
                // ServiceRegistry.primary holds at that moment.
                List stubs = ListUtils2.filter((Iterable) ServiceRegistry.primary.getValue(), new ServiceFilter((byte) 21));
                ArrayList bindings = new ArrayList();
                Iterator it = stubs.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return bindings;
                    }
                    ServiceStub next = (ServiceStub) it.next();
                    // getClass() makes a null stub throw NullPointerException. The pair built next
                    // does not read the stub, so the list gets one such pair per matching stub:
                    // three stubs give three pairs.
                    next.getClass();
                    bindings.add(new ObjectPair(new ServiceBinding(new ComposeFunction((byte) 16)), tu6.a(ServiceClass.class)));
                }
            case 14:
                List otherStubs = ListUtils2.filter((Iterable) ServiceRegistry.secondary.getValue(), new ServiceFilter((byte) 22));
                ArrayList otherBindings = new ArrayList();
                // No match returns the empty list. Any match null-checks the first stub, calls
                // av9.c() and then returns null rather than a list.
                if (otherStubs.size() > 0) {
                    otherStubs.get(0).getClass();
                    av9.c();
                    otherBindings = null;
                }
                return otherBindings;
            case 15:
                return null;
            case 16:
                // The route is identified by a fully qualified class name string, with
                // EmptyNavigation and an empty annotation array.
                return new RouteDescriptor("com.prinonor.ui.menuFragments.recent.navigation.RecentRoute", EmptyNavigation.INSTANCE, new Annotation[0]);
            case 17:
                return unit;
            case 18:
                return EmptyValue.INSTANCE;
            case 19:
                // reading the field runs its class initializer
                ResourceDefault resourceDefault = ResourceDefaults.DEFAULT;
                // The value returned is Resources3.INSTANCE, not the DEFAULT read just above.
                return Resources3.INSTANCE;
            case 20:
                return new RecordBuilder();
            case 21:
                return new SimpleMap(new LinkedHashMap());
            case 22:
                return null;
            case 23:
                return new HashSet();
            case 24:
                return new e97(0);
            case 25:
                return new LongHolder(1L);
            case 26:
                return null;
            case 27:
                return new TagSet();
            case 28:
                // Each option takes a Latin code, a Russian display label and null, and the array
                // is rebuilt on every call.
                return p61.V(new FilterOption[]{new FilterOption("MANGA", "Манга", null), new FilterOption("MANHUA", "Маньхуа", null), new FilterOption("MANHWA", "Манхва", null), new FilterOption("COMICS", "Комикс", null), new FilterOption("RU_MANGA", "РуМанга", null), new FilterOption("OEL_MANGA", "OEL Манга", null)});
            default:
                // Code 29 and any unlisted code land here and get a list of five options.
                return p61.V(new FilterOption[]{new FilterOption("ANNOUNCE", "Анонс", null), new FilterOption("ONGOING", "Онгоинг", null), new FilterOption("FINISHED", "Выпущено", null), new FilterOption("HIATUS", "Приостановлено", null), new FilterOption("CANCELLED", "Отменено", null)});
        }
    }
}
