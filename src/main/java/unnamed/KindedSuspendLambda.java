/*
 * A single suspend-lambda class that holds nineteen coroutine bodies, selected by the kind byte:
 * kinds 0 to 17, plus any other value, which runs as kind 18. Each instance keeps up to three
 * captured values in result, firstArg and secondArg, and their types depend on the kind. invoke
 * calls create to build a fresh instance of the same kind, which copies the captured values and,
 * for kinds that take input, stores the call's first argument in result. invokeSuspend then checks
 * the resumed value for failure and runs the selected body. The bodies set cookies, dispatch
 * outcomes, launch child coroutines, touch a WebView, append to a log, update state, cache a
 * bitmap or build a file key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class KindedSuspendLambda extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Mutable slot. For kinds 0, 3, 4, 5, 7, 11, 14, 17 and 18 it holds a value captured at
     * construction; for the other kinds, create fills it with the call's input, which kind 8
     * unwraps first.
     */
    public Object result;

    /**
     * Captured values whose meaning comes from the kind; the casts in create and in invokeSuspend
     * must agree on each type.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final byte kind;

    /**
     * Used by kinds whose body receives its input through create; result stays null until create
     * assigns it.
     */
    public KindedSuspendLambda(Object firstArg, Object secondArg, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Captures all three values up front, for kinds whose body ignores the argument passed to
     * create.
     */
    public KindedSuspendLambda(Object result, Object firstArg, Object secondArg, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.result = result;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * The String parameter goes into secondArg, not into result. Kinds 4 and 11 use this overload,
     * and Java selects it over the all-Object one whenever the first argument is statically typed
     * as String.
     */
    public KindedSuspendLambda(String secondArg, Object result, Object firstArg, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.secondArg = secondArg;
        this.result = result;
        this.firstArg = firstArg;
    }

    /**
     * Fixed to kind 17: the cache holder goes into result, the URL into secondArg and the bitmap
     * into firstArg, matching the casts in the kind-17 body.
     */
    public KindedSuspendLambda(CacheHolder cacheHolder, String url, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.kind = 17;
        this.result = cacheHolder;
        this.secondArg = url;
        this.firstArg = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object arg = firstArg;
        Object arg2 = secondArg;
        switch (kind) {
            case 0:
                // The List passed here goes into result through the all-Object constructor, and
                // the String goes into secondArg.
                return new KindedSuspendLambda((List) result, (CookieHolder) arg, (String) arg2, continuation, (byte) 0);
            case 1:
                KindedSuspendLambda lambda1 = new KindedSuspendLambda((Callback) arg, (Action) arg2, continuation, (byte) 1);
                lambda1.result = obj;
                return lambda1;
            case 2:
                KindedSuspendLambda lambda2 = new KindedSuspendLambda((ArrayList) arg, (Sink) arg2, continuation, (byte) 2);
                lambda2.result = obj;
                return lambda2;
            case 3:
                return new KindedSuspendLambda((PageLoadState) result, (WebView) arg, (ObjectFunction) arg2, continuation, (byte) 3);
            case 4:
                return new KindedSuspendLambda((String) arg2, (WebView) result, (String) arg, continuation, (byte) 4);
            case 5:
                return new KindedSuspendLambda((TempHolder) result, (SessionLog) arg, (String) arg2, continuation, (byte) 5);
            case 6:
                KindedSuspendLambda lambda6 = new KindedSuspendLambda((Loader) arg, (ShapeProvider) arg2, continuation, (byte) 6);
                lambda6.result = obj;
                return lambda6;
            case 7:
                return new KindedSuspendLambda((Intent2) result, (SearchViewModel2) arg, (StateLambda) arg2, continuation, (byte) 7);
            case 8:
                KindedSuspendLambda lambda8 = new KindedSuspendLambda((RetryState) arg, (ResultSink) arg2, continuation, (byte) 8);
                lambda8.result = ((ValueBox) obj).value;
                return lambda8;
            case 9:
                KindedSuspendLambda lambda9 = new KindedSuspendLambda((Request2) arg, (Long) arg2, continuation, (byte) 9);
                lambda9.result = obj;
                return lambda9;
            case 10:
                KindedSuspendLambda lambda10 = new KindedSuspendLambda((Payload) arg, (Target) arg2, continuation, (byte) 10);
                lambda10.result = obj;
                return lambda10;
            case 11:
                return new KindedSuspendLambda((String) arg2, (ChapterPager) result, (StateFlowHolder) arg, continuation, (byte) 11);
            case 12:
                KindedSuspendLambda lambda12 = new KindedSuspendLambda((ObjectFunction) arg, (Action) arg2, continuation, (byte) 12);
                lambda12.result = obj;
                return lambda12;
            case 13:
                KindedSuspendLambda lambda13 = new KindedSuspendLambda((Closer) arg, (CancellationException) arg2, continuation, (byte) 13);
                lambda13.result = obj;
                return lambda13;
            case 14:
                return new KindedSuspendLambda(result, (StateFlowHolder) arg, (StateFlowHolder) arg2, continuation, (byte) 14);
            case 15:
                KindedSuspendLambda lambda15 = new KindedSuspendLambda((EditorModel) arg, (Payload) arg2, continuation, (byte) 15);
                lambda15.result = obj;
                return lambda15;
            case 16:
                KindedSuspendLambda lambda16 = new KindedSuspendLambda((Pending) arg, (Payload) arg2, continuation, (byte) 16);
                lambda16.result = obj;
                return lambda16;
            case 17:
                // Uses the kind-17 constructor, which fixes the kind itself, so no byte is passed.
                return new KindedSuspendLambda((CacheHolder) result, (String) arg2, (Bitmap) arg, continuation);
            default:
                // Any kind outside 0 to 17 is rebuilt here as kind 18, the body that builds a
                // cache key from a file.
                return new KindedSuspendLambda((File) result, (InterceptorChain) arg, (ChainState) arg2, continuation, (byte) 18);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                KindedSuspendLambda lambda0 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit value0 = Unit.INSTANCE;
                lambda0.invokeSuspend(value0);
                return value0;
            case 1:
                KindedSuspendLambda lambda1 = (KindedSuspendLambda) create((Outcome) obj, (Continuation) obj2);
                Unit value1 = Unit.INSTANCE;
                lambda1.invokeSuspend(value1);
                return value1;
            case 2:
                KindedSuspendLambda lambda2 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit value2 = Unit.INSTANCE;
                lambda2.invokeSuspend(value2);
                return value2;
            case 3:
                KindedSuspendLambda lambda3 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit value3 = Unit.INSTANCE;
                lambda3.invokeSuspend(value3);
                return value3;
            case 4:
                KindedSuspendLambda lambda4 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit value4 = Unit.INSTANCE;
                lambda4.invokeSuspend(value4);
                return value4;
            case 5:
                KindedSuspendLambda lambda5 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                // The body's return value is passed through, so the caller receives the closed
                // writer on success and Unit on failure.
                return lambda5.invokeSuspend(Unit.INSTANCE);
            case 6:
                KindedSuspendLambda lambda6 = (KindedSuspendLambda) create((Brush) obj, (Continuation) obj2);
                Unit value6 = Unit.INSTANCE;
                lambda6.invokeSuspend(value6);
                return value6;
            case 7:
                KindedSuspendLambda lambda7 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit value7 = Unit.INSTANCE;
                lambda7.invokeSuspend(value7);
                return value7;
            case 8:
                // Unwrap the ValueBox before invoking
                Object value = ((ValueBox) obj).value;
                Continuation cont = (Continuation) obj2;
                // Kind 8 does the same unwrap and construction as create's case 8, inline; the two
                // paths must stay in step if the box handling changes.
                KindedSuspendLambda lambda8 = new KindedSuspendLambda((RetryState) firstArg, (ResultSink) secondArg, cont, (byte) 8);
                lambda8.result = value;
                Unit value8 = Unit.INSTANCE;
                lambda8.invokeSuspend(value8);
                return value8;
            case 9:
                KindedSuspendLambda lambda9 = (KindedSuspendLambda) create((StateValue) obj, (Continuation) obj2);
                Unit value9 = Unit.INSTANCE;
                lambda9.invokeSuspend(value9);
                return value9;
            case 10:
                KindedSuspendLambda lambda10 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                return lambda10.invokeSuspend(Unit.INSTANCE);
            case 11:
                KindedSuspendLambda lambda11 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit value11 = Unit.INSTANCE;
                lambda11.invokeSuspend(value11);
                return value11;
            case 12:
                KindedSuspendLambda lambda12 = (KindedSuspendLambda) create((Outcome2) obj, (Continuation) obj2);
                Unit value12 = Unit.INSTANCE;
                lambda12.invokeSuspend(value12);
                return value12;
            case 13:
                KindedSuspendLambda lambda13 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit value13 = Unit.INSTANCE;
                lambda13.invokeSuspend(value13);
                return value13;
            case 14:
                KindedSuspendLambda lambda14 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit value14 = Unit.INSTANCE;
                lambda14.invokeSuspend(value14);
                return value14;
            case 15:
                KindedSuspendLambda lambda15 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit value15 = Unit.INSTANCE;
                lambda15.invokeSuspend(value15);
                return value15;
            case 16:
                KindedSuspendLambda lambda16 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                return lambda16.invokeSuspend(Unit.INSTANCE);
            case 17:
                KindedSuspendLambda lambda17 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit value17 = Unit.INSTANCE;
                lambda17.invokeSuspend(value17);
                return value17;
            default:
                KindedSuspendLambda lambda18 = (KindedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                // Returns the cache key string, or null when the captured file is not a regular
                // file.
                return lambda18.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Kinds 10, 15 and 16 launch their children with this start mode, so each child starts
            // running in the current thread up to its first suspension.
            CoroutineStart undispatched = CoroutineStart.UNDISPATCHED;

            switch (kind) {
                case 0: {
                    CookieHolder cookieJarWrapper = (CookieHolder) firstArg;
                    ResultKt.throwOnFailure(result);
                    List<String> cookies = (List<String>) this.result;
                    // Each cookie string is set for the URL captured in secondArg. An empty list
                    // sets nothing, but the manager is still flushed.
                    for (String cookie : cookies) {
                        cookieJarWrapper.cookieManager.setCookie((String) secondArg, cookie);
                    }
                    cookieJarWrapper.cookieManager.flush();
                    return Unit.INSTANCE;
                }

                case 1: {
                    Outcome networkOutcome = (Outcome) this.result;
                    ResultKt.throwOnFailure(result);
                    // A Success passes its value to the callback in firstArg; the NoOp singleton
                    // runs the action in secondArg instead; any other outcome goes to
                    // Errors.unreachable and the body returns null.
                    if (networkOutcome instanceof Success) {
                        ((Callback) firstArg).invoke(((Success) networkOutcome).value);
                    } else if (ComposeUtils.areEqual(networkOutcome, NoOp.INSTANCE)) {
                        ((Action) secondArg).invoke();
                    } else {
                        Errors.unreachable();
                        return null;
                    }
                    return Unit.INSTANCE;
                }

                case 2: {
                    CoroutineScope scope = (CoroutineScope) this.result;
                    ResultKt.throwOnFailure(result);
                    ArrayList<String> loadTasks = (ArrayList<String>) firstArg;
                    Sink imageLoadIndicator = (Sink) secondArg;
                    // Launches one child per URL in list order, and every child reports to the
                    // same Sink; an empty list launches nothing.
                    for (String imageUrl : loadTasks) {
                        AsyncLauncher.launch(scope, null, null, new StateMachineContinuation(imageLoadIndicator, imageUrl, null, (byte) 2), 3);
                    }
                    return Unit.INSTANCE;
                }

                case 3:
                    ResultKt.throwOnFailure(result);
                    // Clear web storage once the page is ready
                    if ((PageLoadState) this.result == PageLoadState.READY) {
                        WebView webView = (WebView) firstArg;
                        ObjectFunction signInCallback = (ObjectFunction) secondArg;
                        // The script wraps both clears in try/catch, so a page that blocks storage
                        // access does not raise a script error. A state other than READY leaves
                        // the page untouched.
                        String js = "(function(){try{localStorage.clear();sessionStorage.clear()}catch(e){}})()";
                        // evaluateJavascript hands the script's result to this callback, which
                        // holds both the sign-in function and the WebView.
                        webView.evaluateJavascript(js, new StorageClearedCallback(signInCallback, webView));
                    }
                    return Unit.INSTANCE;

                case 4: {
                    ResultKt.throwOnFailure(result);
                    String gifUrl = (String) secondArg;
                    // An empty URL loads nothing. Otherwise the page is loaded with a single extra
                    // header, Referer, set to the captured string.
                    if (gifUrl.length() != 0) {
                        WebView webView = (WebView) this.result;
                        String referer = (String) firstArg;
                        Map<String, String> extra = Collections.singletonMap("Referer", referer);
                        webView.loadUrl(gifUrl, extra);
                    }
                    return Unit.INSTANCE;
                }

                case 5: {
                    SessionLog sessionLog = (SessionLog) firstArg;
                    TempHolder holder = (TempHolder) this.result;
                    FileStore fileStore = holder.fileStore;
                    ResultKt.throwOnFailure(result);
                    // Remains Unit if any step throws, because the outer catch only prints the
                    // stack trace; after a successful write the closed writer is returned instead.
                    Object written = Unit.INSTANCE;
                    try {
                        // The directory is created before the metadata lookup and the append, so
                        // the first message can be written when nothing exists yet.
                        fileStore.createDirectories(sessionLog);
                        SessionLog file = sessionLog.resolve("session.log");
                        CacheEntry cachedEntry = fileStore.metadataOrNull(file);
                        Long size;
                        long sizeLong;
                        // A missing file or an unknown size counts as 0 bytes, so the log is kept.
                        if (cachedEntry != null && (size = (Long) cachedEntry.size) != null) {
                            sizeLong = size;
                        } else {
                            sizeLong = 0L;
                        }
                        // Start a fresh log once it grows past 5 MiB
                        if (sizeLong > 5242880L) {
                            fileStore.delete(file, false);
                        }
                        RawSink stream = fileStore.appendingSink(file);
                        BufferedSinkWriter writer = new BufferedSinkWriter(stream);
                        String msg = (String) secondArg;
                        Throwable failure = null;
                        try {
                            // Every message is followed by a newline, so each call adds exactly
                            // one line.
                            writer.writeUtf8(msg);
                            writer.writeUtf8("\n");
                        } catch (Throwable writeError) {
                            failure = writeError;
                            try {
                                writer.close();
                            } catch (Throwable closeError) {
                                ResultKt.addSuppressed(failure, closeError);
                            }
                        }
                        // If the write succeeded, a close failure becomes the error itself. Any
                        // failure is rethrown below and then only printed by the outer catch.
                        if (failure == null) {
                            try {
                                writer.close();
                            } catch (Throwable closeError) {
                                failure = closeError;
                            }
                        }
                        if (failure != null) {
                            throw failure;
                        }
                        written = writer;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return written;
                }

                case 6: {
                    Brush imageRequest = (Brush) this.result;
                    ResultKt.throwOnFailure(result);
                    StateCell stateFlow2 = ((Loader) firstArg).state;
                    ShapeProvider provider = (ShapeProvider) secondArg;
                    Object currentState;
                    // Compare-and-set loop: read the current ChapterMap, compute its update from
                    // the provider and the image request, and retry if another writer changed the
                    // cell in the meantime. update can therefore run more than once per call and
                    // must have no side effects.
                    do {
                        currentState = stateFlow2.getValue();
                    } while (!stateFlow2.compareAndSet(currentState, ((ChapterMap) currentState).update(provider, imageRequest)));
                    return Unit.INSTANCE;
                }

                case 7: {
                    ResultKt.throwOnFailure(result);
                    Intent2 state = (Intent2) this.result;
                    // A null intent does nothing; otherwise the deep-link event is sent to the
                    // view model before the state lambda runs.
                    if (state != null) {
                        ((SearchViewModel2) firstArg).onEvent(new DeepLinkReceivedEvent(state));
                        ((StateLambda) secondArg).invoke();
                    }
                    return Unit.INSTANCE;
                }

                case 8: {
                    Object val7 = this.result;
                    ResultKt.throwOnFailure(result);
                    RetryState retryState = (RetryState) firstArg;
                    // A value that is not a failure is remembered in retryState.lastValue. A
                    // failure with a cause rethrows that cause; a failure without one reports a
                    // ClosedSignal to the sink and resets lastValue to Sentinels.EMPTY.
                    boolean isFailure = val7 instanceof FailedResult;
                    if (!isFailure) {
                        retryState.lastValue = val7;
                    }
                    ResultSink errorReporter = (ResultSink) secondArg;
                    if (isFailure) {
                        Throwable th = null;
                        if (val7 instanceof ErrorResult) {
                            ErrorResult err = (ErrorResult) val7;
                            th = err.cause;
                        }
                        if (th != null) {
                            throw th;
                        }
                        errorReporter.fail(new ClosedSignal());
                        retryState.lastValue = Sentinels.EMPTY;
                    }
                    return Unit.INSTANCE;
                }

                case 9: {
                    ResultKt.throwOnFailure(result);
                    StateValue stateValue = (StateValue) this.result;
                    Request2 request = (Request2) firstArg;
                    Long l = (Long) secondArg;
                    // The StateValue arrived through create, while the request and the Long were
                    // captured when this lambda was built.
                    stateValue.set(request, l);
                    return Unit.INSTANCE;
                }

                case 10: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope2 = (CoroutineScope) this.result;
                    Payload imageSource = (Payload) firstArg;
                    // Both children share the same payload and target and differ only in kind byte
                    // 1 or 2; the body returns the second launch's result.
                    AsyncLauncher.launch(scope2, null, undispatched, new DispatchLambda(imageSource, (Target) secondArg, null, (byte) 1), 1);
                    return AsyncLauncher.launch(scope2, null, undispatched, new DispatchLambda(imageSource, (Target) secondArg, null, (byte) 2), 1);
                }

                case 11: {
                    ResultKt.throwOnFailure(result);
                    StateFlowHolder imageRequestHolder = (StateFlowHolder) firstArg;
                    String newId = (String) imageRequestHolder.getValue();
                    String oldId = (String) secondArg;
                    // Acts only when the captured id differs from the holder's current value. It
                    // stores the captured id, starts a child on the reader scope when reloadFlag
                    // is set, and then calls jumpTo(0, 0, false).
                    if (!ComposeUtils.areEqual(newId, oldId)) {
                        imageRequestHolder.setValue(oldId);
                        ChapterPager chapterPager = (ChapterPager) this.result;
                        CounterPair imageCache = ChapterPager.COUNTERS;
                        if (chapterPager.reloadFlag.get()) {
                            AsyncLauncher.launch(((ReaderScopeHolder) chapterPager.readerScope.getValue()).scope, null, null, new SwitchedSuspendLambda((byte) 14, null, chapterPager), 3);
                        }
                        chapterPager.jumpTo(0, 0, false);
                    }
                    return Unit.INSTANCE;
                }

                case 12: {
                    Outcome2 networkOutcome = (Outcome2) this.result;
                    ResultKt.throwOnFailure(result);
                    // Same dispatch as kind 1, using Outcome2, Success2 and NoOp2.
                    if (networkOutcome instanceof Success2) {
                        ((ObjectFunction) firstArg).invoke(((Success2) networkOutcome).value);
                    } else if (ComposeUtils.areEqual(networkOutcome, NoOp2.INSTANCE)) {
                        ((Action) secondArg).invoke();
                    } else {
                        Errors.unreachable();
                        return null;
                    }
                    return Unit.INSTANCE;
                }

                case 13: {
                    CoroutineScope scope = (CoroutineScope) this.result;
                    ResultKt.throwOnFailure(result);
                    Closer closer = (Closer) firstArg;
                    Object closeResult;
                    // A failure while closing is not thrown. It is attached as suppressed to the
                    // captured CancellationException, so the cancellation stays the primary error
                    // and the close error remains visible on it.
                    try {
                        closer.closeable.close();
                        closeResult = Unit.INSTANCE;
                    } catch (Throwable close) {
                        closeResult = new Failure(close);
                    }
                    CancellationException cause = (CancellationException) secondArg;
                    Throwable error = CallResult.exceptionOrNull(closeResult);
                    if (error != null) {
                        ResultKt.addSuppressed(cause, error);
                    }
                    return Unit.INSTANCE;
                }

                case 14: {
                    ResultKt.throwOnFailure(result);
                    Object newImagePath = this.result;
                    StateFlowHolder stateFlow3 = (StateFlowHolder) firstArg;
                    // Acts only on a change of value. The new value is stored first and the
                    // Function0 is invoked afterwards, so the function sees the updated state. The
                    // function is read from secondArg's holder at this moment, not when the lambda
                    // was captured.
                    if (!ComposeUtils.areEqual(newImagePath, stateFlow3.getValue())) {
                        stateFlow3.setValue(newImagePath);
                        ((Function0) ((StateFlowHolder) secondArg).getValue()).invoke();
                    }
                    return Unit.INSTANCE;
                }

                case 15: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.result;
                    EditorModel imageEditorHolder = (EditorModel) firstArg;
                    Pending imageRequestResultHolder = imageEditorHolder.pending;
                    Payload appendId = (Payload) secondArg;
                    // onEmpty is built once and shared by the second and third children, so both
                    // refer to the same instance.
                    Pending2 onEmpty = new Pending2(imageRequestResultHolder, imageEditorHolder, (byte) 9);
                    // Three children start with the undispatched mode, in this order, against the
                    // same pending holder and payload.
                    AsyncLauncher.launch(scope, null, undispatched, new Update(imageRequestResultHolder, appendId, null, (byte) 0), 1);
                    AsyncLauncher.launch(scope, null, undispatched, new StateMachineContinuation(imageEditorHolder, imageRequestResultHolder, appendId, onEmpty, null, (byte) 20), 1);
                    AsyncLauncher.launch(scope, null, undispatched, new MultiStateSuspendLambda(imageRequestResultHolder, appendId, onEmpty, null, (byte) 26), 1);
                    return Unit.INSTANCE;
                }

                case 16: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.result;
                    Pending imageRequestResultHolder = (Pending) firstArg;
                    Payload resultHolderRef = (Payload) secondArg;
                    // The first two children are Update kinds 1 and 2; the third is built with the
                    // payload and holder in swapped order, and its launch result is returned.
                    AsyncLauncher.launch(scope, null, undispatched, new Update(imageRequestResultHolder, resultHolderRef, null, (byte) 1), 1);
                    AsyncLauncher.launch(scope, null, undispatched, new Update(imageRequestResultHolder, resultHolderRef, null, (byte) 2), 1);
                    return AsyncLauncher.launch(scope, null, undispatched, new Update(resultHolderRef, imageRequestResultHolder, null), 1);
                }

                case 17: {
                    ResultKt.throwOnFailure(result);
                    CacheHolder cacheHolder = (CacheHolder) this.result;
                    String url = (String) secondArg;
                    Bitmap bitmap = (Bitmap) firstArg;
                    Cache2 imagesCache = ((CacheState) cacheHolder.cacheState.getValue()).cache;
                    CacheSpec spec = CacheSpec.DEFAULT;
                    // The cache entry is keyed by the SHA-256 hex of the URL
                    Key2 key = imagesCache.edit(Hash.of(url).digest("SHA-256").hex());
                    ResultHolder resultHolder = null;
                    // A null from edit leaves resultHolder null, so nothing is written and the
                    // body returns Unit.
                    if (key != null) {
                        resultHolder = new ResultHolder(key, (byte) 26);
                    }
                    if (resultHolder != null) {
                        boolean success = false;
                        // Bitmaps with an alpha channel are saved as PNG, which ignores the
                        // quality value; all others are saved as JPEG at quality 85 out of 100.
                        int quality = 85;
                        try {
                            Key2 key2 = (Key2) resultHolder.value;
                            Bitmap.CompressFormat compressFormat = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                            FileOutputStream fos = new FileOutputStream(key2.file(1).toFile());
                            try {
                                // On an exception, the stream is closed with the exception passed
                                // along, and the exception then reaches the catch below.
                                success = bitmap.compress(compressFormat, quality, fos);
                            } catch (Throwable th2) {
                                try {
                                    throw th2;
                                } finally {
                                    Closeables.closeFinally(fos, th2);
                                }
                            }
                            fos.close();
                            // The commit flag follows compress's result. Any exception in this
                            // block also commits with false, and its stack trace is printed.
                            if (success) {
                                key2.commit(true);
                                return Unit.INSTANCE;
                            } else {
                                key2.commit(false);
                                return Unit.INSTANCE;
                            }
                        } catch (Exception e) {
                            ((Key2) resultHolder.value).commit(false);
                            e.printStackTrace();
                        }
                    }
                    return Unit.INSTANCE;
                }

                default: {
                    ResultKt.throwOnFailure(result);
                    File cacheFile = (File) this.result;
                    // Returns null for a path that is missing or is not a regular file, such as a
                    // directory.
                    if (!cacheFile.isFile()) {
                        return null;
                    }
                    String path = cacheFile.getAbsolutePath();
                    long fileSize = cacheFile.length();
                    long modification = cacheFile.lastModified();
                    InterceptorChain imageRequestFilter = (InterceptorChain) firstArg;
                    ChainMeta chainMeta = (ChainMeta) imageRequestFilter.meta;
                    ChainState chainState = (ChainState) secondArg;
                    Limit limit = chainState.limit;
                    // The key joins path, length, modification time, chain meta and limit with
                    // colons, for example /c/a.png:2048:1000:M:L, so resizing or touching the file
                    // yields a different key.
                    StringBuilder sb = new StringBuilder();
                    sb.append(path);
                    sb.append(":");
                    sb.append(fileSize);
                    sb.append(":");
                    sb.append(modification);
                    sb.append(":");
                    sb.append(chainMeta);
                    sb.append(":");
                    sb.append(limit);
                    String cacheKey = sb.toString();
                    return cacheKey;
                }
            }

        } catch (Throwable th) {
            // Lets checked throwables leave invokeSuspend unwrapped, so callers see the original
            // exception and not a wrapper.
            throw rethrow(th);

        }

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any throwable propagates as is; the return type
        // exists only so callers can write throw rethrow(th).
        throw (T) thrown;
    }

}
