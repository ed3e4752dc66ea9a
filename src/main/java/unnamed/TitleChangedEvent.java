/*
 * Event value carrying a new title string, compared and hashed by that title alone. toString
 * prints it as TitleChanged(title=...). A null title makes equals and hashCode throw, since both
 * call methods on it.
 */
package unnamed;

public final class TitleChangedEvent implements en0 {

    public final String title;

    public TitleChangedEvent(final String title) {
        this.title = title;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TitleChangedEvent) {
                TitleChangedEvent eventChangedEvent = (TitleChangedEvent) o;
                if (this.title.equals(eventChangedEvent.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        return BuilderUtil.p("TitleChanged(title=", this.title, ")");
    }
}
