/*
 * An edit command that deletes a given number of code points before the selection start and after
 * the selection end, counting a surrogate pair as one code point and stopping at the text
 * boundaries. applyTo first measures both spans in chars, then deletes the after span and then the
 * before span.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;
import androidx.compose.ui.text.internal.InlineClassHelperKt;

public final class DeleteSurroundingTextInCodePointsCommand implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextInCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor)
    {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Fields are assigned before the check, and a negative length on either side throws
        // IllegalArgumentException.
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            InlineClassHelperKt.throwIllegalArgumentException("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        // A surrogate pair counts as a single code point in both directions
        int codePointCount = 0;
        int count1 = 0;
        while (codePointCount < this.lengthBeforeCursor) {
            count1++;
            int index = buffer.getSelectionStart$ui_text() - count1;
            // Reaching index 0 or below means the text start is hit, so count1 is clamped to the
            // selection start and the whole prefix is removed.
            if (index <= 0) {
                count1 = buffer.getSelectionStart$ui_text();
                break;
            }
            char char0 = buffer.get$ui_text(index - 1);
            char char1 = buffer.get$ui_text(index);
            // A high surrogate just before a low surrogate is one code point, so one more char is
            // taken. Example: "a", a pair, "b" with the cursor at 4 and lengthBeforeCursor 2: the
            // first step takes "b" (count1 1), the second finds the pair at 1 and 2 (count1 3), so
            // chars 1 to 4 go, leaving "a".
            if (Character.isHighSurrogate(char0) && Character.isLowSurrogate(char1)) {
                count1++;
            }
            codePointCount++;
        }
        int afterCount = 0;
        int count2 = 0;
        while (afterCount < this.lengthAfterCursor) {
            count2++;
            int index = buffer.getSelectionEnd$ui_text() + count2;
            // At or past the end of the text, count2 is clamped to the chars left after the
            // selection end.
            if (index >= buffer.getLength$ui_text()) {
                count2 = buffer.getLength$ui_text() - buffer.getSelectionEnd$ui_text();
                break;
            }
            char char0 = buffer.get$ui_text(index - 1);
            char char1 = buffer.get$ui_text(index);
            if (Character.isHighSurrogate(char0) && Character.isLowSurrogate(char1)) {
                count2++;
            }
            afterCount++;
        }
        // The after span goes first, so its removal cannot shift the before span; the selection
        // start is read again afterwards.
        int end = buffer.getSelectionEnd$ui_text();
        buffer.delete$ui_text(end, end + count2);
        int start = buffer.getSelectionStart$ui_text();
        buffer.delete$ui_text(start - count1, start);
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=" + this.lengthBeforeCursor + ", lengthAfterCursor=" + this.lengthAfterCursor + ')';
    }

    @Override
    public int hashCode() {
        // Example: lengths 2 and 3 hash to 2 * 31 + 3 = 65.
        return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteSurroundingTextInCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingTextInCodePointsCommand command = (DeleteSurroundingTextInCodePointsCommand)other;
        if (this.lengthBeforeCursor != command.lengthBeforeCursor) {
            return false;
        }
        return this.lengthAfterCursor == command.lengthAfterCursor;
    }
}
