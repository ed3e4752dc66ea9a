/*
 * Links interceptors into a chain. a asks next for its k31 result first and wraps it with this
 * node in yt5; the last node, whose next is null, returns zt5 instead.
 */
package unnamed;

public final class ChainedInterceptor extends i31 {
    public final tt5 source;
    public final ChainedInterceptor next;
    public ChainedInterceptor(tt5 source, ChainedInterceptor next) {
        this.source = source;
        this.next = next;
    }

    @Override
    public final k31 a(j31 request, f65 response) {
        ChainedInterceptor next = this.next;
        if(next != null) {
            k31 nextResult = next.a(request, response);
            return new yt5(this, nextResult);
        }

        return new zt5(this);
    }
}
