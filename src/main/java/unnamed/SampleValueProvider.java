/*
 * Produces one value per invoke call, chosen by the kind byte fixed at construction. Many kinds
 * build a new object each time (serializers, UUIDs, clients, resources), while others hand back
 * shared values, booleans or null. The result type differs per kind, so callers must know which
 * kind they hold.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.PluralStringResource;
import org.jetbrains.compose.resources.ResourceItem;

import android.graphics.PathMeasure;

import java.lang.annotation.Annotation;
import java.util.UUID;

// s7lib6: the served libraries' classes for the obfuscated names
import androidx.compose.material3.MotionScheme;
import androidx.compose.ui.graphics.AndroidPathMeasure;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.LocalTime;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;
import okhttp3.OkHttpClient;

public final class SampleValueProvider implements ia3 {
    public final byte kind;

    /**
     * kind is not checked; any value outside 0 to 28, negatives included, falls to the default
     * case.
     */
    public SampleValueProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        // Each kind produces a different value.
        switch (this.kind) {
            case 0: {
                // s7lib6: kotlinx-datetime's ISO time format (hour ':' minute, then optionally ':' second
                // '.' fraction); its builder and the two alternative-parsing lambdas are internal to the library.
                return LocalTime.Formats.INSTANCE.getISO();
            }
            case 1:
                // A new serializer is built per call for the MainRoute singleton, with no
                // annotations.
                return new ObjectSerializer("com.prinonor.ui.navigation.MainRoute", MainRoute.INSTANCE, new Annotation[0]);
            case 2:
                return Float.valueOf(0.0f);
            case 3:
                // Kinds 3, 4, 22 and 23 all build the same kind of list-of-strings serializer, but
                // as separate instances.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 4:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 5:
                // List serializer whose element serializer is lw0.a.
                return new ArrayListSerializer(lw0.a);
            case 6:
                // Two filter options with ids "0" and "1" and a null third argument, wrapped by
                // p61.V.
                return p61.V(new FilterOption[]{new FilterOption("0", "Выпускается", null), new FilterOption("1", "Завершена", null)});
            case 7:
                return s19.a;
            case 8:
                // Autoboxed to Boolean.FALSE.
                return false;
            case 9:
                return MotionScheme.Companion.standard$material3();
            case 10:
                // Random on each call, so two invocations of kind 10 differ in practice.
                return UUID.randomUUID();
            case 11: {
                SerialDescriptorImpl descriptor = null;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                // The builder runs only when r18.B0 returns false for the serial name; otherwise
                // Errors.illegalArgument is called and descriptor stays null.
                if (!r18.B0("kotlinx.datetime.MonthBased")) {
                    ClassSerialDescriptorBuilder descriptorBuilder = new ClassSerialDescriptorBuilder("kotlinx.datetime.MonthBased");
                    IntSerializer serializerInstance = IntSerializer.INSTANCE;
                    // One non-optional int element named months, with no annotations.
                    descriptorBuilder.element("months", serializerInstance.getDescriptor(), CollectionsKt.emptyList(), false);
                    // The element count comes from the builder, here 1, and the type-parameter
                    // list is empty.
                    descriptor = new SerialDescriptorImpl("kotlinx.datetime.MonthBased", StructureKind.CLASS.INSTANCE, descriptorBuilder.getElementNames$kotlinx_serialization_core().size(), ox.W0(typeParameters), descriptorBuilder);
                } else {
                    Errors.illegalArgument("Blank serial names are prohibited");
                }
                return descriptor;
            }
            case 12:
                return s19.a;
            case 13:
                return s19.a;
            case 14:
                return s19.a;
            case 15: {
                // The scope is built on vi2.c, and p61.k is applied to it with null before it is
                // returned.
                CoroutineScope scope = p61.a(vi2.c);
                p61.k(scope, null);
                return scope;
            }
            case 16:
                return os0.a;
            case 17:
                return g19.a;
            case 18: {
                OkHttpClient.Builder delegate = new OkHttpClient.Builder();
                // Each call creates a separate OkHttp client with default settings and its own
                // connection pool and dispatcher.
                return new OkHttpClient(delegate);
            }
            case 19:
                return new uu5();
            case 20:
                // Wraps a fresh platform PathMeasure.
                return new AndroidPathMeasure(new PathMeasure());
            case 21:
                return null;
            case 22:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 23:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 24: {
                // Reading b52.a makes the JVM initialize that class before qx1.f is returned.
                CoroutineDispatcher instance = b52.a;
                return qx1.f;
            }
            case 25:
                return null;
            case 26:
                return "";
            case 27:
                // Plural resource with en and ru items plus a default item with no qualifiers; the
                // default reuses the ru numbers.
                return new PluralStringResource("plurals:chapters_marked_new", "chapters_marked_new", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/plurals.commonMain.cvr", 10L, 111L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/plurals.commonMain.cvr", 10L, 290L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/plurals.commonMain.cvr", 10L, 290L)}));
            case 28:
                // Same shape as above, but its items point at strings.commonMain.cvr files rather
                // than plurals files.
                return new PluralStringResource("plurals:promo_success_days", "promo_success_days", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 10L, 118L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 10L, 345L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 10L, 345L)}));
            default:
                // Reached by every kind not listed above, including 29 and up.
                return new PluralStringResource("plurals:chapters", "chapters", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/plurals.commonMain.cvr", 10L, 64L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/plurals.commonMain.cvr", 10L, 119L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/plurals.commonMain.cvr", 10L, 119L)}));
        }
    }
}
