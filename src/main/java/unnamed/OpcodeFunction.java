/*
 * Many branches read a number from source and write it, directly or through clamped linear ramps,
 * into graphics-layer properties of a LayerScope input, scaling dp constants by the scope's
 * density. Opcodes 14 and 15 publish progress semantics instead. Opcodes 0 to 25 each call source
 * exactly once per invoke and return Unit, except 19 to 21 and 23, which return the source's
 * value. Opcodes 26 and 27, and any value not matched, hand source and an event to the action
 * dispatch helpers.
 */
package unnamed;

import kotlin.Unit;

/**
 * One-argument function whose body is chosen by {@code opcode}.
 */
public final class OpcodeFunction implements ObjectFunction {
    public final byte opcode;
    public final Supplier source;

    public OpcodeFunction(Supplier source, byte opcode) {
        this.opcode = opcode;
        this.source = source;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;

        if (opcode == (byte) 0) {
            ((LayerScope) input).setAlpha(((Number) source.invoke()).floatValue());
            return unit;
        } else if (opcode == (byte) 1) {
            LayerScope scope = (LayerScope) input;
            float value = ((Number) source.invoke()).floatValue();
            float f = LayerMath.normalize(scope, value);
            // With t = clamp((f - 0.25) / 0.45, 0, 1), the last two corner sizes shrink from 20dp
            // to 0 as the shadow grows to 3dp. For f = 0.475, t = 0.5 gives 10dp corners and a
            // 1.5dp shadow; both ramps are flat below 0.25 and above 0.70.
            float a2 = ((1f - AlignmentKt.clamp((f - 0.25f) / 0.45f, 0f, 1f)) * (scope.density.getDensity() * 20f));
            TextStyleParam defaultShape = ShapeDefaults.DEFAULT_SHAPE;
            scope.setShape(new TextStyleParam(new CornerSizeValue(0f), new CornerSizeValue(0f), new CornerSizeValue(a2), new CornerSizeValue(a2)));
            scope.setClip(true);
            scope.setShadowElevation((scope.density.getDensity() * 3f) * AlignmentKt.clamp((f - 0.25f) / 0.45f, 0f, 1f));
            return unit;
        } else if (opcode == (byte) 2) {
            LayerScope scope = (LayerScope) input;
            // Moves the layer by half of how far the value exceeds 250dp. At density 2, a value of
            // 600px gives (600 - 500) * 0.5 = 50px; smaller values give a negative offset.
            scope.setTranslationY((((Number) source.invoke()).floatValue() - scope.density.getDensity() * 250f) * 0.5f);
            return unit;
        } else if (opcode == (byte) 3) {
            LayerScope scope = (LayerScope) input;
            float value = ((Number) source.invoke()).floatValue();
            float f = LayerMath.normalize(scope, value);
            // Fades out as f runs from 0 to 0.45: f = 0.225 gives alpha 0.5, and any f at or
            // beyond 0.45 hides the layer.
            scope.setAlpha(1.0f - AlignmentKt.clamp((f - 0f) / 0.45f, 0f, 1f));
            return unit;
        } else if (opcode == (byte) 4) {
            LayerScope scope = (LayerScope) input;
            float value = ((Number) source.invoke()).floatValue();
            float f = LayerMath.normalize(scope, value);
            // Fades in over the last 40% of f: 0.6 or less stays invisible, 0.8 gives 0.5 and 1.0
            // reaches full opacity.
            scope.setAlpha(AlignmentKt.clamp((f - 0.6f) / 0.39999998f, 0f, 1f));
            return unit;
        } else if (opcode == (byte) 5) {
            LayerScope scope = (LayerScope) input;
            float share = ((Number) source.invoke()).floatValue();
            // share 0 gives corners (60, 6, 6, 60), share 1 gives 20 on all four, and share 0.5
            // gives (40, 13, 13, 40); clipping makes the shape cut the content.
            final float f = ComposeHelpers.lerpFloat(60f, 20f, share);
            final float f2 = ComposeHelpers.lerpFloat(6f, 20f, share);
            scope.setClip(true);
            scope.setShape(ShapeDefaults.roundedCorners(f, f2, f2, f));
            return unit;
        } else if (opcode == (byte) 6) {
            LayerScope scope = (LayerScope) input;
            float f = ((Number) source.invoke()).floatValue();
            float baseValue = Dimens.small;
            // Alpha falls twice as fast as the value and reaches 0 at 0.5: f = 0.25 gives 0.5.
            scope.setAlpha(AlignmentKt.clamp(1f - f * 2f, 0f, 1f));
            return unit;
        } else if (opcode == (byte) 7) {
            source.invoke();
            return unit;
        } else if (opcode == (byte) 8) {
            LayerScope scope = (LayerScope) input;
            float scale = ((Number) source.invoke()).floatValue();
            scope.setScaleX(scale);
            return unit;
        } else if (opcode == (byte) 9) {
            LayerScope scope = (LayerScope) input;
            float amount = ((Number) source.invoke()).floatValue();
            float f = MangaDetailsComposables.HeroPadding;
            // The blur radius grows with amount in units of HeroPadding dp. At zero or below, no
            // render effect is set and clipping is switched off.
            float shadowElevation = (scope.density.getDensity() * f) * amount;
            final BlurEffectSpec shadowBrush = shadowElevation > 0f ? new BlurEffectSpec(shadowElevation, shadowElevation, 0) : null;
            scope.setRenderEffect(shadowBrush);
            scope.setClip(shadowElevation > 0f);
            return unit;
        } else if (opcode == (byte) 10) {
            Supplier callback = (Supplier) input;
            source.invoke();
            callback.invoke();
            return unit;
        } else if (opcode == (byte) 11) {
            LayerScope scope = (LayerScope) input;
            float alpha = ((Number) source.invoke()).floatValue();
            scope.setAlpha(alpha);
            return unit;
        } else if (opcode == (byte) 12) {
            source.invoke();
            return unit;
        } else if (opcode == (byte) 13) {
            source.invoke();
            return unit;
        } else if (opcode == (byte) 14) {
            SemanticsReceiver receiver = (SemanticsReceiver) input;
            Object value = source.invoke();
            // The cast requires the source to return a boxed Float. A NaN value is reported as
            // progress 0 within the fixed 0 to 1 range.
            Float f = (Float) (!Float.isNaN(((Number) value).floatValue()) ? value : null);
            float current = f != null ? f.floatValue() : 0f;
            FloatSpan range = new FloatSpan(0.0f, 1.0f);
            SemanticsSetters.setProgressRange(receiver, new ProgressRangeInfo(current, range));
            return unit;
        } else if (opcode == (byte) 15) {
            SemanticsReceiver receiver = (SemanticsReceiver) input;
            Object value = source.invoke();
            Float f = (Float) (!Float.isNaN(((Number) value).floatValue()) ? value : null);
            float current = f != null ? f.floatValue() : 0f;
            FloatSpan range = new FloatSpan(0.0f, 1.0f);
            SemanticsSetters.setProgressRange(receiver, new ProgressRangeInfo(current, range));
            return unit;
        } else if (opcode == (byte) 16) {
            source.invoke();
            return unit;
        } else if (opcode == (byte) 17) {
            source.invoke();
            return unit;
        } else if (opcode == (byte) 18) {
            source.invoke();
            return unit;
        } else if (opcode == (byte) 19) {
            return source.invoke();
        } else if (opcode == (byte) 20) {
            return source.invoke();
        } else if (opcode == (byte) 21) {
            return ((Number) source.invoke()).floatValue();
        } else if (opcode == (byte) 22) {
            LayerScope scope = (LayerScope) input;
            scope.setClip(true);
            // Alpha ramps from 0 to 1 as the value grows to 36dp, half of 72dp. At density 2 that
            // threshold is 72px, so a value of 36px gives 0.5.
            float f = (scope.density.getDensity() * 72f) * 0.5f;
            scope.setAlpha(AlignmentKt.clamp(((Number) source.invoke()).floatValue() / f, 0f, 1f));
            return unit;
        } else if (opcode == (byte) 23) {
            return source.invoke();
        } else if (opcode == (byte) 24) {
            LayerScope scope = (LayerScope) input;
            float f = ((Number) source.invoke()).floatValue();
            // Alpha is f * 1.6 capped at 1, so it is full from f = 0.625. The offset is the float
            // packed in the low 32 bits of size times (1 - f), so f = 0.5 gives alpha 0.8 and half
            // that offset.
            float f2 = f * 1.6f;
            scope.setAlpha(f2 > 1.0f ? 1.0f : f2);
            scope.setTranslationY(Float.intBitsToFloat((int) (scope.size & 4294967295L)) * (1.0f - f));
            return unit;
        } else if (opcode == (byte) 25) {
            LayerScope scope = (LayerScope) input;
            float size = TinderDetailsComposables.IconSize;
            // At value 1 there is no offset; at value 0 the layer is pushed down by a full
            // IconSize converted to pixels.
            float f = scope.density.getDensity() * size;
            scope.setTranslationY((1.0f - ((Number) source.invoke()).floatValue()) * f);
            return unit;
        } else if (opcode == (byte) 26) {
            return yads.ActionDispatch.dispatchPrimary(source, (yads.ActionEvent) input);
        } else if (opcode == (byte) 27) {
            return yads.ActionDispatch.dispatchSecondary(source, (yads.ActionEvent) input);
        } else {
            return yads.ActionDispatch.dispatchFallback(source, (yads.ActionEvent) input);
        }
    }
}
