/*
 * Value object pairing a non-null PendingIntent with an isNoOp flag, with equality, hashing and
 * text built from both fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class xz9 extends ReviewInfoBase {
    public final boolean isNoOp;
    public final PendingIntent pendingIntent;

    public xz9(PendingIntent pendingIntent, boolean isNoOp) {
        if (pendingIntent != null) {
            this.pendingIntent = pendingIntent;
            this.isNoOp = isNoOp;
            return;
        }
        // A null pendingIntent is rejected before any field is set.
        Errors.fail("Null pendingIntent");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReviewInfoBase) {
            xz9 reviewInfo = (xz9) ((ReviewInfoBase) obj);
            if (this.pendingIntent.equals(reviewInfo.pendingIntent) && this.isNoOp == reviewInfo.isNoOp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values for true and false, and the intent's hash
        // is mixed in with 1000003.
        return (true != this.isNoOp ? 1237 : 1231) ^ ((this.pendingIntent.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return "ReviewInfo{pendingIntent=" + this.pendingIntent.toString() + ", isNoOp=" + this.isNoOp + "}";
    }
}
