/*
 * Wraps an Android InputConnection so that calls reach the target unchanged, with two exceptions.
 * commitContent always reports false, refusing rich content from the input method, and
 * performPrivateCommand reports true without passing the command on.
 */
package unnamed;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class NoContentInputConnection extends InputConnectionWrapper {
    @Override
    public final boolean commitContent(InputContentInfo contentInfo, int flags, Bundle extras) {
        return false;
    }

    @Override
    public final boolean performPrivateCommand(String action, Bundle data) {
        return true;
    }

    public NoContentInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }
}
