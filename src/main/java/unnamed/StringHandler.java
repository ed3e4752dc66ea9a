/*
 * A text handler that runs the wrapped function on the parse context and returns the given range
 * unchanged; a null text throws NullPointerException first.
 */
package unnamed;

public final class StringHandler implements TextHandler {
    public final DispatchFunction handler;

    public StringHandler(DispatchFunction handler) {
        this.handler = handler;
    }

    @Override
    public final Object handle(ParseContext iterator, CharSequence text, int range) {
        text.getClass();
        this.handler.invoke(iterator);
        return range;
    }
}
