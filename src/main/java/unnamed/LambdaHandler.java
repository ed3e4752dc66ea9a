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

/**
 * One function type whose behavior is chosen by kind. Each case casts target to its own receiver
 * type, so kind and target must be paired correctly when building it, or the cast throws
 * ClassCastException.
 */
public final class LambdaHandler implements ObjectFunction {
    public final byte kind;
    public final Object target;

    /**
     * Any kind outside 0–28 goes to the default case, which expects a ComposeHost target.
     */
    public LambdaHandler(Object o, byte b) {
        kind = b;
        target = o;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // A collection that contains itself prints a placeholder for that element instead
                // of recursing forever. The test is reference identity, not equals.
                return o == (CollectionOwner) target ? "(this Collection)" : String.valueOf(o);
            case 1: {
                ReadOnlyMap map = (ReadOnlyMap) target;
                Map.Entry entry = (Map.Entry) o;
                // getClass() serves as a null check, so a null entry fails here.
                entry.getClass();
                Object key;
                // A key or value that is this same map, by reference, prints "(this Map)" instead
                // of recursing into the map's own toString. For example, key "a" with the map as
                // its value gives "a=(this Map)".
                StringBuilder builder = new StringBuilder((key = entry.getKey()) == map ? "(this Map)"
                        : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 2: {
                MapOwner owner = (MapOwner) target;
                ((ItemRef) o).getClass();
                return new ItemHandler(owner, (byte) 1);
            }
            case 3: {
                SubscriptionHost host = (SubscriptionHost) target;
                Emitter emitter = (Emitter) o;

                // The handler gets the emitter plus the value of ContextKeys.value read from the
                // host's composition locals at call time.
                host.handler.invoke(emitter, CompositionLocals.readCompositionLocal(host, ContextKeys.value));
                return Unit.INSTANCE;
            }
            case 4: {
                Map map = (Map) target;
                Set set = (Set) o;
                set.getClass();
                // The map's live key-set view is passed, not a snapshot.
                return SetOps.combine(set, (Iterable) map.keySet());
            }
            case 5: {
                ElementHolder element = (ElementHolder) target;
                Set set = (Set) o;
                set.getClass();
                // LinkedHashSet keeps the incoming order and puts the element last. If the element
                // is already present, the size and order stay unchanged.
                LinkedHashSet result = new LinkedHashSet<>(CapacityUtils.capacityFor(set.size() + 1));
                result.addAll((Collection) set);
                result.add(element);
                return result;
            }
            case 6: {
                ConstraintTracker2 constraintTracker = (ConstraintTracker2) target;
                LayoutView layoutView = (LayoutView) o;

                Unit unit = Unit.INSTANCE;
                // Views with order Integer.MAX_VALUE are skipped entirely.
                if (layoutView.getOrder() != Integer.MAX_VALUE) {
                    // Dirty lines are refreshed first so the values read below are current.
                    if (layoutView.tracker().dirty) {
                        layoutView.refresh();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) layoutView.tracker().values.entrySet()) {
                        constraintTracker.updateValue((PropertyKey) entry.getKey(), ((Number) entry.getValue()).intValue(), layoutView.rootNode());
                    }
                    // This walks up from the view's parent to the tracker owner's node, recording
                    // each ancestor's lines at that ancestor's position. The owner's node must be
                    // an ancestor of the view, or the walk reaches a null parent and throws
                    // NullPointerException.
                    LayoutNode node = layoutView.rootNode().outerNode;
                    node.getClass();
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

                flag.getClass();
                holder.state.setValue(flag);
                return Unit.INSTANCE;
            }
            case 8: {
                ScopeHolder scopeHolder = (ScopeHolder) target;
                return ((Converter) o).convert(scopeHolder.value);
            }
            case 9: {
                InsetsHolder insetsHolder = (InsetsHolder) target;
                InsetsTarget insetsTarget = (InsetsTarget) o;

                InsetsHost insetsHost = insetsHolder.host;
                // Nothing is written unless at least one inset animation is running.
                if (insetsHost.getInsetsListener().animations.size() > 0) {
                    InsetsKeys keys = InsetsPainter.defaultKeys;
                    long size = insetsTarget.getLayout().getSize();
                    InsetsTable table = insetsHost.getInsetsListener().insets;
                    // The layout size packs width in the high 32 bits and height in the low 32
                    // bits as ints. For example, 1080×2400 is (1080L << 32) | 2400.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 0xffffffffL);
                    for (InsetsKey insetsKey : InsetsPainter.types) {
                        Object found = table.get(insetsKey);
                        // Every key in InsetsPainter.types must have an entry in the table; a
                        // missing one throws NullPointerException here.
                        found.getClass();
                        InsetsEntry entry = (InsetsEntry) found;
                        InsetsPainter.apply(insetsTarget, ((NamedMetric) insetsKey).metric, entry.current, width, height);
                        // Source and target values are written only while the entry is animating.
                        if ((Boolean) entry.animating.getValue()) {
                            InsetsPainter.apply(insetsTarget, entry.source, entry.sourceValue, width, height);
                            InsetsPainter.apply(insetsTarget, entry.target, entry.targetValue, width, height);
                        }
                        InsetsPainter.apply(insetsTarget, ((NamedMetric) insetsKey).maximumMetric, entry.maximum, width, height);
                    }
                    EventList rects = insetsHost.getInsetsListener().rects;
                    if (rects.isNotEmpty()) {
                        MetricList metrics = insetsHost.getInsetsListener().rectMetrics;
                        Object[] content = rects.content;
                        int count = rects.size;
                        // rects and rectMetrics are read in parallel by index, so metrics needs at
                        // least as many items as rects.
                        for (int index = 0; index < count; index++) {
                            State rectState = (MutableState) content[index];
                            Metric metric = (Metric) metrics.get(index);
                            Rect value = (Rect) rectState.getValue();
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
                return ((Function1) target).invoke(((PageSource) o).value);
            case 11: {
                Resources resources = (Resources) target;
                return ModifierFactory.create((PageSource) o, resources);
            }
            case 12: {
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
                // The draw size packs two floats as raw bits: width in the high half, height in
                // the low half.
                long size = RoundRectDraw.packedSize(scope);
                float floatValue = ((Number) drawHolder.scale.state.getValue()).floatValue();
                float scaledWidth = Float.intBitsToFloat((int)(size >> 32)) * floatValue;
                float scaledHeight = Float.intBitsToFloat((int)(size & 0xffffffffL)) * floatValue;
                // For example, size 100×40 at scale 0.5 gives 50×20, radius 10 and offset (25,
                // 10), so the scaled rect stays centered.
                long scaledSize = (long)Float.floatToRawIntBits(scaledWidth) << 32 | Float.floatToRawIntBits(scaledHeight) & 0xffffffffL;
                // The radius is half the scaled height, which fully rounds the ends when width is
                // at least height.
                float radius = Float.intBitsToFloat((int)(scaledSize & 0xffffffffL)) / 2.0F;
                long color = drawHolder.color;
                float offsetX = (Float.intBitsToFloat((int)(RoundRectDraw.packedSize(scope) >> 32)) - Float.intBitsToFloat((int)(scaledSize >> 32))) / 2.0F;
                float offsetY = (Float.intBitsToFloat((int)(RoundRectDraw.packedSize(scope) & 0xffffffffL)) - Float.intBitsToFloat((int)(scaledSize & 0xffffffffL))) / 2.0F;
                RoundRectDraw.drawRoundRect(scope, color, (long)Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL, scaledSize, (long)Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, null, ((Number) drawHolder.alpha.state.getValue()).floatValue(), 0, 208);
                return Unit.INSTANCE;
            }
            case 15: {
                Runnable2 runnable = (Runnable2) target;
                // The Void argument is ignored.
                Void v = (Void) o;
                runnable.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                UpdateControllerImpl holder = (UpdateControllerImpl) target;
                AppUpdateInfo result = (AppUpdateInfo) o;

                Unit outcome = Unit.INSTANCE;
                // When the activity is no longer available, nothing happens and Unit is returned.
                Activity activity = holder.activitySource.get();
                if (activity != null) {
                    // Only an available update (2) starts the update flow; Play's update manager
                    // launches its intent at most once for a given result. The flow is the flexible
                    // one: the controller's listener installs the update once it is downloaded.
                    if (result.updateAvailability() == 2) {
                        try {
                            // Request code 100 is the code the activity receives back in
                            // onActivityResult.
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
                modules.getClass();
                builder.modules(modules);
                return Unit.INSTANCE;
            }
            case 18: {
                ResultHolder holder = (ResultHolder) target;
                // The argument's value comes first and the captured value second; swapping them
                // changes the comparison's sign.
                return ComparisonsKt.compareValues((Comparable) ((ResultHolder) o).value, (Comparable) holder.value);
            }
            case 19: {
                ItemOwner itemOwner = (ItemOwner) target;
                ItemRef ref = (ItemRef) o;
                return new ItemHandler(itemOwner, (byte) 5);
            }
            case 20: {
                LoadingStateHolder loadingStateHolder = (LoadingStateHolder) target;
                ItemRef ref = (ItemRef) o;
                return new ItemHandler(loadingStateHolder, (byte) 7);
            }
            case 21: {
                SourceHolder sourceHolder = (SourceHolder) target;
                Response response = (Response) o;

                response.getClass();
                ImageCache cache = response.getCache();
                StateFlowHolder stateHolder = response.getStateHolder();
                Long timeout = ParameterResolver.timeoutOf(response);
                cache.getClass();
                stateHolder.getClass();
                ExecutionMode executionMode = ExecutionMode.DEFAULT;
                ImageRequest request = new ImageRequest(cache, sourceHolder, timeout, null);
                return (ImageCache) CollectionUtils.runAsync(executionMode, stateHolder, new ImageLoader(true), request).value;
            }
            case 22: {
                SizeHolder sizeHolder = (SizeHolder) target;
                ScaleState state = (ScaleState) o;
                float borderWidth = sizeHolder.borderWidth;
                LayoutResult result;
                // A border is drawn only when the scaled width is non-negative and the draw area's
                // smaller side is positive. Otherwise only the content is drawn.
                if (state.getDensity() * borderWidth >= 0.0F && MathUtils.minDimension(state.drawScope.getSize()) > 0.0F) {
                    float strokeWidth;
                    // A border width of zero draws a 1-pixel stroke rather than nothing.
                    if (!SizeItem.isEqual(sizeHolder.borderWidth, 0.0F)) {
                        float width = sizeHolder.borderWidth;
                        strokeWidth = (float) Math.ceil(state.getDensity() * width);
                    } else {
                        strokeWidth = 1.0F;
                    }
                    // The stroke is capped at half the smaller side, rounded up. For example, 2 at
                    // density 2.75 gives ceil(5.5) = 6; on a 10×8 area the cap is 4, so min is 4
                    // and halfStroke is 2.
                    float min = Math.min(strokeWidth, (float) Math.ceil(MathUtils.minDimension(state.drawScope.getSize()) / 2.0F));
                    float halfStroke = min / 2.0F;
                    long topLeft = (long)Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                    float innerWidth = Float.intBitsToFloat((int)(state.drawScope.getSize() >> 32)) - min;
                    float innerHeight = Float.intBitsToFloat((int)(state.drawScope.getSize() & 0xffffffffL)) - min;
                    long borderSize = (long)Float.floatToRawIntBits(innerWidth) << 32 | Float.floatToRawIntBits(innerHeight) & 0xffffffffL;
                    float doubleStroke = min * 2.0F;
                    boolean fillArea = false;
                    // If two strokes are wider than the smaller side, the border would cover the
                    // whole interior, so the area is filled instead of stroked.
                    if (doubleStroke > MathUtils.minDimension(state.drawScope.getSize())) {
                        fillArea = true;
                    }
                    AsyncLauncher outline = sizeHolder.shape.createOutline(state.drawScope.getSize(), state.drawScope.getLayoutDirection(), state);
                    if (outline instanceof ExecutorBridge) {
                        ThemeHolder brush = sizeHolder.brush;
                        ExecutorBridge generic = (ExecutorBridge) outline;
                        DrawCanvas path = generic.path;
                        if (fillArea) {
                            result = state.onDrawWithContent(new DrawLambda(generic, brush, (byte) 16));
                        } else {
                            int bitmapConfig;
                            BrushHolder filter;
                            if (brush != null) {
                                long color = ColorTokens.withAlpha(brush.color, 1.0F);
                                filter = new BrushHolder(color, 5);
                                bitmapConfig = 1;
                            } else {
                                bitmapConfig = 0;
                                filter = null;
                            }
                            Rect2 bounds = path.getBounds();
                            float top = bounds.top;
                            float left = bounds.left;
                            CacheHolder cache = sizeHolder.cache;
                            if (cache == null) {
                                cache = new CacheHolder();
                                sizeHolder.cache = cache;
                            }
                            DrawCanvas borderPath = cache.path;
                            if (borderPath == null) {
                                borderPath = PathFactory.create();
                                cache.path = borderPath;
                            }
                            borderPath.reset();
                            DrawCanvas.addRect(borderPath, bounds);
                            borderPath.op(borderPath, path, 0);
                            PathResult bitmapRef = new PathResult();

                            // The bitmap size is the path bounds rounded up to whole pixels,
                            // packed as ints: width in the high 32 bits, height in the low.
                            long bitmapSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32 | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                            CacheHolder currentCache = sizeHolder.cache;
                            currentCache.getClass();
                            BitmapHolder bitmap = currentCache.bitmap;
                            CanvasHolder canvas = currentCache.canvas;
                            SizeCheck currentConfig;
                            if (bitmap != null) {
                                int config = bitmap.getConfig();
                                currentConfig = new SizeCheck(config);
                            } else {
                                currentConfig = null;
                            }
                            boolean configMatches;
                            // The configs match when the existing bitmap's config value is 0 or
                            // equals the requested one.
                            if (!(currentConfig != null && currentConfig.value == 0)) {
                                SizeCheck checkedConfig;
                                if (bitmap != null) {
                                    int config = bitmap.getConfig();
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
                            // A cached bitmap is reused unless it is missing, smaller than the
                            // current draw size in either dimension, or its config does not match.
                            if (bitmap == null || canvas == null) {
                                recreate = true;
                            } else {
                                float drawWidth = Float.intBitsToFloat((int)(state.drawScope.getSize() >> 32));
                                Bitmap current = bitmap.bitmap;
                                if (!(drawWidth > current.getWidth()) && !(Float.intBitsToFloat((int)(state.drawScope.getSize() & 0xffffffffL)) > current.getHeight()) && configMatches) {
                                    recreate = false;
                                } else {
                                    recreate = true;
                                }
                            }
                            if (recreate) {
                                bitmap = ImageBitmaps.create((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), bitmapConfig, 24);
                                currentCache.bitmap = bitmap;
                                Canvas sharedCanvas = CanvasHolderFactory.canvas;
                                canvas = new CanvasHolder();
                                canvas.nativeCanvas = new Canvas(BitmapUtils.toBitmap(bitmap));
                                currentCache.canvas = canvas;
                            }
                            DrawHolderCache drawCache = currentCache.drawCache;
                            if (drawCache == null) {
                                drawCache = new DrawHolderCache();
                                currentCache.drawCache = drawCache;
                            }
                            DrawContextHolder drawContext = drawCache.drawContext;
                            DrawState drawState = drawCache.drawState;
                            DrawScope drawScope = drawCache;
                            long size = SizeUtils.toSize(bitmapSize);
                            LayoutDirection layoutDirection = state.drawScope.getLayoutDirection();
                            // The draw state is pointed at the offscreen canvas below. These
                            // previous values are kept so the state can be restored once drawing
                            // there is done.
                            Density previousDensity = drawState.density;
                            LayoutDirection previousDirection = drawState.layoutDirection;
                            DrawCanvasHolder previousCanvas = drawState.canvas;
                            long previousSize = drawState.size;
                            drawState.density = state;
                            drawState.layoutDirection = layoutDirection;
                            drawState.canvas = canvas;
                            drawState.size = size;
                            canvas.save();
                            DrawScope.drawRect(drawScope, ColorTokens.BASE, 0L, size, 0.0F, 0, 58);
                            // Shifting by the negative bounds origin puts the path's top-left at
                            // the bitmap's (0, 0). The finally block undoes the shift even if
                            // drawing throws.
                            float offsetX = -left;
                            float offsetY = -top;
                            ((CanvasWrapper) drawContext.transform).translate(offsetX, offsetY);
                            try {
                                DrawCanvas outlinePath = generic.path;
                                Rounded stroke = new Rounded(0, 0, doubleStroke, 0.0F, 30);

                                DrawScope.drawPath(drawScope, outlinePath, brush, 0.0F, stroke, 52);
                                // Scaling by (w + 1) / w around the center grows the border path
                                // by about one pixel so its edge meets the stroke. For example, w
                                // = 100 gives 1.01.
                                float scaleX = (Float.intBitsToFloat((int)(drawScope.getSize() >> 32)) + 1.0F) / Float.intBitsToFloat((int)(drawScope.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int)(drawScope.getSize() & 0xffffffffL)) + 1.0F) / Float.intBitsToFloat((int)(drawScope.getSize() & 0xffffffffL));
                                long center = drawScope.getCenter();
                                long savedSize = drawContext.getSize();
                                // The inner save/restore and the size restore keep this scale from
                                // leaking into later drawing.
                                drawContext.getCanvas().save();
                                try {
                                    ((CanvasWrapper) drawContext.transform).scale(scaleX, scaleY, center);

                                    DrawScope.drawPath(drawScope, borderPath, brush, 0.0F, null, 28);
                                } finally {
                                    drawContext.getCanvas().restore();
                                    drawContext.setSize(savedSize);
                                }
                            } finally {
                                ((CanvasWrapper) drawContext.transform).translate(-offsetX, -offsetY);
                            }
                            canvas.restore();
                            drawState.density = previousDensity;
                            drawState.layoutDirection = previousDirection;
                            drawState.canvas = previousCanvas;
                            drawState.size = previousSize;
                            // Lets Android prepare the bitmap for drawing before it is handed to
                            // the draw result.
                            bitmap.bitmap.prepareToDraw();
                            bitmapRef.element = bitmap;
                            result = state.onDrawWithContent(new DrawResult(bounds, bitmapRef, bitmapSize, filter, (byte) 0));
                        }
                    } else {
                        if (outline instanceof ShapeAsyncLauncher) {
                            ThemeHolder brush = sizeHolder.brush;
                            RoundRect roundRect = ((ShapeAsyncLauncher) outline).roundRect;
                            // Round rects that pass isSimple are drawn directly from the top-left
                            // radius, without building a path.
                            if (CornerChecks.isSimple(roundRect)) {
                                long radius = roundRect.topLeftRadius;
                                Rounded stroke = new Rounded(0, 0, min, 0.0F, 30);
                                return state.onDrawWithContent(new RoundedDraw(fillArea, brush, radius, halfStroke, min, topLeft, borderSize, stroke));
                            }
                            CacheHolder cache = sizeHolder.cache;
                            if (cache == null) {
                                cache = new CacheHolder();
                                sizeHolder.cache = cache;
                            }
                            DrawCanvas borderPath = cache.path;
                            if (borderPath == null) {
                                borderPath = PathFactory.create();
                                cache.path = borderPath;
                            }
                            borderPath.reset();
                            DrawCanvas.addRoundRect(borderPath, roundRect);
                            // Unless filling, the border ring is formed from an inner round rect
                            // inset by min on every side, with each corner radius shrunk by min.
                            if (!fillArea) {
                                DrawCanvas innerPath = PathFactory.create();
                                float innerRight = roundRect.getWidth() - min;
                                float innerBottom = roundRect.getHeight() - min;
                                long topLeftRadius = BoundsUtils.shrink(roundRect.topLeftRadius, min);

                                long topRightRadius = BoundsUtils.shrink(roundRect.topRightRadius, min);

                                long bottomLeftRadius = BoundsUtils.shrink(roundRect.bottomLeftRadius, min);

                                long bottomRightRadius = BoundsUtils.shrink(roundRect.bottomRightRadius, min);

                                RoundRect innerRect = new RoundRect(min, min, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
                                DrawCanvas.addRoundRect(innerPath, innerRect);
                                borderPath.op(borderPath, innerPath, 0);
                            }

                            return state.onDrawWithContent(new DrawLambda(borderPath, brush, (byte) 15));
                        }
                        if (outline instanceof ImageAsyncLauncher) {
                            ThemeHolder brush = sizeHolder.brush;
                            StyleSpec style;
                            // Fill mode draws the full size from the origin with a fill style
                            // instead of a stroke.
                            if (fillArea) {
                                borderSize = state.drawScope.getSize();
                                Zero fill = Zero.INSTANCE;
                                topLeft = 0L;
                                style = fill;
                            } else {
                                style = new Rounded(0, 0, min, 0.0F, 30);
                            }
                            ImageDraw imageDraw = new ImageDraw(brush, topLeft, borderSize, style);
                            result = state.onDrawWithContent(imageDraw);
                        } else {
                            BuilderHelper.unreachable();
                            result = null;
                        }
                    }
                } else {
                    result = state.onDrawWithContent(new TransformDispatcher((byte) 27));
                }
                return result;
            }
            case 23: {
                AttachedNode node = (AttachedNode) target;
                Rect2 bounds = (Rect2) o;
                // A task is launched only while the node is still attached.
                if (node.attached) {
                    AsyncLauncher.launch(node.getScope(), null, null, new Task(node, bounds, null, (byte) 12), 3);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                WebView webView = (WebView) target;
                ((Context) o).getClass();
                return webView;
            }
            case 25: {
                ImageCache cache = (ImageCache) target;
                Throwable error = (Throwable) o;
                // A null error means normal completion, so the cache is left alone.
                if (error != null) {
                    cache.fail(error);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                PlanRepository repository = (PlanRepository) target;
                ResultBox box = (ResultBox) o;
                box.getClass();

                box.value = repository;
                return Unit.INSTANCE;
            }
            case 27: {
                Runnable3 callback = (Runnable3) target;
                Holder event = (Holder) o;
                event.getClass();
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                CancellationSignal signal = (CancellationSignal) target;
                Throwable error = (Throwable) o;
                // The signal is cancelled only when the work ended with an error.
                if (error != null) {
                    signal.cancel();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeHost composeHost = (ComposeHost) target;
                CompositionContext compositionContext = (CompositionContext) o;

                Lock lock = composeHost.lock;
                Lock result;

                // The lock is created on first use and stored on the host, so later calls return
                // the same instance.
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
