/*
 * Wraps a StringResource as a UiMessage compared by value: two messages are equal when
 * ObjectChecks.areEqual holds for their resources, and the hash comes from the resource's key.
 */
package unnamed;

import org.jetbrains.compose.resources.StringResource;

public final class ResMessage implements UiMessage {
    public final StringResource resId;

    public ResMessage(StringResource stringResource) {
        // getClass throws on null, so resId is never null and hashCode can dereference it.
        stringResource.getClass();
        this.resId = stringResource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResMessage)) {
            return false;
        }
        ResMessage resMessage = (ResMessage) obj;
        if (!ObjectChecks.areEqual(this.resId, resMessage.resId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.resId.getKey().hashCode();
    }

    @Override
    public final String toString() {
        return "Message(resId=" + this.resId + ")";
    }
}
