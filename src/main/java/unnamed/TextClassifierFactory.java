package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.foundation.text.selection.TextClassifierHelperMethods;

/**
 * Compose foundation's TextClassifierHelperMethods.createTextClassificationSession under the name
 * the merged copy of its selection behaviours (TextClassifierHelper) uses: a text classification
 * session for the selected text's type (the library's SelectedTextType).
 */
public final class TextClassifierFactory {
    private TextClassifierFactory() {
    }

    public static TextClassifier create(Context context, Object selectedTextType) {
        return TextClassifierHelperMethods.INSTANCE.createTextClassificationSession(context, (SelectedTextType) selectedTextType);
    }
}
