/*
 * Modifier element for a text-field indicator line. create builds an IndicatorLineNode from the
 * stored interaction source, colors and shape, and update pushes those values into an existing
 * node. Enabled is forced to true and the focused and unfocused thicknesses are fixed at 2 and 1,
 * so equals, hashCode and toString treat them as constants. A new interaction source restarts the
 * node's collection job, and any change to a drawn property makes the indicator invalidate once.
 */
package unnamed;

public final class IndicatorLineElement extends ModifierElement {
    public final InteractionSource interactionSource;
    public final FieldColors colors;
    public final FieldShape shape;

    public IndicatorLineElement(InteractionSource interactionSource, FieldColors colors, FieldShape shape) {
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public final ModifierNode create() {
        return new IndicatorLineNode(interactionSource, colors, shape);
    }

    @Override
    public final void update(ModifierNode node) {
        IndicatorLineNode textFieldTransitionNode = (IndicatorLineNode) node;
        // Records whether any drawn property changed, so invalidateIndicator runs a single time at
        // the end rather than once per property.
        boolean redrawNeeded = false;

        // Enabled state
        if (!textFieldTransitionNode.enabled) {
            textFieldTransitionNode.enabled = true;
            redrawNeeded = true;
        }

        // Interaction source
        InteractionSource newSource = this.interactionSource;
        if (textFieldTransitionNode.interactionSource != newSource) {
            textFieldTransitionNode.interactionSource = newSource;
            LaunchedJob collectionJob = textFieldTransitionNode.interactionJob;
            if (collectionJob != null) {
                // The previous job is cancelled before the new one is launched, so only one
                // coroutine observes interactions for this node.
                collectionJob.cancel(null);
            }
            textFieldTransitionNode.interactionJob = CoroutineBuildersKt.launch(
                textFieldTransitionNode.getCoroutineScope(),
                null,
                null,
                new ZoomAnimationSuspend(textFieldTransitionNode, null, (byte)3),
                3
            );
        }

        // Colors
        FieldColors newColors = this.colors;
        if (!ComposeUtils.areEqual(textFieldTransitionNode.colors, newColors)) {
            textFieldTransitionNode.colors = newColors;
            redrawNeeded = true;
        }

        // Shape
        FieldShape newShape = this.shape;
        if (!ComposeUtils.areEqual(textFieldTransitionNode.shape, newShape)) {
            FieldShape currentShape = textFieldTransitionNode.shape;
            // A new shape also clears the draw node's cached drawing, on top of the indicator
            // redraw.
            if (!ComposeUtils.areEqual(currentShape, newShape)) {
                textFieldTransitionNode.shape = newShape;
                textFieldTransitionNode.drawNode.invalidateDrawCache();
            }
            redrawNeeded = true;
        }

        // Focused indicator line thickness
        if (!SizeItem.areEqual(textFieldTransitionNode.focusedThickness, 2.0f)) {
            textFieldTransitionNode.focusedThickness = 2.0f;
            redrawNeeded = true;
        }

        // Unfocused indicator line thickness
        if (!SizeItem.areEqual(textFieldTransitionNode.unfocusedThickness, 1.0f)) {
            textFieldTransitionNode.unfocusedThickness = 1.0f;
            redrawNeeded = true;
        }

        // Redraw if anything but the interaction source changed
        if (redrawNeeded) {
            textFieldTransitionNode.invalidateIndicator();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IndicatorLineElement)) return false;
        IndicatorLineElement that = (IndicatorLineElement) other;
        // Only the three stored fields can differ between two elements; the constant thickness
        // comparisons always hold.
        return true
            && ComposeUtils.areEqual(this.interactionSource, that.interactionSource)
            && this.colors.equals(that.colors)
            && ComposeUtils.areEqual(this.shape, that.shape)
            && SizeItem.areEqual(2.0f, 2.0f)
            && SizeItem.areEqual(1.0f, 1.0f);
    }

    @Override
    public final int hashCode() {
        // interactionSource and colors are dereferenced directly, while a null shape counts as 0
        // in the hash.
        int result = (interactionSource.hashCode() + 1221338) * 31;
        result = (result + colors.hashCode()) * 31;
        result = (result + (shape != null ? shape.hashCode() : 0)) * 31;
        result = (result + Float.hashCode(2.0f)) * 31;
        return result + Float.hashCode(1.0f);
    }

    @Override
    public final String toString() {
        // Reports the fixed enabled, isError and thickness values next to the stored fields.
        return "IndicatorLineElement(enabled=true, isError=false, interactionSource=" + interactionSource
            + ", colors=" + colors
            + ", textFieldShape=" + shape
            + ", focusedIndicatorLineThickness=" + SizeItem.format(2.0f)
            + ", unfocusedIndicatorLineThickness=" + SizeItem.format(1.0f)
            + ")";
    }
}
