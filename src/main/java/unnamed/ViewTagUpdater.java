/*
 * Writes a value onto an Android View according to mode. From minSdkVersion up it calls the
 * matching b99 or d99 setter and returns. Below that, it keeps the value in the view's tag under
 * tagKey. That tag path accepts the stored tag only when it is an instance of tagType, and writes
 * only when the new value differs. Each write is bracketed by g99.e and g99.j(view, setterId).
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public final class ViewTagUpdater {
    public final byte minSdkVersion;
    public final byte mode;
    public final byte setterId;
    public final Class tagType;
    public final int tagKey;

    public ViewTagUpdater(int key, Class expectedType, int setterId, int minSdkVersion, byte mode) {
        this.mode = mode;
        this.tagKey = key;
        this.tagType = expectedType;
        // Both ids are stored as bytes, so only values from -128 to 127 survive the cast
        // unchanged.
        this.setterId = (byte) setterId;
        this.minSdkVersion = (byte) minSdkVersion;
    }

    public final void applyTag(View view, Object tag) {
        int sdk = Build.VERSION.SDK_INT;
        byte mode = this.mode;
        byte minSdk = this.minSdkVersion;
        // Modes 1 and 2 take a CharSequence tag, and every other mode takes a Boolean. A tag of
        // the wrong type throws ClassCastException.
        if (sdk >= minSdk) {
            if (mode != 0) {
                if (mode == 1) {
                    b99.e(view, (CharSequence) tag);
                    return;
                } else if (mode == 2) {
                    d99.c(view, (CharSequence) tag);
                    return;
                } else {
                    b99.d(view, (Boolean) tag);
                    return;
                }
            }
            b99.f(view, (Boolean) tag);
            return;
        }
        Object tagValue = null;
        int currentSdk = Build.VERSION.SDK_INT;
        int key = this.tagKey;
        if (currentSdk >= minSdk) {
            if (mode != 0) {
                if (mode == 1) {
                    tagValue = b99.a(view);
                } else if (mode == 2) {
                    tagValue = d99.b(view);
                } else {
                    tagValue = b99.b(view);
                }
            } else {
                tagValue = b99.c(view);
            }
        } else {
            Object stored = view.getTag(key);
            if (this.tagType.isInstance(stored)) {
                tagValue = stored;
            }
        }
        boolean changed = true;
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    // TextUtils.equals compares text content and treats two nulls as equal.
                    changed = !TextUtils.equals((CharSequence) tagValue, (CharSequence) tag);
                } else {
                    Boolean oldValue = (Boolean) tagValue;
                    Boolean newValue = (Boolean) tag;
                    if ((oldValue == null || !oldValue.booleanValue()) != (newValue == null || !newValue.booleanValue())) {
                        changed = false;
                    }
                    changed = !changed;
                }
            } else {
                changed = !TextUtils.equals((CharSequence) tagValue, (CharSequence) tag);
            }
        } else {
            Boolean oldFlag = (Boolean) tagValue;
            Boolean newFlag = (Boolean) tag;
            // Null and false count alike, so replacing null with FALSE writes nothing, while going
            // from null to TRUE does.
            if ((oldFlag == null || !oldFlag.booleanValue()) != (newFlag == null || !newFlag.booleanValue())) {
                changed = false;
            }
            changed = !changed;
        }
        if (changed) {
            g99.e(view);
            view.setTag(key, tag);
            g99.j(view, this.setterId);
        }
    }
}
