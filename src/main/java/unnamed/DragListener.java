/*
 * Connects drag-and-drop events to a text editor: entered, exited and ended events go straight to
 * their callbacks, a move places the caret under the pointer, and a drop inserts the text of the
 * dragged clip. The drop callback runs before any text is inserted, and a drop always reports that
 * it was handled.
 */
package unnamed;

import android.content.ClipData;
import android.view.DragEvent;

public final class DragListener implements DragHandler {

    public final DragCallback onDropCallback;
    public final EditorHolder editorHolder;
    public final DragCallback onDragEnteredCallback;
    public final DragCallback onDragMovedCallback;
    public final DragCallback onDragExitedCallback;
    public final DragCallback onDragEndedCallback;

    public DragListener(DragCallback dragCallback, EditorHolder editorHolder, DragCallback dragCallback1,
                        DragCallback dragCallback2, DragCallback dragCallback3, DragCallback dragCallback4) {
        this.onDropCallback = dragCallback;
        this.editorHolder = editorHolder;
        this.onDragEnteredCallback = dragCallback1;
        this.onDragMovedCallback = dragCallback2;
        this.onDragExitedCallback = dragCallback3;
        this.onDragEndedCallback = dragCallback4;
    }

    @Override
    public final void onDragEnded(DragEventWrapper dragEventWrapper) {
        this.onDragEndedCallback.invoke(dragEventWrapper);
    }

    @Override
    public final boolean onDrop(DragEventWrapper dragEventWrapper) {
        this.onDropCallback.invoke(dragEventWrapper);
        DragEvent dragEvent = dragEventWrapper.dragEvent;
        ClipData clipData = dragEvent.getClipData();
        dragEvent.getClipDescription();
        EditorModel model = this.editorHolder.model;
        model.prepareEdit();
        model.pointer.reset();
        // The first pass only decides whether any clip item carries text; once one does, hasText
        // stays true for the rest of the loop.
        int itemCount = clipData.getItemCount();
        boolean hasText = false;
        for (int i = 0; i < itemCount; i++) {
            if (hasText || clipData.getItemAt(i).getText() != null) {
                hasText = true;
            }
        }
        String pasteText = null;
        if (hasText) {
            StringBuilder stringBuilder = new StringBuilder();
            int itemCount2 = clipData.getItemCount();
            boolean isFirstItem = true;
            // Joins the non-null texts with newlines and skips items without text, so items "a",
            // an image and "b" give "a\nb" with no blank line.
            for (int i2 = 0; i2 < itemCount2; i2++) {
                CharSequence text = clipData.getItemAt(i2).getText();
                if (text != null) {
                    if (!isFirstItem) {
                        stringBuilder.append("\n");
                    }
                    stringBuilder.append(text);
                    isFirstItem = false;
                }
            }
            pasteText = stringBuilder.toString();
        }
        // The editor model is attached before insertion; when no item had text nothing is
        // inserted, yet the drop is still reported as handled.
        EditorHelper.attach(model);
        if (pasteText != null) {
            TextInputUtils.insertText(model.textInput, pasteText, false, false, 30);
        }
        return true;
    }

    @Override
    public final void onDragExited(DragEventWrapper dragEventWrapper) {
        this.onDragExitedCallback.invoke(dragEventWrapper);
    }

    @Override
    public final void onDragStarted(DragEventWrapper dragEventWrapper) {
    }

    @Override
    public final void onDragMoved(DragEventWrapper dragEventWrapper) {
        DragEvent dragEvent = dragEventWrapper.dragEvent;
        float x = dragEvent.getX();
        float y = dragEvent.getY();
        // Packs x into the high 32 bits and y into the low 32; the mask stops a negative y's sign
        // extension from overwriting x's bits.
        long packed = (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
        EditorModel model = this.onDragMovedCallback.model;
        SelectionState selectionState = model.selection;
        SelectionHandle current = selectionState.current();
        // An active selection handle may shift the point before it is mapped to a text index.
        if (current != null && current.isActive()) {
            packed = current.adjust(packed);
        }
        int indexAt = selectionState.indexAt(packed, true);
        // A negative index means no position was found, so the selection is left as is; otherwise
        // it collapses to a caret at that index.
        if (indexAt >= 0) {
            model.textInput.setRange(TextRanges.create(indexAt, indexAt));
        }
        model.pointer.setPointer(PointerType.Cursor, packed);
    }

    @Override
    public final void onDragEntered(DragEventWrapper dragEventWrapper) {
        this.onDragEnteredCallback.invoke(dragEventWrapper);
    }
}
