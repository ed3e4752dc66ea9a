/*
 * Event value implementing pp2 that carries one xn2 deep link; equality and hash depend only on
 * that link.
 */
package unnamed;

public final class DeepLinkReceivedEvent implements pp2 {
    public final xn2 deepLink;

    public DeepLinkReceivedEvent(xn2 deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeepLinkReceivedEvent)) {
            return false;
        }
        DeepLinkReceivedEvent other = (DeepLinkReceivedEvent) obj;
        // Two separate event instances are equal when their links match through s24.R.
        if (!s24.R(this.deepLink, other.deepLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null deepLink makes this throw NullPointerException, since the constructor does not
        // check it.
        return this.deepLink.hashCode();
    }

    @Override
    public final String toString() {
        return "DeepLinkReceived(deepLink=" + this.deepLink + ")";
    }
}
