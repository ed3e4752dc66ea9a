/*
 * Continuation frame for the parser's filter loading. On resume it stores the result, sets the
 * sign bit of label and calls getFilters again, passing itself.
 */
package unnamed;

public final class OwnedContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final MangaParserImpl parser;

    public OwnedContinuation(MangaParserImpl mangaParserImpl, Continuation3 continuation) {
        super(continuation);
        this.parser = mangaParserImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.parser.getFilters(this);
    }
}
