/*
 * Packs many unrelated one-argument callbacks into a single ObjectFunction. The constructor stores
 * a target and a kind byte, and invoke switches on kind, casts the target and the argument to the
 * types that branch expects, and acts on them. Branches read SQL results into lists, bind
 * statement parameters, update recomposer and snapshot bookkeeping, copy text style values into
 * builders, clamp scroll deltas, show dialogs and draw. Branches can chain: kind 23 builds a kind
 * 7 instance to bind its query parameters, and kind 28 wraps another instance and calls it with a
 * node's payload.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.Drawable;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.KSerializer;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class SwitchInvokable implements ObjectFunction {
    /**
     * Selects the branch of invoke, and so also fixes the type that target must have.
     */
    public final byte kind;
    public final Object target;

    /**
     * The caller must pair kind with a target of the matching type. A mismatch surfaces only as a
     * ClassCastException inside invoke.
     */
    public SwitchInvokable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always uses kind 28, so the new instance forwards node payloads to source; the marker
     * argument only gives this constructor a distinct signature.
     */
    public SwitchInvokable(SwitchInvokable source, SyntheticMarker synthetic) {
        this.kind = 28;
        this.target = source;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every branch runs inside this try, so checked exceptions from callees reach the caller
        // through rethrow without a throws clause.
        try {
            switch (kind) {
                // Splits a PageImage into its first element and its second element's value and
                // passes both to the PairConsumer. Calls to getClass, here and in later branches,
                // force a NullPointerException on a null argument.
                case 0: {
                    PairConsumer handler = (PairConsumer) target;
                    PageImage pair = (PageImage) arg;
                    pair.getClass();
                    handler.invoke(pair.first, pair.second.value);
                    return Unit.INSTANCE;
                }
                // Reads every row of the recent table into a RecentItem. Column indices are looked
                // up once, before the loop, and the chapter text is converted with
                // ColumnConverters.toChapter. An empty table gives an empty list, and the finally
                // block closes the statement even when a lookup or conversion throws.
                case 1: {
                    RecentQuery query = (RecentQuery) target;
                    SqlDatabase db = (SqlDatabase) arg;
                    db.getClass();
                    String sql = "SELECT * FROM recent";
                    SqlStatement statement = db.prepare(sql);
                    try {
                        int idCol = ViewUtils.getColumnIndexOrThrow(statement, "id");
                        int mangaIdCol = ViewUtils.getColumnIndexOrThrow(statement, "manga_id");
                        int chapterCol = ViewUtils.getColumnIndexOrThrow(statement, "chapter");
                        int dateCol = ViewUtils.getColumnIndexOrThrow(statement, "date");
                        List<RecentItem> list = new ArrayList<>();
                        while (statement.step()) {
                            long id = statement.getLong(idCol);
                            long mangaId = statement.getLong(mangaIdCol);
                            String chapterStr = statement.getString(chapterCol);
                            ColumnConverters converters = query.converters;
                            ChapterItem2 chapter = ColumnConverters.toChapter(chapterStr);
                            long date = statement.getLong(dateCol);
                            list.add(new RecentItem(id, mangaId, chapter, date));
                        }
                        return list;
                    } finally {
                        statement.close();
                    }
                }
                // Passes the argument straight to the Sink.
                case 2: {
                    ((Sink) target).accept(arg);
                    return Unit.INSTANCE;
                }
                // Runs when the recomposer's effect job completes and wraps cause in a
                // CancellationException. Both paths run while synchronized on recomposer.c. When
                // recomposer.d is set, RecomposerState.ShuttingDown is passed to recomposer.u
                // through m, that parent is cancelled with the exception, recomposer.r is set to
                // null, and a completion callback carrying cause is registered. Otherwise the
                // exception is kept in recomposer.e and ShutDown is passed instead.
                case 3: {
                    Recomposer recomposer = (Recomposer) target;
                    Throwable cause = (Throwable) arg;
                    CancellationException exception = CancellationFactory.create("Recomposer effect job completed", cause);
                    Object lock = recomposer.c;
                    synchronized (lock) {
                        CacheClient parent = recomposer.d;
                        if (parent != null) {
                            MutableStateFlow state = recomposer.u;
                            RecomposerState next = RecomposerState.ShuttingDown;
                            state.getClass();
                            state.m(null, next);
                            parent.cancel(exception);
                            recomposer.r = null;
                            parent.invokeOnCompletion(new ActionDispatcher3(recomposer, cause, (byte) 24));
                        } else {
                            recomposer.e = exception;
                            MutableStateFlow state = recomposer.u;
                            RecomposerState next = RecomposerState.ShutDown;
                            state.getClass();
                            state.m(null, next);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ((ScopeHandler) target).handle((Event) arg);
                    return Unit.INSTANCE;
                }
                // Follows the same pattern as kind 1, this time for the restricted table. Each row
                // becomes a RestrictedItem, with the alt_names and dirs text each turned into a
                // list by ColumnConverters.toStringList, and the statement is closed in finally.
                case 5: {
                    DatabaseQueries queries = (DatabaseQueries) target;
                    SqlDatabase db = (SqlDatabase) arg;
                    db.getClass();
                    String sql = "SELECT * FROM restricted";
                    SqlStatement statement = db.prepare(sql);
                    try {
                        int idCol = ViewUtils.getColumnIndexOrThrow(statement, "");
                        int nameCol = ViewUtils.getColumnIndexOrThrow(statement, "name");
                        int altNamesCol = ViewUtils.getColumnIndexOrThrow(statement, "alt_names");
                        int dirsCol = ViewUtils.getColumnIndexOrThrow(statement, "dirs");
                        List<RestrictedItem> list = new ArrayList<>();
                        while (statement.step()) {
                            long id = statement.getLong(idCol);
                            String name = statement.getString(nameCol);
                            String altNamesStr = statement.getString(altNamesCol);
                            ColumnConverters converters = queries.converters;
                            ArrayList altNames = ColumnConverters.toStringList(altNamesStr);
                            String dirsStr = statement.getString(dirsCol);
                            ArrayList dirs = ColumnConverters.toStringList(dirsStr);
                            list.add(new RestrictedItem(id, name, altNames, dirs));
                        }
                        return list;
                    } finally {
                        statement.close();
                    }
                }
                // Stores the supplied database in the holder, replacing any earlier one.
                case 6: {
                    DatabaseHolder holder = (DatabaseHolder) target;
                    SqliteDatabase database = (SqliteDatabase) arg;
                    database.getClass();
                    holder.database = database;
                    return Unit.INSTANCE;
                }
                // Binds parameters 1 through binder.count, reading each slot's code from the
                // 1-based types array: 1 null, 2 double, 3 long, 4 text, 5 blob. Any other code
                // binds nothing at that index, and a count below 1 binds nothing at all. For
                // example, count 2 with types[1] = 3 and types[2] = 4 calls bindLong(1, longs[1])
                // and then bindText(2, texts[2]).
                case 7: {
                    StatementBinder binder = (StatementBinder) target;
                    SqlStatement statement = (SqlStatement) arg;
                    statement.getClass();
                    int count = binder.count;
                    if (1 <= count) {
                        int i = 1;
                        while (true) {
                            int type = binder.types[i];
                            if (type == 1) {
                                statement.bindNull(i);
                            } else if (type == 2) {
                                statement.bindDouble(i, binder.doubles[i]);
                            } else if (type == 3) {
                                statement.bindLong(i, binder.longs[i]);
                            } else if (type == 4) {
                                String value = binder.texts[i];
                                // A type 4 slot must hold a string; a null one is reported through
                                // failArgumentWithMessage, and the branch returns null instead of
                                // Unit.
                                if (value != null) {
                                    statement.bindText(i, value);
                                } else {
                                    ValidationHelper.failArgumentWithMessage("Required value was null.");
                                    return null;
                                }
                            } else if (type == 5) {
                                byte[] value = binder.blobs[i];
                                if (value != null) {
                                    statement.bindBlob(i, value);
                                } else {
                                    ValidationHelper.failArgumentWithMessage("Required value was null.");
                                    return null;
                                }
                            }
                            // Breaking only after handling index count makes the loop include
                            // count.
                            if (i == count) {
                                break;
                            }
                            i++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Removes the argument from the observer set.
                case 8: {
                    ((ObserverSet) target).remove(arg);
                    return Unit.INSTANCE;
                }
                // Applies a drag delta within 0 to limit, moves the position only by whole units,
                // and carries the fractional part in accumulated. For example, position 10,
                // accumulated 0.3 and raw 2.4 give requested 12.7, which is in range; remainder
                // 2.7 rounds to 3, position becomes 13, accumulated becomes -0.3, and 2.4 is
                // returned. With position 98, limit 100 and raw 5, requested 103 clamps to 100,
                // the position moves by 2, and 2 is returned.
                case 9: {
                    BoxScope target = (BoxScope) this.target;
                    float raw = ((Float) arg).floatValue();
                    FloatAnimatable position = target.position;
                    float requested = (position.get() + raw) + target.accumulated;
                    float clamped = Clamp.clamp(requested, 0.0F, target.limit.get());
                    boolean exact = requested == clamped;
                    float remainder = clamped - position.get();
                    int rounded = Math.round(remainder);
                    position.set(position.get() + rounded);
                    target.accumulated = remainder - rounded;
                    return exact ? raw : remainder;
                }
                // Passes the Offset's packed a value to decay along with the stored leading and
                // trailing values, and wraps the result in a new Offset.
                case 10: {
                    FlingDecay decay = (FlingDecay) target;
                    long start = ((Offset) arg).a;
                    long value = decay.decay(decay.leading, start, decay.trailing);
                    return new Offset(value);
                }
                // Releases the lease only when the filter accepts its key; rejected leases are
                // left alone.
                case 11: {
                    PointerFilter filter = (PointerFilter) target;
                    Lease lease = (Lease) arg;
                    boolean accepted = filter.accept(lease.key);
                    if (accepted) {
                        lease.release();
                    }
                    return Unit.INSTANCE;
                }
                // Sends the envelope on the holder's channel.
                case 12: {
                    ChannelHolder holder = (ChannelHolder) target;
                    Envelope envelope = (Envelope) arg;
                    ChannelUtils.send(envelope, holder.channel);
                    return Unit.INSTANCE;
                }
                // Appends the supplier's current float to the given list and returns true.
                case 13: {
                    FloatSupplier supplier = (FloatSupplier) target;
                    List<Float> list = (List<Float>) arg;
                    Float value = (Float) supplier.invoke();
                    list.add(value);
                    return Boolean.TRUE;
                }
                // The argument is only null-checked; the result comes entirely from the supplier.
                case 14: {
                    Supplier supplier = (Supplier) target;
                    Object value = arg;
                    value.getClass();
                    return supplier.invoke();
                }
                // Returns the same serializer for any non-null list, whatever it contains.
                case 15: {
                    KSerializer serializer = (KSerializer) target;
                    List<?> list = (List<?>) arg;
                    list.getClass();
                    return serializer;
                }
                // Sets size to the layout's factor times the builder's current size scale (factor
                // 1.5 with scale 2 gives 3), then copies weight, style, family and line height.
                case 16: {
                    LayoutChange layout = (LayoutChange) target;
                    StyleBuilder builder = (StyleBuilder) arg;
                    float multiplier = layout.sizeFactor * builder.sizeScale.value();
                    builder.setSize(multiplier);
                    builder.setWeight(layout.weight);
                    builder.setStyle(layout.style);
                    builder.setFamily(layout.family);
                    builder.setLineHeight(layout.lineHeight);
                    return Unit.INSTANCE;
                }
                // Shows the dialog and returns a DismissAction built around the same dialog, so
                // the caller keeps a handle on it; the host argument is only null-checked.
                case 17: {
                    Dialog dialog = (DialogWrapper) target;
                    ((Host) arg).getClass();
                    dialog.show();
                    return new DismissAction(dialog, (byte) 18);
                }
                // Copies every style field of the spec onto the builder. Most fields go through
                // setters, but letter spacing, line break, shadow style and decoration are
                // compared and written here directly, each setting its own bit in changed only
                // when the value differs.
                case 18: {
                    StyleSpec spec = (StyleSpec) target;
                    StyleBuilder builder = (StyleBuilder) arg;
                    builder.setColor(spec.color);
                    builder.setFontWeight(spec.fontWeight);
                    builder.setFontStyle(spec.fontStyle);
                    builder.setFontFamily(spec.fontFamily);
                    builder.setLetterSpacingOption(spec.letterSpacingOption);
                    builder.setSize(spec.size);
                    float letterSpacing = spec.letterSpacing;
                    if (builder.letterSpacing != letterSpacing) {
                        // 256, 262144, 524288 and 1048576 are bits 8, 18, 19 and 20, so the OR-ed
                        // flags stay distinct and build up across calls.
                        builder.changed |= 256;
                        builder.letterSpacing = letterSpacing;
                    }
                    builder.setBackground(spec.background);
                    builder.setTextAlign(spec.textAlign);
                    builder.setTextDirection(spec.textDirection);
                    builder.setTextIndent(spec.textIndent);
                    builder.setWeight(spec.weight);
                    builder.setStyle(spec.style);
                    builder.setShadow(spec.shadow);
                    builder.setFamily(spec.family);
                    builder.setLineHeight(spec.lineHeight);
                    builder.setHyphens(spec.hyphens);
                    int lineBreak = spec.lineBreak;
                    if (builder.lineBreak != lineBreak) {
                        builder.changed |= 524288;
                        builder.lineBreak = lineBreak;
                    }
                    Shadow shadow = spec.shadowStyle;
                    if (!ComposeUtils.areEqual(builder.shadowStyle, shadow)) {
                        builder.changed |= 262144;
                        builder.shadowStyle = shadow;
                    }
                    TextDecorationSpec spec2 = spec.decoration;
                    if (!ComposeUtils.areEqual(builder.decoration, spec2)) {
                        builder.changed |= 1048576;
                        builder.decoration = spec2;
                    }
                    return Unit.INSTANCE;
                }
                // Adds the argument to the watched objects without making a set for a single
                // object. The first object is kept in workingSoleWatchedObject; a second moves
                // both into a new ObjectSet and clears the sole slot; later objects go into that
                // set. The sole slot must be null whenever the set exists, and this is checked
                // with Failures.fail.
                case 19: {
                    SubscriptionManager manager = (SubscriptionManager) target;
                    SnapshotFlow flow = manager.subscription;
                    flow.getClass();
                    if (!ComposeUtils.areEqual(manager.subscription, flow)) {
                        Failures.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                    }
                    ObjectSet workingWatchSet = manager.workingWatchSet;
                    Object sole = manager.workingSoleWatchedObject;
                    if (workingWatchSet == null) {
                        if (sole == null) {
                            manager.workingSoleWatchedObject = arg;
                        } else {
                            ObjectSet defaultSet = ObjectSets.DEFAULT_SET;
                            ObjectSet newSet = new ObjectSet();
                            newSet.add(sole);
                            newSet.add(arg);
                            manager.workingWatchSet = newSet;
                            manager.workingSoleWatchedObject = null;
                        }
                    } else {
                        if (sole != null) {
                            Failures.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                        }
                        workingWatchSet.add(arg);
                    }
                    return Unit.INSTANCE;
                }
                // Converts the envelope's raw value to an ApiCall and returns whatever the
                // responder produces for it.
                case 20: {
                    Responder responder = (Responder) target;
                    ResultEnvelope envelope = (ResultEnvelope) arg;
                    ApiCall value = ApiCall.fromValue(envelope.rawValue);
                    return responder.respond(value);
                }
                // Under registry.lock, takes the current slot and creates its observer list on
                // first use, registering the list in valuesByKey under the slot's key so later
                // calls reuse it. The argument is then recorded with the slot's phase and key.
                case 21: {
                    SnapshotRegistry registry = (SnapshotRegistry) target;
                    Object lock = registry.lock;
                    synchronized (lock) {
                        SnapshotSlot slot = registry.currentSlot;
                        slot.getClass();
                        Object key = slot.key;
                        key.getClass();
                        int phase = slot.phase;
                        ObserverList list = slot.observers;
                        if (list == null) {
                            list = new ObserverList();
                            slot.observers = list;
                            slot.valuesByKey.put(key, list);
                        }
                        slot.record(arg, phase, key, list);
                        return Unit.INSTANCE;
                    }
                }
                // Encodes a direction expression as a JSON object with a direction entry and an
                // expression entry, the latter encoded through the adapter, nested in the outer
                // builder before build.
                case 22: {
                    DelegatingAdapter adapter = (DelegatingAdapter) target;
                    DirectionExpr expr = (DirectionExpr) arg;
                    expr.getClass();
                    JsonObjectBuilder obj = JsonObject.newBuilder();
                    ObjectBuilder sub = JsonFactory.newObjectBuilder();
                    sub.put("direction", expr.direction.value);
                    sub.put("expression", expr.expression.encode(adapter));
                    obj.setObject(sub);
                    return obj.build();
                }
                // Runs a work query. The spec becomes a raw query and then a StatementBinder,
                // whose SQL is paired with a kind 7 instance that binds its parameters.
                // AsyncLauncher.runTransaction runs the query on the database of the DAO from
                // workDb.t(), and the rows are converted with WorkSpec.A into the returned list.
                case 23: {
                    WorkQuerySpec spec = (WorkQuerySpec) target;
                    WorkDatabase workDb = (WorkDatabase) arg;
                    workDb.getClass();
                    ListConverter converter = WorkSpec.A;
                    WorkQueryDao dao = workDb.t();
                    RawWorkQuery query = WorkQueryBuilder.toRawQuery(spec);
                    dao.getClass();
                    TreeMap<Integer, StatementBinder> treeMap = StatementBinder.POOL;
                    StatementBinder binder = WorkQueryBuilder.toBinder(query);
                    String sql = binder.sql();
                    CounterPair counter = new CounterPair(sql, new SwitchInvokable(binder, (byte) 7));
                    List<WorkInfoPojo> rows = (List<WorkInfoPojo>) AsyncLauncher.runTransaction(dao.database, true, false,
                            new TransactionBlock(sql, counter, dao, (byte) 0));
                    ArrayList list = converter.convert(rows);
                    list.getClass();
                    return list;
                }
                // Writes the settings' value, optional value and extra value into the result, and
                // stamps UPDATED_AT with the current milliseconds from MonotonicClock.SYSTEM. It
                // then removes any CLEARED entry, so a result written here never keeps that key.
                case 24: {
                    ImageSettings settings = (ImageSettings) target;
                    ImageResult result = (ImageResult) arg;
                    result.getClass();
                    StorageKey key1 = SettingsKeys.VALUE;
                    result.put(key1, settings.value);
                    StorageKey key2 = SettingsKeys.OPTIONAL_VALUE;
                    GenreFlagsKt.putValue(result, key2, settings.optionalValue);
                    StorageKey key3 = SettingsKeys.EXTRA_VALUE;
                    result.put(key3, settings.extraValue);
                    StorageKey key4 = SettingsKeys.UPDATED_AT;
                    long time = MonotonicClock.SYSTEM.now().toMillis();
                    result.put(key4, time);
                    StorageKey key5 = SettingsKeys.CLEARED;
                    result.remove(key5);
                    return Unit.INSTANCE;
                }
                // Publishes the new size to the slider's size state.
                case 25: {
                    SliderState state = (SliderState) target;
                    ConstraintsHolder size = (ConstraintsHolder) arg;
                    long packed = size.packedValue;
                    state.sizeState.setValue(size);
                    return Unit.INSTANCE;
                }
                // Draws an Android Drawable into a Compose draw scope.
                case 26: {
                    Drawable drawable = (Drawable) target;
                    DrawScope scope = (DrawScope) arg;
                    DrawCanvas paintCanvas = scope.r0().canvas();
                    // The size is packed as two float bit patterns: width high, height low.
                    int width = (int) (scope.g() >> 32);
                    int height = (int) (scope.g() & 0xFFFFFFFFL);
                    // Each float half is truncated toward zero for the integer bounds; for
                    // example, a width of 120.7 becomes 120.
                    drawable.setBounds(0, 0, (int) Float.intBitsToFloat(width), (int) Float.intBitsToFloat(height));
                    android.graphics.Canvas canvas = CanvasFactory.toNativeCanvas(paintCanvas);
                    drawable.draw(canvas);
                    return Unit.INSTANCE;
                }
                // Calls the supplied function with the stored owner as its argument.
                case 27: {
                    Target owner = (Target) target;
                    ObjectFunction function = (ObjectFunction) arg;
                    function.invoke(owner);
                    return Unit.INSTANCE;
                }
                // Forwards only DataNode arguments: the wrapped instance receives the payload and
                // true is returned. Any other node logs an error and null is returned.
                case 28: {
                    SwitchInvokable node = (SwitchInvokable) target;
                    Node data = (Node) arg;
                    if (data instanceof DataNode) {
                        node.invoke(((DataNode) data).payload);
                        return Boolean.TRUE;
                    }
                    ErrorLog.error("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                    return null;
                }
                // Handles every kind not listed above, including negative bytes. The override
                // state falls back to SelectionState.DEFAULT when unset, and a non-null anchor
                // from anchorProvider is required before the three values are combined by
                // Closeables.combine.
                default: {
                    SelectionBinder binder = (SelectionBinder) target;
                    SelectionHandle handle = (SelectionHandle) arg;
                    SelectionState override = (SelectionState) binder.selectionHolder.overrideState.getValue();
                    if (override == null) {
                        override = SelectionState.DEFAULT;
                    }
                    SelectionHandle anchor = binder.anchorProvider.current();
                    if (anchor != null) {
                        return Closeables.combine(override, anchor, handle);
                    }
                    Preconditions.fail("Required value was null.");
                    ErrorLog.dumpStack();
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
