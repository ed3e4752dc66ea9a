package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.PluralStringResource;
import org.jetbrains.compose.resources.ResourceItem;

import android.graphics.PathMeasure;

import java.lang.annotation.Annotation;
import java.util.UUID;

/**
 * Builds a value on demand, chosen by kind; most kinds return a new object on every call.
 */
public final class SampleValueProvider implements ia3 {
    public final byte kind;

    public SampleValueProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        // Each kind produces a different value.
        switch (this.kind) {
            case 0: {
                kn4 builder = new kn4(new qv());
                vu1.i(builder);
                k35.r(builder, ':');
                vu1.q(builder);
                k35.i(builder, new ka3[]{new te4((byte) 11)}, new te4((byte) 12));
                return new ln4(builder.build());
            }
            case 1:
                // The route is identified by this fixed name string, so renaming MainRoute does
                // not change it.
                return new tk2("com.prinonor.ui.navigation.MainRoute", MainRoute.INSTANCE, new Annotation[0]);
            case 2:
                return Float.valueOf(0.0f);
            case 3:
                return new xw(f18.a);
            case 4:
                return new xw(f18.a);
            case 5:
                return new xw(lw0.a);
            case 6:
                // Keys "0" and "1" map to two status labels given in Russian.
                return p61.V(new ay2[]{new ay2("0", "Выпускается", null), new ay2("1", "Завершена", null)});
            case 7:
                return s19.a;
            case 8:
                return false;
            case 9:
                return pb5.a;
            case 10:
                // A new random UUID on every call, unlike the shared constants returned by other
                // kinds.
                return UUID.randomUUID();
            case 11: {
                kf7 descriptor = null;
                if7[] typeParameters = new if7[0];
                // The else branch always throws, so a null descriptor is never actually returned.
                if (!r18.B0("kotlinx.datetime.MonthBased")) {
                    v11 descriptorBuilder = new v11("kotlinx.datetime.MonthBased");
                    g04 serializerInstance = g04.a;
                    descriptorBuilder.a("months", g04.b);
                    descriptor = new kf7("kotlinx.datetime.MonthBased", j28.p, descriptorBuilder.c.size(), ox.W0(typeParameters), descriptorBuilder);
                } else {
                    ValidationHelper.throwIllegalArgumentWithMessage("Blank serial names are prohibited");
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
                as0 scope = p61.a(vi2.c);
                p61.k(scope, null);
                return scope;
            }
            case 16:
                return os0.a;
            case 17:
                return g19.a;
            case 18: {
                eo5 delegate = new eo5();
                return new fo5(delegate);
            }
            case 19:
                return new uu5();
            case 20:
                return new vj(new PathMeasure());
            case 21:
                return null;
            case 22:
                return new xw(f18.a);
            case 23:
                return new xw(f18.a);
            case 24: {
                my1 instance = b52.a;
                return qx1.f;
            }
            case 25:
                return null;
            case 26:
                return "";
            case 27:
                // Each resource lists en and ru variants plus a default entry; the default carries
                // the same two numbers as ru.
                return new PluralStringResource("plurals:chapters_marked_new", "chapters_marked_new", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.details.resources/values-en/plurals.commonMain.cvr", 10L, 111L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.details.resources/values-ru/plurals.commonMain.cvr", 10L, 290L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.details.resources/values/plurals.commonMain.cvr", 10L, 290L)}));
            case 28:
                return new PluralStringResource("plurals:promo_success_days", "promo_success_days", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.feature.settings.resources/values-en/strings.commonMain.cvr", 10L, 118L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.feature.settings.resources/values-ru/strings.commonMain.cvr", 10L, 345L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/values/strings.commonMain.cvr", 10L, 345L)}));
            // Every kind not listed, including negative bytes and 29 and above, gets the chapters
            // plural resource.
            default:
                return new PluralStringResource("plurals:chapters", "chapters", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("en")), "composeResources/com.prinonor.core.ui.resources/values-en/plurals.commonMain.cvr", 10L, 64L), new ResourceItem(SetsKt.setOf(new LanguageQualifier("ru")), "composeResources/com.prinonor.core.ui.resources/values-ru/plurals.commonMain.cvr", 10L, 119L), new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.ui.resources/values/plurals.commonMain.cvr", 10L, 119L)}));
        }
    }
}
