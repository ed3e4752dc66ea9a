/*
 * Adapts a two-argument text transformer into an input transformation: b passes the buffer's
 * current state and a freshly built proposed state to the transformer, then makes the buffer match
 * its answer. Returning the proposed object leaves the buffer untouched, returning the current
 * object rolls the buffer back to that state, and any other text is written as one replacement of
 * only the span that differs. Equality depends on the identity of the wrapped transformer.
 */
package unnamed;

public final class ValueInputTransformation implements cy3 {
    /**
     * Called with (current, proposed) and expected to return a CharSequence.
     */
    public final TextTransformer transformation;

    public ValueInputTransformation(TextTransformer textTransformer) {
        this.transformation = textTransformer;
    }

    @Override
    public final void b(ef8 fieldBuffer) {
        gf8 proposedState = ef8.h(fieldBuffer, 0L, null, 15);
        gf8 currentState = fieldBuffer.c;
        CharSequence result = (CharSequence) this.transformation.invoke(currentState, proposedState);
        // These are reference comparisons, so a result with equal content but a different object
        // falls through to the diff branch.
        if (result == proposedState) {
            return;
        }
        TextBuffer textBuffer = fieldBuffer.e;
        if (result == currentState) {
            // The original value was kept: restore its text, selection and edit state.
            int currentLength = textBuffer.length();
            CharSequence sequence = currentState.e;
            TextEditStateHolder editStateHolder = currentState.d;

            // Overwrites the full buffer range with the saved text before restoring the saved
            // value of field f.
            fieldBuffer.c(0, currentLength, sequence.toString());
            fieldBuffer.g(currentState.f);
            fieldBuffer.a().i();

            TextEditState editState = fieldBuffer.f;
            // The edit state is created lazily only when the saved state carries a holder to copy
            // from.
            if (editStateHolder != null) {
                if (editState == null) {
                    editState = new TextEditState(null, 3);
                    fieldBuffer.f = editState;
                }
                TextEditState undoState = editStateHolder.a;
                if (!editState.a)
                    lx3.c("This buffer is immutable");
                editState.c = undoState.c;
                editState.d = undoState.d;
                TextLayoutState layoutState = editState.b;
                TextLayoutState textLayoutState = undoState.b;
                TextStyleState textStyleState = layoutState.a;
                TextRunState textRunState = layoutState.b;
                // If the saved layout has d equal to e, the target is reset exactly as in the
                // no-holder branch; otherwise its run, style and its d, c and f values are copied
                // from the saved layout.
                if (textLayoutState.d == textLayoutState.e) {
                    layoutState.d = layoutState.e;
                    textRunState.e(4, textRunState.b);
                    textStyleState.m(1, textStyleState.b);
                    layoutState.c = 0;
                } else {
                    textRunState.b = 0;
                    textRunState.b(0, textLayoutState.b);
                    textStyleState.d();
                    textStyleState.b(textLayoutState.a);
                    layoutState.d = textLayoutState.d;
                    layoutState.c = textLayoutState.c;
                    layoutState.f = textLayoutState.f;
                }
            } else {
                // With no saved holder, an existing edit state is reset and an absent one stays
                // null.
                if (editState != null) {
                    TextLayoutState layoutState = editState.b;
                    layoutState.d = layoutState.e;
                    TextRunState textRunState = layoutState.b;
                    textRunState.e(4, textRunState.b);

                    TextStyleState textStyleState = layoutState.a;
                    textStyleState.m(1, textStyleState.b);
                    layoutState.c = 0;
                }
            }
        } else {
            // Replace only the range that differs between the buffer and the result.
            int bufferEnd = textBuffer.length();
            int resultEnd = result.length();

            int bufferStart;
            int resultStart;
            // Trims the common prefix and suffix in turn. Example: buffer "abcd", result "abXd":
            // step one matches a and d (ranges 1..3), step two matches b but not c/X, step three
            // stops the prefix at c/X, leaving buffer [2,3) to be replaced by result [2,3), "X".
            if (textBuffer.length() > 0 && result.length() > 0) {
                bufferStart = 0;
                resultStart = 0;

                boolean prefixDone = false;
                boolean suffixDone = false;

                do {
                    if (!prefixDone) {
                        char c1 = textBuffer.charAt(bufferStart);
                        char c2 = result.charAt(resultStart);
                        if (c1 == c2) {
                            bufferStart++;
                            resultStart++;
                        } else {
                            prefixDone = true;
                        }
                    }
                    // The bounds check keeps the suffix from eating characters already claimed by
                    // the prefix, e.g. "aa" versus "aaa".
                    if (!suffixDone && bufferStart < bufferEnd && resultStart < resultEnd) {
                        char c1 = textBuffer.charAt(bufferEnd - 1);
                        char c2 = result.charAt(resultEnd - 1);
                        if (c1 == c2) {
                            bufferEnd--;
                            resultEnd--;
                        } else {
                            suffixDone = true;
                        }
                    }
                } while (bufferStart < bufferEnd && resultStart < resultEnd && (!prefixDone || !suffixDone));
            } else {
                // When either side is empty, the whole buffer is replaced by the whole result.
                bufferStart = 0;
                resultStart = 0;
            }

            // Skips the write when both ranges are empty, which happens when a distinct result has
            // the same text as the buffer.
            if (bufferStart < bufferEnd || resultStart < resultEnd) {
                ef8.d(fieldBuffer, bufferStart, bufferEnd, result, resultStart, resultEnd, false, 32);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The transformer is compared by reference, so two wrappers around equal but distinct
        // transformers are unequal.
        return other instanceof ValueInputTransformation saved &&
                transformation == saved.transformation;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since the same reference always yields the same hash.
        return transformation.hashCode();
    }

    @Override
    public final String toString() {
        return "InputTransformation.byValue(transformation=" + transformation + ")";
    }
}
