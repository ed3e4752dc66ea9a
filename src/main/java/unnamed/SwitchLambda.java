/*
 * Packs six unrelated function bodies into one class. The constructors store two objects and a
 * long in the same fields regardless of parameter order, and invoke picks the body by caseId.
 * Cases 0, 4 and the default draw into a PaintScope, case 3 builds a draw callback for a
 * CacheScope, case 1 copies a ByteBuffer to a channel under a byte budget, and case 2 runs an SQL
 * update. The long in mangaId serves as a color, a byte limit or a row id depending on the case.
 * Every body except case 3 returns the shared Unit, and any Throwable is rethrown unchanged.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import kotlin.Unit;

public final class SwitchLambda implements UnaryFunction {
    public final byte caseId;
    public final long mangaId;
    public final Object o1;
    public final Object o2;

    /**
     * The three constructors differ only in parameter order; each stores the same three values.
     */
    public SwitchLambda(Producer producer, long id, Object o2, byte caseId) {
        this.caseId = caseId;
        this.o1 = producer;
        this.mangaId = id;
        this.o2 = o2;
    }

    public SwitchLambda(Object o1, Object o2, long id, byte caseId) {
        this.caseId = caseId;
        this.o1 = o1;
        this.o2 = o2;
        this.mangaId = id;
    }

    public SwitchLambda(long id, Object o1, Object o2, byte caseId) {
        this.caseId = caseId;
        this.mangaId = id;
        this.o1 = o1;
        this.o2 = o2;
    }

    // Each case is a separate lambda body selected by caseId.
    @Override
    public final Object invoke(Object ogObj) {
        try {
            byte caseId = this.caseId;
            long mangaId = this.mangaId;
            Unit unit = UnitResult.INSTANCE;
            Object second = this.o2;
            Object first = this.o1;
            switch (caseId) {
                case 0: {
                    Producer producer = (Producer) first;
                    ContentLayout layout = (ContentLayout) second;
                    PaintScope scope1 = (PaintScope) ogObj;
                    scope1.getClass();
                    // Maps the fraction from 0.6..1 onto 0..1 and clamps it: 0.8 gives 0.5, and
                    // anything at or below 0.6 gives 0.
                    float alpha = MathUtils.coerceIn((OverlayMetrics.fraction(scope1, ((Number) producer.invoke()).floatValue()) - 0.6F) / 0.39999998F, 0.0F, 1.0F);
                    // The scrim fades out as alpha rises, since it is drawn with opacity 1 -
                    // alpha.
                    PaintScope.drawCircle(scope1, OverlayMetrics.SCRIM_COLOR, 0.0F, 0L, 1.0F - alpha, null, 118);
                    float iconSize = scope1.toPx(24.0F);
                    // getSize packs width in the high 32 bits and height in the low 32;
                    // subtracting the icon size and halving centers the 24-unit icon converted by
                    // toPx.
                    float dx = (Float.intBitsToFloat((int) (scope1.getSize() >> 32)) - iconSize) / 2.0F;
                    float dy = (Float.intBitsToFloat((int) (scope1.getSize() & 4294967295L)) - iconSize) / 2.0F;
                    ((CanvasTransform) scope1.getDrawContext().transform).translate(dx, dy);
                    // The translation is undone in finally, so a throwing draw does not leave the
                    // canvas shifted for later drawing.
                    try {
                        // The tint moves from BASE_COLOR toward the color in mangaId as alpha goes
                        // from 0 to 1.
                        long tint = ColorMath.lerp(ColorTokens.BASE_COLOR, mangaId, alpha);
                        long packedSize = (long) Float.floatToRawIntBits(iconSize) << 32 | Float.floatToRawIntBits(iconSize) & 4294967295L;
                        ContentLayout.drawContent(layout, scope1, packedSize, new TintFilter(tint, 5));
                    } finally {
                        ((CanvasTransform) scope1.getDrawContext().transform).translate(-dx, -dy);
                    }
                    return unit;
                }
                case 1: {
                    ByteCounter counter = (ByteCounter) first;
                    WritableByteChannel channel = (WritableByteChannel) second;
                    ByteBuffer buffer1 = (ByteBuffer) ogObj;
                    buffer1.getClass();
                    // Bytes still allowed before count reaches the budget held in mangaId.
                    // Example: budget 100, count 90 and 25 bytes remaining in the buffer give 10.
                    // The limit is cut to position + 10, ten bytes are written, the limit is
                    // restored and count becomes 100, leaving 15 bytes unread in the buffer.
                    long remainingBytes = mangaId - counter.count;
                    boolean fitsWhole = remainingBytes >= (long) buffer1.remaining();
                    if (!fitsWhole) {
                        // The original limit is saved so the caller's buffer keeps its bounds
                        // after the capped write.
                        int limit = buffer1.limit();
                        ((Buffer) buffer1).limit(buffer1.position() + (int) remainingBytes);
                        // write may take fewer bytes than remain, so both branches loop until the
                        // buffer is drained.
                        while (buffer1.hasRemaining()) {
                            channel.write(buffer1);
                        }
                        ((Buffer) buffer1).limit(limit);
                        counter.count += remainingBytes;
                    } else {
                        long written = 0L;
                        while (buffer1.hasRemaining()) {
                            written += ((long) channel.write(buffer1));
                        }
                        counter.count += written;
                    }
                    return unit;
                }
                case 2: {
                    MangaDbQuery query = (MangaDbQuery) first;
                    ErrorType errorType = (ErrorType) second;
                    SqlDatabase db = (SqlDatabase) ogObj;
                    db.getClass();
                    // The row is updated only when its update_error differs from the new value,
                    // which is why the same string is bound to parameters 1 and 3.
                    SqlStatement statement = db.prepare("UPDATE favorites SET update_error = ? WHERE manga_id = ? AND update_error != ?");
                    // The statement is closed in finally even when binding or stepping throws.
                    try {
                        query.getClass();
                        statement.bindText(1, MangaDbQuery.enumToString(errorType));
                        statement.bindLong(2, mangaId);
                        statement.bindText(3, MangaDbQuery.enumToString(errorType));
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 3: {
                    ChapterFlowHolder flowHolder = (ChapterFlowHolder) first;
                    ChapterFlowSource flowSource = (ChapterFlowSource) second;
                    CacheScope scope = (CacheScope) ogObj;
                    scope.getClass();
                    PaintHandle paint = PaintFactory.create();
                    // The color in mangaId is used as given for the paint, and with full alpha as
                    // the opaque color passed on to the draw callback.
                    paint.setColor(ColorTokens.toColorInt(mangaId));
                    long opaqueColor = ColorTokens.withAlpha(mangaId, 1.0F);
                    // Spread is 12 units scaled by the scope's density.
                    float spread = scope.getDensity() * 12.0F;
                    OutlinePath path = OutlinePaths.create();
                    // Unlike the other cases, this returns the result of onDraw rather than Unit.
                    return scope.onDraw(new ChapterLambda(flowHolder, flowSource, paint, spread, opaqueColor, path));
                }
                case 4: {
                    ProgressParams params = (ProgressParams) first;
                    BinaryFunction centerXFor = (BinaryFunction) second;
                    PaintScope scope2 = (PaintScope) ogObj;
                    scope2.getClass();
                    float appearance = ((Number) params.appearance.current()).floatValue();
                    // With zero appearance nothing is drawn.
                    if (appearance != 0.0F) {
                        float centerX = ((Number) centerXFor.invoke(scope2, Float.intBitsToFloat((int) (scope2.getSize() >> 32)))).floatValue();
                        // The center sits at 36% of the height plus the animated vertical offset,
                        // while center X comes from centerXFor given the width.
                        float f = Float.intBitsToFloat((int) (scope2.getSize() & 4294967295L)) * 0.36F;
                        float centerY = ((Number) params.verticalOffset.current()).floatValue() + f;
                        long offset = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L;
                        float scale = ComposeHelpers.lerpFloat(1.3F, 1.0F, appearance);
                        // Scale falls from 1.3 to 1 as appearance goes from 0 to 1, and pressure
                        // reduces it further toward 0.85 of that. Example: appearance 0.5 and
                        // pressure 0 give 1.15, so the radius is 22 units times 1.15.
                        float totalScale = ComposeHelpers.lerpFloat(1.0F, 0.85F, ((Number) params.pressure.current()).floatValue()) * scale;
                        float radius = scope2.toPx(22.0F) * totalScale;
                        long baseColor = ColorTokens.BASE_COLOR;
                        // A filled circle at 30% of appearance opacity, then a 2-unit stroked ring
                        // at full appearance opacity.
                        PaintScope.drawCircle(scope2, baseColor, radius, offset, appearance * 0.3F, null, 112);
                        PaintScope.drawCircle(scope2, baseColor, radius, offset, appearance, new StrokeSpec(0, 0, scope2.toPx(2.0F), 0.0F, 30), 96);

                        float ringRadius = scope2.toPx(32.0F);
                        float burst = ((Number) params.burst.current()).floatValue();
                        float sweep = ((Number) params.sweep.current()).floatValue();
                        long color = this.mangaId;
                        if (sweep > 0.0F) {
                            // The arc's bounding box is the square of side 2 × ringRadius centered
                            // on offset, found by subtracting ringRadius from both packed
                            // coordinates.
                            long topLeft = PackedOffsets.minus(offset,
                                    (long) Float.floatToRawIntBits(ringRadius) << 32
                                    | Float.floatToRawIntBits(ringRadius) & 4294967295L);
                            float diameter = 2.0F * ringRadius;
                            // The arc starts at -90 degrees and sweeps sweep × 360 degrees, fading
                            // as burst grows.
                            PaintScope.drawArc(scope2, color, -90.0F, sweep * 360.0F, topLeft,
                                    (long) Float.floatToRawIntBits(diameter) << 32
                                    | Float.floatToRawIntBits(diameter) & 4294967295L, (1.0F - burst) * appearance,
                                    new StrokeSpec(1, 0, scope2.toPx(3.0F), 0.0F, 26), 768);
                        }

                        if (burst > 0.0F) {
                            // The burst ring grows from ringRadius to 1.8 × ringRadius and fades
                            // out as burst reaches 1.
                            PaintScope.drawCircle(scope2, color, ComposeHelpers.lerpFloat(ringRadius, 1.8F * ringRadius, burst), offset,
                                    (1.0F - burst) * appearance, new StrokeSpec(0, 0, scope2.toPx(3.0F), 0.0F, 30), 96);
                        }
                    }
                    return unit;
                }
                default: {
                    Producer producer = (Producer) first;
                    Border border = (Border) second;
                    PaintScope scope3 = (PaintScope) ogObj;
                    scope3.getClass();
                    SizeValue size2 = (SizeValue) producer.invoke();
                    // Nothing is drawn while the producer yields no size.
                    if (size2 != null) {
                        long center = size2.getCenter();
                        float halfExtent = size2.getExtent() / 2.0F;
                        float fullExtent = size2.getExtent() * 1.0F;
                        float alpha = ((Number) border.alpha.getValue()).floatValue();
                        GlowPainter.drawGlow(scope3, this.mangaId, center, halfExtent, fullExtent, alpha, 1.0F);
                    }
                    return unit;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw only tells the compiler this path ends.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (e.g. from channel writes) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
