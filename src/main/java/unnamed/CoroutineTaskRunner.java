/*
 * Runs one of thirty small suspend bodies chosen by a kind byte. Kinds 0 to 28 have their own
 * case, and every other value runs the default body (kind 29). create makes a fresh instance with
 * the same kind and captured value. invoke casts its two arguments, calls create, then runs
 * invokeSuspend with Unit. invokeSuspend switches on the kind. The bodies clear or read WebView
 * cookies, update MutableStateFlow values through compare-and-set retry loops, drive navigation,
 * lifecycle and sync state, look up disk-cached files and derive filter tags from tag counts. Any
 * throwable leaves invokeSuspend unchecked and unwrapped.
 */
package unnamed;

import android.net.Uri;
import android.webkit.CookieManager;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.prinonor.core.model.FirestoreReport;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

// s7lib2: library classes the kinds name, and the receivers of kinds 1-29 (unnamed/taskrunner/TaskRunnerNames.kt).
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;
import okio.ByteString;
import okio.Path;
import unnamed.more.SettingsUiState;
import unnamed.taskrunner.AccountInfo;
import unnamed.taskrunner.AgeConfirmation;
import unnamed.taskrunner.AwaitCompletionTask;
import unnamed.taskrunner.BackStack;
import unnamed.taskrunner.BackStackHolder;
import unnamed.taskrunner.CacheHolder;
import unnamed.taskrunner.CacheSnapshot;
import unnamed.taskrunner.ChainedTask;
import unnamed.taskrunner.ConfigKey;
import unnamed.taskrunner.Consumer;
import unnamed.taskrunner.ContentPreferences;
import unnamed.taskrunner.ControllerTask;
import unnamed.taskrunner.CookieHolder;
import unnamed.taskrunner.CookieRequest;
import unnamed.taskrunner.Deadline;
import unnamed.taskrunner.DeferredState;
import unnamed.taskrunner.DiskCache;
import unnamed.taskrunner.DisplaySettings;
import unnamed.taskrunner.FilterSet;
import unnamed.taskrunner.FilterTag;
import unnamed.taskrunner.ImageCache;
import unnamed.taskrunner.ImageResult;
import unnamed.taskrunner.JobContextDelegate;
import unnamed.taskrunner.LaunchBlockTask;
import unnamed.taskrunner.LifecycleHolder;
import unnamed.taskrunner.LifecycleObserver;
import unnamed.taskrunner.MangaDetailState;
import unnamed.taskrunner.MangaEntry;
import unnamed.taskrunner.MangaInfo;
import unnamed.taskrunner.MessageChannel;
import unnamed.taskrunner.Navigate;
import unnamed.taskrunner.NavigationState;
import unnamed.taskrunner.ObservableState;
import unnamed.taskrunner.PageCollector;
import unnamed.taskrunner.PageList;
import unnamed.taskrunner.PendingHolder;
import unnamed.taskrunner.PurchaseStatus;
import unnamed.taskrunner.ReaderViewModel;
import unnamed.taskrunner.SecondaryGrouping;
import unnamed.taskrunner.SelectedItemHolder;
import unnamed.taskrunner.SessionState;
import unnamed.taskrunner.SettingsEvent;
import unnamed.taskrunner.SettleStatus;
import unnamed.taskrunner.SnapshotHandle;
import unnamed.taskrunner.StateController;
import unnamed.taskrunner.SubscriptionInfo;
import unnamed.taskrunner.SubscriptionState;
import unnamed.taskrunner.SubscriptionStatus;
import unnamed.taskrunner.SubscriptionUiState;
import unnamed.taskrunner.SubscriptionViewModel;
import unnamed.taskrunner.SyncCoordinator;
import unnamed.taskrunner.Tab;
import unnamed.taskrunner.TabState;
import unnamed.taskrunner.TagCountGrouping;
import unnamed.taskrunner.TertiaryGrouping;
import unnamed.taskrunner.Texts;
import unnamed.taskrunner.ThreadEventLoop;
import unnamed.taskrunner.Timed;
import unnamed.taskrunner.TimestampHolder;
import unnamed.taskrunner.ValueComparator;
import unnamed.taskrunner.ZipUris;

public final class CoroutineTaskRunner extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Selects the body in create, invoke and invokeSuspend alike, so all three switches must agree
     * on what each kind expects in arg and captured. A value with no case of its own falls into
     * the default branch of every switch and is handled as kind 29.
     */
    public final byte kind;
    /**
     * Set once in a constructor and handed unchanged to every copy create makes, so all runs of
     * one kind share the same captured receiver.
     */
    public final Object captured;
    /**
     * Per-run input. For some kinds create fills it from the value passed to create; for the
     * others create copies it from this instance. Kinds 0, 1, 9 to 13, 16, 18, 21, 23 to 25 and 27
     * read the fresh value.
     */
    public Object arg;

    /**
     * Used when both values are known up front, which is how create copies kinds whose arg does
     * not come from the caller. The 2 passed to super is the number of parameters of the suspend
     * function.
     */
    public CoroutineTaskRunner(Object obj, Object obj2, Continuation continuation2, byte kind) {
        super(2, continuation2);
        this.kind = kind;
        this.arg = obj;
        this.captured = obj2;
    }

    /**
     * Leaves arg null; create assigns it right after construction for the kinds that take their
     * input from the caller.
     */
    public CoroutineTaskRunner(byte kind, Continuation continuation2, Object obj) {
        super(2, continuation2);
        this.kind = kind;
        this.captured = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                CoroutineTaskRunner task = new CoroutineTaskRunner((byte) 0, continuation2, this.captured);
                task.arg = obj;
                return task;
            case 1:
                CoroutineTaskRunner task2 = new CoroutineTaskRunner((byte) 1, continuation2, this.captured);
                task2.arg = obj;
                return task2;
            case 2:
                // The incoming scope is dropped; the URL list already stored in arg is carried
                // into the copy with the same CookieHolder.
                return new CoroutineTaskRunner((ImmutableList) this.arg, (CookieHolder) this.captured, continuation2, (byte) 2);
            case 3:
                return new CoroutineTaskRunner((CookieHolder) this.arg, (CookieRequest) this.captured, continuation2, (byte) 3);
            case 4:
                return new CoroutineTaskRunner((CookieHolder) this.arg, (String) this.captured, continuation2, (byte) 4);
            case 5:
                return new CoroutineTaskRunner((MessageChannel) this.arg, (JobContextDelegate) this.captured, continuation2, (byte) 5);
            case 6:
                return new CoroutineTaskRunner((BackStackHolder) this.arg, (MutableState) this.captured, continuation2, (byte) 6);
            case 7:
                return new CoroutineTaskRunner((NavigationState) this.arg, (AgeConfirmation) this.captured, continuation2, (byte) 7);
            case 8:
                return new CoroutineTaskRunner((SelectedItemHolder) this.arg, (Offset) this.captured, continuation2, (byte) 8);
            case 9:
                CoroutineTaskRunner task3 = new CoroutineTaskRunner((byte) 9, continuation2, this.captured);
                task3.arg = obj;
                return task3;
            case 10:
                CoroutineTaskRunner task4 = new CoroutineTaskRunner((byte) 10, continuation2, this.captured);
                task4.arg = obj;
                return task4;
            case 11:
                CoroutineTaskRunner task5 = new CoroutineTaskRunner((byte) 11, continuation2, this.captured);
                task5.arg = obj;
                return task5;
            case 12:
                CoroutineTaskRunner task6 = new CoroutineTaskRunner((byte) 12, continuation2, this.captured);
                task6.arg = obj;
                return task6;
            case 13:
                CoroutineTaskRunner task7 = new CoroutineTaskRunner((byte) 13, continuation2, this.captured);
                task7.arg = obj;
                return task7;
            case 14:
                return new CoroutineTaskRunner((MangaDetailViewModel) this.arg, (FirestoreReport) this.captured, continuation2, (byte) 14);
            case 15:
                return new CoroutineTaskRunner((Supplier) this.arg, (StateFlow) this.captured, continuation2, (byte) 15);
            case 16:
                CoroutineTaskRunner task8 = new CoroutineTaskRunner((byte) 16, continuation2, this.captured);
                task8.arg = obj;
                return task8;
            case 17:
                return new CoroutineTaskRunner((ArrayList) this.arg, (PageCollector) this.captured, continuation2, (byte) 17);
            case 18:
                CoroutineTaskRunner task9 = new CoroutineTaskRunner((byte) 18, continuation2, this.captured);
                task9.arg = obj;
                return task9;
            case 19:
                return new CoroutineTaskRunner((SessionState) this.arg, (MutableState) this.captured, continuation2, (byte) 19);
            case 20:
                return new CoroutineTaskRunner((ReaderViewModel) this.arg, (SettingsEvent) this.captured, continuation2, (byte) 20);
            case 21:
                CoroutineTaskRunner task10 = new CoroutineTaskRunner((byte) 21, continuation2, this.captured);
                task10.arg = obj;
                return task10;
            case 22:
                return new CoroutineTaskRunner((LifecycleHolder) this.arg, (Lifecycle.State) this.captured, continuation2, (byte) 22);
            case 23:
                CoroutineTaskRunner task11 = new CoroutineTaskRunner((byte) 23, continuation2, this.captured);
                task11.arg = obj;
                return task11;
            case 24:
                CoroutineTaskRunner task12 = new CoroutineTaskRunner((byte) 24, continuation2, this.captured);
                task12.arg = obj;
                return task12;
            case 25:
                CoroutineTaskRunner task13 = new CoroutineTaskRunner((byte) 25, continuation2, this.captured);
                task13.arg = obj;
                return task13;
            case 26:
                return new CoroutineTaskRunner((DeferredState) this.arg, (ObjectFunction) this.captured, continuation2, (byte) 26);
            case 27:
                CoroutineTaskRunner task14 = new CoroutineTaskRunner((byte) 27, continuation2, this.captured);
                task14.arg = obj;
                return task14;
            case 28:
                return new CoroutineTaskRunner((CacheHolder) this.arg, (String) this.captured, continuation2, (byte) 28);
            default:
                // Unlisted kinds also land here, so any kind above 28 builds a kind 29 instance
                // and expects a List and a FilterSet.
                return new CoroutineTaskRunner((List) this.arg, (FilterSet) this.captured, continuation2, (byte) 29);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CoroutineTaskRunner task = (CoroutineTaskRunner) create((ContentAccess) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The value from invokeSuspend is discarded and Unit returned. Only kinds 1, 3, 5,
                // 9, 10, 23, 24, 27, 28 and the default return the body's own result.
                task.invokeSuspend(unit);
                return unit;
            case 1:
                // Returned as is because emit may suspend, and the caller must see that result
                // rather than Unit.
                return ((CoroutineTaskRunner) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                CoroutineTaskRunner task2 = (CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                task2.invokeSuspend(unit2);
                return unit2;
            case 3:
                return ((CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                CoroutineTaskRunner task3 = (CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                task3.invokeSuspend(unit3);
                return unit3;
            case 5:
                return ((CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                CoroutineTaskRunner task4 = (CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                task4.invokeSuspend(unit4);
                return unit4;
            case 7:
                CoroutineTaskRunner task5 = (CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                task5.invokeSuspend(unit5);
                return unit5;
            case 8:
                CoroutineTaskRunner task6 = (CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                task6.invokeSuspend(unit6);
                return unit6;
            case 9:
                return ((CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((CoroutineTaskRunner) create((Timed) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                CoroutineTaskRunner task7 = (CoroutineTaskRunner) create((TimestampHolder) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                task7.invokeSuspend(unit7);
                return unit7;
            case 12:
                CoroutineTaskRunner task8 = (CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                task8.invokeSuspend(unit8);
                return unit8;
            case 13:
                CoroutineTaskRunner task9 = (CoroutineTaskRunner) create((List) obj, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                task9.invokeSuspend(unit9);
                return unit9;
            case 14:
                CoroutineTaskRunner task10 = (CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit10 = Unit.INSTANCE;
                task10.invokeSuspend(unit10);
                return unit10;
            case 15:
                CoroutineTaskRunner task11 = (CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit11 = Unit.INSTANCE;
                task11.invokeSuspend(unit11);
                return unit11;
            case 16:
                CoroutineTaskRunner task12 = (CoroutineTaskRunner) create((List) obj, (Continuation) obj2);
                Unit unit12 = Unit.INSTANCE;
                task12.invokeSuspend(unit12);
                return unit12;
            case 17:
                CoroutineTaskRunner task13 = (CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit13 = Unit.INSTANCE;
                task13.invokeSuspend(unit13);
                return unit13;
            case 18:
                CoroutineTaskRunner task14 = (CoroutineTaskRunner) create((ContentAccess) obj, (Continuation) obj2);
                Unit unit14 = Unit.INSTANCE;
                task14.invokeSuspend(unit14);
                return unit14;
            case 19:
                CoroutineTaskRunner task15 = (CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit15 = Unit.INSTANCE;
                task15.invokeSuspend(unit15);
                return unit15;
            case 20:
                CoroutineTaskRunner task16 = (CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit16 = Unit.INSTANCE;
                task16.invokeSuspend(unit16);
                return unit16;
            case 21:
                CoroutineTaskRunner task17 = (CoroutineTaskRunner) create((Boolean) obj, (Continuation) obj2);
                Unit unit17 = Unit.INSTANCE;
                task17.invokeSuspend(unit17);
                return unit17;
            case 22:
                CoroutineTaskRunner task18 = (CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit18 = Unit.INSTANCE;
                task18.invokeSuspend(unit18);
                return unit18;
            case 23:
                return ((CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((CoroutineTaskRunner) create((ImageResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 25:
                CoroutineTaskRunner task19 = (CoroutineTaskRunner) create((SubscriptionState) obj, (Continuation) obj2);
                Unit unit19 = Unit.INSTANCE;
                task19.invokeSuspend(unit19);
                return unit19;
            case 26:
                CoroutineTaskRunner task20 = (CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit20 = Unit.INSTANCE;
                task20.invokeSuspend(unit20);
                return unit20;
            case 27:
                return ((CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineTaskRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Shared scratch locals. i is a loop index in kind 3 and the default branch and a 0/1
            // flag in kind 5. result starts as null and is what several branches return when
            // nothing is found.
            int i = 0;
            String key = null;
            Object result = null;
            switch (this.kind) {
                case 0: {
                    ContentAccess flowCollector = (ContentAccess) this.arg;
                    // Rethrows if the coroutine was resumed with a failure, so the body only runs
                    // on a successful resume; every branch does this first.
                    ResultKt.throwOnFailure(obj);
                    MutableStateFlow mutableStateFlow = ((ScreenViewModel) this.captured).getState();
                    Object value;
                    // Read, copy, compare-and-set, repeat. If another writer replaces the state
                    // between the read and the set, the set fails and the copy is rebuilt from the
                    // newer value, so no concurrent update is lost. copyWithPreferences may
                    // therefore run more than once.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, ScreenViewModel.copyWithPreferences((ViewStateCopier) value, flowCollector)));
                    return Unit.INSTANCE;
                }
                case 1: {
                    FlowCollector flowCollector = (FlowCollector) this.arg;
                    ResultKt.throwOnFailure(obj);
                    ContentPreferences preferences = (ContentPreferences) this.captured;
                    // A null account leaves key and result null.
                    AccountInfo account = preferences.accountStore.current();
                    if (account != null) {
                        key = account.id;
                        result = key;
                    }
                    // result != null is true only when there is an account and its id is non-null;
                    // an account with a null id reports false. labelFor receives the same key,
                    // possibly null.
                    return flowCollector.emit(preferences.buildState(result != null,
                            (DisplaySettings) preferences.settings.store.flow.getValue(), preferences.labelFor(key)), this);
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    // Expire every cookie of each URL, also for each of its parent domains.
                    for (String url : (Iterable<String>) (ImmutableList) this.arg) {
                        CookieManager cookieManager = ((CookieHolder) this.captured).manager;
                        String cookie = cookieManager.getCookie(url);
                        if (cookie != null) {
                            // Stays empty unless a host with at least two labels is found, in
                            // which case only the host-only expiry line runs per cookie name.
                            Object domains = EmptyListHolder.INSTANCE;
                            Object host;
                            try {
                                // A parse failure is caught and turned into a failure marker, then
                                // into null just below, so a malformed URL is treated like one
                                // with no host instead of aborting the loop.
                                host = UrlParser.parse(url).host;
                            } catch (Throwable e) {
                                host = new ResultFailure(e);
                            }
                            if (host instanceof ResultFailure) {
                                host = null;
                            }
                            String hostName = (String) host;
                            if (hostName != null) {
                                // An empty host is treated the same as a missing one.
                                if (hostName.length() <= 0) {
                                    hostName = null;
                                }
                                if (hostName != null) {
                                    List labels = StringUtils.splitChars(hostName, new char[]{'.'});
                                    // A single-label host such as "localhost" gets no Domain
                                    // variants.
                                    if (labels.size() >= 2) {
                                        int lastStart = labels.size() - 2;
                                        IntStepRange range = new IntSpan(0, lastStart, 1);
                                        ArrayList suffixes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(range, 10));
                                        IntStepIterator iterator = range.iterator();
                                        while (iterator.hasMore) {
                                            // Each suffix joins the labels from one start index to
                                            // the end with dots. For labels [a, b, example, com],
                                            // start 1 gives "b.example.com" and start 2 gives
                                            // "example.com".
                                            suffixes.add(IterableUtils.joinToString((Iterable) labels.subList(iterator.nextInt(), labels.size()), ".",
                                                    null, null, null, 62));
                                        }
                                        domains = suffixes;
                                    }
                                }
                            }
                            // The cookie header is split on ';'. Only the name before '=' is kept,
                            // trimmed, so "sid=42" and " theme=dark" yield "sid" and "theme".
                            // Values play no part in the expiry.
                            for (String part : (List<String>) StringUtils.split(cookie, new String[]{";"})) {
                                String name = StringUtils.trim(StringUtils.substringBefore(part, "=")).toString();
                                // Parts with no name, such as a trailing ';', produce an empty
                                // string and are skipped.
                                if (name.length() != 0) {
                                    // Max-Age=0 together with an Expires time in the past tells
                                    // the cookie manager to drop the cookie. This first call
                                    // covers a host-only cookie at Path=/.
                                    cookieManager.setCookie(url,
                                            name.concat("=; Path=/; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT"));
                                    // Each domain is tried both bare and with a leading dot, since
                                    // a cookie set either way is matched only by a removal naming
                                    // the same Domain attribute.
                                    for (String domain : (Iterable<String>) domains) {
                                        cookieManager.setCookie(url,
                                                Texts.concat(name, "=; Domain=", domain,
                                                "; Path=/; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT"));
                                        cookieManager.setCookie(url,
                                                new StringBuilder(name).append("=; Domain=.").append(domain)
                                                .append("; Path=/; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT")
                                                .toString());
                                    }
                                }
                            }
                            // Writes the removals to persistent storage before moving to the next
                            // URL.
                            cookieManager.flush();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    String cookie = ((CookieHolder) this.arg).manager.getCookie(((CookieRequest) this.captured).url);
                    if (cookie != null) {
                        // The trimmed pieces are cleaned up below before being joined again.
                        Iterable pieces = (Iterable) StringUtils.splitChars(cookie, new char[]{});
                        ArrayList trimmed = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(pieces, 10));
                        for (String piece : (Iterable<String>) pieces) {
                            trimmed.add(StringUtils.trim(piece).toString());
                        }
                        ArrayList nonEmpty = new ArrayList<>();
                        int size = trimmed.size();
                        while (i < size) {
                            Object item = trimmed.get(i);
                            i++;
                            if (((String) item).length() > 0) {
                                nonEmpty.add(item);
                            }
                        }
                        // An empty list becomes null here, so a cookie header made only of blank
                        // pieces returns null, just like a URL with no cookie.
                        if (nonEmpty.isEmpty()) {
                            nonEmpty = null;
                        }
                        if (nonEmpty != null) {
                            // Rejoins with "; ". For example, pieces " a=1", "" and "b=2 " become
                            // "a=1; b=2".
                            result = IterableUtils.joinToString(nonEmpty, "; ", null, null, null, 62);
                        }
                    }
                    return result;
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    CookieHolder cookieHolder = (CookieHolder) this.arg;
                    String str = (String) this.captured;
                    CookieManager cookieManager = cookieHolder.manager;
                    // Sets a single cookie for the captured URL. flush on the next line stores it
                    // before the branch returns, so it is in place when the caller continues.
                    cookieManager.setCookie(str, "confirm_age=1; Path=/");
                    cookieManager.flush();
                    return Unit.INSTANCE;
                }
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    Deferred job = ((JobContextDelegate) this.captured).job;
                    ResultBox outcome;
                    // A job that has not finished gives no outcome and the branch answers false
                    // without waiting.
                    if (job.isCompleted()) {
                        Throwable e = job.getCompletionExceptionOrNull();
                        if (e != null) {
                            outcome = new ResultBox(new ResultFailure(e));
                        } else {
                            outcome = new ResultBox(job.getCompleted());
                        }
                    } else {
                        outcome = null;
                    }
                    if (outcome != null) {
                        Object value = outcome.value;
                        // A job that failed is treated like one that produced no location, so the
                        // answer is false.
                        String location = (String) (value instanceof ResultFailure ? null : value);
                        if (location != null) {
                            Uri uri = Uri.parse(location);
                            // For a file URI the answer is true only when the file length is
                            // non-zero. File.length returns 0 for a missing file, so that case is
                            // false too.
                            if (Equality.areEqual(uri.getScheme(), "file")) {
                                if (UriFiles.toFile(uri).length() != 0L) {
                                    i = 1;
                                }
                            } else if (ZipUris.isZipEntry(uri)) {
                                // For a zip URI the scheme-specific part is taken as the archive
                                // path and the fragment as the entry name inside it.
                                String schemeSpecificPart = uri.getSchemeSpecificPart();
                                if (schemeSpecificPart == null) {
                                    StateErrors.illegalState("Required value was null.");
                                    return result;
                                }
                                File file = new File(schemeSpecificPart);
                                // A missing archive leaves i at 0, so the answer is false.
                                if (file.exists()) {
                                    ZipFile zipFile = new ZipFile(file);
                                    long size;
                                    try {
                                        ZipEntry entry = zipFile.getEntry(uri.getFragment());
                                        // A missing entry counts as size 0. ZipEntry.getSize
                                        // returns -1 when the size is unknown, which is non-zero
                                        // and so counts as content.
                                        size = entry != null ? entry.getSize() : 0L;
                                    } catch (Throwable e) {
                                        try {
                                            throw e;
                                        } finally {
                                            // On a failure while reading the entry, the archive is
                                            // closed and the original throwable is rethrown. On
                                            // success it is closed explicitly just below, once the
                                            // size has been read.
                                            CloseUtils.closeFinally(zipFile, e);
                                        }
                                    }
                                    boolean hasContent = size != 0L;
                                    zipFile.close();
                                    if (hasContent) {
                                        i = 1;
                                    }
                                }
                            }
                        }
                    }
                    // Boxed to Boolean; i became 1 only in the two branches that found non-empty
                    // content.
                    result = i != 0;
                    return result;
                }
                case 6:
                    ResultKt.throwOnFailure(obj);
                    // Acts only while a route is pending; otherwise the back stack and tab stay as
                    // they are.
                    if (((TabState) ((MutableState) this.captured).getValue()).pendingRoute != null) {
                        BackStackHolder backStackHolder = (BackStackHolder) this.arg;
                        Tab tab = Tab.EXPLORE;
                        BackStack backStack = backStackHolder.backStack;
                        // Pops from the top until one entry remains, keeping the root; an empty
                        // stack is left as is. The tab switch to EXPLORE comes after the stack is
                        // trimmed.
                        while (backStack.entries.size() > 1) {
                            backStack.remove(backStack.size() - 1);
                        }
                        backStackHolder.tabSelector.setTab(tab);
                    }
                    return Unit.INSTANCE;
                case 7:
                    ResultKt.throwOnFailure(obj);
                    ((NavigationState) this.arg).navigate(new Navigate(((AgeConfirmation) this.captured).id));
                    return Unit.INSTANCE;
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    SelectedItemHolder selectedItemHolder = (SelectedItemHolder) this.arg;
                    Offset offset = (Offset) this.captured;
                    // Publishes the captured offset as the selected item's current value.
                    selectedItemHolder.state.setValue(offset);
                    return Unit.INSTANCE;
                }
                case 9: {
                    ResultKt.throwOnFailure(obj);
                    PendingHolder pendingHolder = (PendingHolder) this.captured;
                    // getAndSet takes the pending client and clears the slot in one atomic step,
                    // so two runs cannot both pick up the same client.
                    CacheClient cacheClient = (CacheClient) pendingHolder.pending.getAndSet(null);
                    // Starts a child of the caller's scope running ChainedTask with the taken
                    // client, which may be null if the slot was empty.
                    Job launched = AsyncLauncher.launchChild((CoroutineScope) this.arg, null, null, new ChainedTask(cacheClient, pendingHolder, null, (byte) 7), 3);
                    AtomicReference atomicReference = pendingHolder.pending;
                    do {
                        // Tries to store the new job in the now-empty slot. TRUE means it was
                        // stored. If the CAS fails while the slot is still empty it retries. Once
                        // another value is present it gives up and returns FALSE, leaving that
                        // value in place.
                        if (atomicReference.compareAndSet(null, launched)) {
                            return Boolean.TRUE;
                        }
                    } while (atomicReference.get() == null);
                    return Boolean.FALSE;
                }
                case 10:
                    ResultKt.throwOnFailure(obj);
                    // True only when arg is a Deadline at or before the captured one; times 100
                    // and 150 give true, 150 and 100 give false. Any other Timed gives false.
                    return Boolean.valueOf((((Timed) this.arg) instanceof Deadline) && ((Deadline) ((Timed) this.arg)).time <= ((Deadline) this.captured).time);
                case 11: {
                    TimestampHolder timestampHolder = (TimestampHolder) this.arg;
                    ResultKt.throwOnFailure(obj);
                    // A present holder has its timestamp boxed and passed to the consumer, and the
                    // branch returns Unit. A null holder goes to Errors.fail, and result stays
                    // null.
                    if (timestampHolder != null) {
                        Consumer consumer = (Consumer) this.captured;
                        long timestamp = timestampHolder.timestamp;
                        consumer.invoke(new Long(timestamp));
                        result = Unit.INSTANCE;
                    } else {
                        Errors.fail();
                    }
                    return result;
                }
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.arg;
                    LifecycleObserver lifecycleObserver = (LifecycleObserver) this.captured;
                    LifecycleRegistry lifecycleRegistry = lifecycleObserver.registry;
                    // Lifecycle states are ordered DESTROYED < INITIALIZED < CREATED < STARTED <
                    // RESUMED, so only a DESTROYED registry fails this test. In that case the
                    // observer is never added and the caller's coroutine context is cancelled.
                    if (lifecycleRegistry.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycleRegistry.addObserver(lifecycleObserver);
                    } else {
                        ModifierFactory.cancel(coroutineScope.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    List list = (List) this.arg;
                    ResultKt.throwOnFailure(obj);
                    Iterable iterable = (Iterable) list;
                    // Each CollectionInfo is mapped to an entry in list order, then the mapped
                    // list is turned into an immutable snapshot.
                    ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        CollectionInfo collectionInfo = (CollectionInfo) it2.next();
                        arrayList.add(CollectionMapper.toEntry(collectionInfo));
                    }
                    ImmutableList createSnapshot = ModifierFactory.createSnapshot(arrayList);
                    MutableStateFlow mutableStateFlow3 = ((MangaDetailViewModel) this.captured).state;
                    Object value2;
                    // Same read-copy-compare-and-set loop as kind 0. The snapshot built above is
                    // the list passed to MangaDetailState.copy, and a conflicting write makes the
                    // copy rerun against the newer state.
                    do {
                        value2 = mutableStateFlow3.getValue();
                    } while (!mutableStateFlow3.compareAndSet(value2, MangaDetailState.copy((MangaDetailState) value2, false, false, false, null, false, null, null, null, null, null, false, null, null, createSnapshot, false, false, false, false, false, 1040383)));
                    return Unit.INSTANCE;
                }
                case 14: {
                    ResultKt.throwOnFailure(obj);
                    CloudUserRepository userRepository = ((MangaDetailViewModel) this.arg).userRepository;
                    FirestoreReport firestoreReport = (FirestoreReport) this.captured;
                    CloudUserRepository cloudRepository = (CloudUserRepository) userRepository;
                    // Firestore is obtained lazily through firestoreLazy, so the first report
                    // triggers its creation.
                    CollectionReference reportReference = ((FirebaseFirestore) cloudRepository.firestoreLazy.getValue()).collection("report/nsfwcontent/reports");
                    // Stored under a new random 20-character document id.
                    reportReference.add(firestoreReport);
                    return Unit.INSTANCE;
                }
                case 15:
                    ResultKt.throwOnFailure(obj);
                    // The supplier runs only while the captured flag reads true, and a null
                    // supplier is simply skipped.
                    if ((Boolean) ((StateFlow) this.captured).getValue()) {
                        Supplier supplier = (Supplier) this.arg;
                        if (supplier != null) {
                            supplier.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                case 16: {
                    List list2 = (List) this.arg;
                    ResultKt.throwOnFailure(obj);
                    Iterable iterable2 = (Iterable) list2;
                    // Same mapping as kind 13, but the resulting snapshot goes into the reset
                    // state of the diagnostics view model through SettingsUiState.copy.
                    ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable2, 10));
                    Iterator it3 = iterable2.iterator();
                    while (it3.hasNext()) {
                        CollectionInfo collectionInfo2 = (CollectionInfo) it3.next();
                        arrayList3.add(CollectionMapper.toEntry(collectionInfo2));
                    }
                    ImmutableList createSnapshot2 = ModifierFactory.createSnapshot(arrayList3);
                    MutableStateFlow mutableStateFlow4 = ((DiagnosticsViewModel) this.captured).getResetState();
                    Object value3;
                    do {
                        value3 = mutableStateFlow4.getValue();
                    } while (!mutableStateFlow4.compareAndSet(value3, SettingsUiState.copy((SettingsUiState) value3, false, null, false, false, false, null, false, false, false, null, null, null, false, false, false, false, createSnapshot2, false, false, false, 16711679)));
                    return Unit.INSTANCE;
                }
                case 17: {
                    ResultKt.throwOnFailure(obj);
                    ArrayList arrayList4 = (ArrayList) this.arg;
                    PageCollector pageCollector = (PageCollector) this.captured;
                    // An empty list returns Unit. A non-empty list logs and returns null, whether
                    // or not its first element is null.
                    if (arrayList4.size() > 0) {
                        if (arrayList4.get(0) == null) {
                            PageList pages = AsyncLauncher.collect(pageCollector).pages;
                            int size = pages.size();
                            new ArrayList<>(size);
                            if (pages.size() <= 0) {
                                throw null;
                            }
                            pages.get(0).getClass();
                            Logger.log();
                        } else {
                            Logger.log();
                        }
                    } else {
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
                case 18: {
                    ContentAccess contentAccess = (ContentAccess) this.arg;
                    ResultKt.throwOnFailure(obj);
                    MutableStateFlow mutableStateFlow5 = ((UserPlanViewModel) this.captured).getUiStateFlow();
                    Object value4;
                    do {
                        // Only the content access field takes a new value; every other field is
                        // copied from the value just read. A concurrent change to those fields is
                        // kept, because a failed set rereads the state and builds the copy again.
                        value4 = mutableStateFlow5.getValue();
                    } while (!mutableStateFlow5.compareAndSet(value4, ((UserPlanState) value4).copy(((UserPlanState) value4).isLoading(), ((UserPlanState) value4).isError(), ((UserPlanState) value4).getQueries(), ((UserPlanState) value4).getSelectedQuery(), ((UserPlanState) value4).getPlans(), contentAccess, ((UserPlanState) value4).isMangaProgressEnabled(), ((UserPlanState) value4).getShowAll())));
                    return Unit.INSTANCE;
                }
                case 19:
                    ResultKt.throwOnFailure(obj);
                    // A missing session clears the flag to false; a present session leaves it
                    // unchanged.
                    if (((SessionState) this.arg) == null) {
                        ((MutableState) this.captured).setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                case 20:
                    ResultKt.throwOnFailure(obj);
                    ((ReaderViewModel) this.arg).setLoadState((SettingsEvent) this.captured);
                    return Unit.INSTANCE;
                case 21: {
                    Boolean bool = (Boolean) this.arg;
                    ResultKt.throwOnFailure(obj);
                    ReaderViewModel readerViewModel = (ReaderViewModel) this.captured;
                    // The value is published even when null, but a null value stops there without
                    // touching the sync coordinator.
                    readerViewModel.syncEnabled.setValue(bool);
                    if (bool != null) {
                        SyncCoordinator syncCoordinator = readerViewModel.syncCoordinator;
                        boolean booleanValue = bool.booleanValue();
                        syncCoordinator.enabled = booleanValue;
                        // Enabling cancels any pending job and resets the pending target and
                        // loading flag, so stale work from before is dropped. Disabling first
                        // handles a refresh event, then loads the next chapter, in that order.
                        if (booleanValue) {
                            Job pendingJob = syncCoordinator.pendingJob;
                            if (pendingJob != null) {
                                pendingJob.cancel(null);
                            }
                            syncCoordinator.pendingTarget = null;
                            syncCoordinator.loading = false;
                        } else {
                            syncCoordinator.onRefreshEvent();
                            syncCoordinator.loadNextChapter();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    ResultKt.throwOnFailure(obj);
                    LifecycleHolder lifecycleHolder = (LifecycleHolder) this.arg;
                    // The state is assigned before refresh so that refresh sees the new value.
                    lifecycleHolder.lifecycleState = (Lifecycle.State) this.captured;
                    lifecycleHolder.refresh();
                    return Unit.INSTANCE;
                }
                case 23: {
                    ResultKt.throwOnFailure(obj);
                    // Reads the continuation interceptor from the caller's context. The getClass
                    // call below throws NullPointerException when the context has none, and the
                    // cast throws when the interceptor is not a CoroutineDispatcher.
                    CoroutineContext.Element element = ((CoroutineScope) this.arg).getCoroutineContext().get(ContinuationInterceptor.Key);
                    element.getClass();
                    CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) element;
                    ThreadEventLoop threadEventLoop = new ThreadEventLoop();
                    GlobalScope unconfined = GlobalScope.INSTANCE;
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    SuspendFunction2 block = (SuspendFunction2) this.captured;
                    // The block starts undispatched in GlobalScope on that dispatcher, so it runs
                    // in the current thread until its first suspension, and completion is reported
                    // through the event loop.
                    AsyncLauncher.launch(unconfined, coroutineDispatcher, start, new LaunchBlockTask(threadEventLoop, block, null, (byte) 19));
                    Object value;
                    // Block until the launched block completes, retrying when interrupted.
                    while (!threadEventLoop.isCompleted()) {
                        try {
                            // Lets the InterruptedException handler compile whatever the blocking call declares.
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // runBlocking waits on the same dispatcher until the event loop
                            // reports completion, and its value is returned at once. An
                            // InterruptedException restarts the wait instead of propagating.
                            value = BuildersKt.runBlocking(coroutineDispatcher, new AwaitCompletionTask(threadEventLoop, null, (byte) 0));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        return value;
                    }
                    // Reached only when the block had already completed before any wait, in which
                    // case its stored result is returned directly.
                    value = threadEventLoop.getCompleted();
                    return value;
                }
                case 24: {
                    ImageResult imageResult = (ImageResult) this.arg;
                    ResultKt.throwOnFailure(obj);
                    // Collects the names of the keys present in the result's extras, in the order
                    // the key set yields them.
                    Iterable iterable3 = (Iterable) imageResult.extras().keySet();
                    ArrayList arrayList6 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable3, 10));
                    Iterator it5 = iterable3.iterator();
                    while (it5.hasNext()) {
                        arrayList6.add(((ConfigKey) it5.next()).name);
                    }
                    Set<String> set = (Set) this.captured;
                    // True when any required key is missing.
                    boolean missing = false;
                    // When the captured set is the shared empty-set instance, the answer is true.
                    // Another empty set skips the loop and gives false.
                    if (set != EmptySetHolder.INSTANCE) {
                        Iterable iterable4 = (Iterable) set;
                        if (!(iterable4 instanceof Collection) || !((Collection) iterable4).isEmpty()) {
                            Iterator it6 = iterable4.iterator();
                            while (it6.hasNext()) {
                                // Stops at the first required name that is absent. Required {a, b}
                                // with present [a] gives true; with present [a, b, c] gives false.
                                if (!arrayList6.contains((String) it6.next())) {
                                    missing = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        missing = true;
                    }
                    return Boolean.valueOf(missing);
                }
                case 25: {
                    SubscriptionViewModel viewModel = (SubscriptionViewModel) this.captured;
                    MutableStateFlow stateFlow = viewModel.state;
                    SubscriptionState subscription = (SubscriptionState) this.arg;
                    ResultKt.throwOnFailure(obj);
                    SubscriptionInfo info = subscription.info;
                    // Runs only when there is no subscription info or it is not active.
                    if (info == null || !info.active) {
                        // Drop active-subscription purchases and clear a selection that no longer resolves.
                        Iterable purchases = (Iterable) viewModel.purchases.values();
                        Iterator iterator = purchases.iterator();
                        boolean removed = false;
                        while (iterator.hasNext()) {
                            PurchaseStatus status = (PurchaseStatus) iterator.next();
                            if (status == PurchaseStatus.ACTIVE_SUBSCRIPTION) {
                                // Removing through the values iterator deletes the whole map
                                // entry, so later lookups no longer see those purchases.
                                iterator.remove();
                                removed = true;
                            }
                        }
                        if (removed) {
                            Object current;
                            SubscriptionUiState state;
                            do {
                                current = stateFlow.getValue();
                                state = (SubscriptionUiState) current;
                                // The selection is cleared only when one exists and its product
                                // can no longer be found. Otherwise the same state object is
                                // written back and the set succeeds without a change.
                                if (state.hasSelection && viewModel.findProduct(state.selectedProductId) == null) {
                                    state = SubscriptionUiState.copy(state, false, false, null, false, null, false, null, false, false, null,
                                            null, null, null, false, null, null, false, null, false, false, null,
                                            3407871);
                                }
                            } while (!stateFlow.compareAndSet(current, state));
                        }
                    }
                    Object current;
                    SubscriptionUiState state;
                    boolean isLoading;
                    String message;
                    boolean hasDetails;
                    SubscriptionStatus status;
                    boolean active;
                    boolean renewing;
                    String productId;
                    String planName;
                    String startDate;
                    String renewalDate;
                    // All derived values are recomputed from the subscription on each pass, so a
                    // retry after a concurrent write rebuilds the copy on the newer state.
                    do {
                        current = stateFlow.getValue();
                        state = (SubscriptionUiState) current;
                        SubscriptionInfo details = subscription.info;
                        isLoading = subscription.isLoading;
                        message = subscription.message;
                        // Without details the status becomes UNKNOWN, the active and renewing
                        // flags and hasDetails become false, and all four text fields become null.
                        if (details != null) {
                            status = details.status;
                            hasDetails = true;
                        } else {
                            status = SubscriptionStatus.UNKNOWN;
                            hasDetails = false;
                        }
                        active = details != null && details.active;
                        renewing = details != null && details.renewing;
                        if (details != null) {
                            productId = details.productId;
                            planName = details.planName;
                            startDate = details.startDate;
                            renewalDate = details.renewalDate;
                        } else {
                            productId = null;
                            planName = null;
                            startDate = null;
                            renewalDate = null;
                        }
                    } while (!stateFlow.compareAndSet(current,
                            SubscriptionUiState.copy(state, false, false, null, isLoading, message, hasDetails, status, active, renewing,
                            productId, planName, startDate, renewalDate, false, null, null,
                            false, null, false, false, null, 4145167)));
                    return Unit.INSTANCE;
                }
                case 26: {
                    ResultKt.throwOnFailure(obj);
                    DeferredState deferredState = (DeferredState) this.arg;
                    // Fires the callback with the current target only while the anchors have not
                    // settled; once settled nothing is invoked.
                    if ((SettleStatus) ((ObservableState) deferredState.anchors.settleState).getValue() != SettleStatus.Settled) {
                        ((ObjectFunction) this.captured).invoke(deferredState.currentTarget());
                    }
                    return Unit.INSTANCE;
                }
                case 27: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.arg;
                    StateController controller = (StateController) this.captured;
                    // Two ControllerTask children, kinds 1 and 2, are launched in the caller's
                    // scope around the same controller. Only the second Job is returned, so the
                    // first is reachable only through the scope.
                    AsyncLauncher.launchChild(coroutineScope, null, null, new ControllerTask(controller, null, (byte) 1), 3);
                    return AsyncLauncher.launchChild(coroutineScope, null, null, new ControllerTask(controller, null, (byte) 2), 3);
                }
                case 28: {
                    ResultKt.throwOnFailure(obj);
                    ImageCache imageCache = (ImageCache) ((CacheHolder) this.arg).imageCache.getValue();
                    String cacheKey = (String) this.captured;
                    DiskCache diskCache = imageCache.diskCache;
                    // The disk cache key is the lowercase hex SHA-256 of the UTF-8 bytes of the
                    // captured string, always 64 characters, for example for "abc".
                    CacheSnapshot snapshot = diskCache.get(ByteString.encodeUtf8(cacheKey).sha256().hex());
                    SnapshotHandle handle;
                    // A cache miss leaves handle null, so the branch returns null.
                    if (snapshot != null) {
                        handle = new SnapshotHandle(snapshot);
                    } else {
                        handle = null;
                    }
                    if (handle != null) {
                        File file;
                        try {
                            CacheSnapshot current = handle.snapshot;
                            // A closed snapshot throws here, which the catch below turns into a
                            // close of the handle and a rethrow of the same exception.
                            if (current.closed) {
                                throw new IllegalStateException("snapshot is closed");
                            }
                            // Takes the path at index 1 of the entry's clean files and converts it
                            // to a java.io.File.
                            file = ((Path) current.entry.cleanFiles.get(1)).toFile();
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                SnapshotCloser.closeFinally(handle, e);
                            }
                        }
                        // On success the handle is closed after the path is read, and the File is
                        // returned.
                        SnapshotCloser.closeFinally(handle, null);
                        result = file;
                    }
                    return result;
                }
                default: {
                    FilterSet filters = (FilterSet) this.captured;
                    ResultKt.throwOnFailure(obj);
                    Iterable entries = (Iterable) (List) this.arg;
                    ArrayList tagLists = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(entries, 10));
                    for (MangaEntry entry : (Iterable<MangaEntry>) entries) {
                        MangaInfo info = entry.info;
                        // Entries with no info contribute null, which the loop below skips, as it
                        // skips a null tag list.
                        tagLists.add(info != null ? info.tags : null);
                    }
                    ArrayList allTags = new ArrayList<>();
                    int size = tagLists.size();
                    int i1 = 0;
                    while (i1 < size) {
                        Object element = tagLists.get(i1);
                        i1++;
                        List tags = (List) element;
                        if (tags != null) {
                            for (String tag : (List<String>) tags) {
                                allTags.add(tag);
                            }
                        }
                    }
                    // Count tag occurrences, skipping tags already in the primary filters.
                    LinkedHashMap counts = MapUtils.toLinkedMap(Groupings.eachCount(new TagCountGrouping(allTags)));
                    Iterable primary = (Iterable) filters.primary;
                    ArrayList primaryNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(primary, 10));
                    for (FilterTag tag : (Iterable<FilterTag>) primary) {
                        primaryNames.add(tag.name);
                    }
                    int size1 = primaryNames.size();
                    while (i < size1) {
                        Object name = primaryNames.get(i);
                        i++;
                        counts.remove((String) name);
                    }
                    Map repeated = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                        // Keeps only tags seen more than once, so in the example horror is
                        // dropped, leaving comedy and drama.
                        if (((Number) entry.getValue()).intValue() > 1) {
                            repeated.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Keep the more frequent half of the repeated tags.
                    Set frequent = MapUtils.toMap((Iterable) IterableUtils.sortedWith((Iterable) MapUtils.toList(repeated), new ValueComparator((byte) 1))).keySet();
                    // The count is the floor of half the repeated tags: 5 gives 2, 2 gives 1, and
                    // a single tag gives 0, in which case no top tags are added.
                    List topTags = IterableUtils.take((Iterable) frequent, (int) (frequent.size() / 2.0F));
                    Iterable secondary = (Iterable) filters.secondary;
                    ArrayList secondaryNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(secondary, 10));
                    for (FilterTag tag : (Iterable<FilterTag>) secondary) {
                        secondaryNames.add(tag.name);
                    }
                    Iterable topIterable = (Iterable) topTags;
                    // Appends the top tags to the secondary filter names. In the example, with
                    // secondary [comedy] and comedy as the top tag, the combined list is [comedy,
                    // comedy].
                    ArrayList secondaryCombined = IterableUtils.plus(secondaryNames, topIterable);
                    Map secondaryCounts = Groupings.eachCount(new SecondaryGrouping(secondaryCombined));
                    LinkedHashMap secondaryRepeated = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) secondaryCounts.entrySet()) {
                        // A name counted more than once is kept, so comedy survives in the example
                        // while a secondary name that is not a top tag and appears once is
                        // dropped.
                        if (((Number) entry.getValue()).intValue() > 1) {
                            secondaryRepeated.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Iterable secondaryKeys = (Iterable) secondaryRepeated.keySet();
                    ArrayList secondaryMatches = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(secondaryKeys, 10));
                    // Each kept name is replaced by the first secondary FilterTag with that name,
                    // in key order.
                    secondaryLoop: for (String name : (Iterable<String>) secondaryKeys) {
                        for (FilterTag tag : (Iterable<FilterTag>) secondary) {
                            if (Equality.areEqual(tag.name, name)) {
                                secondaryMatches.add(tag);
                                continue secondaryLoop;
                            }
                        }
                        // Reached when a kept name matches no secondary tag; the branch then
                        // returns result, which is null here.
                        ElementErrors.noSuchElement("Collection contains no element matching the predicate.");
                        return result;
                    }
                    Iterable tertiary = (Iterable) filters.tertiary;
                    ArrayList tertiaryNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tertiary, 10));
                    for (FilterTag tag : (Iterable<FilterTag>) tertiary) {
                        tertiaryNames.add(tag.name);
                    }
                    // The tertiary filters go through the same steps as the secondary ones, using
                    // the same top tags.
                    ArrayList tertiaryCombined = IterableUtils.plus(tertiaryNames, topIterable);
                    Map tertiaryCounts = Groupings.eachCount(new TertiaryGrouping(tertiaryCombined));
                    LinkedHashMap tertiaryRepeated = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) tertiaryCounts.entrySet()) {
                        if (((Number) entry.getValue()).intValue() > 1) {
                            tertiaryRepeated.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Iterable tertiaryKeys = (Iterable) tertiaryRepeated.keySet();
                    ArrayList tertiaryMatches = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tertiaryKeys, 10));
                    tertiaryLoop: for (String name : (Iterable<String>) tertiaryKeys) {
                        for (FilterTag tag : (Iterable<FilterTag>) tertiary) {
                            if (Equality.areEqual(tag.name, name)) {
                                tertiaryMatches.add(tag);
                                continue tertiaryLoop;
                            }
                        }
                        ElementErrors.noSuchElement("Collection contains no element matching the predicate.");
                        return result;
                    }
                    EmptyListHolder empty = EmptyListHolder.INSTANCE;
                    // The primary and fourth lists are empty in the returned set; only the matched
                    // secondary and tertiary tags carry over.
                    return new FilterSet(empty, secondaryMatches, tertiaryMatches, empty, 112);
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones such as the IOException ZipFile may throw included,
            // leaves unchanged and unwrapped, so callers see the original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so it never throws
        // ClassCastException. The original throwable itself is what propagates, while the compiler
        // treats the call as throwing nothing checked.
        throw (T) thrown;
    }
}
