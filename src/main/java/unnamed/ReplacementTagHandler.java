/*
 * An Html.TagHandler that, when a tag named ContentHandlerReplacementTag opens, swaps the reader's
 * content handler for a ReplacementContentHandler. That handler wraps the previous handler and the
 * output text.
 */
package unnamed;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.ContentHandler;
import org.xml.sax.XMLReader;

public final class ReplacementTagHandler implements Html.TagHandler {
    @Override
    public final void handleTag(boolean opening, String tag,
                                Editable output,
                                XMLReader xmlReader) {
        // Closing tags and calls with a null reader or output leave parsing untouched.
        if (xmlReader == null || output == null || !opening) {
            return;
        }

        if (!ComposeUtils.areEqual(tag, "ContentHandlerReplacementTag")) {
            return;
        }

        ContentHandler contentHandler = xmlReader.getContentHandler();
        xmlReader.setContentHandler(new ReplacementContentHandler(contentHandler, output));
    }
}
