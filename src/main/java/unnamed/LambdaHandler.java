/*
 * Packs many unrelated one-argument callbacks into one class: the kind byte picks a branch of
 * invoke, and each branch casts the stored target and the argument to the types it needs. The
 * branches render self-referencing collections and map entries as strings, build sets, and
 * propagate tracked layout values. Others publish inset and rect values and draw Compose round
 * rects and borders. The rest launch Play in-app updates, configure Koin, wrap HTTP bodies for
 * progress and cancel on failure. The handler keeps no state of its own: branches that cache, such
 * as border drawing and the default lock, store into their target. A kind paired with the wrong
 * target type fails with ClassCastException on the first invoke, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.webkit.WebView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.prinonor.Application;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.androidx.workmanager.koin.KoinApplicationExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.coroutines.CoroutineContext;
import io.ktor.client.content.ProgressListener;
import io.ktor.client.statement.HttpResponse;
import io.ktor.client.utils.ByteChannelUtilsKt;
import io.ktor.http.HttpMessagePropertiesKt;
import io.ktor.utils.io.ByteReadChannel;

public final class LambdaHandler implements ObjectFunction {
    /**
     * Fixed at construction, so a given instance runs the same branch on every call.
     */
    public final byte kind;
    /**
     * Cast on each invoke to whatever type the selected branch expects; both fields are final, so
     * the pairing of kind and target never changes.
     */
    public final Object target;

    /**
     * Any kind outside 0–28 goes to the default case, which expects a LockHost target.
     */
    public LambdaHandler(Object o, byte b) {
        kind = b;
        target = o;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // An element that is the target itself prints as a fixed marker instead of going
                // through String.valueOf, which would call the target's own toString; a null
                // element prints as "null".
                return o == (CollectionOwner) target ? "(this Collection)" : String.valueOf(o);
            case 1: {
                ReadOnlyMap map = (ReadOnlyMap) target;
                Map.Entry entry = (Map.Entry) o;
                // Rejects a null entry with NullPointerException before any text is built.
                entry.getClass();
                Object key;
                // Key and value are each compared by identity with the target map and replaced by
                // "(this Map)" when they are that map: an entry (a, 1) gives "a=1", and (map, 1)
                // gives "(this Map)=1".
                StringBuilder builder = new StringBuilder((key = entry.getKey()) == map ? "(this Map)"
                        : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 2: {
                MapOwner owner = (MapOwner) target;
                ((ItemRef) o).getClass();
                // The ItemRef is only null-checked; the returned handler depends on the target
                // alone and is built with kind 1.
                return new ItemHandler(owner, (byte) 1);
            }
            case 3: {
                SubscriptionHost host = (SubscriptionHost) target;
                Emitter emitter = (Emitter) o;

                // Calls the host's handler with the emitter and with the value read from the host
                // for ContextKeys.value, which is looked up again on every invoke.
                host.handler.invoke(emitter, CompositionLocals.readCompositionLocal(host, ContextKeys.value));
                return Unit.INSTANCE;
            }
            case 4: {
                Map map = (Map) target;
                Set set = (Set) o;
                set.getClass();
                // Passes the argument set and the target map's key-set view to SetOps.combine; the
                // keys are not copied here.
                return SetOps.combine(set, (Iterable) map.keySet());
            }
            case 5: {
                ElementHolder element = (ElementHolder) target;
                Set set = (Set) o;
                set.getClass();
                // Builds a new LinkedHashSet rather than changing the argument. The argument's
                // elements keep their iteration order, and the target element comes last unless it
                // is already present, in which case add leaves it in its earlier place. The
                // capacity hint is computed for size + 1 to leave room for that element.
                LinkedHashSet result = new LinkedHashSet<>(CapacityUtils.capacityFor(set.size() + 1));
                result.addAll((Collection) set);
                result.add(element);
                return result;
            }
            case 6: {
                ConstraintTracker2 constraintTracker = (ConstraintTracker2) target;
                LayoutView layoutView = (LayoutView) o;

                Unit unit = Unit.INSTANCE;
                // A view whose order is Integer.MAX_VALUE is skipped entirely, and nothing is
                // propagated.
                if (layoutView.getOrder() != Integer.MAX_VALUE) {
                    // A dirty tracker is refreshed first, so the values copied below are current
                    // rather than stale.
                    if (layoutView.tracker().dirty) {
                        layoutView.refresh();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) layoutView.tracker().values.entrySet()) {
                        // Each of the view's tracked values is reported against the view's own
                        // root node.
                        constraintTracker.updateValue((PropertyKey) entry.getKey(), ((Number) entry.getValue()).intValue(), layoutView.rootNode());
                    }
                    LayoutNode node = layoutView.rootNode().outerNode;
                    node.getClass();
                    // Walks outward node by node and re-reports each node's tracked values until
                    // the owner's root node is reached. The chain must reach that node, because a
                    // null outerNode fails the getClass check with NullPointerException.
                    while (!node.equals(constraintTracker.owner.rootNode())) {
                        for (PropertyKey key : (Set<PropertyKey>) constraintTracker.getTrackedValues(node).keySet()) {
                            constraintTracker.updateValue(key, constraintTracker.getValueOf(node, key), node);
                        }
                        node = node.outerNode;
                        node.getClass();
                    }
                }
                return unit;
            }
            case 7: {
                ToggleState holder = (ToggleState) target;
                Boolean flag = (Boolean) o;

                // Null is rejected here, so this branch only ever writes true or false into the
                // state.
                flag.getClass();
                holder.state.setValue(flag);
                return Unit.INSTANCE;
            }
            case 8: {
                ScopeHolder scopeHolder = (ScopeHolder) target;
                // Applies the argument's converter to the target's stored value and returns
                // whatever the converter yields.
                return ((Converter) o).convert(scopeHolder.value);
            }
            case 9: {
                InsetsHolder insetsHolder = (InsetsHolder) target;
                InsetsTarget insetsTarget = (InsetsTarget) o;

                InsetsHost insetsHost = insetsHolder.host;
                // Nothing is published while the listener has no running animations; the result is
                // Unit either way.
                if (insetsHost.getInsetsListener().animations.size() > 0) {
                    InsetsKeys keys = InsetsPainter.defaultKeys;
                    long size = insetsTarget.getLayout().getSize();
                    InsetsTable table = insetsHost.getInsetsListener().insets;
                    // The layout size is packed as two 32-bit ints, with width in the high half
                    // and height in the low half: 0x00000064_000000C8 gives width 100 and height
                    // 200.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 0xffffffffL);
                    for (InsetsKey insetsKey : InsetsPainter.types) {
                        Object found = table.get(insetsKey);
                        // Every key in InsetsPainter.types needs an entry in the table; a missing
                        // one throws NullPointerException here.
                        found.getClass();
                        InsetsEntry entry = (InsetsEntry) found;
                        // For each key, the current and maximum values are always written; the
                        // source and target values are written between them only while the entry's
                        // animating state is true.
                        InsetsPainter.apply(insetsTarget, ((NamedMetric) insetsKey).metric, entry.current, width, height);
                        if ((Boolean) entry.animating.getValue()) {
                            InsetsPainter.apply(insetsTarget, entry.source, entry.sourceValue, width, height);
                            InsetsPainter.apply(insetsTarget, entry.target, entry.targetValue, width, height);
                        }
                        InsetsPainter.apply(insetsTarget, ((NamedMetric) insetsKey).maximumMetric, entry.maximum, width, height);
                    }
                    EventList rects = insetsHost.getInsetsListener().rects;
                    // Rects are read from the first size slots of the content array, and metrics
                    // is read at the same index, so metrics needs at least as many entries as
                    // there are rects.
                    if (rects.isNotEmpty()) {
                        MetricList metrics = insetsHost.getInsetsListener().rectMetrics;
                        Object[] content = rects.content;
                        int count = rects.size;
                        for (int index = 0; index < count; index++) {
                            State rectState = (MutableState) content[index];
                            Metric metric = (Metric) metrics.get(index);
                            Rect value = (Rect) rectState.getValue();
                            // Each rect's four edges are written to the four matching keys of its
                            // metric.
                            insetsTarget.set(metric.getLeft(), value.left);
                            insetsTarget.set(metric.getTop(), value.top);
                            insetsTarget.set(metric.getRight(), value.right);
                            insetsTarget.set(metric.getBottom(), value.bottom);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 10:
                // Passes the page source's value, not the source itself, to the target function
                // and returns its result.
                return ((Function1) target).invoke(((PageSource) o).value);
            case 11: {
                Resources resources = (Resources) target;
                return ModifierFactory.create((PageSource) o, resources);
            }
            case 12: {
                // Every invoke stores a new pointer event stamped with the time source's current
                // timestamp, so repeated calls record fresh times.
                TimeSource timeSource = (TimeSource) target;

                ((ViewDelegate) o).set(Qualifier.KEY, new PointerEvent(PointerType.Cursor, timeSource.getTimestamp(), Placement.Middle, true));
                return Unit.INSTANCE;
            }
            case 13:
                ((ComposeUiNode) target).setDensity((Density) o);
                return Unit.INSTANCE;
            case 14: {
                DrawHolder drawHolder = (DrawHolder) target;
                DrawScope scope = (DrawScope) o;

                scope.getClass();
                // The draw size is packed as two float bit patterns, width high and height low;
                // both are multiplied by the current scale state.
                long size = RoundRectDraw.packedSize(scope);
                float floatValue = ((Number) drawHolder.scale.state.getValue()).floatValue();
                float scaledWidth = Float.intBitsToFloat((int)(size >> 32)) * floatValue;
                float scaledHeight = Float.intBitsToFloat((int)(size & 0xffffffffL)) * floatValue;
                long scaledSize = (long)Float.floatToRawIntBits(scaledWidth) << 32 | Float.floatToRawIntBits(scaledHeight) & 0xffffffffL;
                // The corner radius is half the scaled height and is used for both x and y: a
                // 100×50 scaled rect gets radius 25.
                float radius = Float.intBitsToFloat((int)(scaledSize & 0xffffffffL)) / 2.0F;
                long color = drawHolder.color;
                // The offsets centre the scaled rect in the full area: with a 200×100 area and
                // scale 0.5 the rect is 100×50 and starts at (50, 25).
                float offsetX = (Float.intBitsToFloat((int)(RoundRectDraw.packedSize(scope) >> 32)) - Float.intBitsToFloat((int)(scaledSize >> 32))) / 2.0F;
                float offsetY = (Float.intBitsToFloat((int)(RoundRectDraw.packedSize(scope) & 0xffffffffL)) - Float.intBitsToFloat((int)(scaledSize & 0xffffffffL))) / 2.0F;
                // The colour is fixed on the holder, while alpha is read from its state on every
                // draw.
                RoundRectDraw.drawRoundRect(scope, color, (long)Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL, scaledSize, (long)Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, null, ((Number) drawHolder.alpha.state.getValue()).floatValue(), 0, 208);
                return Unit.INSTANCE;
            }
            case 15: {
                Runnable2 runnable = (Runnable2) target;
                // The argument is ignored; only the target runnable is invoked.
                Void v = (Void) o;
                runnable.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                UpdateControllerImpl holder = (UpdateControllerImpl) target;
                AppUpdateInfo result = (AppUpdateInfo) o;

                Unit outcome = Unit.INSTANCE;
                Activity activity = holder.activitySource.get();
                // Without a live activity no update flow is started, and Unit is returned either
                // way.
                if (activity != null) {
                    // Only an available update (2) starts the update flow; Play's update manager
                    // launches its intent at most once for a given result. The flow is the flexible
                    // one: the controller's listener installs the update once it is downloaded.
                    if (result.updateAvailability() == 2) {
                        try {
                            // 100 is passed as the requestCode argument of
                            // startUpdateFlowForResult.
                            holder.getClient().startUpdateFlowForResult(result, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 100);
                        } catch (Exception e) {
                            // Failures from the launch are printed and swallowed. The result
                            // stays Unit.
                            e.printStackTrace();
                        }
                    }
                }
                return outcome;
            }
            case 17: {
                // Koin's startKoin block: Android logger at ERROR, the application as the Android
                // Context, WorkManager set up with Koin's worker factory (only when no instance
                // exists yet), then the app's modules.
                Application application = (Application) target;
                KoinApplication builder = (KoinApplication) o;
                KoinExtKt.androidLogger(builder, Level.ERROR);
                // The module built from the application is loaded first, because the Context
                // lookup of the worker factory resolves it from this registry.
                KoinExtKt.androidContext(builder, application);
                KoinApplicationExtKt.workManagerFactory(builder);
                ArrayList modules = Registry.modules;
                // A null module list is rejected with NullPointerException before Koin receives
                // it; whatever modules the list holds at this point are loaded.
                modules.getClass();
                builder.modules(modules);
                return Unit.INSTANCE;
            }
            case 18: {
                ResultHolder holder = (ResultHolder) target;
                // Compares the argument's value with the target's, argument first, so the result
                // is negative when the argument's value is smaller; compareValues orders null
                // before any non-null value. An argument of 3 against a target of 5 gives a
                // negative result.
                return ComparisonsKt.compareValues((Comparable) ((ResultHolder) o).value, (Comparable) holder.value);
            }
            case 19: {
                ItemOwner itemOwner = (ItemOwner) target;
                ItemRef ref = (ItemRef) o;
                // Unlike kind 2, this branch does not null-check the ItemRef; only the target and
                // the fixed kind 5 shape the returned handler.
                return new ItemHandler(itemOwner, (byte) 5);
            }
            case 20: {
                LoadingStateHolder loadingStateHolder = (LoadingStateHolder) target;
                ItemRef ref = (ItemRef) o;
                // Same shape with kind 7 and a loading-state target; the ItemRef is ignored.
                return new ItemHandler(loadingStateHolder, (byte) 7);
            }
            case 21: {
                ProgressListener sourceHolder = (ProgressListener) target;
                HttpResponse response = (HttpResponse) o;

                response.getClass();
                ByteReadChannel cache = response.getRawContent();
                CoroutineContext stateHolder = response.getCoroutineContext();
                // contentLength is null when the response states no length, and that null is
                // passed to observable unchanged.
                Long timeout = HttpMessagePropertiesKt.contentLength(response);
                // Both the raw body channel and the coroutine context are null-checked before the
                // observable channel is built.
                cache.getClass();
                stateHolder.getClass();
                // Ktor's download progress: the body is re-read through a writer on GlobalScope with an
                // auto-flushing ByteChannel; its writer block is Ktor-internal, so the public call runs it.
                return ByteChannelUtilsKt.observable(cache, stateHolder, timeout, sourceHolder);
            }
            case 22: {
                SizeHolder sizeHolder = (SizeHolder) target;
                CacheDrawScope state = (CacheDrawScope) o;
                float borderWidth = sizeHolder.borderWidth;
                androidx.compose.ui.draw.DrawResult result;
                // Border drawing runs only for a non-negative pixel width on an area with a
                // non-zero smaller side; otherwise the TransformDispatcher branch at the end is
                // used.
                if (state.getDensity() * borderWidth >= 0.0F && BorderDraw.minDimension(BorderDraw.size(state)) > 0.0F) {
                    float strokeWidth;
                    // A zero width means a one-pixel hairline; any other width is scaled by
                    // density and rounded up, so 1.5 at density 2.0 gives 3 px, and 1.2 at density
                    // 2.0 gives ceil(2.4) = 3 px.
                    if (Float.compare(sizeHolder.borderWidth, 0.0F) != 0) {
                        float width = sizeHolder.borderWidth;
                        strokeWidth = (float) Math.ceil(state.getDensity() * width);
                    } else {
                        strokeWidth = 1.0F;
                    }
                    // The stroke is capped at half the smaller side, rounded up: a 3 px stroke on
                    // a 10×4 area is cut to 2.
                    float min = Math.min(strokeWidth, (float) Math.ceil(BorderDraw.minDimension(BorderDraw.size(state)) / 2.0F));
                    // Half the stroke insets the top-left, and the size shrinks by one full
                    // stroke, so a stroke centred on that rect stays inside the area.
                    float halfStroke = min / 2.0F;
                    long topLeft = (long)Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                    float innerWidth = Float.intBitsToFloat((int)(BorderDraw.size(state) >> 32)) - min;
                    float innerHeight = Float.intBitsToFloat((int)(BorderDraw.size(state) & 0xffffffffL)) - min;
                    long borderSize = (long)Float.floatToRawIntBits(innerWidth) << 32 | Float.floatToRawIntBits(innerHeight) & 0xffffffffL;
                    float doubleStroke = min * 2.0F;
                    boolean fillArea = false;
                    // fillArea is set when two strokes would exceed the smaller side, so the shape
                    // is filled instead of outlined: on a 10×5 area a wide stroke is capped at
                    // ceil(2.5) = 3, and 6 > 5.
                    if (doubleStroke > BorderDraw.minDimension(BorderDraw.size(state))) {
                        fillArea = true;
                    }
                    // The outline is built for the current size, layout direction and density. Its
                    // type selects one of three drawing paths, and any other type throws
                    // NoWhenBranchMatchedException.
                    Outline outline = BorderDraw.createOutline(sizeHolder.shape, BorderDraw.size(state), state.getLayoutDirection(), state);
                    if (outline instanceof Outline.Generic) {
                        SolidColor brush = sizeHolder.brush;
                        Outline.Generic generic = (Outline.Generic) outline;
                        Path path = generic.getPath();
                        // A filled generic outline needs no cached bitmap and is drawn straight
                        // from the outline.
                        if (fillArea) {
                            result = state.onDrawWithContent(new DrawLambda(generic, brush, (byte) 16));
                        } else {
                            int bitmapConfig;
                            ColorFilter filter;
                            // With a brush, a colour computed from it feeds a tint filter and
                            // config 1 is requested; without one, config 0 is requested and no
                            // filter is set.
                            if (brush != null) {
                                long color = BorderDraw.withAlpha(brush, 1.0F);
                                filter = BorderDraw.tint(color);
                                bitmapConfig = 1;
                            } else {
                                bitmapConfig = 0;
                                filter = null;
                            }
                            androidx.compose.ui.geometry.Rect bounds = path.getBounds();
                            float top = bounds.getTop();
                            float left = bounds.getLeft();
                            BorderCache cache = sizeHolder.cache;
                            // The cache and its path live on the holder and are created on first
                            // use, then reset and refilled on each pass, so repeated draws reuse
                            // the same objects.
                            if (cache == null) {
                                cache = new BorderCache();
                                sizeHolder.cache = cache;
                            }
                            Path borderPath = cache.path;
                            if (borderPath == null) {
                                borderPath = AndroidPath_androidKt.Path();
                                cache.path = borderPath;
                            }
                            borderPath.reset();
                            // borderPath starts as the bounds rectangle and is combined with the
                            // outline path by difference, with borderPath itself as the
                            // destination.
                            borderPath.addRect(bounds, Path.Direction.CounterClockwise);
                            BorderDraw.difference(borderPath, borderPath, path);
                            Ref.ObjectRef bitmapRef = new Ref.ObjectRef();

                            // The bitmap covers the path bounds, rounded up per side: bounds
                            // spanning 0.5 to 10.2 give ceil(9.7) = 10 px. Width is packed in the
                            // high 32 bits and height in the low 32 bits.
                            long bitmapSize = (long) (int) (float) Math.ceil(bounds.getRight() - left) << 32 | (int) (float) Math.ceil(bounds.getBottom() - top) & 0xffffffffL;
                            BorderCache currentCache = sizeHolder.cache;
                            currentCache.getClass();
                            ImageBitmap bitmap = currentCache.bitmap;
                            androidx.compose.ui.graphics.Canvas canvas = currentCache.canvas;
                            SizeCheck currentConfig;
                            if (bitmap != null) {
                                int config = BorderDraw.config(bitmap);
                                currentConfig = new SizeCheck(config);
                            } else {
                                currentConfig = null;
                            }
                            boolean configMatches;
                            // configMatches is true when the cached bitmap's config is 0 or equals
                            // the requested config, and false when there is no cached bitmap.
                            if (!(currentConfig != null && currentConfig.value == 0)) {
                                SizeCheck checkedConfig;
                                if (bitmap != null) {
                                    int config = BorderDraw.config(bitmap);
                                    checkedConfig = new SizeCheck(config);
                                } else {
                                    checkedConfig = null;
                                }
                                if (!(checkedConfig != null && bitmapConfig == checkedConfig.value)) {
                                    configMatches = false;
                                } else {
                                    configMatches = true;
                                }
                            } else {
                                configMatches = true;
                            }

                            boolean recreate;
                            // A new bitmap and canvas replace the cached ones when either is
                            // missing, when the draw area is wider or taller than the cached
                            // bitmap, or when the configs don't match. A cached bitmap at least as
                            // large, with a matching config, is reused.
                            if (bitmap == null || canvas == null) {
                                recreate = true;
                            } else {
                                float drawWidth = Float.intBitsToFloat((int)(BorderDraw.size(state) >> 32));
                                Bitmap current = AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap);
                                if (!(drawWidth > current.getWidth()) && !(Float.intBitsToFloat((int)(BorderDraw.size(state) & 0xffffffffL)) > current.getHeight()) && configMatches) {
                                    recreate = false;
                                } else {
                                    recreate = true;
                                }
                            }
                            if (recreate) {
                                // The replacement is sized from the path bounds, not from the draw
                                // area, and gets its own Android canvas wrapping it.
                                bitmap = BorderDraw.imageBitmap((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), bitmapConfig);
                                currentCache.bitmap = bitmap;
                                canvas = new AndroidCanvas();
                                ((AndroidCanvas) canvas).setInternalCanvas(new Canvas(AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap)));
                                currentCache.canvas = canvas;
                            }
                            CanvasDrawScope drawCache = currentCache.drawCache;
                            // The CanvasDrawScope is cached as well. Its density, direction,
                            // canvas and size are saved before being pointed at the bitmap and
                            // restored afterwards, so the shared scope ends each pass as it began.
                            if (drawCache == null) {
                                drawCache = new CanvasDrawScope();
                                currentCache.drawCache = drawCache;
                            }
                            DrawContext drawContext = drawCache.getDrawContext();
                            DrawContext drawState = drawCache.getDrawContext();
                            CanvasDrawScope drawScope = drawCache;
                            long size = BorderDraw.toSize(bitmapSize);
                            LayoutDirection layoutDirection = state.getLayoutDirection();
                            Density previousDensity = drawState.getDensity();
                            LayoutDirection previousDirection = drawState.getLayoutDirection();
                            androidx.compose.ui.graphics.Canvas previousCanvas = drawState.getCanvas();
                            long previousSize = BorderDraw.size(drawState);
                            drawState.setDensity(state);
                            drawState.setLayoutDirection(layoutDirection);
                            drawState.setCanvas(canvas);
                            BorderDraw.setSize(drawState, size);
                            canvas.save();
                            // The bitmap is cleared before drawing because a reused bitmap may
                            // still hold an earlier border.
                            BorderDraw.clearRect(drawScope, size);
                            float offsetX = -left;
                            float offsetY = -top;
                            // Translating by the negative bounds origin maps the path's top-left
                            // corner onto the bitmap's origin; the outer finally block undoes this
                            // even if drawing throws.
                            drawContext.getTransform().translate(offsetX, offsetY);
                            try {
                                Path outlinePath = generic.getPath();
                                Stroke stroke = BorderDraw.stroke(doubleStroke);

                                // The outline is stroked at twice the computed width, centred on
                                // the path, and borderPath is then cleared over that stroke.
                                BorderDraw.drawPath(drawScope, outlinePath, brush, stroke);
                                // The scale grows the cleared path by one pixel in each dimension
                                // about the centre: a bitmap 100 px wide gives scaleX = 101 / 100
                                // = 1.01.
                                float scaleX = (Float.intBitsToFloat((int)(BorderDraw.size(drawScope) >> 32)) + 1.0F) / Float.intBitsToFloat((int)(BorderDraw.size(drawScope) >> 32));
                                float scaleY = (Float.intBitsToFloat((int)(BorderDraw.size(drawScope) & 0xffffffffL)) + 1.0F) / Float.intBitsToFloat((int)(BorderDraw.size(drawScope) & 0xffffffffL));
                                long center = BorderDraw.center(drawScope);
                                long savedSize = BorderDraw.size(drawContext);
                                // The canvas state and the context size are saved here and
                                // restored in finally, so the scale does not carry over into later
                                // drawing.
                                drawContext.getCanvas().save();
                                try {
                                    BorderDraw.scale(drawContext.getTransform(), scaleX, scaleY, center);

                                    BorderDraw.clearPath(drawScope, borderPath, brush);
                                } finally {
                                    drawContext.getCanvas().restore();
                                    BorderDraw.setSize(drawContext, savedSize);
                                }
                            } finally {
                                drawContext.getTransform().translate(-offsetX, -offsetY);
                            }
                            canvas.restore();
                            drawState.setDensity(previousDensity);
                            drawState.setLayoutDirection(previousDirection);
                            drawState.setCanvas(previousCanvas);
                            BorderDraw.setSize(drawState, previousSize);
                            // prepareToDraw runs once the bitmap is complete. The bitmap then goes
                            // through bitmapRef, together with the bounds, size and tint filter,
                            // to the content-drawing step.
                            bitmap.prepareToDraw();
                            bitmapRef.element = bitmap;
                            result = state.onDrawWithContent(new DrawResult(bounds, bitmapRef, bitmapSize, filter, (byte) 0));
                        }
                    } else {
                        if (outline instanceof Outline.Rounded) {
                            SolidColor brush = sizeHolder.brush;
                            RoundRect roundRect = ((Outline.Rounded) outline).getRoundRect();
                            // A round rect whose four corners share one radius, with equal x and
                            // y, is drawn directly with a stroke of the capped width and needs no
                            // path.
                            if (RoundRectKt.isSimple(roundRect)) {
                                long radius = BorderDraw.topLeft(roundRect);
                                Stroke stroke = BorderDraw.stroke(min);
                                return state.onDrawWithContent(new RoundedDraw(fillArea, brush, radius, halfStroke, min, topLeft, borderSize, stroke));
                            }
                            // Other round rects reuse the cached path: the outer round rect is
                            // added, and unless the area is filled, an inner round rect is
                            // subtracted from it.
                            BorderCache cache = sizeHolder.cache;
                            if (cache == null) {
                                cache = new BorderCache();
                                sizeHolder.cache = cache;
                            }
                            Path borderPath = cache.path;
                            if (borderPath == null) {
                                borderPath = AndroidPath_androidKt.Path();
                                cache.path = borderPath;
                            }
                            borderPath.reset();
                            borderPath.addRoundRect(roundRect, Path.Direction.CounterClockwise);
                            if (!fillArea) {
                                Path innerPath = AndroidPath_androidKt.Path();
                                // The inner rect runs from (min, min) to (width − min, height −
                                // min), with each corner radius shrunk by min: a 100×50 rect with
                                // min 4 gives (4, 4) to (96, 46).
                                float innerRight = roundRect.getWidth() - min;
                                float innerBottom = roundRect.getHeight() - min;
                                long topLeftRadius = BorderDraw.shrink(BorderDraw.topLeft(roundRect), min);

                                long topRightRadius = BorderDraw.shrink(BorderDraw.topRight(roundRect), min);

                                long bottomLeftRadius = BorderDraw.shrink(BorderDraw.bottomLeft(roundRect), min);

                                long bottomRightRadius = BorderDraw.shrink(BorderDraw.bottomRight(roundRect), min);

                                RoundRect innerRect = BorderDraw.roundRect(min, min, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
                                innerPath.addRoundRect(innerRect, Path.Direction.CounterClockwise);
                                BorderDraw.difference(borderPath, borderPath, innerPath);
                            }

                            // When fillArea is set, the path is the full round rect, so the border
                            // covers the whole shape.
                            return state.onDrawWithContent(new DrawLambda(borderPath, brush, (byte) 15));
                        }
                        if (outline instanceof Outline.Rectangle) {
                            SolidColor brush = sizeHolder.brush;
                            DrawStyle style;
                            // Rectangles are either filled over the whole area from (0, 0) or
                            // stroked at the capped width on the inset rect. A 100×50 area with
                            // min 4 strokes a rect at (2, 2) sized 96×46, and the centred stroke
                            // spans 0 to 100 and 0 to 50.
                            if (fillArea) {
                                borderSize = BorderDraw.size(state);
                                Fill fill = Fill.INSTANCE;
                                topLeft = 0L;
                                style = fill;
                            } else {
                                style = BorderDraw.stroke(min);
                            }
                            ImageDraw imageDraw = new ImageDraw(brush, topLeft, borderSize, style);
                            result = state.onDrawWithContent(imageDraw);
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                } else {
                    // Reached when the pixel width is negative or the smaller side of the area is
                    // not positive.
                    result = state.onDrawWithContent(new TransformDispatcher((byte) 27));
                }
                return result;
            }
            case 23: {
                Modifier.Node node = (Modifier.Node) target;
                androidx.compose.ui.geometry.Rect bounds = (androidx.compose.ui.geometry.Rect) o;
                // A detached node starts nothing, so no coroutine is launched once the node has
                // left the tree.
                if (node.isAttached()) {
                    AsyncLauncher.launch(node.getCoroutineScope(), null, null, new Task(node, bounds, null, (byte) 12), 3);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                // The context is only null-checked; every call returns the same WebView, whatever
                // context is passed.
                WebView webView = (WebView) target;
                ((Context) o).getClass();
                return webView;
            }
            case 25: {
                ByteReadChannel cache = (ByteReadChannel) target;
                Throwable error = (Throwable) o;
                // A null throwable leaves the channel alone; only a non-null one cancels it, and
                // it is passed as the cause.
                if (error != null) {
                    cache.cancel(error);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                PlanRepository repository = (PlanRepository) target;
                ResultBox box = (ResultBox) o;
                box.getClass();

                // Stores the target repository into the box, overwriting any earlier value; the
                // box must be non-null.
                box.value = repository;
                return Unit.INSTANCE;
            }
            case 27: {
                Function0 callback = (Function0) target;
                Object event = o;
                // The event is only null-checked; its content never reaches the callback.
                event.getClass();
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                CancellationSignal signal = (CancellationSignal) target;
                Throwable error = (Throwable) o;
                // Same rule as kind 25: the signal is cancelled only for a non-null throwable.
                if (error != null) {
                    signal.cancel();
                }
                return Unit.INSTANCE;
            }
            default: {
                LockHost composeHost = (LockHost) target;
                CompositionLocalMap compositionContext = (CompositionLocalMap) o;

                Lock lock = composeHost.lock;
                Lock result;

                // The lock is created from the host's context on first use and stored on the host,
                // so later calls return the same instance; the CompositionLocalMap argument is not
                // used.
                if (lock == null) {
                    result = new Lock(composeHost.context);
                    composeHost.lock = result;
                } else {
                    result = lock;
                }
                return result;
            }
        }
    }
}
