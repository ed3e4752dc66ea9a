/*
 * A single Action1 that runs one of nine behaviours chosen by the kind byte, each combining the
 * bound long value and target with the argument. Most kinds draw into a PaintScope and pass value
 * straight to the draw call. Kinds 1 and 4 run a query for one row keyed by value on a
 * DbConnection, and kind 2 shifts a packed offset. Any Throwable is rethrown unchanged through
 * sneakyThrow, so checked exceptions leave invoke without being wrapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class LongBoundAction implements Action1 {
    public final byte kind;
    public final long value;
    public final Object target;

    public LongBoundAction(Object target, long value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Same as the other constructor, with value and target swapped in the signature.
     */
    public LongBoundAction(long value, Object target, byte kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            byte kind = this.kind;
            long value = this.value;
            Object result = null;
            Unit unit = UnitValue.INSTANCE;
            Object target = this.target;
            switch (kind) {
                // Draws a pill-shaped badge with centred text. Width is the larger of the badge
                // height and twice the horizontal padding plus the text width taken from the high
                // 32 bits of text.size. For example, height 16 px, padding 4 px and text 30 px
                // give 38 px, while text 5 px gives 16 px and so a circle.
                case 0: {
                    MeasuredText text = (MeasuredText) target;
                    PaintScope scope = (PaintScope) arg;
                    scope.getClass();
                    float height = scope.toPx(BadgeDimens.height);
                    long textSize = text.size;
                    float width = Math.max(height, scope.toPx(BadgeDimens.horizontalPadding) * 2.0F + (int) (textSize >> 32));
                    // Packs width into the high 32 bits and height into the low 32 bits as raw
                    // float bits, the same layout the other cases read back from scope.size().
                    long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                    // Using half the height as both corner radii fully rounds the short ends.
                    float radius = height / 2.0F;
                    long cornerRadius = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
                    PaintScope.drawRoundRect(scope, this.value, 0L, size, cornerRadius, null, 0.0F, 0, 240);
                    // The vertical text origin subtracts the text's baseline from a midpoint built
                    // from the badge height and a scaled font size. The horizontal origin, (width
                    // minus text width)/2, centres the text.
                    float textTop = (height + scope.textToPx(BadgeDimens.fontSize) * 0.72F) / 2.0F + 0.0F - text.baseline;
                    TextDrawer.draw(scope, text,
                            (long) Float.floatToRawIntBits((width - (int) (textSize >> 32)) / 2.0F + 0.0F) << 32
                            | Float.floatToRawIntBits(textTop) & 0xffffffffL);
                    return unit;
                }
                // Reads the favourite row for the manga id in value, plus its collection. A first
                // pass over all rows gathers collection ids as map keys with null values. Then
                // reset rewinds the statement, so attachCollections can work on the map and the
                // first row can be read again.
                case 1: {
                    FavoritesDao dao = (FavoritesDao) target;
                    DbConnection connection = (DbConnection) arg;
                    connection.getClass();
                    DbStatement statement = connection.prepare("SELECT * FROM favorites WHERE manga_id = ?");
                    try {
                        statement.bindLong(1, value);
                        // Column indexes are resolved by name once, before any row is stepped.
                        int idIndex = ColumnLookup.indexOf(statement, "id");
                        int mangaIdIndex = ColumnLookup.indexOf(statement, "manga_id");
                        int collectionIdIndex = ColumnLookup.indexOf(statement, "collection_id");
                        int newChaptersIndex = ColumnLookup.indexOf(statement, "new_chapters_count");
                        int followingIndex = ColumnLookup.indexOf(statement, "is_following");
                        int updateErrorIndex = ColumnLookup.indexOf(statement, "update_error");
                        LookupMap collections = new LookupMap(0);
                        while (statement.step()) {
                            collections.put(statement.getText(collectionIdIndex), null);
                        }
                        statement.reset();
                        dao.attachCollections(connection, collections);
                        // Only the first row becomes the result; with no rows the result stays
                        // null. is_following is true for any nonzero stored value.
                        if (statement.step()) {
                            long id = statement.getLong(idIndex);
                            long mangaId = statement.getLong(mangaIdIndex);
                            String collectionId = statement.getText(collectionIdIndex);
                            int newChapters = (int) statement.getLong(newChaptersIndex);
                            boolean following = (int) statement.getLong(followingIndex) != 0;
                            UpdateError updateError = FavoritesDao.parseUpdateError(statement.getText(updateErrorIndex));
                            FavoriteEntity favorite = new FavoriteEntity(id, mangaId, collectionId, newChapters, following, updateError);
                            CollectionEntity collection = (CollectionEntity) collections.get(statement.getText(collectionIdIndex));
                            result = new FavoriteWithCollection(favorite, collection);
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                // Adds value to the holder's current packed offset, stores the sum, then fires
                // onChange so listeners see the new offset.
                case 2: {
                    OffsetHolder holder = (OffsetHolder) target;
                    holder.setOffset(PackedOffset.plus(((PackedOffset) ((ValueHolder) arg).current()).packed, value));
                    holder.onChange.invoke();
                    return unit;
                }
                // Fills the area using value and the alpha read from the source at draw time.
                case 3: {
                    AlphaSource source = (AlphaSource) target;
                    PaintScope scope = (PaintScope) arg;
                    scope.getClass();
                    float alpha = source.alpha();
                    PaintScope.drawRect(scope, this.value, 0L, 0L, alpha, 0, 118);
                    return unit;
                }
                // Same pattern as kind 1 but for manga_info, with no prefetch pass. The first row,
                // if any, becomes a MangaInfoEntity whose author, genres and chapters are
                // converted from their stored text; otherwise null is returned.
                case 4: {
                    MangaInfoDao dao = (MangaInfoDao) target;
                    DbConnection connection = (DbConnection) arg;
                    connection.getClass();
                    DbStatement statement = connection.prepare("SELECT * FROM manga_info WHERE manga_id = ?");
                    try {
                        statement.bindLong(1, value);
                        int idIndex = ColumnLookup.indexOf(statement, "id");
                        int mangaIdIndex = ColumnLookup.indexOf(statement, "manga_id");
                        int descriptionIndex = ColumnLookup.indexOf(statement, "description");
                        int authorIndex = ColumnLookup.indexOf(statement, "author");
                        int statusIndex = ColumnLookup.indexOf(statement, "status");
                        int genresIndex = ColumnLookup.indexOf(statement, "genres");
                        int chaptersIndex = ColumnLookup.indexOf(statement, "chapters");
                        int rusNameIndex = ColumnLookup.indexOf(statement, "rus_name");
                        int engNameIndex = ColumnLookup.indexOf(statement, "eng_name");
                        int origNameIndex = ColumnLookup.indexOf(statement, "orig_name");
                        if (statement.step()) {
                            long id = statement.getLong(idIndex);
                            long mangaId = statement.getLong(mangaIdIndex);
                            String description = statement.getText(descriptionIndex);
                            String authorText = statement.getText(authorIndex);
                            MangaConverters converters = dao.converters;
                            AuthorInfo author = MangaConverters.toAuthor(authorText);
                            String status = statement.getText(statusIndex);
                            ArrayList genres = MangaConverters.toGenres(statement.getText(genresIndex));
                            List chapters = MangaConverters.toChapters(statement.getText(chaptersIndex));
                            String rusName = statement.getText(rusNameIndex);
                            String engName = statement.getText(engNameIndex);
                            String origName = statement.getText(origNameIndex);
                            result = new MangaInfoEntity(id, mangaId, description, author, status, genres, chapters, rusName, engName, origName);
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 5: {
                    FadeState state = (FadeState) target;
                    PaintScope scope = (PaintScope) arg;
                    scope.getClass();
                    // Scales progress down to 0.6 of its value; for example, progress 0.5 gives
                    // alpha 0.3.
                    float alpha = ((Number) state.progress.current()).floatValue() * 0.6F;
                    PaintScope.drawRect(scope, this.value, 0L, 0L, alpha, 0, 118);
                    return unit;
                }
                // Alpha is clamped to 0..1, so a state value of 1.3 draws as 1 and -0.2 draws as
                // 0.
                case 6: {
                    FloatState state = (FloatState) target;
                    PaintScope scope = (PaintScope) arg;
                    float alpha = Ranges.coerceIn(((Number) state.getValue()).floatValue(), 0.0F, 1.0F);
                    PaintScope.drawRect(scope, this.value, 0L, 0L, alpha, 0, 118);
                    return unit;
                }
                // Draws a glow centred on the area, with inner radius half the shorter side and
                // outer radius 1.1 times the shorter side; a 200 by 100 area gives 50 and 110.
                case 7: {
                    GlowState state = (GlowState) target;
                    PaintScope scope = (PaintScope) arg;
                    scope.getClass();
                    long center = scope.center();
                    float radius = SizeMath.minDimension(scope.size()) / 2.0F;
                    float outerRadius = 1.1F * SizeMath.minDimension(scope.size());
                    float alpha = ((Number) state.alpha.getValue()).floatValue();
                    DrawHelpers.drawGlow(scope, this.value, center, radius, outerRadius, alpha, 1.0F);
                    return unit;
                }
                // Highlights edge regions of the area. The edge width is the smaller of 96 dp in
                // pixels and a third of the rounded width, so at one pixel per dp a 240 px wide
                // area uses 80 px.
                default: {
                    FadeEdges edges = (FadeEdges) target;
                    PaintScope scope = (PaintScope) arg;
                    scope.getClass();
                    int width = Rounding.roundToInt(Float.intBitsToFloat((int) (scope.size() >> 32)));
                    float edgeWidth = Math.min(scope.toPx(96.0F), width / 3.0F);
                    int ordinal = edges.ordinal();
                    List rects;
                    // Ordinal 0 yields a left and a right strip of full height, and ordinal 1
                    // yields the single region between those strips. Any other ordinal goes to
                    // noMatchingBranch and returns null if that call returns.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            WhenErrors.noMatchingBranch();
                            return result;
                        }
                        rects = Helpers.listOfSingle(new EdgeRect(edgeWidth, 0.0F, Float.intBitsToFloat((int) (scope.size() >> 32)) - edgeWidth,
                                Float.intBitsToFloat((int) (scope.size() & 0xffffffffL))));
                    } else {
                        rects = Helpers.listOfItems(new EdgeRect[]{new EdgeRect(0.0F, 0.0F, edgeWidth,
                                Float.intBitsToFloat((int) (scope.size() & 0xffffffffL))),
                                new EdgeRect(Float.intBitsToFloat((int) (scope.size() >> 32)) - edgeWidth, 0.0F,
                                Float.intBitsToFloat((int) (scope.size() >> 32)),
                                Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)))});
                    }
                    float inset = scope.toPx(6.0F);
                    float corner = scope.toPx(16.0F);
                    long cornerRadius = (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL;
                    StrokeStyle stroke = new StrokeStyle(0, 0, scope.toPx(2.0F), 0.0F, 30);
                    // Each region is shrunk by 6 dp on every side. It is then drawn twice with 16
                    // dp corners: first with no stroke style and a 0.16 argument, then with a 2 dp
                    // stroke style.
                    for (EdgeRect rect : (List<EdgeRect>) rects) {
                        EdgeRect inflated = rect.inflate(-inset);
                        long topLeft = inflated.topLeft();
                        long size = inflated.size();
                        long color = this.value;
                        PaintScope.drawRoundRect(scope, color, topLeft, size, cornerRadius, null, 0.16F, 0, 208);
                        PaintScope.drawRoundRect(scope, color, inflated.topLeft(), inflated.size(), cornerRadius, stroke, 0.0F, 0, 224);
                    }
                    result = unit;
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave invoke, whose signature declares
     * none. The RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
