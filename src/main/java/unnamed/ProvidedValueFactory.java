/*
 * Zero-argument factory whose classId picks what each invoke produces: compose drawable resources,
 * a main-looper Handler, tk2 values for routes and ktor date enums, the FirebaseAuth instance,
 * reflective SQLite methods, an HTTP client engine lookup, empty collections, or lazily created
 * painter values. Most cases build a new object on every call. The lazy and INSTANCE cases return
 * shared objects, and case 15 throws instead of returning.
 */
package unnamed;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import io.ktor.client.engine.okhttp.OkHttpEngineContainer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class ProvidedValueFactory implements ia3 {
    // Selects which value invoke provides.
    public final byte classId;

    /**
     * classId is fixed here. Any byte that no numbered case matches, including negative ones,
     * falls to the default case.
     */
    public ProvidedValueFactory(byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke() {
        Object obj = null;
        // Callers must accept null. Cases 3 and 14 return it directly, and cases 10, 11 and 17
        // return it when reflection fails or no engine is found.
        switch (this.classId) {
            case 0:
                // Each drawable case builds a new DrawableResource holding one ResourceItem with
                // no qualifiers and -1L for both numeric fields.
                return new DrawableResource("drawable:ic_more_horiz", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.feature.settings.resources/drawable/ic_more_horiz.xml", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:ic_history", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/com.prinonor.core.designsystem.resources/drawable/ic_history.xml", -1L, -1L)));
            case 2:
                // A new Handler bound to the main thread's Looper is created on each call.
                return new Handler(Looper.getMainLooper());
            case 3:
                return null;
            case 4:
                return new char[2];
            case 5:
                ExploreRouteSerializer exploreRouteSerializer = ExploreRouteSerializer.INSTANCE;
                return new tk2("com.prinonor.ui.menuFragments.explore.navigation.ExploreRoute", exploreRouteSerializer, new Annotation[0]);
            case 6:
                return ErrorType.Companion.serializer();
            case 7:
                FavoritesRouteSerializer favoritesRouteSerializer = FavoritesRouteSerializer.INSTANCE;
                return new tk2("com.prinonor.ui.menuFragments.favorite.navigation.FavoritesRoute", favoritesRouteSerializer, new Annotation[0]);
            case 8:
                return FirebaseAuth.getInstance();
            case 9:
                return Boolean.FALSE;
            case 10:
                try {
                    // Looks up the hidden getThreadSession method on SQLiteDatabase. Any
                    // Throwable, including refused access, is swallowed and null is returned.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    obj = declaredMethod;
                } catch (Throwable unused) {
                }
                return obj;
            case 11:
                try {
                    // Searches the return type of the method held in SqliteDatabase.lazyMethod for
                    // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal). A
                    // null lazy value, a null return type or a failed lookup each yield null.
                    Method method = (Method) SqliteDatabase.lazyMethod.getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            Class<?> cls = Integer.TYPE;
                            obj = returnType.getDeclaredMethod("beginTransaction", cls, SQLiteTransactionListener.class, cls, CancellationSignal.class);
                        }
                    }
                } catch (Throwable unused2) {
                }
                return obj;
            case 12:
                WeekDay[] values = WeekDay.values();
                values.getClass();
                // The WeekDay and Month cases pass every enum constant in declaration order
                // together with the ktor qualified name.
                return new tk2("io.ktor.util.date.WeekDay", values);
            case 13:
                Month[] values2 = Month.values();
                values2.getClass();
                return new tk2("io.ktor.util.date.Month", values2);
            case 14:
                return null;
            case 15:
                // This classId always ends in IllegalStateException, for when no
                // LocalHostDefaultProvider value is present.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 16:
                return new HostDefaultProvider();
            case 17:
                Iterator iterator;
                try {
                    // Discovery uses a fixed one-element list holding an OkHttpEngineContainer. A
                    // failure while building it is rethrown as ServiceConfigurationError, keeping
                    // the cause.
                    iterator = Arrays.asList(new EngineContainer[]{new OkHttpEngineContainer()}).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                iterator.getClass();
                List iterableToList = IteratorOps.toList(IteratorOps.asSequence(iterator));
                // With zero engines an error is logged and null is returned. Once any engine
                // exists, the result is NullEngine.INSTANCE, and the branches below only choose,
                // log and cast an engine.
                int size = iterableToList.size();
                if (size != 0) {
                    obj = NullEngine.INSTANCE;
                    if (size != 1) {
                        // Two or more engines are sorted with PriorityComparator, and the first
                        // after sorting is the one named in the log.
                        List sortedWith = ListUtils2.sortedWith(iterableToList, new PriorityComparator((byte) 14));
                        EngineContainer engineContainer = (EngineContainer) ListUtils2.first(sortedWith);
                        engineContainer.getClass();
                        Iterable iterable = sortedWith;
                        Iterable<EngineContainer> iterable2 = iterable;
                        ArrayList arrayList = new ArrayList();
                        for (EngineContainer engineContainer2 : iterable2) {
                            engineContainer2.getClass();
                            arrayList.add(engineContainer2);
                        }
                        EngineContainer engineContainer3 = (EngineContainer) ListUtils2.first(arrayList);
                        mo4 logger = b94.a("HttpClient");
                        if (arrayList.size() > 1) {
                            logger.i("Multiple engines found: " + ListUtils2.joinToString(arrayList, null, null, null, new SerializerDispatch((byte) 4), 31) + "\n" + "\tUsing the first: ".concat(zg.J(engineContainer3)) + "\n");
                        } else {
                            logger.h("Multiple engines found: " + ListUtils2.joinToString(iterableToList, null, null, null, new SerializerDispatch((byte) 5), 31) + "\n\tUsing the engine with the highest priority: " + zg.J(engineContainer3) + " (priority: 1.0)\n");
                        }
                        ((OkHttpEngineContainer) engineContainer3).getClass();
                    } else {
                        ((OkHttpEngineContainer) ((EngineContainer) ListUtils2.single(iterableToList))).getClass();
                    }
                } else {
                    ErrorLog.e("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html");
                }
                return obj;
            case 18:
                // Cases 18 to 20 return a new empty mutable collection on every call, so no two
                // callers share one.
                return new ArrayList();
            case 19:
                return new ArrayList();
            case 20:
                return new LinkedHashMap();
            case 21:
                my1 dispatcher = IoDispatchers.INSTANCE;
                // Returns wq4.a.i. Reading IoDispatchers.INSTANCE first may trigger that class's
                // static initialization.
                return wq4.a.i;
            case 22:
                // Cases 22, 23, 27 and 28 unwrap lazy values, so repeated calls give the same
                // object. Case 26 wraps that shared image vector in a new zj0 each time.
                return (AppSettings) ResourceProviders.lazySettings.getValue();
            case 23:
                return (oi) PainterFactory.imageVectorLazy.getValue();
            case 24:
                return gd5.a(1, 1, 0, 28);
            case 25:
                // Builds a new empty image vector named emptyImageVector, with 1.0 for all four
                // size values.
                return new ImageVectorBuilder("emptyImageVector", 1.0f, 1.0f, 1.0f, 1.0f, 0L, 0, false, 224).build();
            case 26:
                return new zj0((oi) PainterFactory.imageVectorLazy.getValue());
            case 27:
                return (ContentLayout) PainterFactory.contentLayoutLazy.getValue();
            case 28:
                return (PathStyle) PainterFactory.pathStyleLazy.getValue();
            default:
                // Returns the shared EmptyRequest.INSTANCE. pv3.a is read but not used.
                cg2 requestBuilder = pv3.a;
                return EmptyRequest.INSTANCE;
        }
    }
}
