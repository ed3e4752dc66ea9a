/*
 * Shared implementation of several single-method interfaces. The kind byte picks the behavior of
 * the methods that switch on it, while the others behave the same for every kind. It also holds
 * static helpers that build a message by appending their arguments to a prefix and then throw, so
 * none of them returns normally. The remaining members list provider classes for gRPC load
 * balancing and name resolution, pass JSON pairs and system services on to one of two helpers, and
 * turn a report-enqueue task into a Boolean after deleting the sent file.
 */
package unnamed;

import android.app.ActivityManager;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SubscriptionManager;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.Dn;
import io.appmetrica.analytics.impl.K2;
import io.appmetrica.analytics.impl.No;
import io.appmetrica.analytics.impl.Ol;
import io.appmetrica.analytics.impl.Oo;
import io.appmetrica.analytics.impl.Pk;
import io.appmetrica.analytics.impl.Qo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class ReportTaskHandler implements FunctionWithThrowable, EnabledFlag, EventConsumer, Qo, DoubleMapper, Dn, ListSupplier, TaskContinuation {
    public final byte kind;

    public ReportTaskHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean a(SQLiteDatabase sQLiteDatabase) {
        return Pk.a(sQLiteDatabase);
    }

    public ReportTaskHandler(ReportOptions options) {
        // Fixes kind at 29, which takes the default branch of every kind switch.
        this.kind = (byte) 29;
    }

    public static void throwSubfieldNull(int i, Object obj) {
        // Example: index 2 and value x give "Source subfield 2 is present but null: x".
        String s = "Source subfield " + i + " is present but null: " + obj;
        throw new IllegalStateException(s);
    }

    public static void throwIllegalStateWithIndex(int i, String str) {
        // The prefix comes first and the index after it, so "bad index " and 5 give "bad index 5".
        throw new IllegalStateException(new StringBuilder(str).append(i).toString().toString());
    }

    public static void throwFragmentError(Object obj, Object obj2) {
        throw new FragmentException("Fragment " + obj + obj2);
    }

    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        // Starting from an empty string sends each argument, null included, through string
        // conversion, so a null shows as "null".
        String s = "" + obj + obj2 + obj3;
        throw new IllegalStateException(s, th);
    }

    /**
     * The string parameter is last in the list but first in the message: obj and obj2 are appended
     * after it.
     */
    public static void throwIllegalStateWithMessage(Object obj, Object obj2, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIoError(Object obj, String str) throws IOException {
        String s = new StringBuilder(str).append(obj).toString();
        throw new IOException(s);
    }

    public static void throwPlainError(String str) {
        throw new zu1(str);
    }

    public static void throwIllegalArgumentWithValues(String str, float f, Object obj, float f2, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(f).append(obj).append(f2).append(obj2).toString());
    }

    public static void throwIllegalArgument(String str, Object obj, Object obj2, Object obj3) {
        String s = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw new IllegalArgumentException(s.toString());
    }

    public static void throwIllegalStateWithValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        String s = new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString();
        throw new IllegalStateException(s.toString());
    }

    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    public static void throwFormatted(String str, Object[] objArr) {
        // A pattern that does not match its arguments makes String.format throw its own
        // IllegalFormatException before the IllegalArgumentException is built.
        String s = String.format(str, objArr);
        throw new IllegalArgumentException(s);
    }

    public static void throwIllegalArgumentWithMessage(Object obj, Object obj2, String str) {
        String s = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalArgumentException(s);
    }

    public static void throwIllegalStateWithSuffix(Object obj, String str) {
        String s = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(s);
    }

    public static void throwRuntimeError(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIllegalArgumentFourValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        String s = new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString();
        throw new IllegalArgumentException(s.toString());
    }

    public static void throwIllegalStateTwoValues(Object obj, Object obj2, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString().toString());
    }

    public static void throwProtoError(Object obj, Object obj2, String str) {
        throw new ProtoException(new StringBuilder(str).append(obj).append(obj2).toString(), (byte) 2);
    }

    @Override
    public final JSONObject a(JSONObject jSONObject, JSONObject jSONObject2) {
        // Kind 13 goes to No.a; every other kind, including 29, goes to Oo.a, with both objects
        // passed unchanged.
        switch (this.kind) {
            case 13:
                return No.a(jSONObject, jSONObject2);
            default:
                return Oo.a(jSONObject, jSONObject2);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 4 treats the argument as an ActivityManager and every other kind as a
        // SubscriptionManager; a mismatched argument fails with ClassCastException.
        switch (this.kind) {
            case 4:
                return K2.c((ActivityManager) obj);
            default:
                return Ol.b((SubscriptionManager) obj);
        }
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void accept(ConsumedEvent event) {
    }

    @Override
    public final double transform(double d) {
        return d;
    }

    @Override
    public final Object get() {
        // Kind 7 lists load-balancer provider classes, every other kind name-resolver providers; a
        // class that cannot be found is logged and left out, and the caller receives an
        // unmodifiable list.
        switch (this.kind) {
            case 7:
                Logger logger = GrpcLoggers.logger;
                ArrayList arrayList = new ArrayList();
                try {
                    // keeps the checked catch clause legal for the compiler
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    boolean loaded = q56.b;
                    arrayList.add(q56.class);
                } catch (ClassNotFoundException e) {
                    // Missing pick-first support is logged at WARNING, while the other missing
                    // providers are logged only at FINE.
                    logger.log(Level.WARNING, "Unable to find pick-first LoadBalancer", (Throwable) e);
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    int i = ka7.b;
                    arrayList.add(ka7.class);
                } catch (ClassNotFoundException e) {
                    logger.log(Level.FINE, "Unable to find round-robin LoadBalancer", (Throwable) e);
                }
                return Collections.unmodifiableList(arrayList);
            default:
                Logger logger2 = DnsLoggers.logger;
                ArrayList arrayList2 = new ArrayList();
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    boolean dnsLoaded = e62.a;
                    arrayList2.add(e62.class);
                } catch (ClassNotFoundException e) {
                    logger2.log(Level.FINE, "Unable to find DNS NameResolver", (Throwable) e);
                }
                try {
                    // This provider is looked up by name at run time, so the list holds it only
                    // when that class is on the classpath.
                    arrayList2.add(Class.forName("io.grpc.binder.internal.IntentNameResolverProvider"));
                } catch (ClassNotFoundException e) {
                    logger2.log(Level.FINE, "Unable to find IntentNameResolverProvider", (Throwable) e);
                }
                return Collections.unmodifiableList(arrayList2);
        }
    }

    @Override
    public final Object onTaskComplete(Task task) {
        boolean z;
        // On success the result's report file is deleted and true is returned even when the
        // deletion fails, which is only logged; on failure the task's g() value is logged and
        // false is returned.
        if (task.j()) {
            TransportResult result = (TransportResult) task.h();
            CrashlyticsHelper crashlyticsHelper = CrashlyticsHelper.sInstance;
            crashlyticsHelper.logDebug("Crashlytics report successfully enqueued to DataTransport: " + result.reportId);
            File file = result.reportFile;
            if (file.delete()) {
                crashlyticsHelper.logDebug("Deleted report file: " + file.getPath());
            } else {
                crashlyticsHelper.logWarning("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            z = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.g());
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
