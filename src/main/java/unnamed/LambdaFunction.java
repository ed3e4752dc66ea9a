/*
 * Bundles up to three captured operands with a byte id into a single ObjectFunction, and invoke
 * dispatches on that id to one of many small behaviours. These behaviours include drawing
 * text-selection handles, registering keyed state entries, filling lazy lists, consuming pointer
 * leases and draining a closed channel. They also include rewriting and routing interaction
 * events, executing text-editor key commands and undo/redo, building floating text menus, starting
 * handle drags and driving drag-to-scroll. Each case casts the stored operands and the invoke
 * argument to the types that case expects, so whoever constructs an instance must pair the id with
 * matching operand types. Ids 20 to 28 and every unmatched id hand off to private helpers or to
 * static handlers elsewhere.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.util.List;
import java.util.zip.ZipOutputStream;
import kotlin.Unit;

/**
 * The constructor does not check the id against the operand types, so a mismatch only surfaces as
 * a ClassCastException when invoke reaches the corresponding case.
 */
public final class LambdaFunction implements ObjectFunction {
    /**
     * Selects the branch in invoke. Values 0 through 28 have explicit cases, and every other byte
     * value, negatives included, goes to the default state-machine handler.
     */
    public final byte id;
    /**
     * The meaning and type of each operand depend on id. Some cases accept null here, for example
     * the layouts in case 16 and the callbacks in case 17, which are then simply skipped.
     */
    public final Object operand1;
    public final Object operand2;
    public final Object operand3;

    /**
     * The id is the last parameter even though it is assigned first. Callers pass operands in the
     * positional order each case reads them.
     */
    public LambdaFunction(Object operand1, Object operand2, Object operand3, byte id) {
        this.id = id;
        this.operand1 = operand1;
        this.operand2 = operand2;
        this.operand3 = operand3;
    }

    @Override
    public final Object invoke(Object input) {
        byte id = this.id;
        Unit unit = UnitResult.INSTANCE;
        Object operand1 = this.operand1;
        Object operand2 = this.operand2;
        Object operand3 = this.operand3;
        // i and i2 serve as the 1 and 0 flag values in the autofill conditions of the two
        // menu-building cases.
        int i = 1;
        int i2 = 0;
        switch (id) {
            // Builds the drawing for a selection handle scaled to the drawing area, choosing the
            // shape from the handle direction.
            case 0: {
                HandleDirection direction = (HandleDirection) operand1;
                NoArgFunction colorSource = (NoArgFunction) operand2;
                HandleStyle style = (HandleStyle) operand3;
                DensityHolder js = (DensityHolder) input;
                js.getClass();
                // The float held in the upper 32 bits of the packed size is read back with
                // intBitsToFloat and divided by 44, so a 44-unit-wide area gives scale 1.0. For
                // example, 88 gives 2.0, a stroke width of 3.4 and an inset of 3.0.
                float scale = Float.intBitsToFloat((int) (js.delegate.getSize() >> 32)) / 44.0F;
                float strokeWidth;
                // Only the stroke width depends on scale. The remaining constructor arguments are
                // fixed.
                StrokeStyle stroke = new StrokeStyle(1, 1, strokeWidth = scale * 1.7F, 0.0F, 18);
                float inset = 1.5F * scale;
                // Both halves of the packed size carry the same value
                long insetSize = (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 0xffffffffL;
                // Ordinals 0 and 1 take the mirrored-handle branch below and ordinal 2 takes the
                // centered branch. Anything else reaches Errors.unreachable().
                int ordinal = direction.ordinal();
                DrawOutcome result;
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal == 2) {
                        // Offsets are packed as two floats, with the first value in the upper 32
                        // bits and the second in the lower 32 bits. At scale 2 the top-left is
                        // (22, 4) and the size is (28, 60).
                        long topLeft = (long) Float.floatToRawIntBits(11.0F * scale) << 32
                                | Float.floatToRawIntBits(2.0F * scale) & 0xffffffffL;
                        long size = (long) Float.floatToRawIntBits(14.0F * scale) << 32
                                | Float.floatToRawIntBits(30.0F * scale) & 0xffffffffL;
                        // The gradient endpoints are fixed packed constants, and only the scale
                        // passed alongside them varies.
                        GradientBrush gradient = FeatureFlag.createGradient(4758053007405350912L, 4758053007420555264L, scale);
                        // The centered handle needs no horizontal sign because it is symmetric. It
                        // still receives the inset and stroke.
                        result = js.observe(new CenteredCanvasDrawer(colorSource, topLeft, size, insetSize, stroke, gradient, style, scale));
                    } else {
                        Errors.unreachable();
                        result = null;
                    }
                } else {
                    // The sign mirrors the handle horizontally: +1 for Ltr and -1 for the other of
                    // the first two directions.
                    float sign = direction == HandleDirection.Ltr ? 1.0F : -1.0F;
                    // This is a 14-by-19 unit box before scaling, which is shorter than the
                    // 30-unit height of the centered handle.
                    long size = (long) Float.floatToRawIntBits(scale * 14.0F) << 32
                            | Float.floatToRawIntBits(19.0F * scale) & 0xffffffffL;
                    // Swapping the sign swaps the gradient endpoints. For Ltr the upper halves are
                    // 13 and 31, and otherwise they are 31 and 13, so the gradient runs the
                    // opposite way. Both endpoints share the same fixed lower half.
                    float offsetX = 9.0F * sign;
                    GradientBrush gradient = FeatureFlag.createGradient((long) Float.floatToRawIntBits(22.0F - offsetX) << 32 | 0x41e80000L,
                            (long) Float.floatToRawIntBits(offsetX + 22.0F) << 32 | 0x41e80000L, scale);
                    // Half the stroke width is passed separately, for example 0.85 at scale 1,
                    // alongside the full stroke style and the packed size and inset.
                    result = js.observe(new CanvasDrawer(colorSource, style, sign, scale, strokeWidth / 2.0F, gradient, stroke, size, insetSize));
                }
                return result;
            }
            // Draws an outline of the given shape, sized to the current area and layout direction,
            // with two color suppliers.
            case 1: {
                TextStyleParam shape = (TextStyleParam) operand1;
                NoArgFunction firstColor = (NoArgFunction) operand2;
                NoArgFunction secondColor = (NoArgFunction) operand3;
                DensityHolder js2 = (DensityHolder) input;
                js2.getClass();
                OutlineSupport outline = shape.createOutline(js2.delegate.getSize(), js2.delegate.getLayoutDirection(), js2);
                // The stroke width is density × 3, so a density of 2 gives 6.
                StrokeStyle stroke = new StrokeStyle(0, 0, js2.getDensity() * 1.5F * 2.0F, 0.0F, 30);
                return js2.observe(new QuadLambda(outline, firstColor, secondColor, stroke, (byte) 13));
            }
            // Registers entry under key operand2 in the registry's entries map, keeping keys
            // unique.
            case 2: {
                StateRegistry registry = (StateRegistry) operand1;
                RegistryEntry entry = (RegistryEntry) operand3;
                KeyedMap entries = registry.entries;
                ILoopParams registration;
                // On first use of a key, any previously saved value for that key is discarded
                // before the entry is stored. The returned ILoopParams (id 4) captures the
                // registry, key and entry.
                if (!entries.containsKey(operand2)) {
                    registry.savedValues.remove(operand2);
                    entries.put(operand2, entry);
                    registration = new ILoopParams(registry, operand2, entry, (byte) 4);
                } else {
                    // A duplicate key is reported through ErrorReporter.raise with a message built
                    // around the key. The existing entry is left untouched, and the result is null
                    // if raise returns.
                    ErrorReporter.raise(StringUtil.wrap("Key ", " was used multiple times ", operand2));
                    registration = null;
                }
                return registration;
            }
            // Fills a lazy list with one item per element of the frozen list. Each item gets a
            // per-index key lambda, a per-index content-type lambda and a content lambda built
            // from keyFunction and itemFunction.
            case 3: {
                List list = (FrozenList) operand1;
                ObjectFunction keyFunction = (ObjectFunction) operand2;
                ObjectFunction itemFunction = (ObjectFunction) operand3;
                LazyListBuilder builder = (LazyListBuilder) input;
                builder.getClass();
                KeyLambda keyLambda = new KeyLambda((byte) 11);
                // The size is read once, so the builder registers exactly this many items even if
                // the list object is later replaced by the caller.
                int size = list.size();
                ListLambda keyForIndex = new ListLambda((byte) 21, keyLambda, list);
                ListLambda typeForIndex = new ListLambda(list, (byte) 22);
                ItemContentLambda content = new ItemContentLambda(list, keyFunction, itemFunction);
                // Cases 3, 6 and 15 all wrap their content in a ComposableBlock with the same
                // fixed key and a true flag. They differ only in the key, type and content
                // lambdas.
                builder.addItems(size, keyForIndex, typeForIndex, new ComposableBlock(802480018, true, content));
                return unit;
            }
            // Consumes the pointer lease when its position falls inside the filter for the given
            // region, and records that in the shared flag.
            case 4: {
                GestureFilter filter = (GestureFilter) operand1;
                PointerRegion region = (PointerRegion) operand2;
                FlagHolder lu = (FlagHolder) operand3;
                Lease lease = (Lease) input;
                if (filter.contains(lease.position, region)) {
                    lease.consume();
                    // The flag is only ever set to true here, never cleared, so it stays true
                    // across later calls until something else resets it.
                    lu.value = true;
                }
                return unit;
            }
            // Reports a failure and then empties the provider's channel so no queued element is
            // silently dropped.
            case 5: {
                ErrorCallback onError = (ErrorCallback) operand1;
                ChannelHolder ql = (ChannelHolder) operand2;
                SetterKeyB wb = (SetterKeyB) operand3;
                Throwable th = (Throwable) input;
                // onError runs before the channel is closed, so it observes the provider still
                // open.
                onError.invoke(th);
                ImageProvider provider = (ImageProvider) ql.channel;
                // The channel is closed with the same Throwable and a false flag before draining
                // starts.
                provider.close(th, false);
                // Hand every element still queued to the undelivered-element callback
                while (true) {
                    // getOrNull turns a failed tryReceive into null, which ends the loop. Every
                    // element received before that point is passed to wb together with th, and a
                    // genuinely null element would also stop the drain.
                    Object element = ChannelResults.getOrNull(provider.tryReceive());
                    if (element == null) {
                        return unit;
                    }
                    wb.invoke(element, th);
                }
            }
            // Same list-filling pattern as case 3, but with an index-based key lambda (id 10),
            // type lambda id 23 and an ItemAction as the second operand of the content lambda.
            case 6: {
                List list = (FrozenList) operand1;
                ItemAction itemAction = (ItemAction) operand2;
                ObjectFunction itemFunction = (ObjectFunction) operand3;
                LazyListBuilder builder = (LazyListBuilder) input;
                builder.getClass();
                IndexKeyLambda keyLambda = new IndexKeyLambda((byte) 10);
                int size = list.size();
                PairLambda keyForIndex = new PairLambda(keyLambda, list, (byte) 16);
                ListLambda typeForIndex = new ListLambda(list, (byte) 23);
                ItemContentLambda content = new ItemContentLambda(list, itemAction, itemFunction);
                builder.addItems(size, keyForIndex, typeForIndex, new ComposableBlock(802480018, true, content));
                return unit;
            }
            // Reveals something once: it acts only when the first lazy value is true, revealState
            // is not busy and it is not already visible.
            case 7: {
                RevealState revealState = (RevealState) operand1;
                ValueState ox = (LazyValue2) operand2;
                ValueState ox2 = (LazyValue2) operand3;
                AnimationSpecValue spec = SliderDefaults.SPEC;
                // The getValue of the first lazy value must produce a Boolean, or the cast fails.
                if ((Boolean) ox.getValue() && !revealState.busy && !revealState.isVisible()) {
                    NoArgFunction supplier = (NoArgFunction) ox2.getValue();
                    supplier.getClass();
                    // Visibility is set to true before the supplier runs and the job is launched,
                    // so a re-entrant call made by the supplier already finds the state visible
                    // and falls through.
                    if (!revealState.isVisible()) {
                        revealState.visibleState.setValue(Boolean.TRUE);
                        supplier.invoke();
                        // A SliderJob (id 1) over revealState is launched in revealState's scope.
                        // The 3 is passed as launchJob's final argument, with the two middle
                        // arguments left null.
                        OutlineSupport.launchJob(revealState.scope, null, null, new SliderJob(revealState, null, (byte) 1), 3);
                    }
                }
                return unit;
            }
            // Maps one StyledRange in a sequence of calls, using lu2 to remember whether the
            // previous range equalled kp.
            case 8: {
                FlagHolder lu2 = (FlagHolder) operand1;
                StyledRange kp = (StyledRange) operand2;
                SpanStyleValue pv7 = (SpanStyleValue) operand3;
                StyledRange kp2 = (StyledRange) input;
                StyledRange styledRange;
                // A replacement happens only on the range immediately after one equal to kp, and
                // only if that range holds a SpanStyleValue with exactly kp's start and end. For
                // example, in [kp, X] where X has kp's bounds, X's style is replaced.
                if (lu2.value) {
                    Object obj = kp2.item;
                    int end = kp2.end;
                    int start = kp2.start;
                    if (obj instanceof SpanStyleValue && start == kp.start && end == kp.end) {
                        // pv7 is used as the replacement style when present. Otherwise a
                        // SpanStyleValue built from zero and null fields is created.
                        styledRange = new StyledRange(start, end,
                                pv7 == null
                                ? new SpanStyleValue(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535) : pv7);
                    } else {
                        styledRange = kp2;
                    }
                } else {
                    styledRange = kp2;
                }
                // This is updated after the mapping, so it describes the current range for the
                // next call and not this one.
                lu2.value = kp.equals(kp2);
                return styledRange;
            }
            // Applies a list of edits to the property and then announces the new value.
            case 9: {
                ConfigProperty property = (ConfigProperty) operand1;
                ValueCallback callback = (ValueCallback) operand2;
                RetryState listenerHolder = (RetryState) operand3;
                List edits = (List) input;
                // The listener is read from the holder before applying the edits. It is told the
                // new value with null as the first argument, and then callback receives the same
                // value.
                ValueListener listener = (ValueListener) listenerHolder.value;
                EditorValue value = property.applyEdits(edits);
                if (listener != null) {
                    listener.onValueChanged(null, value);
                }
                callback.invoke(value);
                return unit;
            }
            // Executes one editor command against the SelectionEditor. Command ordinals select the
            // action, and handler supplies clipboard, undo history and single-line settings.
            case 10: {
                EditorCommand command = (EditorCommand) operand1;
                KeyInputHandler handler = (KeyInputHandler) operand2;
                FlagHolder flag = (FlagHolder) operand3;
                SelectionEditor editor = (SelectionEditor) input;
                switch (command.ordinal()) {
                    // Left: a collapsed caret moves one step, and a non-collapsed selection
                    // collapses to its visual left edge. For a selection 3..7 the caret lands at 3
                    // in LTR and at 7 in RTL.
                    case 0: {
                        // Horizontal moves clear columnMemory.cachedX. The vertical line and page
                        // moves in cases 10, 11, 13 and 14 leave it untouched.
                        editor.columnMemory.cachedX = null;
                        if (editor.text.content.length() > 0) {
                            if (TextRanges.isCollapsed(editor.selection)) {
                                editor.moveLeft();
                                break;
                            }
                            boolean ltr = editor.isLtr();
                            long selection = editor.selection;
                            if (ltr) {
                                int min = TextRanges.rangeMin(selection);
                                editor.setSelection(min, min);
                                break;
                            }
                            int max = TextRanges.rangeMax(selection);
                            editor.setSelection(max, max);
                        }
                        break;
                    }
                    // Right mirrors case 0: it collapses to the max end in LTR and to the min end
                    // otherwise.
                    case 1: {
                        editor.columnMemory.cachedX = null;
                        if (editor.text.content.length() > 0) {
                            if (TextRanges.isCollapsed(editor.selection)) {
                                editor.moveRight();
                                break;
                            }
                            boolean ltr = editor.isLtr();
                            long selection = editor.selection;
                            if (ltr) {
                                int max = TextRanges.rangeMax(selection);
                                editor.setSelection(max, max);
                                break;
                            }
                            int min = TextRanges.rangeMin(selection);
                            editor.setSelection(min, min);
                        }
                        break;
                    }
                    // Word-right moves to the next word in LTR and to the previous word in RTL. A
                    // null offset from the editor leaves the selection unchanged.
                    case 2: {
                        ColumnMemory memory = editor.columnMemory;
                        memory.cachedX = null;
                        String content = editor.text.content;
                        if (content.length() > 0) {
                            if (editor.isLtr()) {
                                memory.cachedX = null;
                                if (content.length() > 0) {
                                    Number offset = editor.nextWordOffset();
                                    if (offset != null) {
                                        int intValue = offset.intValue();
                                        editor.setSelection(intValue, intValue);
                                    }
                                }
                                break;
                            }
                            memory.cachedX = null;
                            if (content.length() > 0) {
                                Number offset = editor.previousWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                }
                            }
                        }
                        break;
                    }
                    // Word-left is case 2 with next and previous swapped.
                    case 3: {
                        ColumnMemory memory = editor.columnMemory;
                        memory.cachedX = null;
                        String content = editor.text.content;
                        if (content.length() > 0) {
                            if (editor.isLtr()) {
                                memory.cachedX = null;
                                if (content.length() > 0) {
                                    Number offset = editor.previousWordOffset();
                                    if (offset != null) {
                                        int intValue = offset.intValue();
                                        editor.setSelection(intValue, intValue);
                                    }
                                }
                                break;
                            }
                            memory.cachedX = null;
                            if (content.length() > 0) {
                                Number offset = editor.nextWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                }
                            }
                        }
                        break;
                    }
                    // Cases 4 to 7 delegate paragraph and line-boundary moves to the editor
                    // without touching cachedX here.
                    case 4:
                        editor.moveToNextParagraph();
                        break;
                    case 5:
                        editor.moveToPreviousParagraph();
                        break;
                    case 6:
                        editor.moveToLineStart();
                        break;
                    case 7:
                        editor.moveToLineEnd();
                        break;
                    // Line-left resolves to line start in LTR and line end in RTL. Case 9 is the
                    // reverse.
                    case 8:
                        editor.columnMemory.cachedX = null;
                        if (editor.text.content.length() > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineStart();
                                break;
                            }
                            editor.moveToLineEnd();
                        }
                        break;
                    case 9:
                        editor.columnMemory.cachedX = null;
                        if (editor.text.content.length() > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineEnd();
                                break;
                            }
                            editor.moveToLineStart();
                        }
                        break;
                    // Line up needs a text layout. Without one, nothing moves.
                    case 10:
                        if (editor.text.content.length() > 0) {
                            TextLayoutInfo layout = editor.textLayout;
                            if (layout != null) {
                                // offsetByLine with -1 moves up one line and with 1 moves down one
                                // line. Cases 13 and 14 do the same per page using pageLayout.
                                int offset = editor.offsetByLine(layout, -1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        break;
                    case 11:
                        if (editor.text.content.length() > 0) {
                            TextLayoutInfo layout = editor.textLayout;
                            if (layout != null) {
                                int offset = editor.offsetByLine(layout, 1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        break;
                    // Ordinals 12 and 48 are deliberately accepted and do nothing.
                    case 12:
                    case 48:
                        break;
                    case 13:
                        if (editor.text.content.length() > 0) {
                            PageLayoutInfo layout = editor.pageLayout;
                            if (layout != null) {
                                int offset = editor.offsetByPage(layout, -1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        break;
                    case 14:
                        if (editor.text.content.length() > 0) {
                            PageLayoutInfo layout = editor.pageLayout;
                            if (layout != null) {
                                int offset = editor.offsetByPage(layout, 1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        break;
                    // Cases 15 and 16 place the caret at the start of the text and at its end. For
                    // 10 characters, case 16 gives 10..10. Empty text is left as is.
                    case 15:
                        editor.columnMemory.cachedX = null;
                        if (editor.text.content.length() > 0) {
                            editor.setSelection(0, 0);
                        }
                        break;
                    case 16: {
                        editor.columnMemory.cachedX = null;
                        RichText text = editor.text;
                        if (text.content.length() > 0) {
                            int length = text.content.length();
                            editor.setSelection(length, length);
                        }
                        break;
                    }
                    // Cases 17 to 19 forward to the selection manager. copy receives false.
                    case 17:
                        handler.selectionManager.copy(false);
                        break;
                    case 18:
                        handler.selectionManager.paste();
                        break;
                    case 19:
                        handler.selectionManager.cut();
                        break;
                    // Cases 20 to 25 each pass a different IndexedLambda (ids 0 to 5) to
                    // deleteIfSelectedOr. A non-null command list is applied through the handler,
                    // and null means nothing to apply.
                    case 20: {
                        List list = editor.deleteIfSelectedOr(new IndexedLambda((byte) 0));
                        if (list != null) {
                            handler.applyCommands(list);
                        }
                        break;
                    }
                    case 21: {
                        List list = editor.deleteIfSelectedOr(new IndexedLambda((byte) 1));
                        if (list != null) {
                            handler.applyCommands(list);
                        }
                        break;
                    }
                    case 22: {
                        List list = editor.deleteIfSelectedOr(new IndexedLambda((byte) 2));
                        if (list != null) {
                            handler.applyCommands(list);
                        }
                        break;
                    }
                    case 23: {
                        List list = editor.deleteIfSelectedOr(new IndexedLambda((byte) 3));
                        if (list != null) {
                            handler.applyCommands(list);
                        }
                        break;
                    }
                    case 24: {
                        List list = editor.deleteIfSelectedOr(new IndexedLambda((byte) 4));
                        if (list != null) {
                            handler.applyCommands(list);
                        }
                        break;
                    }
                    case 25: {
                        List list = editor.deleteIfSelectedOr(new IndexedLambda((byte) 5));
                        if (list != null) {
                            handler.applyCommands(list);
                        }
                        break;
                    }
                    // Select-all spans 0 to the content length. For 10 characters the selection is
                    // 0..10.
                    case 26: {
                        editor.columnMemory.cachedX = null;
                        RichText text = editor.text;
                        if (text.content.length() > 0) {
                            editor.setSelection(0, text.content.length());
                        }
                        break;
                    }
                    // Cases 27 to 42 repeat the matching motion from cases 0 to 16 and then call
                    // extendSelection, so the anchor stays while the moving end follows the caret.
                    case 27:
                        editor.moveLeft();
                        editor.extendSelection();
                        break;
                    case 28:
                        editor.moveRight();
                        editor.extendSelection();
                        break;
                    case 29:
                        if (editor.text.content.length() > 0) {
                            TextLayoutInfo layout = editor.textLayout;
                            if (layout != null) {
                                int offset = editor.offsetByLine(layout, -1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        editor.extendSelection();
                        break;
                    case 30:
                        if (editor.text.content.length() > 0) {
                            TextLayoutInfo layout = editor.textLayout;
                            if (layout != null) {
                                int offset = editor.offsetByLine(layout, 1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        editor.extendSelection();
                        break;
                    case 31:
                        if (editor.text.content.length() > 0) {
                            PageLayoutInfo layout = editor.pageLayout;
                            if (layout != null) {
                                int offset = editor.offsetByPage(layout, -1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        editor.extendSelection();
                        break;
                    case 32:
                        if (editor.text.content.length() > 0) {
                            PageLayoutInfo layout = editor.pageLayout;
                            if (layout != null) {
                                int offset = editor.offsetByPage(layout, 1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        editor.extendSelection();
                        break;
                    case 33:
                        editor.columnMemory.cachedX = null;
                        if (editor.text.content.length() > 0) {
                            editor.setSelection(0, 0);
                        }
                        editor.extendSelection();
                        break;
                    case 34: {
                        editor.columnMemory.cachedX = null;
                        RichText text = editor.text;
                        if (text.content.length() > 0) {
                            int length = text.content.length();
                            editor.setSelection(length, length);
                        }
                        editor.extendSelection();
                        break;
                    }
                    case 35: {
                        ColumnMemory memory = editor.columnMemory;
                        memory.cachedX = null;
                        String content = editor.text.content;
                        if (content.length() > 0) {
                            if (editor.isLtr()) {
                                memory.cachedX = null;
                                if (content.length() > 0) {
                                    Number offset = editor.previousWordOffset();
                                    if (offset != null) {
                                        int intValue = offset.intValue();
                                        editor.setSelection(intValue, intValue);
                                    }
                                }
                            } else {
                                memory.cachedX = null;
                                if (content.length() > 0) {
                                    Number offset = editor.nextWordOffset();
                                    if (offset != null) {
                                        int intValue = offset.intValue();
                                        editor.setSelection(intValue, intValue);
                                    }
                                }
                            }
                        }
                        editor.extendSelection();
                        break;
                    }
                    case 36: {
                        ColumnMemory memory = editor.columnMemory;
                        memory.cachedX = null;
                        String content = editor.text.content;
                        if (content.length() > 0) {
                            if (editor.isLtr()) {
                                memory.cachedX = null;
                                if (content.length() > 0) {
                                    Number offset = editor.nextWordOffset();
                                    if (offset != null) {
                                        int intValue = offset.intValue();
                                        editor.setSelection(intValue, intValue);
                                    }
                                }
                            } else {
                                memory.cachedX = null;
                                if (content.length() > 0) {
                                    Number offset = editor.previousWordOffset();
                                    if (offset != null) {
                                        int intValue = offset.intValue();
                                        editor.setSelection(intValue, intValue);
                                    }
                                }
                            }
                        }
                        editor.extendSelection();
                        break;
                    }
                    case 37:
                        editor.moveToNextParagraph();
                        editor.extendSelection();
                        break;
                    case 38:
                        editor.moveToPreviousParagraph();
                        editor.extendSelection();
                        break;
                    case 39:
                        editor.moveToLineStart();
                        editor.extendSelection();
                        break;
                    case 40:
                        editor.moveToLineEnd();
                        editor.extendSelection();
                        break;
                    case 41:
                        editor.columnMemory.cachedX = null;
                        if (editor.text.content.length() > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineStart();
                            } else {
                                editor.moveToLineEnd();
                            }
                        }
                        editor.extendSelection();
                        break;
                    case 42:
                        editor.columnMemory.cachedX = null;
                        if (editor.text.content.length() > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineEnd();
                            } else {
                                editor.moveToLineStart();
                            }
                        }
                        editor.extendSelection();
                        break;
                    // Collapses to whatever index the lower 32 bits of the packed selection hold.
                    case 43:
                        editor.columnMemory.cachedX = null;
                        if (editor.text.content.length() > 0) {
                            long selection = editor.selection;
                            int none = TextRanges.NONE;
                            int end = (int) (selection & 0xffffffffL);
                            editor.setSelection(end, end);
                        }
                        break;
                    // Enter inserts a newline in multi-line fields. In single-line fields it runs
                    // the IME action, and flag records whether keyboardActions handled it.
                    case 44: {
                        if (!handler.singleLine) {
                            handler.applyCommands(CommandLists.listOf(new CommitTextCommand("\n", 1)));
                            break;
                        }
                        ValueCallback callback = handler.editorState.valueCallback;
                        int imeAction = handler.imeAction;
                        flag.value = callback.owner.keyboardActions.performAction(imeAction);
                        break;
                    }
                    // Tab inserts a tab character in multi-line fields. In single-line fields it
                    // reports false through flag.
                    case 45:
                        if (!handler.singleLine) {
                            handler.applyCommands(CommandLists.listOf(new CommitTextCommand("\t", 1)));
                            break;
                        }
                        flag.value = false;
                        break;
                    // Undo records the current editor value first, so the latest state sits on top
                    // of the undo stack before stepping back.
                    case 46: {
                        handler.undoHistory.record(EditorValue.copyOf(editor.originalValue, editor.text, editor.selection, 4));
                        UndoHistory history = handler.undoHistory;
                        LinkNode top = history.undoTop;
                        LinkNode next;
                        EditorValue restored;
                        // Step back one entry and push the current one onto the redo stack
                        if (top != null && (next = (LinkNode) top.next) != null) {
                            history.undoTop = next;
                            history.storedChars -= ((EditorValue) top.value).text.content.length();
                            EditorValue undone = (EditorValue) top.value;
                            LinkNode redoTop = history.redoTop;
                            history.redoTop = new LinkNode(redoTop, undone, (byte) 10);
                            restored = (EditorValue) next.value;
                        } else {
                            restored = null;
                        }
                        // onValueChange is only invoked when an entry was actually restored.
                        if (restored != null) {
                            handler.onValueChange.invoke(restored);
                        }
                        break;
                    }
                    // Redo pops the redo top, pushes it back onto the undo stack, adds its text
                    // length to storedChars and restores that same value.
                    case 47: {
                        UndoHistory history = handler.undoHistory;
                        LinkNode redoTop = history.redoTop;
                        EditorValue restored;
                        if (redoTop != null) {
                            history.redoTop = (LinkNode) redoTop.next;
                            EditorValue redone = (EditorValue) redoTop.value;
                            LinkNode undoTop = history.undoTop;
                            history.undoTop = new LinkNode(undoTop, redone, (byte) 10);
                            int storedChars = history.storedChars;
                            history.storedChars = redone.text.content.length() + storedChars;
                            restored = (EditorValue) redoTop.value;
                        } else {
                            restored = null;
                        }
                        if (restored != null) {
                            handler.onValueChange.invoke(restored);
                        }
                        break;
                    }
                    default:
                        Errors.unreachable();
                        unit = null;
                        break;
                }
                return unit;
            }
            // Fills the text menu between two dividers with cut, copy, paste, select-all and
            // autofill items. Each item is added only when its condition holds, and the order is
            // fixed.
            case 11: {
                ClipboardPasteState xh = (ClipboardPasteState) operand1;
                TaskScope zk = (TaskScope) operand2;
                Context context = (Context) operand3;
                TextMenuBuilder menu = (TextMenuBuilder) input;
                menu.addDivider();
                MenuItemList items = menu.items;
                MenuOption cutOption = MenuOption.Autofill;
                // Cut requires a non-collapsed selection, an editable field and a non-null
                // clipboard. Copy drops the editable requirement.
                int canCut = !TextRanges.isCollapsed(xh.currentValue().selection) && xh.isEditable() && xh.clipboard != null ? 1 : 0;
                ClipboardAction cutAction = new ClipboardAction(xh, null, (byte) 1);
                LaunchAction launchCut = new LaunchAction(zk, cutAction, (byte) 0);
                Resources resources = context.getResources();
                // Each action is launched in scope zk through LaunchAction and wrapped in a click
                // lambda (id 17). The lambda is built even when the item is not added.
                MenuClickLambda onCut = new MenuClickLambda(launchCut, null, (byte) 17);
                if (canCut != 0) {
                    Object key = TextMenuKeys.CUT;
                    String string = resources.getString(android.R.string.cut);
                    items.add(new TextMenuItem(key, string, android.R.attr.actionModeCutDrawable, onCut));
                }
                MenuOption copyOption = MenuOption.Autofill;
                int canCopy = !TextRanges.isCollapsed(xh.currentValue().selection) && xh.clipboard != null ? 1 : 0;
                ClipboardAction copyAction = new ClipboardAction(xh, null, (byte) 2);
                LaunchAction launchCopy = new LaunchAction(zk, copyAction, (byte) 0);
                Resources resources2 = context.getResources();
                MenuClickLambda onCopy = new MenuClickLambda(launchCopy, null, (byte) 17);
                if (canCopy != 0) {
                    Object key = TextMenuKeys.COPY;
                    String string2 = resources2.getString(android.R.string.copy);
                    items.add(new TextMenuItem(key, string2, android.R.attr.actionModeCopyDrawable, onCopy));
                }
                MenuOption pasteOption = MenuOption.Autofill;
                // Paste requires an editable field, a true canPaste state and a clipboard.
                int canPaste = xh.isEditable() && ((Boolean) xh.canPaste.getValue()).booleanValue() && xh.clipboard != null ? 1 : 0;
                ClipboardAction pasteAction = new ClipboardAction(xh, null, (byte) 3);
                LaunchAction launchPaste = new LaunchAction(zk, pasteAction, (byte) 0);
                Resources resources3 = context.getResources();
                MenuClickLambda onPaste = new MenuClickLambda(launchPaste, null, (byte) 17);
                if (canPaste != 0) {
                    Object key = TextMenuKeys.PASTE;
                    String string3 = resources3.getString(android.R.string.paste);
                    items.add(new TextMenuItem(key, string3, android.R.attr.actionModePasteDrawable, onPaste));
                }
                MenuOption selectAllOption = MenuOption.Autofill;
                // Select-all is offered whenever the selection length differs from the text
                // length, so empty text with an empty selection gets no item.
                int canSelectAll = TextRanges.rangeLength(xh.currentValue().selection) != xh.currentValue().text.content.length() ? 1 : 0;
                SelectionAction isAllSelected = new SelectionAction(xh, (byte) 0);
                SelectionAction selectAll = new SelectionAction(xh, (byte) 1);
                Resources resources4 = context.getResources();
                // The select-all click lambda also receives isAllSelected as its second argument,
                // unlike the other items, which receive null.
                MenuClickLambda onSelectAll = new MenuClickLambda(selectAll, isAllSelected, (byte) 17);
                if (canSelectAll != 0) {
                    Object key = TextMenuKeys.SELECT_ALL;
                    String string4 = resources4.getString(android.R.string.selectAll);
                    items.add(new TextMenuItem(key, string4, android.R.attr.actionModeSelectAllDrawable, onSelectAll));
                }
                MenuOption autofillOption = MenuOption.Autofill;
                // Autofill needs an editable field and a collapsed caret. Its key, title resource
                // and icon attribute come from MenuOption.Autofill rather than the framework
                // constants used above.
                int canAutofill = xh.isEditable() && TextRanges.isCollapsed(xh.currentValue().selection) ? 1 : i2;
                SelectionAction autofillAction = new SelectionAction(xh, (byte) 2);
                Resources resources5 = context.getResources();
                MenuClickLambda onAutofill = new MenuClickLambda(autofillAction, null, (byte) 17);
                if (canAutofill != 0) {
                    Object key = autofillOption.key;
                    String string5 = resources5.getString(autofillOption.titleRes);
                    int icon = autofillOption.iconAttr;
                    items.add(new TextMenuItem(key, string5, icon, onAutofill));
                }
                menu.addDivider();
                return unit;
            }
            // Starts dragging the cursor handle: it seeds the drag origin and the accumulated
            // offset, and positions the handle.
            case 12: {
                LongHolder ou = (LongHolder) operand1;
                FieldSelectionController controller = (FieldSelectionController) operand2;
                LongHolder ou2 = (LongHolder) operand3;
                // ou is set to the center of the layout size before updateHandle reads it below,
                // so the cursor is placed from the center point. ou2 resets to zero so that
                // accumulation starts fresh.
                ou.value = SizeMath.centerOf(controller.requireLayoutInfo().getSize());
                ou2.value = 0L;
                controller.setDragging(true);
                HandleLayout handleLayout = controller.getHandleLayout();
                // Without a handle layout, a fixed packed constant stands in as the drag position.
                long position = handleLayout != null ? handleLayout.localToRoot(0L) : 9205357640488583168L;
                controller.dragPosition.setValue(new PackedOffset(position));
                controller.updateHandle(HandleKind.Cursor, ou.value);
                return unit;
            }
            // Handles a tap at a packed offset: it always invokes dismiss, and only enabled,
            // editable fields go on to move the caret.
            case 13: {
                DismissAction dismiss = (DismissAction) operand1;
                FieldSelectionController controller2 = (FieldSelectionController) operand2;
                FocusAction requestFocus = (FocusAction) operand3;
                PackedOffset offset3 = (PackedOffset) input;
                dismiss.invoke();
                boolean enabled = controller2.enabled;
                PositionMapping mapping = controller2.positionMapping;
                if (enabled && controller2.editable) {
                    requestFocus.invoke();
                    // The handle is shown only when the field has text, while the handle state is
                    // reset to None regardless.
                    if (controller2.fieldState.getValue().text.length() > 0) {
                        controller2.setHandleVisible(true);
                    }
                    controller2.setHandleState(HandleState.None);
                    // The tap offset is mapped through positionMapping, and the result builds the
                    // new selection.
                    controller2.applySelection(SelectionBuilder.build(mapping, mapping.map(offset3.packed)));
                }
                return unit;
            }
            // Field-controller version of the case 11 menu: same item order, conditions and
            // dividers, with actions launched through LaunchAction id 1 and click lambdas that
            // also take the controller and a handle state.
            case 14: {
                FieldSelectionController controller3 = (FieldSelectionController) operand1;
                TaskScope zk2 = (TaskScope) operand2;
                Context context2 = (Context) operand3;
                TextMenuBuilder menu = (TextMenuBuilder) input;
                menu.addDivider();
                MenuItemList items = menu.items;
                MenuOption cutOption = MenuOption.Autofill;
                // Cut here only needs a non-collapsed selection and an editable field. There is no
                // clipboard null check.
                int canCut = !TextRanges.isCollapsed(controller3.fieldState.getValue().selection) && controller3.isEditable() ? 1 : 0;
                FieldClipboardAction cutAction = new FieldClipboardAction(controller3, null, (byte) 0);
                LaunchAction launchCut = new LaunchAction(zk2, cutAction, (byte) 1);
                Resources resources = context2.getResources();
                HandleState noHandle;
                QuadLambda onCut = new QuadLambda(launchCut, null, controller3, noHandle = HandleState.None, (byte) 15);
                if (canCut != 0) {
                    Object key = TextMenuKeys.CUT;
                    String string = resources.getString(android.R.string.cut);
                    items.add(new TextMenuItem(key, string, android.R.attr.actionModeCutDrawable, onCut));
                }
                MenuOption copyOption = MenuOption.Autofill;
                boolean collapsed = TextRanges.isCollapsed(controller3.fieldState.getValue().selection);
                FieldClipboardAction copyAction = new FieldClipboardAction(controller3, null, (byte) 1);
                LaunchAction launchCopy = new LaunchAction(zk2, copyAction, (byte) 1);
                Resources resources2 = context2.getResources();
                QuadLambda onCopy = new QuadLambda(launchCopy, null, controller3, noHandle, (byte) 15);
                if (!collapsed) {
                    Object key = TextMenuKeys.COPY;
                    String string2 = resources2.getString(android.R.string.copy);
                    items.add(new TextMenuItem(key, string2, android.R.attr.actionModeCopyDrawable, onCopy));
                }
                MenuOption pasteOption = MenuOption.Autofill;
                int canPaste;
                if (controller3.isEditable()) {
                    // If the clipboard has no text, pasteFallback is invoked as a side effect of
                    // building the menu, and paste is left out.
                    if (controller3.clipboard.hasText) {
                        canPaste = 1;
                    } else {
                        FocusAction fallback = controller3.pasteFallback;
                        if (fallback != null) {
                            fallback.invoke();
                        }
                        canPaste = 0;
                    }
                } else {
                    canPaste = 0;
                }
                FieldClipboardAction pasteAction = new FieldClipboardAction(controller3, null, (byte) 2);
                LaunchAction launchPaste = new LaunchAction(zk2, pasteAction, (byte) 1);
                Resources resources3 = context2.getResources();
                QuadLambda onPaste = new QuadLambda(launchPaste, null, controller3, noHandle, (byte) 15);
                if (canPaste != 0) {
                    Object key = TextMenuKeys.PASTE;
                    String string3 = resources3.getString(android.R.string.paste);
                    items.add(new TextMenuItem(key, string3, android.R.attr.actionModePasteDrawable, onPaste));
                }
                MenuOption selectAllOption = MenuOption.Autofill;
                FieldStateHolder fieldState = controller3.fieldState;
                int canSelectAll = TextRanges.rangeLength(fieldState.getValue().selection) != fieldState.getValue().text.length() ? 1 : 0;
                FieldSelectionAction isAllSelected = new FieldSelectionAction(controller3, (byte) 7);
                FieldSelectionAction selectAll = new FieldSelectionAction(controller3, (byte) 8);
                Resources resources4 = context2.getResources();
                // Select-all uses HandleState.Selection, while every other item restores
                // HandleState.None after its action.
                QuadLambda onSelectAll = new QuadLambda(selectAll, isAllSelected, controller3, HandleState.Selection, (byte) 15);
                if (canSelectAll != 0) {
                    Object key = TextMenuKeys.SELECT_ALL;
                    String string4 = resources4.getString(android.R.string.selectAll);
                    items.add(new TextMenuItem(key, string4, android.R.attr.actionModeSelectAllDrawable, onSelectAll));
                }
                MenuOption autofillOption = MenuOption.Autofill;
                // Autofill is offered only for an editable field with a collapsed selection.
                int canAutofill = !controller3.isEditable() || !TextRanges.isCollapsed(controller3.fieldState.getValue().selection) ? 0 : i;
                FieldSelectionAction autofillAction = new FieldSelectionAction(controller3, (byte) 9);
                Resources resources5 = context2.getResources();
                QuadLambda onAutofill = new QuadLambda(autofillAction, null, controller3, noHandle, (byte) 15);
                if (canAutofill != 0) {
                    Object key = autofillOption.key;
                    String string5 = resources5.getString(autofillOption.titleRes);
                    int icon = autofillOption.iconAttr;
                    items.add(new TextMenuItem(key, string5, icon, onAutofill));
                }
                menu.addDivider();
                return unit;
            }
            // Same list-filling pattern as case 3, using key lambda id 19 and type lambda id 29,
            // with a RowContentLambda (id 1) built from contentAccess and itemFunction.
            case 15: {
                List list = (FrozenList) operand1;
                ContentAccess contentAccess = (ContentAccess) operand2;
                ObjectFunction itemFunction = (ObjectFunction) operand3;
                LazyListBuilder builder = (LazyListBuilder) input;
                builder.getClass();
                IndexedLambda keyLambda = new IndexedLambda((byte) 19);
                int size = list.size();
                PairLambda keyForIndex = new PairLambda(keyLambda, list, (byte) 19);
                ListLambda typeForIndex = new ListLambda(list, (byte) 29);
                RowContentLambda content = new RowContentLambda(list, contentAccess, itemFunction, (byte) 1);
                builder.addItems(size, keyForIndex, typeForIndex, new ComposableBlock(802480018, true, content));
                return unit;
            }
            // Rewrites an interaction event so it refers to a chosen layout. A null layout leaves
            // the event unchanged.
            case 16: {
                ContentLayout az = (ContentLayout) operand1;
                ContentLayout touchLayout = (ContentLayout) operand2;
                ContentLayout otherLayout = (ContentLayout) operand3;
                InteractionEvent ny = (InteractionEvent) input;
                // Start events get layout az. Target events get touchLayout when their payload
                // came from a TouchOrigin, and otherLayout otherwise.
                if (ny instanceof StartEvent) {
                    if (az != null) {
                        ny = new StartEvent(az);
                    }
                } else if (ny instanceof TargetEvent) {
                    EventPayload payload = ((TargetEvent) ny).payload;
                    if (payload.origin instanceof TouchOrigin) {
                        if (touchLayout != null) {
                            ny = new TargetEvent(touchLayout, payload);
                        }
                    } else if (otherLayout != null) {
                        ny = new TargetEvent(otherLayout, payload);
                    }
                }
                // Events of any other type are returned as received.
                return ny;
            }
            // Routes an interaction event to the callback for its kind. Missing callbacks are
            // skipped, and cancel events are ignored.
            case 17: {
                ObjectFunction onStart = (ObjectFunction) operand1;
                ObjectFunction onStop = (ObjectFunction) operand2;
                ObjectFunction onTarget = (ObjectFunction) operand3;
                InteractionEvent ny2 = (InteractionEvent) input;
                if (ny2 instanceof StartEvent) {
                    if (onStart != null) {
                        onStart.invoke(ny2);
                    }
                } else if (ny2 instanceof StopEvent) {
                    if (onStop != null) {
                        onStop.invoke(ny2);
                    }
                } else if (ny2 instanceof TargetEvent) {
                    if (onTarget != null) {
                        onTarget.invoke(ny2);
                    }
                } else if (!(ny2 instanceof CancelEvent)) {
                    Errors.unreachable();
                    unit = null;
                }
                return unit;
            }
            // Turns drag movement into scroll. It projects the movement since the last position,
            // feeds it to the consumer and cancels the drag when nothing changes.
            case 18: {
                ProgressTracker od = (ProgressTracker) operand1;
                LongHolder lastPosition = (LongHolder) operand2;
                ScrollConsumer consumer = (ScrollConsumer) operand3;
                DragSession session = (DragSession) input;
                // The snapshot taken before consuming is compared at the end to detect a drag that
                // had no effect.
                ScrollSnapshot before = od.bandwidth.snapshot();
                OffsetCalculator offsetCalculator = od.bandwidth;
                // The packed position difference is projected to a single float. Zero skips the
                // consumer entirely.
                float h = offsetCalculator.project(PackedOffset.minus(((PackedOffset) session.position.getValue()).packed, lastPosition.value));
                float consumed;
                if (h == 0.0F) {
                    consumed = 0.0F;
                } else {
                    consumed = consumer.consume(h);
                    if (consumed == 0.0F) {
                        // A non-zero movement that the consumer ignores is reported as a skip. The
                        // direction is FORWARD for positive movement, for example +12, and
                        // BACKWARD for negative movement.
                        od.onSkip.invoke(h > 0.0F ? FlingDirection.FORWARD : FlingDirection.BACKWARD);
                    } else {
                        // After partial or full consumption, speed keeps only the sign. A consumed
                        // value of -5 gives -1.
                        od.speed = Math.signum(consumed);
                    }
                }
                // lastPosition advances on every call, so the next projection measures only new
                // movement.
                lastPosition.value = ((PackedOffset) session.position.getValue()).packed;
                // A call that consumed nothing and left the snapshot equal cancels the session.
                if (consumed == 0.0F && offsetCalculator.snapshot().equals(before)) {
                    session.cancel();
                }
                return unit;
            }
            // Returns an ILoopParams (id 5) capturing the lazy value, settings entry and string.
            // The EffectScope input is only null-checked.
            case 19: {
                LazyValue2 ze = (LazyValue2) operand1;
                SettingsEntry entry = (SettingsEntry) operand2;
                String str = (String) operand3;
                ((EffectScope) input).getClass();
                return new ILoopParams(ze, entry, str, (byte) 5);
            }
            case 20:
                return createFlowWrapper(input);
            // Adds the file to the zip stream under the name str2 and returns whatever
            // addFileToZip returns.
            case 21: {
                ZipArchive dm = (ZipArchive) operand1;
                File file = (File) operand2;
                String str2 = (String) operand3;
                ZipOutputStream zipOutputStream = (ZipOutputStream) input;
                zipOutputStream.getClass();
                return dm.addFileToZip(zipOutputStream, file, str2);
            }
            case 22:
                return mapResult(input);
            case 23:
                return loadAd(input);
            case 24:
                return handleError(input);
            case 25:
                return runPipelineStep(input);
            case 26:
                return dispatchRequest(input);
            case 27:
                return runQueued(input);
            case 28:
                return notifyResult(input);
            // Every id outside 0 to 28 lands here, which requires a state event, a machine and a
            // machine state as operands and a Boolean input.
            default:
                return yads.AdStateMachine.onStateChanged((yads.AdStateEvent) operand1, (yads.AdStateMachine) operand2, (yads.AdMachineState) operand3, ((Boolean) input).booleanValue());
        }
    }

    /**
     * Forwards to the result handler with the three operands in constructor order, followed by the
     * input.
     */
    private final Object mapResult(Object input) {
        return yads.AdResultMapper.handleResult((ObjectFunction) this.operand1, (yads.AdResultMapper) this.operand2, (yads.AdResultSink) this.operand3, input);
    }

    /**
     * Forwards to the load handler with loader, config, result sink and input.
     */
    private final Object loadAd(Object input) {
        return yads.AdLoader.handleLoad((yads.AdLoader) this.operand1, (yads.AdLoaderConfig) this.operand2, (yads.AdResultSink) this.operand3, input);
    }

    /**
     * Forwards to the error handler. The input must be a Throwable, and operand2 is passed
     * untyped.
     */
    private final Object handleError(Object input) {
        return yads.AdErrorTask.handleError((yads.AdErrorTask) this.operand1, this.operand2, (yads.AdErrorTarget) this.operand3, (Throwable) input);
    }

    /**
     * Forwards to a pipeline step with step, context, callback and input.
     */
    private final Object runPipelineStep(Object input) {
        return yads.AdPipeline.runStep((yads.AdPipelineStep) this.operand1, (yads.AdPipelineContext) this.operand2, (yads.AdStepCallback) this.operand3, input);
    }

    /**
     * Forwards to the request dispatcher. operand3 must be a String and the input an
     * AdRequestResult.
     */
    private final Object dispatchRequest(Object input) {
        return yads.AdRequestDispatcher.dispatch((yads.AdRequestFactory) this.operand1, this.operand2, (String) this.operand3, (yads.AdRequestResult) input);
    }

    /**
     * Runs a queued stage with owner, context, callback and input.
     */
    private final Object runQueued(Object input) {
        return yads.AdQueueStage.runQueued((yads.AdQueueOwner) this.operand1, (yads.AdPipelineContext) this.operand2, (yads.AdStepCallback) this.operand3, input);
    }

    /**
     * Reports a result to the state machine through the sink and listener.
     */
    private final Object notifyResult(Object input) {
        return yads.AdStateMachine.onResult((yads.AdMachineState) this.operand1, (yads.AdResultSink) this.operand2, (yads.AdStateListener) this.operand3, input);
    }

    /**
     * Installs a new TrackerSession in the slot and returns a disposable result whose dispose
     * action captures both the slot and that same session.
     */
    private final Object createFlowWrapper(Object input) {
        TrackerSlot slot = (TrackerSlot) this.operand1;
        TaskScope scope = (TaskScope) this.operand2;
        ProgressTracker progressTracker = (ProgressTracker) this.operand3;
        ((EffectScope) input).getClass();
        // The session is stored in slot.current before the dispose action is built, so the action
        // holds the instance that was current at creation.
        TrackerSession session = (TrackerSession) (slot.current = new TrackerSession(scope, progressTracker));
        DisposeAction dispose = new DisposeAction(slot, session, (byte) 20);
        // DisposableResult id 1 wraps the DisposeAction (id 20). The EffectScope input is only
        // null-checked above.
        return new DisposableResult(dispose, (byte) 1);
    }
}
