/*
 * Bundles up to three captured values with a byte tag into one single-argument function, so that
 * many small unrelated callbacks can share a single class. invoke switches on the tag to pick a
 * branch, and that branch casts the captures and the argument to the types it expects. The
 * branches cover drawing and clipping, layout placement, drag and fling handling, lifecycle and
 * back-handler registration, preference updates, database row mapping and context-menu building.
 * The typed constructors fix the tag and the capture order for four of the branches; every other
 * tag comes from the general constructor. Any throwable raised inside a branch is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

/**
 * The captures hold no fixed types; each branch casts them, so a capture set built for one tag and
 * run under another fails with a ClassCastException at the first cast.
 */
public final class TaggedFunction implements ObjectFunction {
    /**
     * Set once at construction; values 0 through 28 each have their own case in invoke, and any
     * other value runs the default branch.
     */
    public final byte tag;

    /**
     * The role of each capture depends on the tag, and some branches read them in a different
     * order from the one they were stored in.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * The caller must pass the captures in the order the case for the given tag reads them, since
     * no check is made here.
     */
    public TaggedFunction(final Object firstCapture, final Object secondCapture, final Object thirdCapture, final byte tag) {
        this.tag = tag;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    /**
     * Builds the tag 5 scroll-animation step: case 5 reads the source first, the job it may cancel
     * second and the scrolling scope third.
     */
    public TaggedFunction(final ScrollAnimationSource source, final ScrollTarget target, final CancellableJob job, final ScrollingScope scrollScope) {
        this.tag = 5;
        this.firstCapture = source;
        this.secondCapture = job;
        this.thirdCapture = scrollScope;
    }

    /**
     * The second and third arguments are stored crosswise, because case 0 reads the layout node
     * from thirdCapture and the view to draw from secondCapture.
     */
    public TaggedFunction(final EmbeddedViewHost recyclerHost, final LayoutTreeNode glideImpl, final EmbeddedViewHost formattingJobService) {
        this.tag = 0;
        this.firstCapture = recyclerHost;
        this.thirdCapture = glideImpl;
        this.secondCapture = formattingJobService;
    }

    /**
     * Builds the tag 7 fling step: the first holder tracks the last animated value, the converter
     * consumes deltas, and the third holder receives the last velocity.
     */
    public TaggedFunction(final FloatHolder value, final FlingConverter flingConverter, final FloatHolder popDefaultAnimation, final DragAnchorsState anchoredDraggableState) {
        this.tag = 7;
        this.firstCapture = value;
        this.secondCapture = flingConverter;
        this.thirdCapture = popDefaultAnimation;
    }

    /**
     * Builds the tag 17 preference update: case 17 reads the first string as the value to store,
     * the second as the key name it is checked against, and the key as the set it is added to.
     */
    public TaggedFunction(final FilterStore store, final String localConfigFilter2, final String localConfigFilter1, final ConfigKey newFilterValueProvider) {
        this.tag = 17;
        this.firstCapture = localConfigFilter2;
        this.secondCapture = localConfigFilter1;
        this.thirdCapture = newFilterValueProvider;
    }

    /**
     * Handles tag 24. It binds the captured handler to the navigation state and registers it, then
     * returns a disposal handle built from the handler and the state. A state that already holds a
     * handler is refused; if Failures.illegalState returns, this method returns null and registers
     * nothing.
     */
    private Object registerNavigationState(final Object o) {
        final NavigationStateHolder state = (NavigationStateHolder) firstCapture;
        final NavigationHandler handler = (NavigationHandler) secondCapture;
        final NavigationRegistry registry = (NavigationRegistry) thirdCapture;
        final DisposableScope scope = (DisposableScope) o;
        // A state may hold only one handler, so a second registration is reported instead of
        // replacing the first.
        if (state.handler != null) {
            Failures.illegalState("NavigationEventState '", state, "' is already registered with a NavigationEventHandler '", handler, "'.");
            return null;
        }
        state.handler = handler;
        NavigationRegistry.register(registry, handler);
        // The handle keeps both the handler and the state, so disposing the scope can reach the
        // same pair that was bound here.
        return new TaggedDisposable(handler, state, (byte) 6);
    }

    /**
     * Handles tag 25. It draws the content clipped to a band that is as wide as the measured box
     * plus a 4-unit margin on each side, limited to the canvas, and as tall as the measured height
     * centred on y = 0. Example: if the aligner returns 150 with start padding 0, a width of 100
     * gives a center of 200; with toPx(4) equal to 4, the clip runs from 146 to 254.
     */
    private Object drawClippedRect(final Object o) {
        final SizeState sizeState = (SizeState) firstCapture;
        final ContentPadding padding = (ContentPadding) secondCapture;
        final HorizontalAligner aligner = (HorizontalAligner) thirdCapture;
        final ContentDrawer drawer = (ContentDrawer) o;
        // width in the high 32 bits, height in the low 32 bits
        final long packedSize = ((PackedSize) sizeState.get()).packed;
        final float width = Float.intBitsToFloat((int) (packedSize >> 32));
        // Before a positive width is known, no clip is applied and the content is drawn unchanged.
        if (width <= 0.0f) {
            drawer.drawContent();
            return Unit.INSTANCE;
        }
        // The margin widens the clip so that content just outside the measured box is not cut off.
        final float margin = drawer.toPx(4.0f);
        final CanvasDrawState canvasState = drawer.canvasState;
        // Both paddings are resolved for the current layout direction, so start and end swap sides
        // under right-to-left layout.
        final float start = drawer.toPx(padding.calculateStart(drawer.getLayoutDirection()));
        final float end = drawer.toPx(padding.calculateEnd(drawer.getLayoutDirection()));
        // The aligner places the box within the canvas width minus both paddings; adding start
        // turns its answer into an offset from the canvas's left edge.
        final float offset = aligner.align(Offset.roundToInt(width),
                Offset.roundToInt(Float.intBitsToFloat((int) (canvasState.getSize() >> 32)) - start - end),
                drawer.getLayoutDirection()) + start;
        final float halfWidth = width / 2.0f;
        final float center = offset + halfWidth;
        // The left edge is raised to 0 when the margin would push it past the canvas edge.
        float left = center - halfWidth - margin;
        if (left < 0.0f) {
            left = 0.0f;
        }
        float right = center + halfWidth + margin;
        final float canvasWidth = Float.intBitsToFloat((int) (canvasState.getSize() >> 32));
        // Likewise the right edge is lowered to the canvas width, so the clip never runs past
        // either side of the canvas.
        if (right > canvasWidth) {
            right = canvasWidth;
        }
        final float height = Float.intBitsToFloat((int) (packedSize & 0xFFFFFFFFL));
        // The band extends half the height above the origin and half below, so it is centred on
        // the current y origin rather than starting at it.
        final float top = -height / 2.0f;
        final float bottom = height / 2.0f;
        final DrawContextImpl context = canvasState.drawContext;
        final long size = context.getSize();
        // The save comes before the clip so the finally block can undo the clip even when
        // drawContent throws.
        context.getCanvas().save();
        try {
            ((DrawTransform) context.transform).clipRect(left, top, right, bottom, 0);
            drawer.drawContent();
            return Unit.INSTANCE;
        }
        finally {
            // Restores the canvas and puts back the size read before the save.
            BuilderUtil.restoreCanvas(context, size);
        }
    }

    /**
     * Handles tag 26. It draws the current image translated and then scaled by the layout's
     * transform, at the rounded size of its bounds and with the provider's current alpha. Nothing
     * is drawn when the image or the bounds are null. Both nested finally blocks run in reverse
     * order: the scale is undone by the canvas restore, and the translation by the opposite
     * translate.
     */
    private Object drawLayer(final Object o) {
        final ImageHolder imageHolder = (ImageHolder) firstCapture;
        final LayoutInfo layoutInfo = (LayoutInfo) secondCapture;
        final AlphaProvider alphaProvider = (AlphaProvider) thirdCapture;
        final DrawingScope scope = (DrawingScope) o;
        // getClass is used as a null check, so a null scope throws NullPointerException before any
        // state is read.
        scope.getClass();
        // The image is read at draw time, so each draw uses the latest value held in the state.
        final ImageBitmapHandle image = (ImageBitmapHandle) imageHolder.imageState.getValue();
        final Unit result = Unit.INSTANCE;
        if (image != null) {
            final Bounds bounds = layoutInfo.getBounds();
            if (bounds != null) {
                final LayerTransform transform = layoutInfo.getTransform();
                final float translateX = transform.translateX;
                final float translateY = transform.translateY;
                ((DrawTransform) scope.getDrawContext().transform).translate(translateX, translateY);
                try {
                    final float scale = transform.scale;
                    final DrawContextImpl context = scope.getDrawContext();
                    final long size = context.getSize();
                    context.getCanvas().save();
                    try {
                        ((DrawTransform) context.transform).scale(scale, scale, 0L);
                        // the image size is packed as width << 32 | height
                        DrawingScope.drawImage(scope, image, 0L,
                                (long) Offset.roundToInt(bounds.width) << 32 | Offset.roundToInt(bounds.height) & 0xFFFFFFFFL,
                                ((Number) alphaProvider.current()).floatValue(), null, 1, 462);
                    }
                    finally {
                        // The canvas restore and the size reset go together, so later drawing sees
                        // the saved size again.
                        context.getCanvas().restore();
                        context.setSize(size);
                    }
                }
                finally {
                    ((DrawTransform) scope.getDrawContext().transform).translate(-translateX, -translateY);
                }
            }
        }
        return result;
    }

    /**
     * Handles tag 27. It reads the callback and the flag from their states at call time, calls the
     * callback with the flag, and returns a cleanup object holding the dispatcher and the cleanup
     * state. A null dispatcher or a null flag throws NullPointerException before the callback
     * runs.
     */
    private Object invokeWithFlag(final Object o) {
        final ReadableValue callbackState = (MutableValue) firstCapture;
        final ReadableValue flagState = (MutableValue) secondCapture;
        final MutableValue cleanupState = (MutableValue) thirdCapture;
        final BackDispatcher dispatcher = (BackDispatcher) o;
        dispatcher.getClass();
        final ObjectFunction objectFunction = (ObjectFunction) callbackState.getValue();
        final Boolean b = (Boolean) flagState.getValue();
        b.getClass();
        objectFunction.invoke(b);
        return new TaggedCleanup(dispatcher, cleanupState, (byte) 2);
    }

    /**
     * Handles tag 28. When the chosen mode differs from the current one, it builds a copy of the
     * settings for that mode and passes it to the callback; choosing the same mode does nothing.
     * Ordinal 2 copies with the first boolean set, ordinal 1 with the second, and ordinal 0 with
     * all six booleans false. Any other ordinal goes to Errors.noWhenBranchMatched, and null is
     * returned if that call returns.
     */
    private Object updateStateOnChange(final Object obj) {
        final DisplayMode currentMode = (DisplayMode) this.firstCapture;
        final ObjectFunction objectFunction = (ObjectFunction) secondCapture;
        final DisplaySettings settings = (DisplaySettings) this.thirdCapture;
        final DisplayMode newMode = (DisplayMode) obj;
        // A null mode throws NullPointerException here, before the comparison.
        newMode.getClass();

        // Modes are compared by identity; for enum constants this is the same as equality.
        if (newMode != currentMode) {
            final int ordinal = newMode.ordinal();
            DisplaySettings updated;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    updated = DisplaySettings.copy(settings, 0L, 0L, true, false, false, false, false, false, 0.0f, 507);
                } else {
                    updated = DisplaySettings.copy(settings, 0L, 0L, false, true, false, false, false, false, 0.0f, 499);
                }
            }
            else {
                updated = DisplaySettings.copy(settings, 0L, 0L, false, false, false, false, false, false, 0.0f, 499);
            }
            // The callback receives the new settings object, and the captured settings are left as
            // they were.
            objectFunction.invoke(updated);
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on the tag to a single branch. Any throwable from that branch, checked ones
     * included, is rethrown unchanged through sneakyThrow, so callers see the original exception
     * without a wrapper and invoke needs no throws clause.
     */
    @Override
    public Object invoke(final Object o) {
        try {
            switch (this.tag) {
                // Reached by any tag outside 0 through 28. The float is stored and the changed
                // flag set before onChange runs, so code reading those states inside onChange
                // already sees the new value.
                default: {
                    final ObjectFunction onChange = (ObjectFunction) this.firstCapture;
                    final MutableFloat floatState = (MutableFloat) this.secondCapture;
                    final MutableValue changedState = (MutableValue) this.thirdCapture;
                    final Float n = (Float) o;
                    floatState.setFloatValue(n);
                    changedState.setValue(Boolean.TRUE);
                    onChange.invoke(n);
                    return Unit.INSTANCE;
                }
                case 28: {
                    return this.updateStateOnChange(o);
                }
                case 27: {
                    return this.invokeWithFlag(o);
                }
                case 26: {
                    return this.drawLayer(o);
                }
                case 25: {
                    return this.drawClippedRect(o);
                }
                case 24: {
                    return this.registerNavigationState(o);
                }
                // Collects the derived observers registered for o, but only when o is in the
                // captured set. The map entry is either a single observer or a packed set of them.
                // Each observer found is appended to a list held in collected.value; the list is
                // created on first use, so it stays null when nothing matches.
                case 23: {
                    final Set set = (Set) this.firstCapture;
                    final ObserverMap observerMap = (ObserverMap) this.secondCapture;
                    final RetryState collected = (RetryState) this.thirdCapture;
                    if (!set.contains(o)) {
                        return Unit.INSTANCE;
                    }
                    final Object entry = observerMap.scopeMap.get(o);
                    if (entry == null) {
                        return Unit.INSTANCE;
                    }
                    if (!(entry instanceof PackedSet)) {
                        final DerivedObserver observer = (DerivedObserver) entry;
                        if (collected.value == null) {
                            collected.value = new ArrayList<>();
                        }
                        ((List) collected.value).add(observer);
                        return Unit.INSTANCE;
                    }
                    final PackedSet packedSet = (PackedSet) entry;
                    final Object[] elements = packedSet.elements;
                    final long[] metadata = packedSet.metadata;
                    // The loop visits metadata words 0 through length - 2; with fewer than two
                    // words, nothing is scanned.
                    final int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // each group holds eight one-byte slots; a byte below 0x80 marks a filled slot
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Groups before the last one scan all 8 slots, and the last group
                                // scans 7. Example: with metadata length 3, lastGroup is 1, so
                                // group 0 scans 8 slots and group 1 scans 7.
                                final int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // The low byte is tested and the word is then shifted right by
                                    // 8, so each slot's byte moves into the low position in turn;
                                    // slot s of group g maps to element g * 8 + s.
                                    if ((0xFFL & word) < 128L) {
                                        final DerivedObserver observer = (DerivedObserver) elements[(group << 3) + slot];
                                        if (collected.value == null) {
                                            collected.value = new ArrayList<>();
                                        }
                                        ((List) collected.value).add(observer);
                                    }
                                    word >>= 8;
                                }
                                // Only the last group scans fewer than 8 slots, so this ends the
                                // walk after it.
                                if (slots != 8) {
                                    return Unit.INSTANCE;
                                }
                            }
                            // Also ends the walk when the last group's word was skipped whole.
                            if (group == lastGroup) {
                                return Unit.INSTANCE;
                            }
                            group++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Starts a fling coroutine with the given velocity on the captured scope and
                // attaches a completion handler that holds the pager state and onFinished. The
                // handler is attached to that job, so it runs however the job ends. A null
                // argument throws NullPointerException when it is unboxed.
                case 22: {
                    final TaskScope scope = (TaskScope) this.firstCapture;
                    final PagerStateRef pagerState = (PagerStateRef) this.secondCapture;
                    final Supplier onFinished = (Supplier) this.thirdCapture;
                    final float velocity = (float) o;
                    Coroutines.launch(scope, null, null, new ScrollFlingJob(pagerState, velocity, null, (byte) 3), 3)
                            .invokeOnCompletion(new CompletionHandler(pagerState, onFinished, (byte) 1));
                    return Unit.INSTANCE;
                }
                // Null-checks the incoming coroutine scope, then launches a job on the captured
                // scope that carries the list state, the incoming scope and the result callback.
                case 21: {
                    final CoroutineScopeRef coroutineScope = (CoroutineScopeRef) o;
                    coroutineScope.getClass();
                    final TaskScope scope = (TaskScope) this.firstCapture;
                    final ListState listState = (ListState) this.secondCapture;
                    final ObjectFunction onResult = (ObjectFunction) this.thirdCapture;
                    Coroutines.launch(scope, null, null, new MultiStateSuspendLambda(listState, coroutineScope, onResult, null, (byte) 5), 3);
                    return Unit.INSTANCE;
                }
                // Each call adds a new lifecycle observer, built from the visibility flag and the
                // already-invoked state, to the owner's lifecycle. The returned disposable keeps
                // the owner and that watcher, so the observer added here can be reached again when
                // the effect is disposed.
                case 20: {
                    final LifecycleOwnerRef owner = (LifecycleOwnerRef) this.firstCapture;
                    final VisibilityFlag visible = (VisibilityFlag) this.secondCapture;
                    final MutableValue alreadyInvoked = (MutableValue) this.thirdCapture;
                    final DisposableScope scope = (DisposableScope) o;
                    final LifecycleWatcher watcher = new LifecycleWatcher(visible, alreadyInvoked, (byte) 1);
                    owner.getLifecycle().addObserver(watcher);
                    return new TaggedDisposable(owner, watcher, (byte) 5);
                }
                // Each call creates a new RetryState and hands the same instance to both the back
                // callback and the returned disposable, so the two share it. The callback is added
                // as a lifecycle observer of the owner.
                case 19: {
                    final LifecycleOwnerRef owner = (LifecycleOwnerRef) this.firstCapture;
                    final BackDispatcher onBackPressedDispatcher = (BackDispatcher) this.secondCapture;
                    final ObjectFunction onBack = (ObjectFunction) this.thirdCapture;
                    final DisposableScope scope = (DisposableScope) o;
                    final RetryState retryState = new RetryState();
                    final BackCallback backCallback = new BackCallback(onBackPressedDispatcher, retryState, onBack);
                    owner.getLifecycle().addObserver(backCallback);
                    return new TripleDisposable(owner, backCallback, retryState, (byte) 1);
                }
                // Runs block against the drawer while the drawer's shared draw context points at
                // the incoming scope's density, layout direction, canvas, size and graphics layer.
                // The drawer's current node is set to the captured node for the same span. Both
                // are put back in finally blocks, so a throwing block leaves neither the context
                // nor the node changed.
                case 18: {
                    final ContentDrawer drawer = (ContentDrawer) this.firstCapture;
                    final CanvasDrawState canvasState = drawer.canvasState;
                    final DrawNode node = (DrawNode) this.secondCapture;
                    final DispatchingFunction block = (DispatchingFunction) this.thirdCapture;
                    final DrawingScope scope = (DrawingScope) o;
                    // The previous node is saved so that nested draws through the same drawer get
                    // their own node back when they finish.
                    final DrawNode previousNode = drawer.currentNode;
                    drawer.currentNode = node;
                    try {
                        final PixelDensity density = scope.getDrawContext().getDensity();
                        final LayoutDirectionKind direction = scope.getDrawContext().getLayoutDirection();
                        final DrawCanvas canvas = scope.getDrawContext().getCanvas();
                        final long size = scope.getDrawContext().getSize();
                        final GraphicsLayerRef layer = (GraphicsLayerRef) scope.getDrawContext().graphicsLayer;
                        // All five context values are saved before any is overwritten, because the
                        // context is shared and is reset from these locals.
                        final PixelDensity savedDensity = canvasState.drawContext.getDensity();
                        final LayoutDirectionKind savedDirection = canvasState.drawContext.getLayoutDirection();
                        final DrawCanvas savedCanvas = canvasState.drawContext.getCanvas();
                        final long savedSize = canvasState.drawContext.getSize();
                        final DrawContextImpl context = canvasState.drawContext;
                        final GraphicsLayerRef savedLayer = (GraphicsLayerRef) context.graphicsLayer;
                        context.setDensity(density);
                        context.setLayoutDirection(direction);
                        context.setCanvas(canvas);
                        context.setSize(size);
                        context.graphicsLayer = layer;
                        // The save is made on the scope's canvas; the finally block restores that
                        // same canvas before the context is switched back to the saved one.
                        canvas.save();
                        try {
                            block.invoke(drawer);
                        }
                        finally {
                            canvas.restore();
                            final DrawContextImpl restored = canvasState.drawContext;
                            restored.setDensity(savedDensity);
                            restored.setLayoutDirection(savedDirection);
                            restored.setCanvas(savedCanvas);
                            restored.setSize(savedSize);
                            restored.graphicsLayer = savedLayer;
                        }
                        return Unit.INSTANCE;
                    }
                    finally {
                        drawer.currentNode = previousNode;
                    }
                }
                // Records value as the current filter. If it is already current, it is only moved
                // into the set under setKey when its stored key has a different name. Otherwise it
                // is added to that set, the counter goes up by one, and it becomes current.
                // Example: with a counter of 5, the value is added and the counter becomes 6.
                // Returns null.
                case 17: {
                    final String value = (String) this.firstCapture;
                    final String expectedKey = (String) this.secondCapture;
                    final ConfigKey setKey = (ConfigKey) this.thirdCapture;
                    final MutablePrefs prefs = (MutablePrefs) o;
                    final Long zero = 0L;
                    final ConfigKey counterKey = FilterStore.COUNTER_KEY;
                    final ConfigKey currentKey = FilterStore.CURRENT_KEY;
                    String evictKey = "";
                    // A missing current entry reads as the default, so the first value stored
                    // always takes the else branch.
                    if (((String) PrefsUtils.getOrDefault(prefs, currentKey, "")).equals(value)) {
                        final ConfigKey existing = FilterStore.keyFor(prefs, value);
                        // A value already filed under the expected key name is left where it is.
                        if (existing != null && !existing.name.equals(expectedKey)) {
                            FilterStore.remove(prefs, value);
                            // The stored set is copied before the value is added, so the
                            // collection read from prefs is replaced rather than changed in place.
                            final HashSet set = new HashSet<>((Collection) PrefsUtils.getOrDefault(prefs, setKey, new HashSet<>()));
                            set.add(value);
                            prefs.set(setKey, set);
                        }
                    }
                    else {
                        // The counter defaults to 0 when it has never been written.
                        long count = (Long) PrefsUtils.getOrDefault(prefs, counterKey, zero);
                        // on reaching 30 stored values, the smallest stored value is dropped first
                        if (count + 1L == 30L) {
                            final long storedCount = (Long) PrefsUtils.getOrDefault(prefs, counterKey, zero);
                            Set evictFrom = new HashSet<>();
                            String smallest = null;
                            // Scans every Set-valued preference, the target set included, for the
                            // string that sorts first under compareTo. On a tie the first one seen
                            // is kept, because equal candidates are skipped.
                            for (final Map.Entry entry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    final Set entryValues = (Set) entry.getValue();
                                    for (final String candidate : (Set<String>) entryValues) {
                                        if (smallest != null && smallest.compareTo(candidate) <= 0) {
                                            continue;
                                        }
                                        evictKey = ((ConfigKey) entry.getKey()).name;
                                        smallest = candidate;
                                        evictFrom = entryValues;
                                    }
                                }
                            }
                            // The set that held the smallest string is copied without it and
                            // written back under a key with the recorded name.
                            final HashSet remaining = new HashSet<>(evictFrom);
                            remaining.remove(smallest);
                            prefs.set(new ConfigKey(evictKey), remaining);
                            count = storedCount - 1L;
                            prefs.set(counterKey, count);
                        }
                        final HashSet set = new HashSet<>((Collection) PrefsUtils.getOrDefault(prefs, setKey, new HashSet<>()));
                        set.add(value);
                        prefs.set(setKey, set);
                        // The counter is written after the eviction step, so it counts the value
                        // added here.
                        prefs.set(counterKey, count + 1L);
                        prefs.set(currentKey, value);
                    }
                    return null;
                }
                // Visitor for a focus search. It returns false for the node the search started
                // from, so onFound never sees that node. When the search reaches the owner's root
                // node, it logs the event and returns null. Any other node gets whatever onFound
                // returns; a null result from onFound throws NullPointerException when it is
                // unboxed.
                case 16: {
                    final FocusNode source = (FocusNode) this.firstCapture;
                    final FocusOwnerImpl focusOwner = (FocusOwnerImpl) this.secondCapture;
                    final ObjectFunction onFound = (ObjectFunction) this.thirdCapture;
                    final FocusNode candidate = (FocusNode) o;
                    if (ComposeUtils.areEqual(candidate, source)) {
                        return Boolean.FALSE;
                    }
                    if (ComposeUtils.areEqual(candidate, focusOwner.rootNode)) {
                        ErrorLog.report("Focus search landed at the root.");
                        return null;
                    }
                    final boolean found = (Boolean) onFound.invoke(candidate);
                    return found;
                }
                // Runs the captured SQL on the given connection, binds its parameters, and maps
                // each row to a FavoriteWithManga that wraps a ParsedRequest. The statement is
                // closed in the finally block, including when binding, stepping or a missing
                // column throws.
                case 15: {
                    final String sql = (String) this.firstCapture;
                    final QueryBinding binding = (QueryBinding) this.secondCapture;
                    final MangaDbQuery query = (MangaDbQuery) this.thirdCapture;
                    final DbConnection connection = (DbConnection) o;
                    connection.getClass();
                    final SqlStatement statement = connection.prepare(sql);
                    ArrayList list;
                    try {
                        ((StatementBinder) binding.binder).invoke(statement);
                        // Column indices are looked up once, before the row loop; -1 means the
                        // column is absent from the result.
                        final int favoriteIdIndex = ViewUtils.findColumnIndex(statement, "favorite_id");
                        final int collectionIdIndex = StatementColumns.columnIndex(statement, "collection_id");
                        final int newChaptersIndex = StatementColumns.columnIndex(statement, "new_chapters_count");
                        final int updateErrorIndex = StatementColumns.columnIndex(statement, "update_error");
                        final int followingIndex = StatementColumns.columnIndex(statement, "is_following");
                        final int mangaIdIndex = StatementColumns.columnIndex(statement, "manga_id");
                        final int nameIndex = StatementColumns.columnIndex(statement, "name");
                        final int altNamesIndex = StatementColumns.columnIndex(statement, "alt_names");
                        final int imgUrlIndex = StatementColumns.columnIndex(statement, "img_url");
                        final int urlMangaIndex = StatementColumns.columnIndex(statement, "url_manga");
                        final int nsfwIndex = StatementColumns.columnIndex(statement, "is_nsfw");
                        final int hentaiIndex = StatementColumns.columnIndex(statement, "is_hentai");
                        final int yaoiIndex = StatementColumns.columnIndex(statement, "is_yaoi");
                        final int downloadIndex = StatementColumns.columnIndex(statement, "is_download");
                        final int licensedIndex = StatementColumns.columnIndex(statement, "is_licensed");
                        final int regionBlockedIndex = StatementColumns.columnIndex(statement, "is_region_blocked");
                        final int sourceIndex = StatementColumns.columnIndex(statement, "source");
                        final int progressIndex = StatementColumns.columnIndex(statement, "progress");
                        final int partnerUrlIndex = StatementColumns.columnIndex(statement, "partner_url");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            // Optional numeric columns fall back to 0, false or 0.0f when absent.
                            // Required text columns throw IllegalStateException instead, but only
                            // once a row is read, so an empty result with a missing column returns
                            // an empty list.
                            final long favoriteId = favoriteIdIndex == -1 ? 0L : statement.getLong(favoriteIdIndex);
                            if (collectionIdIndex == -1) {
                                throw new IllegalStateException("Missing column 'collection_id' for a NON-NULL value, column not found in result.");
                            }
                            final String collectionId = statement.getText(collectionIdIndex);
                            int newChaptersCount;
                            if (newChaptersIndex == -1) {
                                newChaptersCount = 0;
                            }
                            else {
                                newChaptersCount = (int) statement.getLong(newChaptersIndex);
                            }
                            if (updateErrorIndex == -1) {
                                throw new IllegalStateException("Missing column 'update_error' for a NON-NULL value, column not found in result.");
                            }
                            final String updateErrorName = statement.getText(updateErrorIndex);
                            query.getClass();
                            // The stored error name is turned back into an ErrorType through the
                            // query's fromName.
                            final ErrorType updateError = MangaDbQuery.fromName(updateErrorName);
                            // Integer columns are read as booleans: any nonzero value is true, and
                            // an absent column is false.
                            final boolean isFollowing = followingIndex == -1 ? false : (int) statement.getLong(followingIndex) != 0;
                            final long mangaId = mangaIdIndex == -1 ? 0L : statement.getLong(mangaIdIndex);
                            if (nameIndex == -1) {
                                throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");
                            }
                            final String name = statement.getText(nameIndex);
                            if (altNamesIndex == -1) {
                                throw new IllegalStateException("Missing column 'alt_names' for a NON-NULL value, column not found in result.");
                            }
                            // alt_names is stored as a single string and split into a list by the
                            // converter.
                            final ArrayList altNames = StringListConverter.fromString(statement.getText(altNamesIndex));
                            if (imgUrlIndex == -1) {
                                throw new IllegalStateException("Missing column 'img_url' for a NON-NULL value, column not found in result.");
                            }
                            final String imgUrl = statement.getText(imgUrlIndex);
                            if (urlMangaIndex == -1) {
                                throw new IllegalStateException("Missing column 'url_manga' for a NON-NULL value, column not found in result.");
                            }
                            final String urlManga = statement.getText(urlMangaIndex);
                            final boolean isNsfw = nsfwIndex == -1 ? false : (int) statement.getLong(nsfwIndex) != 0;
                            final boolean isHentai = hentaiIndex == -1 ? false : (int) statement.getLong(hentaiIndex) != 0;
                            final boolean isYaoi = yaoiIndex == -1 ? false : (int) statement.getLong(yaoiIndex) != 0;
                            final boolean isDownload = downloadIndex == -1 ? false : (int) statement.getLong(downloadIndex) != 0;
                            boolean isLicensed;
                            if (licensedIndex == -1) {
                                isLicensed = false;
                            }
                            else {
                                isLicensed = (int) statement.getLong(licensedIndex) != 0;
                            }
                            final boolean isRegionBlocked = regionBlockedIndex == -1 ? false : (int) statement.getLong(regionBlockedIndex) != 0;
                            if (sourceIndex == -1) {
                                throw new IllegalStateException("Missing column 'source' for a NON-NULL value, column not found in result.");
                            }
                            final String source = statement.getText(sourceIndex);
                            float progress;
                            if (progressIndex == -1) {
                                progress = 0.0f;
                            }
                            else {
                                progress = (float) statement.getDouble(progressIndex);
                            }
                            // partner_url is null both when the column is absent and when the row
                            // holds SQL NULL.
                            final String partnerUrl = partnerUrlIndex != -1 && !statement.isNull(partnerUrlIndex) ? statement.getText(partnerUrlIndex) : null;
                            final ParsedRequest manga = new ParsedRequest(mangaId, name, altNames, imgUrl, urlManga, isNsfw, isHentai, isYaoi,
                                    isDownload, isLicensed, isRegionBlocked, source, progress, partnerUrl);
                            list.add(new FavoriteWithManga(manga, favoriteId, collectionId, newChaptersCount, updateError, isFollowing));
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return list;
                }
                // Adds the delta to the offset, limited to the range from 0 to the remaining
                // scroll computed from the limit and size states. Example: with an offset of 40
                // and a bound of 50, a delta of 30 gives 50, and a delta of -60 gives 0.
                case 14: {
                    final MutableFloat offsetState = (MutableFloat) this.firstCapture;
                    final MutableFloat limitState = (MutableFloat) this.secondCapture;
                    final MutableValue sizeState = (MutableValue) this.thirdCapture;
                    final float floatValue = (Float) o;
                    offsetState.setFloatValue(RangeUtils.coerceIn(offsetState.getFloatValue() + floatValue, 0.0f, SerialUtils.remainingScroll(limitState, sizeState)));
                    return Unit.INSTANCE;
                }
                // Turns a velocity event into a single-axis delta and sends it to the delegate's
                // target. Reversed dragging flips the sign first. Example: a reversed vertical
                // drag with velocity (10, -4) becomes (-10, 4), so the delta is 4.
                case 13: {
                    final DragDelegate delegate = (DragDelegate) this.firstCapture;
                    final DraggableNode draggable = (DraggableNode) this.secondCapture;
                    final ScrollOrientation orientation = (ScrollOrientation) this.thirdCapture;
                    final long velocity = ((VelocityEvent) o).packed;
                    long adjusted;
                    if (draggable.reverseDirection) {
                        adjusted = PackedOffsets.times(velocity, -1.0f);
                    }
                    else {
                        adjusted = PackedOffsets.times(velocity, 1.0f);
                    }
                    // x is packed in the high 32 bits, y in the low 32 bits
                    final float delta = Float.intBitsToFloat((int) (orientation == ScrollOrientation.Vertical ? adjusted & 0xFFFFFFFFL : adjusted >> 32));
                    // Kind 0 moves anchored state to the offset computed for the delta, kind 1
                    // calls the stored callback, and every other kind dispatches to a drag
                    // receiver.
                    switch (delegate.kind) {
                        default: {
                            ((DragReceiver) delegate.target).dispatch(delta);
                            break;
                        }
                        case 1: {
                            ((CallbackHolder) delegate.target).callback.invoke(delta);
                            break;
                        }
                        case 0: {
                            final AnchoredOffsetState state = (AnchoredOffsetState) delegate.target;
                            DragScopeImpl.dragBy((DragScopeImpl) state.dragScope, state.newOffsetForDelta(delta));
                            break;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Places the item along the drag axis. During lookahead it uses the anchor
                // position of the target value; otherwise it uses the current offset, which
                // requireOffset must be able to provide. Example: an offset of 80 on a horizontal
                // right-to-left layout places the item at x = -80.
                case 12: {
                    final LookaheadAware lookahead = (MeasureContext) this.firstCapture;
                    final AnchoredDragElementNode node = (AnchoredDragElementNode) this.secondCapture;
                    final MeasuredItem item = (MeasuredItem) this.thirdCapture;
                    final PlacementScope scope = (PlacementScope) o;
                    final boolean lookingAhead = lookahead.isLookingAhead();
                    final AnchoredValueState state = node.state;
                    float offset;
                    if (lookingAhead) {
                        offset = state.getAnchors().positionOf(((StateValue) node.state.targetValue).getValue());
                    }
                    else {
                        offset = state.requireOffset();
                    }
                    float direction;
                    // The offset is negated only for horizontal dragging under right-to-left
                    // layout; vertical offsets keep their sign.
                    if (NodeUtils.requireLayoutNode(node).layoutDirection == LayoutDirectionKind.Rtl && node.orientation == ScrollOrientation.Horizontal) {
                        direction = -1.0f;
                    }
                    else {
                        direction = 1.0f;
                    }
                    final ScrollOrientation orientation = node.orientation;
                    final float x = orientation == ScrollOrientation.Horizontal ? direction * offset : 0.0f;
                    final float y = orientation == ScrollOrientation.Vertical ? offset : 0.0f;
                    // motionFrame is set only around this one placement, so other placements
                    // through the scope see it as false.
                    scope.motionFrame = true;
                    PlacementScope.placeRelative(scope, item, Offset.roundToInt(x), Offset.roundToInt(y));
                    scope.motionFrame = false;
                    return Unit.INSTANCE;
                }
                // Same placement as tag 12 but with no right-to-left negation, so a horizontal
                // offset of 80 always places the item at x = 80.
                case 11: {
                    final LookaheadAware lookahead = (MeasureContext) this.firstCapture;
                    final AnchoredDragModifierNode node = (AnchoredDragModifierNode) this.secondCapture;
                    final MeasuredItem item = (MeasuredItem) this.thirdCapture;
                    final PlacementScope scope = (PlacementScope) o;
                    final boolean lookingAhead = lookahead.isLookingAhead();
                    final AnchoredOffsetState state = node.state;
                    float offset;
                    if (lookingAhead) {
                        offset = state.getAnchors().positionOf(((StateValue) node.state.targetValue).getValue());
                    }
                    else {
                        offset = state.requireOffset();
                    }
                    final ScrollOrientation orientation = node.orientation;
                    final float x = orientation == ScrollOrientation.Horizontal ? offset : 0.0f;
                    final float y = orientation == ScrollOrientation.Vertical ? offset : 0.0f;
                    scope.motionFrame = true;
                    PlacementScope.placeRelative(scope, item, Offset.roundToInt(x), Offset.roundToInt(y));
                    scope.motionFrame = false;
                    return Unit.INSTANCE;
                }
                // Visitor that starts a drag-and-drop session on each target. Detached nodes have
                // their subtree skipped. An attached target must not already hold an active
                // target, and the check runs before its factory is called. A target whose factory
                // returns a non-null drop target is added to the owner's set of interested
                // targets.
                case 10: {
                    final DropEvent event = (DropEvent) this.firstCapture;
                    final DropTargetNode node = (DropTargetNode) this.secondCapture;
                    final BooleanHolder anyInterested = (BooleanHolder) this.thirdCapture;
                    final DropTargetNode target = (DropTargetNode) o;
                    TraversalAction action;
                    if (!target.isAttached) {
                        action = TraversalAction.SkipSubtreeAndContinueTraversal;
                    }
                    else {
                        if (target.activeTarget != null) {
                            Preconditions.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                        }
                        final ObjectFunction factory = target.targetFactory;
                        DropTarget dropTarget;
                        if (factory != null) {
                            // A node with no factory gets a null target, so it is left out of the
                            // session.
                            dropTarget = (DropTarget) factory.invoke(event);
                        }
                        else {
                            dropTarget = null;
                        }
                        target.activeTarget = dropTarget;
                        final boolean interested = dropTarget != null;
                        if (interested) {
                            ((DragDropManager) NodeUtils.requireOwner(node).getDragAndDropManager_2()).interestedTargets.add(target);
                        }
                        // OR-assigned so that one interested target anywhere in the traversal
                        // makes the shared flag true, and later targets cannot clear it.
                        anyInterested.value |= interested;
                        action = TraversalAction.ContinueTraversal;
                    }
                    return action;
                }
                // Null-checks the scope, then reports the binding's owner and the reporter's state
                // to onEvent right away, before returning a disposable that holds the callback and
                // the binding.
                case 9: {
                    final ObjectFunction onEvent = (ObjectFunction) this.firstCapture;
                    final LifecycleBinding binding = (LifecycleBinding) this.secondCapture;
                    final ReporterHolder reporter = (ReporterHolder) this.thirdCapture;
                    ((DisposableScope) o).getClass();
                    onEvent.invoke(new LifecyclePair(binding.owner, reporter.state));
                    return new TaggedDisposable(onEvent, binding, (byte) 2);
                }
                // Rebuilds the menu from the state's items by index, in order. Text items get
                // their label and also an icon when iconRes is nonzero. Classifier items are added
                // only on API 28 and above and only with a non-null context. Separators add a
                // marker entry. Items of any other type are skipped.
                case 8: {
                    final ContextMenuState menuState = (ContextMenuState) this.firstCapture;
                    final Context context = (Context) this.secondCapture;
                    final MenuSession session = (MenuSession) this.thirdCapture;
                    final MenuBuilder builder = (MenuBuilder) o;
                    final List items = menuState.items;
                    for (int size = ((Collection) items).size(), i = 0; i < size; ++i) {
                        final MenuItem item = (MenuItem) items.get(i);
                        if (item instanceof TextMenuItem) {
                            final TextMenuItem textItem = (TextMenuItem) item;
                            final TaggedLabel label = new TaggedLabel(textItem, (byte) 11);
                            ComposableBlock icon;
                            if (textItem.iconRes == 0) {
                                icon = null;
                            }
                            else {
                                final TaggedIcon iconContent = new TaggedIcon(textItem, (byte) 0);
                                icon = new ComposableBlock(-1930700965, true, iconContent);
                            }
                            MenuBuilder.addItem(builder, label, icon, new TaggedClick(textItem, session, (byte) 2), 6);
                        }
                        else if (item instanceof ClassifierMenuItem) {
                            if (Build.VERSION.SDK_INT >= 28) {
                                final ClassifierMenuItem classifierItem = (ClassifierMenuItem) item;
                                if (context != null) {
                                    final int actionIndex = classifierItem.actionIndex;
                                    final TextClassification classification = classifierItem.classification;
                                    final Drawable drawable = classifierItem.icon;
                                    // A negative action index builds an entry for the whole
                                    // classification, opened through the context. Any other index
                                    // selects the RemoteAction at that position, and getActions
                                    // throws if that position is out of range.
                                    if (actionIndex < 0) {
                                        final TaggedText text = new TaggedText(classification, (byte) 17);
                                        ComposableBlock icon;
                                        // The drawable is optional; without one the entry gets a
                                        // null icon.
                                        if (drawable != null) {
                                            final DrawableIcon iconContent = new DrawableIcon(drawable, (byte) 0);
                                            icon = new ComposableBlock(-1123224187, true, iconContent);
                                        }
                                        else {
                                            icon = null;
                                        }
                                        MenuBuilder.addItem(builder, text, icon, new TaggedHandler(context, classification, (byte) 7), 6);
                                    }
                                    else {
                                        final RemoteAction remoteAction = (RemoteAction) classification.getActions().get(actionIndex);
                                        final TaggedText text = new TaggedText(remoteAction, (byte) 18);
                                        ComposableBlock icon;
                                        if (drawable != null) {
                                            final DrawableIcon iconContent = new DrawableIcon(drawable, (byte) 1);
                                            icon = new ComposableBlock(1106162332, true, iconContent);
                                        }
                                        else {
                                            icon = null;
                                        }
                                        MenuBuilder.addItem(builder, text, icon, new TaggedRunnable(remoteAction, (byte) 11), 6);
                                    }
                                }
                            }
                        }
                        else if (item instanceof SeparatorItem) {
                            builder.entries.add(EmptyMarker.INSTANCE);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // One fling frame: it feeds the change since the last frame to the converter, then
                // records the new value and velocity. The animation is cancelled when more than
                // 0.5 of the change was left unconsumed. Example: a move from 100 to 110 with only
                // 4 consumed leaves 6, so the animation stops.
                case 7: {
                    final FloatHolder lastValue = (FloatHolder) this.firstCapture;
                    final FlingConverter converter = (FlingConverter) this.secondCapture;
                    final FloatHolder lastVelocity = (FloatHolder) this.thirdCapture;
                    final FlingAnimation animation = (FlingAnimation) o;
                    // The delta is taken before lastValue is updated, so each frame measures only
                    // its own movement.
                    final float delta = ((Number) animation.valueState.getValue()).floatValue() - lastValue.value;
                    final float consumed = converter.consume(delta);
                    lastValue.value = ((Number) animation.valueState.getValue()).floatValue();
                    lastVelocity.value = ((Number) animation.typeConverter.convertFromVector.invoke(animation.velocityVector)).floatValue();
                    if (Math.abs(delta - consumed) > 0.5f) {
                        animation.cancelAnimation();
                    }
                    return Unit.INSTANCE;
                }
                // Draws at most one highlight behind the text, then paints the text itself. The
                // controller's selection comes first, then its highlight range, then the captured
                // selection's range; only the first that is not collapsed is drawn. Ranges are
                // mapped through offsetMapping, and nothing is drawn when the mapped start and end
                // are equal.
                case 6: {
                    final SelectionController controller = (SelectionController) this.firstCapture;
                    final SelectionInfo selection = (SelectionInfo) this.secondCapture;
                    final OffsetMapping offsetMapping = (OffsetMapping) this.thirdCapture;
                    final DrawingScope scope = (DrawingScope) o;
                    final LayoutResultHolder layoutResult = controller.getLayoutResult();
                    if (layoutResult != null) {
                        final DrawCanvas canvas = scope.getDrawContext().getCanvas();
                        final long selectionRange = ((SelectionRange) controller.selectionState.getValue()).packed;
                        final long highlightRange = ((SelectionRange) controller.highlightState.getValue()).packed;
                        final TextLayoutData layout = layoutResult.layout;
                        final PathPaint paint = controller.highlightPaint;
                        final long selectionColor = controller.selectionColor;
                        if (!SelectionRange.isCollapsed(selectionRange)) {
                            paint.setColor(selectionColor);
                            final int start = offsetMapping.originalToTransformed(SelectionRange.start(selectionRange));
                            final int end = offsetMapping.originalToTransformed(SelectionRange.end(selectionRange));
                            if (start != end) {
                                canvas.drawPath(layout.getPathForRange(start, end), paint);
                            }
                        }
                        else if (!SelectionRange.isCollapsed(highlightRange)) {
                            final long textColor = layout.input.style.getColor();
                            ColorValue color = new ColorValue(textColor);
                            // 16 stands for "no colour set"; fall back to the default colour
                            if (textColor == 16L) {
                                color = null;
                            }
                            long baseColor;
                            if (color != null) {
                                baseColor = color.value;
                            }
                            else {
                                baseColor = ColorValue.DEFAULT;
                            }
                            // The highlight uses the text colour at one fifth of its alpha;
                            // example: an alpha of 1.0 gives 0.2.
                            paint.setColor(ColorValue.withAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2f));
                            final int start = offsetMapping.originalToTransformed(SelectionRange.start(highlightRange));
                            final int end = offsetMapping.originalToTransformed(SelectionRange.end(highlightRange));
                            if (start != end) {
                                canvas.drawPath(layout.getPathForRange(start, end), paint);
                            }
                        }
                        else if (!SelectionRange.isCollapsed(selection.range)) {
                            paint.setColor(selectionColor);
                            final long range = selection.range;
                            final int start = offsetMapping.originalToTransformed(SelectionRange.start(range));
                            final int end = offsetMapping.originalToTransformed(SelectionRange.end(range));
                            if (start != end) {
                                canvas.drawPath(layout.getPathForRange(start, end), paint);
                            }
                        }
                        // The text is painted after the highlight, so it sits on top of the
                        // highlight.
                        TextPainter.paint(canvas, layout);
                    }
                    return Unit.INSTANCE;
                }
                // One scroll-animation step. The delta is signed by the animation direction and
                // dispatched through the scope's scroll logic, and the consumed amount is
                // converted back with the same sign. Example: when 12 of a 20-unit step is
                // consumed, the job is cancelled with a message giving both numbers.
                case 5: {
                    final ScrollAnimationSource source = (ScrollAnimationSource) this.firstCapture;
                    final CancellableJob job = (CancellableJob) this.secondCapture;
                    final ScrollingScope scope = (ScrollingScope) this.thirdCapture;
                    final float delta = (Float) o;
                    float direction = 1.0f;
                    if (!source.forwardDirection) {
                        direction = -1.0f;
                    }
                    final float scaled = direction * delta;
                    // The source's logic both builds the offset and reads the result, so both
                    // sides apply the same axis and reversal.
                    final ScrollLogic logic = source.scrollLogic;
                    final long offset = logic.reverseIfNeeded(logic.toOffset(scaled));
                    final ScrollLogic scopeLogic = scope.logic;
                    final float consumed = logic.toFloat(logic.reverseIfNeeded(scopeLogic.dispatchScroll(scopeLogic.dispatchScope, offset, 1))) * direction;
                    if (Math.abs(consumed) < Math.abs(delta)) {
                        job.cancel(CancellationExceptions.create("Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                + delta + ")", null));
                    }
                    return Unit.INSTANCE;
                }
                // Moves the item at the index one place later in the list, then calls onMoved.
                // Nothing happens at the last index. Example: with 5 items the last index is 4, so
                // index 2 gives onMove(2, 3), and index 4 does nothing.
                case 4: {
                    final BiObjectFunction onMove = (BiObjectFunction) this.firstCapture;
                    final Supplier onMoved = (Supplier) this.secondCapture;
                    final ReadableValue itemsState = (MutableValue) this.thirdCapture;
                    final Integer index = (Integer) o;
                    int position = index;
                    // The list is read from the state at call time, so its current length sets the
                    // bound.
                    if (position < CollectionUtils.lastIndex((List) itemsState.getValue())) {
                        position++;
                        onMove.invoke(index, position);
                        onMoved.invoke();
                    }
                    return Unit.INSTANCE;
                }
                // Sets a labeled semantics action that pairs the captured label with an action
                // holding the task scope and the panel state.
                case 3: {
                    final String label = (String) this.firstCapture;
                    final TaskScope scope = (TaskScope) this.secondCapture;
                    final PanelState panelState = (PanelState) this.thirdCapture;
                    final SemanticsReceiver semantics = (SemanticsReceiver) o;
                    final TaggedAction action = new TaggedAction(scope, panelState, (byte) 14);
                    semantics.set(SemanticsKeys.LABELED_ACTION, new LabeledAction(label, action));
                    return Unit.INSTANCE;
                }
                // Places the anchor at the origin, then puts the badge near its top end. A badge
                // wider than the threshold uses offsets of 12 and 14; a narrower one uses 6 and 6,
                // each converted with roundToPx. Example at a density of 1, when the alignment
                // values do not bind: a 24-wide anchor and a 6 by 6 badge put the badge at x = 18,
                // y = 0.
                case 2: {
                    final MeasuredItem badge = (MeasuredItem) this.firstCapture;
                    final PixelDensity density = (MeasureContext) this.secondCapture;
                    final MeasuredItem anchor = (MeasuredItem) this.thirdCapture;
                    final PlacementScope scope = (PlacementScope) o;
                    float horizontalOffset;
                    float verticalOffset;
                    if (badge.width > density.roundToPx(Delay.THRESHOLD)) {
                        horizontalOffset = 12.0f;
                        verticalOffset = 14.0f;
                    }
                    else {
                        horizontalOffset = 6.0f;
                        verticalOffset = 6.0f;
                    }
                    PlacementScope.place(scope, anchor, 0, 0);
                    // x takes the smaller of the anchor width minus the horizontal offset and the
                    // alignment value minus the badge width.
                    final int x = Math.min(anchor.width - density.roundToPx(horizontalOffset), (int) scope.alignmentLine(Closeables.MAX_LINE, Float.POSITIVE_INFINITY) - badge.width);
                    final int negatedHeight = -badge.height;
                    // Raising the badge by its own height and then lowering it by the vertical
                    // offset keeps it overlapping the anchor's top edge; the alignment value sets
                    // a lower limit on y.
                    PlacementScope.place(scope, badge, x, Math.max(density.roundToPx(verticalOffset) + negatedHeight, (int) scope.alignmentLine(Closeables.MIN_LINE, Float.NEGATIVE_INFINITY)));
                    return Unit.INSTANCE;
                }
                // Calls the supplier only when three conditions hold together: the tracker is
                // active, the flag is false, and the lifecycle is at least RESUMED. A null flag
                // throws NullPointerException when it is unboxed.
                case 1: {
                    final VisibilityTracker tracker = (VisibilityTracker) this.firstCapture;
                    final LifecycleHolder lifecycle = (LifecycleHolder) this.secondCapture;
                    final Supplier supplier = (Supplier) this.thirdCapture;
                    final boolean flag = (boolean) o;
                    if (tracker.isActive() && !flag && lifecycle.getCurrentState().compareTo(LifecycleState.RESUMED) >= 0) {
                        supplier.invoke();
                    }
                    return Unit.INSTANCE;
                }
                // Draws the embedded Android view onto the native canvas behind the Compose
                // canvas, but only when the holder's view is not GONE (8) and the layout node has
                // an owner. isDrawing is true for the whole span of that check.
                case 0: {
                    final EmbeddedViewHolder holder = (EmbeddedViewHost) this.firstCapture;
                    final LayoutTreeNode layoutNode = (LayoutTreeNode) this.thirdCapture;
                    final View view = (EmbeddedViewHost) this.secondCapture;
                    final DrawCanvas drawCanvas = ((DrawingScope) o).getDrawContext().getCanvas();
                    if (holder.view.getVisibility() != 8) {
                        holder.isDrawing = true;
                        ComposeRootView owner = layoutNode.owner;
                        if (owner == null) {
                            owner = null;
                        }
                        if (owner != null) {
                            final Canvas canvas = CanvasUtils.nativeCanvas(drawCanvas);
                            // getClass is used as a null check on the owner's views handler before
                            // drawing.
                            owner.getAndroidViewsHandler$ui().getClass();
                            view.draw(canvas);
                        }
                        holder.isDrawing = false;
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic parameter is inferred as RuntimeException at the call site, and the cast is
     * erased, so the original throwable is thrown unwrapped. It never returns normally; the return
     * type only lets callers write throw sneakyThrow(...) so the compiler treats the branch as
     * ended.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
