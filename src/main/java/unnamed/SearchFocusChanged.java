/*
 * Screen and search event that carries one focus flag. Equality and hash follow the flag, and it
 * prints as SearchFocusChanged(isFocused=true) or SearchFocusChanged(isFocused=false).
 */
package unnamed;

public final class SearchFocusChanged implements ScreenEvent, SearchAction {
    public final boolean focused;

    public SearchFocusChanged(boolean focused) {
        this.focused = focused;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof SearchFocusChanged && this.focused == ((SearchFocusChanged) other).focused;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.focused);
    }

    @Override
    public final String toString() {
        return ComposeError.concatBoolean("SearchFocusChanged(isFocused=", ")", this.focused);
    }
}
