/*
 * Packs a small numeric kind and two captured objects into one Supplier, so a single class can
 * stand in for many short deferred actions. invoke switches on the kind, casts the two objects to
 * what that branch expects and runs it. Kinds 0 through 28 each have their own branch, and any
 * other value falls to the composition-inspection search. The branches cover drag-offset tracking,
 * bitmap decoding from files or zip entries, PNG encoding, an in-app review gate, navigation and
 * back handling, listener removal, work scheduling and small state writes. Every throwable,
 * checked or not, leaves invoke unwrapped through rethrowUnchecked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

// One deferred action per kind; the two captured objects are interpreted by the selected branch.
public final class BranchedThunk implements Supplier {
    /**
     * Selects the branch in invoke. The caller must pair it with first and second objects of the
     * types that branch casts to, or invoke fails with ClassCastException.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * kind is the last argument here, although it is the first field.
     */
    public BranchedThunk(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs the action chosen by kind and returns its value. Kinds 0, 2, 11, 13, 14, 16, 17, 25 and
     * 28 and the default branch return a computed value, and the other kinds return
     * UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke() {
        // The try covers every branch, so checked exceptions from file and zip I/O can escape
        // through rethrowUnchecked even though invoke declares none.
        try {
            switch (this.kind) {
                case 0:
                    // Returns whatever the handler's static key method returns for this event.
                    return KeyInputHandler.onKeyEvent((KeyInputHandler) this.first, (KeyEvent) this.second);
                case 1: {
                    // Measures how far the x and y sources moved since the last call. On any
                    // movement it settles the x and y layers and hands the moved layer's content
                    // back to the manager.
                    DragTracker state = (DragTracker) this.first;
                    LayerManager manager = (LayerManager) this.second;
                    ValueSource xState = state.xSource;
                    ValueSource yState = state.ySource;
                    Float startX = state.lastX;
                    Float startY = state.lastY;

                    // A delta stays 0 when its source or its remembered start is null, so the
                    // first call after a source appears only records a start value. Example: lastX
                    // 10 and an x reader giving 14 give deltaX 4.
                    float deltaX = 0f;
                    float deltaY = 0f;

                    if (xState != null && startX != null) {
                        deltaX = ((Number) xState.reader.invoke()).floatValue() - startX;
                    }
                    if (yState != null && startY != null) {
                        deltaY = ((Number) yState.reader.invoke()).floatValue() - startY;
                    }
                    // Layers are touched only on a nonzero move in either axis; lastX and lastY
                    // are still refreshed below either way.
                    if (deltaX != 0f || deltaY != 0f) {
                        int layer = manager.layerFor(state.targetId);
                        StatePair oldX = (StatePair) manager.layers().find(manager.xLayerKey);
                        if (oldX != null) {
                            // An IllegalStateException from the animator is swallowed so the
                            // update still reaches invalidate and the offset bookkeeping.
                            try {
                                LayerAnimator animX = manager.xAnimator;
                                if (animX != null) {
                                    animX.animateTo(manager.targetOf(oldX));
                                }
                            } catch (IllegalStateException e) {
                            }
                        }
                        StatePair oldY = (StatePair) manager.layers().find(manager.yLayerKey);
                        if (oldY != null) {
                            try {
                                LayerAnimator animY = manager.yAnimator;
                                if (animY != null) {
                                    animY.animateTo(manager.targetOf(oldY));
                                }
                            } catch (IllegalStateException e) {
                            }
                        }

                        // Invalidating before the release redraws the view with the settled x and
                        // y layers.
                        manager.view.invalidate();

                        // The sources are recorded under the moved layer's index before its
                        // content is released, and only when both the layer holder and its content
                        // exist.
                        StatePair toDelete = (StatePair) manager.layers().find(layer);
                        if (toDelete != null) {
                            LayerHolder strokeState = toDelete.layer;
                            if (strokeState != null) {
                                ComposeInit stroke = strokeState.content;
                                if (stroke != null) {
                                    if (xState != null) {
                                        manager.xOffsets.put(layer, xState);
                                    }
                                    if (yState != null) {
                                        manager.yOffsets.put(layer, yState);
                                    }
                                    manager.release(stroke);
                                }
                            }
                        }
                    }

                    // The sources are read again rather than reusing the deltas, so the next call
                    // measures from the current values; a reader that returns a non-Float fails
                    // the cast here.
                    if (xState != null) {
                        state.lastX = (Float) xState.reader.invoke();
                    }
                    if (yState != null) {
                        state.lastY = (Float) yState.reader.invoke();
                    }

                    return UnitValue.INSTANCE;
                }
                case 2: {
                    Uri uri = (Uri) this.first;
                    TargetSize targetSize = (TargetSize) this.second;
                    // One size callback serves every decoding path, so targetSize learns the
                    // dimensions whether the zip, AVIF, ImageDecoder or BitmapFactory path runs.
                    BranchedCallback sizeCallback = new BranchedCallback(targetSize, (byte) 2);

                    if (UriChecks.isZipEntry(uri)) {
                        // The scheme-specific part names the archive, the fragment names the entry.
                        String schemePiece = uri.getSchemeSpecificPart();
                        ZipFile zip = new ZipFile(schemePiece);
                        Bitmap zipResult;
                        try {
                            // A missing entry is reported as FileNotFoundException naming the
                            // entry and the archive.
                            ZipEntry entry = zip.getEntry(uri.getFragment());
                            if (entry == null) {
                                String errorMsg = uri.getFragment() + " not found in " + zip.getName();
                                throw new FileNotFoundException(errorMsg);
                            }
                            InputStream entryStream = zip.getInputStream(entry);
                            try {
                                String fileName = entry.getName();
                                // The MIME type comes from the entry name's extension, so
                                // "pics/cover.webp" gives "webp". An unknown extension gives a
                                // null mime, which is passed to the decoder as is.
                                String extension = StringUtils.substringAfterLast('.', fileName, fileName);
                                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                                zipResult = StreamBitmapDecoder.decodeStream(entryStream, mime, sizeCallback);
                            } catch (Throwable th) {
                                // On failure the entry stream is closed with the failure kept as
                                // primary and then rethrown. On success it is closed before the
                                // archive, so the entry stream never outlives its ZipFile.
                                ResourceUtils.closeFinally(entryStream, th);
                                throw th;
                            }
                            entryStream.close();
                        } catch (Throwable th) {
                            ResourceUtils.closeFinally(zip, th);
                            throw th;
                        }
                        zip.close();
                        return zipResult;
                    }

                    // For a plain file the header is read through its own stream, which is closed
                    // before decoding, so sniffing never consumes bytes the decoder needs.
                    File dataFile = UriFiles.toFile(uri);
                    FileInputStream headerStream = new FileInputStream(dataFile);
                    IoTimeout timeout = IoTimeouts.NONE;
                    StreamSource headerSource = new StreamSource(headerStream, timeout);
                    BufferedStreamSource headerBuffer = new BufferedStreamSource(headerSource);
                    boolean isAvif;
                    try {
                        // If sniffing throws, the header buffer is closed before rethrowing;
                        // otherwise it is closed right after.
                        isAvif = ImageFormatSniffer.isAvif(headerBuffer);
                    } catch (Throwable th) {
                        ResourceUtils.closeFinally(headerBuffer, th);
                        throw th;
                    }
                    headerBuffer.close();

                    Bitmap result;
                    // AVIF goes to the byte-array decoder at any API level. Other formats use
                    // ImageDecoder from API 28 and BitmapFactory below it.
                    if (isAvif) {
                        FileInputStream stream = new FileInputStream(dataFile);
                        try {
                            // The whole file is read into memory for the AVIF decoder, and the
                            // stream is closed on both outcomes.
                            result = StreamBitmapDecoder.decodeAvifBuffer(StreamUtils.readBytes(stream), sizeCallback);
                        } catch (Throwable th) {
                            ResourceUtils.closeFinally(stream, th);
                            throw th;
                        }
                        stream.close();
                    } else if (Build.VERSION.SDK_INT >= 28) {
                        // HeaderSizeListener receives the decoded header before the pixels, which
                        // is where the size callback learns the dimensions on this path.
                        result = ImageDecoder.decodeBitmap(ImageDecoder.createSource(dataFile),
                                new HeaderSizeListener(sizeCallback));
                    } else {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first pass reads only the bounds so the callback can be told the
                        // size. The callback is skipped when either dimension is not positive, as
                        // for an unreadable file.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(dataFile.getAbsolutePath(), options);
                        int outWidth = options.outWidth;
                        if (outWidth > 0 && options.outHeight > 0) {
                            sizeCallback.invoke(outWidth, options.outHeight);
                        }

                        // The second pass decodes the whole file. The MIME subtype is computed
                        // only to label the exception if this decode returns null.
                        result = BitmapFactory.decodeFile(dataFile.getAbsolutePath());
                        String mimeSubtype = null;
                        String typeStr = Files.probeContentType(dataFile.toPath());
                        if (typeStr != null) {
                            // Example: a probed type "image/png; charset=x" keeps "png; charset=x"
                            // after the slash, then "png" before the semicolon, and that is
                            // trimmed and lowercased. A null probe leaves the subtype null.
                            int slashIndex = StringUtils.indexOf(typeStr, '/', 0, 6);
                            mimeSubtype = StringUtils.trim(StringUtils.substringBefore(
                                    slashIndex != -1 ? typeStr.substring(slashIndex + 1, typeStr.length()) : typeStr,
                                    ';')).toString().toLowerCase(Locale.ROOT);
                        }
                        // BitmapFactory returns null for data it cannot decode; that becomes
                        // ImageDecodeException carrying the subtype, which may be null, and 0.
                        if (result == null) {
                            throw new ImageDecodeException(mimeSubtype, 0);
                        }
                    }
                    return result;
                }
                // Runs the captured supplier once and stores its value in the RetryState.
                case 3:
                    ((RetryState) this.first).result = ((Supplier) this.second).invoke();
                    return UnitValue.INSTANCE;
                case 4:
                    ((ValueConsumer) this.first).accept(this.second);
                    return UnitValue.INSTANCE;
                case 5: {
                    // Decides whether to request an in-app review, then always reports
                    // ReviewCheckedEvent to the view model, whether or not a request was made.
                    MainViewModel viewModel = (MainViewModel) this.first;
                    ReviewPromptState eventBus = (ReviewPromptState) this.second;
                    // A blocked UI state, or an earlier prompt on this ReviewPromptState, skips
                    // every check below.
                    if (!((MainUiState) viewModel.uiState.flow.getValue()).reviewBlocked) {
                        UserSettings settings = eventBus.settings;
                        LongPreference lastReviewPrompt = settings.promptTime;
                        boolean reviewShown = eventBus.prompted;

                        if (!reviewShown) {
                            PropertyRef[] props = UserSettings.PROPERTIES;
                            long lastPromptTime = ((Number) lastReviewPrompt.getValue(settings, props[46])).longValue();
                            // The saved prompt time must be set and no more than 86400000 older
                            // than now. Example: a saved 1000 and a now of 86401000 differ by
                            // exactly the limit and still pass, while any later now takes the else
                            // branch, which resets the saved time to -1.
                            if (lastPromptTime != -1L && UserSettings.now() - lastPromptTime <= 86400000L) {
                                boolean hasSubscribed = (Boolean) settings.subscribed.getValue(settings, props[41]);
                                if (!hasSubscribed) {
                                    long firstLaunchTime = ((Number) eventBus.installTime.invoke()).longValue();
                                    boolean everRated = (Boolean) settings.rated.getValue(settings, props[45]);
                                    // Every remaining gate must hold: not subscribed, never rated,
                                    // fewer than 3 earlier prompts, at least 3 launches, an
                                    // install time at least 604800000 before now, and a
                                    // "lastReview" preference that is absent or at least
                                    // 7776000000 before now.
                                    if (!everRated
                                            && ((Number) settings.promptCount.getValue(settings, props[44])).intValue() < 3) {
                                        int launchCount = ((Number) settings.launchCount.getValue(settings, props[43])).intValue();
                                        if (launchCount >= 3) {
                                            long currentTime = UserSettings.now();
                                            if (currentTime - firstLaunchTime >= 604800000L) {
                                                SharedStateLoader stateLoader = settings.store;
                                                ConfigKey key = new ConfigKey("lastReview");
                                                Long savedTime = (Long) stateLoader.preferences().get(key);
                                                // An absent preference maps to -1, which the next
                                                // test treats as never shown.
                                                long lastShowTime = savedTime != null ? savedTime : -1L;
                                                if (lastShowTime == -1L || currentTime - lastShowTime >= 7776000000L) {
                                                    // prompted is set before the request starts, so a
                                                    // second invoke on the same state does not request
                                                    // again even if this one fails.
                                                    eventBus.prompted = true;
                                                    Object[] args = new Object[1];
                                                    ReviewLauncher controller = (ReviewLauncher) eventBus.launcher.getValue();
                                                    CallbackThunk completionListener = new CallbackThunk(eventBus, (byte) 17);
                                                    InAppReviewer inAppReviewManager = (InAppReviewer) controller;

                                                    ReviewService reviewService = (ReviewService) inAppReviewManager.manager.delegate;
                                                    args[0] = reviewService.packageName;
                                                    PlayLogger logger = ReviewService.LOGGER;
                                                    logger.info("requestInAppReview (%s)", args);

                                                    ServiceConnector connector = reviewService.connector;
                                                    PendingTask reviewTask;
                                                    // Without a service connector no request is sent. An
                                                    // already-failed task with error code -1 is built
                                                    // instead, so the same listeners below still run;
                                                    // the message appends the code's text and name only
                                                    // when the error table holds -1, and otherwise adds
                                                    // an empty detail.
                                                    if (connector == null) {
                                                        Object[] emptyArgs = new Object[0];
                                                        if (Log.isLoggable("PlayCore", 6)) {
                                                            Log.e("PlayCore", PlayLogger.format(logger.tag,
                                                                    "Play Store app is either not installed or not the official version",
                                                                    emptyArgs));
                                                        }
                                                        Locale locale = Locale.getDefault();
                                                        Integer errorCode = -1;
                                                        HashMap messages = ReviewErrorMessages.MESSAGES;
                                                        Integer lookupCode = -1;
                                                        String message = String.format(locale, "Review Error(%d): %s",
                                                                errorCode,
                                                                !messages.containsKey(lookupCode) ? ""
                                                                : (String) messages.get(lookupCode)
                                                                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                                                + (String) ReviewErrorMessages.CODE_NAMES.get(lookupCode) + ")");
                                                        Status status = new Status(-1, message, null, null);
                                                        reviewTask = TaskFactory.failed(new StatusException(status));
                                                    } else {
                                                        // The request is posted to the connector's handler
                                                        // and completes this task source; its task is what
                                                        // the listeners attach to.
                                                        CompletionSource tcs = new CompletionSource();
                                                        ReviewFlowRequest reviewInfoRunnable = new ReviewFlowRequest(reviewService, tcs, tcs);
                                                        ServiceCallRunnable taskRunnable = new ServiceCallRunnable(connector, tcs, tcs, reviewInfoRunnable);
                                                        connector.handler().post(taskRunnable);
                                                        reviewTask = tcs.task;
                                                    }

                                                    // Success is delivered on the main executor to a
                                                    // listener that goes through the review manager with
                                                    // completionListener. Failures go to the CornerShape
                                                    // listener.
                                                    ListenerThunk deferredReviewInfo = new ListenerThunk(
                                                            inAppReviewManager, completionListener, (byte) 8);
                                                    SuccessListenerAdapter onSuccessListener = new SuccessListenerAdapter(deferredReviewInfo, (byte) 1);
                                                    reviewTask.onSuccess(TaskExecutors.MAIN, onSuccessListener);
                                                    reviewTask.onFailure(new CornerShape((byte) 3));
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                lastReviewPrompt.setValue(settings, props[46], -1L);
                            }
                        }
                    }
                    viewModel.handleEvent(ReviewCheckedEvent.INSTANCE);
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    EventHandler streamsHandler = (EventHandler) this.first;
                    Navigator navController = (Navigator) this.second;
                    ((ArgFunction) streamsHandler).invoke(SubscriptionEvent.INSTANCE);
                    navController.navigate(SubscriptionRoute.INSTANCE);
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    Navigator navGraphHandler = (Navigator) this.first;
                    Supplier homeHandler = (Supplier) this.second;
                    // Calls the home handler unless the back stack holds an OverlayEntry. An empty
                    // stack calls it at once, and one overlay anywhere in the stack stops it.
                    BackStack navStack = navGraphHandler.backStack;
                    if (navStack == null || !navStack.isEmpty()) {
                        Iterator iter = navStack.iterator();
                        while (iter.hasNext()) {
                            if (iter.next() instanceof OverlayEntry) {
                                return UnitValue.INSTANCE;
                            }
                        }
                        homeHandler.invoke();
                        return UnitValue.INSTANCE;
                    }
                    homeHandler.invoke();
                    return UnitValue.INSTANCE;
                }
                // Replaces the holder's callback with the captured supplier.
                case 8:
                    ((CallbackHolder) this.first).callback = (Supplier) this.second;
                    return UnitValue.INSTANCE;
                case 9: {
                    RendererHolder rendererHolder = (RendererHolder) this.first;
                    DrawingScope drawScope = (DrawingScope) this.second;
                    // The outline is rebuilt from the current draw size and layout direction, so
                    // it matches this draw pass.
                    rendererHolder.outline = rendererHolder.shape.createOutline(drawScope.drawContext.getSize(),
                            drawScope.getLayoutDirection(), drawScope);
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    ListenerRegistration listenerHandler = (ListenerRegistration) this.first;
                    RegistryListener listener = (RegistryListener) this.second;
                    ListenerRegistry registry = listenerHandler.registry;
                    // The removal and the emptiness check both run under the registry lock, so no
                    // listener can be added between them. onLastListenerRemoved runs only when
                    // this call removed a listener and left the set empty, so a repeated removal
                    // does nothing.
                    synchronized (registry.lock) {
                        if (registry.listeners.remove(listener)) {
                            if (registry.listeners.isEmpty()) {
                                registry.onLastListenerRemoved();
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    ScrollSource xAccessor = (ScrollSource) this.first;
                    LazyValue2 isStuckState = (LazyValue2) this.second;
                    // Returns true only when the stuck flag is set and the source, as a
                    // NestedScrollState, is scrolling. isScrolling is not consulted when the flag
                    // is not set.
                    boolean stuck = (Boolean) isStuckState.getValue();
                    if (stuck) {
                        NestedScrollState nestedScroll = (NestedScrollState) xAccessor;
                        if (nestedScroll.isScrolling()) return true;
                    }
                    return false;
                }
                case 12: {
                    ZoomState newZoomState = (ZoomState) this.first;
                    LazyValue2 holder = (LazyValue2) this.second;
                    // The holder is written only when the packed offset or the scale differs, so
                    // an equal state leaves the stored value untouched.
                    if (!PackedOffset.equalsPacked(newZoomState.offset, ((ZoomState) holder.getValue()).offset)
                            || !ComposeUtils.valuesEqual(newZoomState.scale, ((ZoomState) holder.getValue()).scale)) {
                        holder.setValue(newZoomState);
                    }
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    StateReducer jsonHandler = (StateReducer) this.first;
                    ViewState state = (ViewState) this.second;
                    // With no reducer the captured state is returned as given. Otherwise the
                    // reducer's current state is the starting point, and the captured state is
                    // ignored.
                    if (jsonHandler != null) {
                        PageCollector collectors = jsonHandler.transforms;
                        state = jsonHandler.current;
                        // Each transform mutates one shared StateBuilder in list order, so later
                        // transforms see earlier changes. With an empty list, current is written
                        // back unchanged.
                        if (!collectors.isEmpty()) {
                            StateBuilder callback = new StateBuilder(state);
                            int size = collectors.size();
                            for (int index = 0; index < size; index++) {
                                ((ArgFunction) collectors.get(index)).invoke(callback);
                            }
                            state = callback.result;
                        }
                        jsonHandler.current = state;
                    }
                    return state;
                }
                case 14: {
                    TaskScope scope = (TaskScope) this.first;
                    LoadingStateHolder loader = (LoadingStateHolder) this.second;
                    // Starts the loader's suspend work in the scope and returns TRUE at once,
                    // without waiting for that work.
                    AsyncLauncher.launch(scope, null, null, new SuspendLambda3(loader, null, (byte) 0), 3);
                    return Boolean.TRUE;
                }
                case 15: {
                    File outputFile = (File) this.first;
                    Bitmap bitmap = (Bitmap) this.second;
                    // PNG is lossless, so the quality argument of 100 does not change the output.
                    FileOutputStream fos = new FileOutputStream(outputFile);
                    Throwable t = null;
                    try {
                        // A false return from compress becomes an IOException, so a failed encode
                        // is not silent.
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                            throw new IOException("Failed to encode bitmap into PNG format");
                        }
                    } catch (Throwable th) {
                        t = th;
                        try {
                            fos.close();
                        } catch (Throwable t2) {
                            ExceptionUtils.addSuppressed(t, t2);
                        }
                    }
                    // On success the close runs separately, so a failure while closing the file is
                    // still thrown.
                    if (t == null) {
                        try {
                            fos.close();
                        } catch (Throwable th) {
                            t = th;
                        }
                    }
                    if (t != null) {
                        throw t;
                    }
                    return UnitValue.INSTANCE;
                }
                case 16: {
                    Supplier provider = (Supplier) this.first;
                    LayoutElement node = (LayoutElement) this.second;
                    // A non-null collector from the provider wins. Otherwise an attached node's
                    // density is packed with 0 as the first component, and a detached node yields
                    // null.
                    if (provider != null) {
                        FlowCollectorAdapter collector = (FlowCollectorAdapter) provider.invoke();
                        if (collector != null) return collector;
                    }
                    if (!node.getNode().attached) {
                        node = null;
                    }
                    if (node != null) {
                        return ResourceUtils.pack(0L, DensityUtils.toPx(node.density));
                    }
                    return null;
                }
                case 17: {
                    WebSession cacheHandler = (WebSession) this.first;
                    String key = (String) this.second;
                    // The cookie manager is fetched through getValue, and the cookie string stored
                    // for key is returned.
                    Object cookieObj = cacheHandler.cookieManager.getValue();
                    return ((CookieManager) cookieObj).getCookie(key);
                }
                case 18: {
                    ActionDispatcher actionDispatcher = (ActionDispatcher) this.first;
                    UiAction action = (UiAction) this.second;
                    actionDispatcher.invoke(action);
                    return UnitValue.INSTANCE;
                }
                case 19: {
                    WebView webView = (WebView) this.first;
                    Supplier backHandler = (Supplier) this.second;
                    // Back moves through the page history first and calls the fallback handler
                    // only when there is no history.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        backHandler.invoke();
                    }
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    Positioner positionerSide = (Positioner) this.first;
                    DensityHolder density = (DensityHolder) this.second;
                    positionerSide.onUpdate.invoke(density);
                    return UnitValue.INSTANCE;
                }
                case 21: {
                    WorkManagerHolder workHandler = (WorkManagerHolder) this.first;
                    UUID blueprint = (UUID) this.second;
                    // The action built from the holder and the UUID runs inside one WorkDatabase
                    // transaction. Scheduling runs only after that transaction has returned.
                    WorkDatabase database = workHandler.workDatabase;
                    PairedAction cancelAction = new PairedAction(workHandler, blueprint, (byte) 8);
                    CallbackThunk transaction = new CallbackThunk(cancelAction, (byte) 19);
                    database.runInTransaction(transaction);
                    WorkScheduling.schedule(workHandler.configuration, database, workHandler.schedulers);
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    String accountUri = (String) this.first;
                    WorkManagerHolder configurationManager = (WorkManagerHolder) this.second;
                    // Follows the same transaction-then-schedule order as the previous branch,
                    // keyed by a string instead of a UUID.
                    WorkDatabase workBase = configurationManager.workDatabase;
                    TripleAction workLoader = new TripleAction(workBase, accountUri, configurationManager, (byte) 1);
                    CallbackThunk pendingLoader = new CallbackThunk(workLoader, (byte) 19);
                    workBase.runInTransaction(pendingLoader);
                    WorkScheduling.schedule(configurationManager.configuration, workBase, configurationManager.schedulers);
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    ArgFunction accountFactory = (ArgFunction) this.first;
                    SyncTarget accountTask = (SyncTarget) this.second;
                    accountFactory.invoke(new SyncRequest(accountTask));
                    return UnitValue.INSTANCE;
                }
                case 24: {
                    ThemeVariant oldVariant = (ThemeVariant) this.first;
                    ((LazyValue2) this.second).setValue(oldVariant);
                    return UnitValue.INSTANCE;
                }
                case 25: {
                    ConfigProvider appContext = (ConfigProvider) this.first;
                    PlanRepository planRepository = (PlanRepository) this.second;
                    // Returns a new config that keeps the base and keepAlive, with the entries
                    // copied into a fresh Holder and the HANDLER key then put with a handler bound
                    // to planRepository.
                    RequestConfig config = (RequestConfig) appContext.getValue();
                    BaseConfig clientConfig = config.base;
                    Holder builder = new Holder();
                    builder.putAll(config.entries);
                    builder.put(ConfigKeys.HANDLER, new LambdaHandler(planRepository, (byte) 26));
                    boolean keepAlive = config.keepAlive;
                    return new RequestConfig(clientConfig, builder, keepAlive);
                }
                case 26:
                    ((ArgFunction) this.first).invoke((ReadingStatus) this.second);
                    return UnitValue.INSTANCE;
                case 27: {
                    InputController inputHandler = (InputController) this.first;
                    TypingState typingState = (TypingState) this.second;
                    // Flips the typing flag. Only when the new value reads false is input closed
                    // through onInputClosed; turning typing on does nothing else.
                    boolean toggled = !(Boolean) typingState.typing.getValue();
                    MutableFlag isTypingState = typingState.typing;
                    isTypingState.setValue(toggled);
                    if (!(Boolean) isTypingState.getValue()) {
                        InputController.onInputClosed(inputHandler);
                    }
                    return UnitValue.INSTANCE;
                }
                case 28: {
                    TreeNode left = (TreeNode) this.first;
                    TreeContext right = (TreeContext) this.second;
                    // Returns a one-element list pairing the two captured nodes.
                    return CollectionUtils.listOf(new NodePair(left, right));
                }
                default: {
                    CompositionInspector inspectorHandler = (CompositionInspector) this.first;
                    Object target = this.second;
                    // Searches the composition's slot store for the target and, when it is found,
                    // builds inspector nodes from that position plus the snapshot's extra nodes.
                    // The disposed flag is reported either way.
                    CompositionSnapshot inspectResult = inspectorHandler.composition;
                    SlotStore rawData = inspectResult.slotStore;
                    SlotPosition matchRange = null;
                    // This search cursor is closed in finally, so it is released even when a slot
                    // read throws; node building opens a second cursor.
                    SlotCursor slotIter = rawData.openCursor();
                    try {
                        // Find the first group whose key, or one of whose slots, refers to the target.
                        search:
                        for (int startIndex = 0; startIndex < rawData.groupsSize; startIndex++) {
                            // A group matches when its object key is the target, or is a KeyedInfo
                            // whose key is the target. Such a match records the group with a null
                            // slot index.
                            if (slotIter.hasObjectKey(startIndex)) {
                                Object item = slotIter.objectKey(startIndex);
                                if (item == target
                                        || (item instanceof KeyedInfo ? ((KeyedInfo) item).key : null) == target) {
                                    matchRange = new SlotPosition(startIndex, null);
                                    break search;
                                }
                            }
                            int[] groupsArray = slotIter.groups;
                            // A group's slot count is the next group's data anchor (field 4 of its
                            // 5-int record) minus this group's anchor, or slotsSize minus that
                            // anchor for the last group. Example: anchor 10 and next anchor 14
                            // give slots 0 through 3.
                            int startDataIndex = SlotMath.dataAnchor(groupsArray, startIndex);
                            int nextOffset = startIndex + 1;
                            int dataCount = (nextOffset < slotIter.groupCount
                                    ? groupsArray[nextOffset * 5 + 4] : slotIter.slotsSize) - startDataIndex;
                            for (int k = 0; k < dataCount; k++) {
                                Object slot = slotIter.slot(startIndex, k);
                                // The comparison is by identity, not equals. The first match wins
                                // and ends the whole search through the label.
                                if (slot == target
                                        || (slot instanceof KeyedInfo ? ((KeyedInfo) slot).key : null) == target) {
                                    Integer slotIndex = k;
                                    matchRange = new SlotPosition(startIndex, slotIndex);
                                    break search;
                                }
                            }
                        }
                    } finally {
                        slotIter.close();
                    }

                    List list;
                    // No match yields the empty list rather than null.
                    if (matchRange != null) {
                        int startRange = matchRange.group;
                        Integer endRange = matchRange.slotIndex;
                        SlotCursor treeIter = rawData.openCursor();
                        ArrayList inspectorNodes;
                        try {
                            inspectorNodes = TreeBuilder.buildNodes(treeIter, startRange, endRange);
                        } finally {
                            treeIter.close();
                        }
                        list = ListUtils2.plus(inspectorNodes, (Iterable) inspectResult.extraNodes());
                    } else {
                        list = EmptyCollections.EMPTY_LIST;
                    }

                    boolean isDeleted = inspectResult.disposed;
                    return new InspectionResult(list, isDeleted);
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through as they are, not wrapped. The
            // throw keyword only satisfies the compiler, since the helper never returns.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as is and never fails the
        // cast.
        throw (T) thrown;
    }
}
