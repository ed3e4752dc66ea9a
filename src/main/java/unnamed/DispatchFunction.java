/*
 * Implements a one-argument function whose behaviour is picked by a byte opcode that a constructor
 * fixes. invoke switches on that opcode, casts the stored receiver and the argument to the types
 * that case expects, and runs one small task. The tasks include turning a drag delta into consumed
 * scroll for a pager or a motion model, reading whole SQLite tables into lists, writing state
 * values, closing a channel, building serializer descriptors and returning follow-up
 * OpcodeFunction objects. Only the two drag cases change their receiver's pending scroll. The
 * other cases keep nothing between calls beyond the constructor fields.
 */
package unnamed;

import android.app.Dialog;
import android.view.MotionEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.channels.Channel;
import kotlin.Unit;

/**
 * One instance serves one opcode, and the same class carries many unrelated callbacks, so the
 * receiver's real type is known only inside the matching case.
 */
public final class DispatchFunction implements ObjectFunction {
    /**
     * Cast by the selected case; if its type does not match the opcode, invoke throws
     * ClassCastException.
     */
    public final Object receiver;
    /**
     * Any value without its own case, including negative bytes, falls to the default branch.
     */
    public final byte opcode;
    /**
     * Only the four-argument constructor sets this, and only cases 29 and 30 read it; the other
     * constructors leave it null.
     */
    public yads.xc1 context;
    /**
     * Has the same lifetime as context and goes, together with it, unchanged to the yads.cd1 call
     * in cases 29 and 30.
     */
    public yads.w52 payload;

    /**
     * Stores the receiver and opcode only; context and payload keep their null defaults.
     */
    public DispatchFunction(Object receiver, Object additional, byte opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
    }

    public DispatchFunction(Object receiver, byte opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
    }

    /**
     * Kind 0 calls b; every other kind calls a, so an unknown kind is never rejected. The kinds
     * map to opcodes 29 and 30.
     */
    public DispatchFunction(yads.je1 target, yads.xc1 context, yads.w52 payload, byte kind) {
        // Example: kinds -1 and 7 both give opcode 30, and only kind 0 gives 29.
        this.opcode = kind == 0 ? (byte) 29 : (byte) 30;
        this.receiver = target;
        this.context = context;
        this.payload = payload;
    }
    
    /**
     * Returns whatever the chosen case produces: a Float, a list, a Boolean, a new function or
     * Unit.INSTANCE for the side-effect cases, so callers must know which opcode they built before
     * casting the result.
     */
    @Override
    public final Object invoke(Object input) {
        switch (opcode) {
            case 0 -> {
                // The incoming delta is negated here and negated again at every exit, so the
                // caller gets the consumed scroll in its own sign; a null input throws
                // NullPointerException on unboxing.
                float distance = -(float) input;
                ChapterPager pager = (ChapterPager) receiver;
                
                // Rejects a delta that points at an edge the pager cannot pass, such as a negative
                // distance when canScrollBackward is false; a zero distance always passes.
                if (!(distance < 0 && !pager.canScrollBackward()) && !(distance > 0 && !pager.canScrollForward())) {
                    // A residue above half a pixel here means earlier scroll was left unapplied;
                    // it is only reported, and the new delta is still added to it.
                    if (!(Math.abs(pager.pendingScroll) <= 0.5f)) {
                        Preconditions.warn("entered drag with non-zero pending scroll");
                    }
                    
                    pager.pendingScroll += distance;
                    
                    // Scroll of half a pixel or less stays pending, so small deltas add up across
                    // calls until they round to at least one pixel.
                    if (Math.abs(pager.pendingScroll) > 0.5f) {
                        // Snapshot taken before applyPage and release run; its difference from
                        // pager.pendingScroll afterwards is the amount those calls took, and that
                        // amount is what applyOffset receives.
                        float pendingScroll = pager.pendingScroll;
                        int offset = ListUtils.roundToInt(pendingScroll);
                        // Looks up the page reached by the rounded offset, with the direction flag
                        // inverted for a reversed layout; null sends control to the fallback
                        // branch below.
                        PageInfo updatedPage = ((PageInfo) pager.pages.getValue()).findPage(offset, !pager.reverseLayout);
                        
                        // When a next page is tracked it must accept the same offset too; if it
                        // does it replaces the tracked one, and otherwise the lookup result is
                        // dropped.
                        if (updatedPage != null && pager.nextPage != null) {
                            PageInfo nextPage = pager.nextPage.findPage(offset, true);
                            
                            if (nextPage != null) {
                                pager.nextPage = nextPage;
                            } else {
                                updatedPage = null;
                            }
                        }
                        
                        if (updatedPage != null) {
                            // The page is applied and scrollState released before the consumed
                            // amount is measured, so applyOffset sees the change those calls made.
                            pager.applyPage(updatedPage, pager.reverseLayout, true);
                            SqlUtil.release(pager.scrollState);
                            pager.applyOffset(pendingScroll - pager.pendingScroll, updatedPage);
                        } else {
                            // With no usable page, any composer is disposed and the offset is
                            // applied against the current page instead.
                            ComposeInit composer = pager.composeInit;

                            if (composer != null) {
                                composer.dispose();
                            }

                            pager.applyOffset(pendingScroll - pager.pendingScroll, pager.currentPage());
                        }
                    }

                    // A residue of half a pixel or less means the whole delta counts as consumed.
                    if (Math.abs(pager.pendingScroll) <= 0.5f) {
                        return -distance;
                    }

                    // Otherwise the leftover is subtracted and cleared. Example: input -10 gives
                    // distance 10; if pendingScroll is 3 after the calls above, distance becomes
                    // 7, pendingScroll 0, and -7 is returned.
                    distance -= pager.pendingScroll;
                    pager.pendingScroll = 0.0f;
                    return -distance;
                }
                
                // Nothing consumed.
                return -0.0f;
            }
            case 1 -> {
                EventSource source = (EventSource) receiver;
                Marker unused = (Marker) input;
                // The Marker is only cast; the source is wrapped in a new OpcodeFunction with
                // opcode 0b1010.
                return new OpcodeFunction(source, (byte) 0b1010);
            }
            case 2 -> {
                PageSource pageSource = (PageSource) receiver;
                Marker unused = (Marker) input;
                return new OpcodeFunction(pageSource, (byte) 0b1100);
            }
            case 3 -> {
                LazyItemState itemState = (LazyItemState) receiver;
                int index = (int) input;
                // Unboxes the Integer index and has the item state build the item with its own
                // factory.
                return itemState.createItem(index, itemState.factory);
            }
            case 4 -> {
                // Runs the same drag steps as case 0, with three differences: it rounds with
                // Math.round, it sets dragging before touching pendingScroll, and instead of
                // calling applyOffset it draws the consumed amount through the renderer.
                MotionModel model = (MotionModel) receiver;
                DrawScope scope = model.drawScope;
                ThemeRenderer renderer = model.renderer;
                // Read once on entry, so a change to drawEnabled during applyPage does not alter
                // whether this call draws.
                boolean flag = model.drawEnabled;
                float distance = -(float) input;
                
                if (!(distance < 0 && !model.canScrollBackward()) && !(distance > 0 && !model.canScrollForward())) {
                    if (!(Math.abs(model.pendingScroll) <= 0.5f)) {
                        Preconditions.warn("entered drag with non-zero pending scroll");
                    }
                    
                    // Set even when the whole delta stays pending, and never reset in this method.
                    model.dragging = true;
                    model.pendingScroll += distance;
                    
                    if (Math.abs(model.pendingScroll) > 0.5f) {
                        float pendingScroll = model.pendingScroll;
                        // Math.round rounds half up, so 0.75 gives 1 and -0.75 gives -1;
                        // magnitudes of 0.5 or less never reach this line.
                        int offset = Math.round(pendingScroll);
                        MotionPage updatedPage = ((MotionPage) model.pages.getValue()).findPage(offset, !model.reverseLayout);
                        
                        if (updatedPage != null && model.nextPage != null) {
                            MotionPage nextPage = model.nextPage.findPage(offset, true);
                            
                            if (nextPage != null) {
                                model.nextPage = nextPage;
                            } else {
                                updatedPage = null;
                            }
                        }
                        
                        if (updatedPage != null) {
                            model.applyPage(updatedPage, model.reverseLayout, true);
                            SqlUtil.release(model.scrollState);
                            // Measured exactly as in case 0, and computed even when nothing is
                            // drawn.
                            float partialScroll = pendingScroll - model.pendingScroll;

                            if (flag) {
                                renderer.drawScaled(scope, partialScroll, updatedPage);
                            }
                        } else {
                            ComposeInit composer = model.composeInit;

                            if (composer != null) {
                                composer.dispose();
                            }

                            float partialScroll = pendingScroll - model.pendingScroll;
                            MotionPage currentPage = model.currentPage();

                            if (flag) {
                                renderer.drawScaled(scope, partialScroll, currentPage);
                            }
                        }
                    }

                    // Same leftover arithmetic as case 0 with one shared return: distance 10 and
                    // residue 3 still return -7.
                    if (!(Math.abs(model.pendingScroll) <= 0.5f)) {
                        distance -= model.pendingScroll;
                        model.pendingScroll = 0.0f;
                    }
                } else {
                    // Nothing consumed.
                    return -0.0f;
                }

                return -distance;
            }
            case 5 -> {
                Filter filter = (Filter) receiver;
                // A null filter accepts every input, giving Boolean true; otherwise the filter
                // decides.
                return filter != null ? filter.accept(input) : true;
            }
            case 6 -> {
                LicensedQuery query = (LicensedQuery) receiver;
                SqlDatabase database = (SqlDatabase) input;

                // Reads every row of the licensed table; finally closes the statement even when a
                // column lookup throws because a column is missing.
                SqlStatement statement = database.query("SELECT * FROM licensed");

                try {
                    // Column positions are resolved by name once, before stepping, so the loop
                    // does not depend on the table's column order.
                    int idIndex = ViewUtils.getColumnIndexOrThrow(statement, "id");
                    int partnerIdIndex = ViewUtils.getColumnIndexOrThrow(statement, "partner_id");
                    int nameIndex = ViewUtils.getColumnIndexOrThrow(statement, "name");
                    int urlIndex = ViewUtils.getColumnIndexOrThrow(statement, "url");
                    int altNamesIndex = ViewUtils.getColumnIndexOrThrow(statement, "alt_names");
                    ArrayList<LicensedItem> licensedItems = new ArrayList<>();
                    
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        String partnerId = statement.getString(partnerIdIndex);
                        String name = statement.getString(nameIndex);
                        String url = statement.getString(urlIndex);
                        String rawAltNames = statement.getString(altNamesIndex);
                        // alt_names is read as one string and split into a list by the query's
                        // converters; an empty table yields an empty list.
                        ArrayList<String> altNames = query.converters.splitList(rawAltNames);
                        LicensedItem licensedItem = new LicensedItem(id, partnerId, name, url, altNames);
                        licensedItems.add(licensedItem);
                    }

                    return licensedItems;
                } finally {
                    statement.close();
                }
            }
            case 7 -> {
                MangaInfoRepository repository = (MangaInfoRepository) receiver;
                SqlDatabase database = (SqlDatabase) input;
                // Reads only downloaded manga in two passes over one statement. The first pass
                // gathers ids, then related info is loaded into the map, and the second pass pairs
                // each row with its looked-up info.
                SqlStatement statement = database.query("SELECT * FROM manga WHERE is_download = ?");
                
                try {
                    // Binds 1 to the only placeholder (indexes start at one), which selects rows
                    // whose is_download equals 1.
                    statement.bindLong(1, 1L);
                    int mangaIdIndex = ViewUtils.getColumnIndexOrThrow(statement, "manga_id");
                    int nameIndex = ViewUtils.getColumnIndexOrThrow(statement, "name");
                    int altNamesIndex = ViewUtils.getColumnIndexOrThrow(statement, "alt_names");
                    int imgUrlIndex = ViewUtils.getColumnIndexOrThrow(statement, "img_url");
                    int urlMangaIndex = ViewUtils.getColumnIndexOrThrow(statement, "url_manga");
                    int isNsfwIndex = ViewUtils.getColumnIndexOrThrow(statement, "is_nsfw");
                    int isHentaiIndex = ViewUtils.getColumnIndexOrThrow(statement, "is_hentai");
                    int isYaoiIndex = ViewUtils.getColumnIndexOrThrow(statement, "is_yaoi");
                    int isDownloadIndex = ViewUtils.getColumnIndexOrThrow(statement, "is_download");
                    int isLicensedIndex = ViewUtils.getColumnIndexOrThrow(statement, "is_licensed");
                    int isRegionBlockedIndex = ViewUtils.getColumnIndexOrThrow(statement, "is_region_blocked");
                    int sourceIndex = ViewUtils.getColumnIndexOrThrow(statement, "source");
                    int progressIndex = ViewUtils.getColumnIndexOrThrow(statement, "progress");
                    int partnerUrlIndex = ViewUtils.getColumnIndexOrThrow(statement, "partner_url");
                    // Keys are manga ids, each holding null until loadMangaInfo fills it; a
                    // repeated id is stored once.
                    LongKeyedMap mangaInfoMap = new LongKeyedMap(null);
                    
                    while (statement.step()) {
                        mangaInfoMap.put(statement.getLong(mangaIdIndex), null);
                    }
                    
                    // The first loop exhausted the statement; without rewinding, the second loop
                    // would see no rows.
                    statement.reset();
                    repository.loadMangaInfo(database, mangaInfoMap);
                    ArrayList<MangaAndInfo> result = new ArrayList<>();
                    
                    while (statement.step()) {
                        long id = statement.getLong(mangaIdIndex);
                        String name = statement.getString(nameIndex);
                        ArrayList<String> altNames = Converters.splitList(statement.getString(altNamesIndex));
                        String imgUrl = statement.getString(imgUrlIndex);
                        String urlManga = statement.getString(urlMangaIndex);
                        // Flags are stored as integers, and any non-zero value, 2 included, reads
                        // as true.
                        boolean isNsfw = (int) statement.getLong(isNsfwIndex) != 0;
                        boolean isHentai = (int) statement.getLong(isHentaiIndex) != 0;
                        boolean isYaoi = (int) statement.getLong(isYaoiIndex) != 0;
                        boolean isDownload = (int) statement.getLong(isDownloadIndex) != 0;
                        boolean isLicensed = (int) statement.getLong(isLicensedIndex) != 0;
                        boolean isRegionBlocked = (int) statement.getLong(isRegionBlockedIndex) != 0;
                        String source = statement.getString(sourceIndex);
                        // progress is read as a double and narrowed to float.
                        float progress = (float) statement.getDouble(progressIndex);
                        // partner_url is the only column checked for SQL NULL, which becomes a
                        // Java null.
                        String partnerUrl = statement.isNull(partnerUrlIndex) ? null : statement.getString(partnerUrlIndex);
                        ParsedRequest info = new ParsedRequest(id, name, altNames, imgUrl, urlManga, isNsfw, isHentai, isYaoi, isDownload, isLicensed, isRegionBlocked, source, progress, partnerUrl);
                        // Entries that loadMangaInfo did not fill still hold the null put there in
                        // the first pass.
                        ResultBody manga = (ResultBody) mangaInfoMap.get(statement.getLong(mangaIdIndex));
                        result.add(new MangaAndInfo(info, manga));
                    }
                    
                    return result;
                } finally {
                    statement.close();
                }
            }
            case 8 -> {
                Modifier modifier = (Modifier) receiver;
                DensityHolder holder = (DensityHolder) input;
                // Builds a two-element colour list from the FIRST and SECOND tokens.
                List colors = CollectionUtils.toList(new ColorTokens[] { new ColorTokens(ColorTokens.FIRST), new ColorTokens(ColorTokens.SECOND) });
                // The draw size packs two floats into a long, and the int cast keeps the low 32
                // bits, read as a float. alpha is that float minus BASE_SIZE times density, stored
                // back as raw bits masked to an unsigned 32-bit value. For a low half of 100 and a
                // product of 24, alpha holds the bits of 76.0.
                long alpha = Float.floatToRawIntBits(Float.intBitsToFloat((int) (holder.drawContext.getSize() & -1L)) - Dimens.BASE_SIZE * holder.getDensity()) & 4294967295L;
                // beta holds the same low-half float unchanged, encoded the same way.
                long beta = Float.floatToRawIntBits(Float.intBitsToFloat((int) (holder.drawContext.getSize() & -1L))) & 4294967295L;
                ColorBounds bounds = new ColorBounds(colors, null, alpha, beta, 0);
                // The modifier and bounds go into a DispatchCall with opcode 0b00010110, and the
                // observer the holder creates from it is returned.
                return holder.createObserver(new DispatchCall(modifier, bounds, (byte) 0b00010110));
            }
            case 9 -> {
                IndexMapper mapper = (IndexMapper) receiver;
                return mapper.map((Integer) input);
            }
            case 10 -> {
                FloatSource source = (FloatSource) receiver;
                LayoutNode layoutNode = (LayoutNode) input;
                // The source's value is read once and used as the scale for both measurements.
                float scaleValue = ((Number) source.current()).floatValue();
                float width = Metrics.width(layoutNode, scaleValue);
                float height = Metrics.height(layoutNode, scaleValue);
                // Width over height, with a zero height giving 1 instead of a division by zero.
                // Example: width 200 and height 100 give 2.
                float scale = height != 0.0f ? width / height : 1.0f;
                layoutNode.setScale(scale);
                layoutNode.setOffset(Metrics.origin);
                return Unit.INSTANCE;
            }
            case 11 -> {
                // The dialog is shown as a side effect before the follow-up function is built from
                // it.
                Dialog dialog = (AppDialog) receiver;
                Marker unused = (Marker) input;
                dialog.show();
                return new OpcodeFunction(dialog, (byte) 0b1101);
            }
            case 12 -> {
                BottomSheetState sheetState = (BottomSheetState) receiver;
                Boolean visible = (Boolean) input;
                sheetState.isVisibleState.setValue(visible);
                return Unit.INSTANCE;
            }
            case 13 -> {
                CoroutineScopeImpl scope = (CoroutineScopeImpl) receiver;
                File file = (File) input;
                // Pairs the scope's context with the file in a new FileResult; the file itself is
                // not touched here.
                return new FileResult(DurationKt.contextOf(scope), file);
            }
            case 14 -> {
                Mutex mutex = (Mutex) receiver;
                Throwable unused = (Throwable) input;
                // Whatever the Throwable is, it is ignored, and the mutex is released with a null
                // owner.
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            case 15 -> {
                StateHolder holder = (StateHolder) receiver;
                StateValue stateVal = (StateValue) input;
                holder.state.setValue(stateVal);
                return Unit.INSTANCE;
            }
            case 16 -> {
                Owner owner = (Owner) receiver;
                OwnerEntry entry = (OwnerEntry) input;
                // Reference comparison: true only when the entry holds this very owner object, not
                // merely an equal one.
                return entry.owner == owner;
            }
            case 17 -> {
                EventList list = (EventList) receiver;
                Event event = (Event) input;
                list.offer(event);
                // Reports true regardless of what offer did.
                return Boolean.TRUE;
            }
            case 18 -> {
                RouteDescriptor descriptor = (RouteDescriptor) receiver;
                Builder builder = (Builder) input;
                List elements = (List) descriptor.elements;
                // The builder receives the descriptor's list object itself, so a later change made
                // through either reference is seen by both.
                builder.elements = elements;
                return Unit.INSTANCE;
            }
            case 19 -> {
                HandlerSet set = (HandlerSet) receiver;
                ArrayList handlers = set.handlers;
                // Size is read once, so handlers added during dispatch are not called in this
                // pass. Each handler gets the input plus its own stored arg, in list order.
                int size = handlers.size();

                for (int i = 0; i < size; i++) {
                    Handler handler = (Handler) handlers.get(i);
                    handler.target.handle(input, handler.arg);
                }

                return Unit.INSTANCE;
            }
            case 20 -> {
                ScrollAction model = (ScrollAction) receiver;
                float offset = (float) input;
                ScrollModel action = model.model;
                // Converts a pixel offset into whole steps of range, with a zero range giving 0
                // steps. Example: offset 230 and range 100 give 2.3, rounded to 2; with current 5,
                // coerce receives 7, and its result is scrolled to.
                float totalScroll = action.range() != 0 ? offset / action.range() : 0.0f;
                int scrollOffset = ListUtils.roundToInt(totalScroll);
                scrollOffset = action.coerce(action.current() + scrollOffset);
                action.scroller.scrollTo(scrollOffset);
                return Unit.INSTANCE;
            }
            case 21 -> {
                PiracyDao dao = (PiracyDao) receiver;
                SqlDatabase database = (SqlDatabase) input;
                SqlStatement statement = database.query("SELECT * FROM piracy");
                
                try {
                    int idIndex = ViewUtils.getColumnIndexOrThrow(statement, "id");
                    int namesIndex = ViewUtils.getColumnIndexOrThrow(statement, "names");
                    int dirsIndex = ViewUtils.getColumnIndexOrThrow(statement, "dirs");
                    ArrayList<PiracyRecord> resultList = new ArrayList<>();
                    
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        String name = statement.getString(namesIndex);
                        ArrayList<String> names = dao.converters.splitList(name);
                        ArrayList<String> dirs = Converters.splitList(statement.getString(dirsIndex));
                        PiracyRecord record = new PiracyRecord(id, names, dirs);
                        resultList.add(record);
                    }
                    
                    return resultList;
                } finally {
                    statement.close();
                }
            }
            case 22 -> {
                Descriptor self = (Descriptor) receiver;
                int index = (int) input;
                String elementName = self.getElementName(index);
                // Produces text in the form name: kind, such as id: INT for an element named id of
                // kind INT.
                return elementName + ": " + self.getElementDescriptor(index).getKind();
            }
            case 23 -> {
                TouchEventHost host = (TouchEventHost) receiver;
                MotionEvent event = (MotionEvent) input;
                // requireView's result is cast to TouchHandler, which receives the raw
                // MotionEvent.
                TouchHandler handler = (TouchHandler) host.requireView();
                handler.invoke(event);
                return Unit.INSTANCE;
            }
            case 24 -> {
                PolymorphicSerializer self = (PolymorphicSerializer) receiver;
                Builder builder = (Builder) input;
                // Adds a type element and a value element whose descriptor is named
                // kotlinx.serialization.Polymorphic<name>, with polymorphic kind and no children;
                // afterwards the builder's element list is set to the empty list.
                builder.element("type", ConstantHolder.DISCRIMINATOR);
                String serialName = "kotlinx.serialization.Polymorphic<" + self.serializer.getName() + ">";
                builder.element("value", JsonUtils.buildSimpleDescriptor(serialName, SerialKinds.POLYMORPHIC, new Descriptor[0]));
                builder.elements = EmptyCollections.EMPTY_LIST;
                return Unit.INSTANCE;
            }
            case 25 -> {
                FloatProvider provider = (FloatProvider) receiver;
                DrawTarget canvas = (DrawTarget) input;
                // Nothing is applied unless this value is strictly positive, and the range passed
                // on uses the result of a second invoke call.
                float value = provider.invoke();

                if (value > 0.0f) {
                    // The animated range is bounded to 0 through 1.
                    Transitions.apply(canvas, new AnimatedRange(provider.invoke(), new ClosedRange(0.0f, 1.0f)));
                }

                return Unit.INSTANCE;
            }
            case 26 -> {
                Channel channel = (Channel) receiver;
                Throwable throwable = (Throwable) input;

                // A null throwable leaves the channel untouched.
                if (throwable != null) {
                    // A CancellationException becomes the close cause directly. Any other
                    // throwable is wrapped, using its message or the fallback text when the
                    // message is null.
                    CancellationException cause = throwable instanceof CancellationException ? (CancellationException) throwable : null;

                    if (cause == null) {
                        String msg = throwable.getMessage();
                        cause = ExceptionFactory.create(msg != null ? msg : "Channel was cancelled", throwable);
                    }
                    
                    channel.close(cause);
                }

                return Unit.INSTANCE;
            }
            case 27 -> {
                ItemList list = (ItemList) receiver;
                int index = (int) input;
                // Delegates to the list's get, so range checks are the list's own.
                return list.get(index);
            }
            case 28 -> {
                Controller self = (Controller) receiver;
                Marker unused = (Marker) input;
                ControllerState controllerState = (ControllerState) self.state.getValue();

                // Deactivates only when the state is neither loading nor ready and no job is
                // running, meaning the job is absent or no longer active.
                if (!(controllerState instanceof LoadingState)
                        && !(controllerState instanceof ReadyState)) {
                    Handle job = self.job;

                    if (job == null || !job.isActive()) {
                        self.setActive(false);
                    }
                }

                // Returned whether or not deactivation happened.
                return new OpcodeFunction(self, (byte) 0b1111);
            }
            case 29 -> {
                // Passes the receiver, stored context, payload and input unchanged, and returns
                // the result as it comes back; case 30 does the same with yads.cd1.a.
                return yads.cd1.b((yads.je1) receiver, this.context, this.payload, input);
            }
            case 30 -> {
                return yads.cd1.a((yads.je1) receiver, this.context, this.payload, input);
            }
            default -> {
                // Catch-all for any opcode not listed, such as 31 or -1; a receiver that is not an
                // EffectOwner throws ClassCastException here.
                EffectOwner effectOwner = (EffectOwner) receiver;
                Marker unused = (Marker) input;
                return new OpcodeFunction(effectOwner, (byte) 0b1110);
            }
        }
    }
}
