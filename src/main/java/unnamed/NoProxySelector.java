/*
 * A shared ProxySelector that answers any non-null URI with a one-element list holding
 * Proxy.NO_PROXY, so connections go direct; reported connection failures are ignored.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final List select(URI uri) {
        // A null URI is reported through Errors.illegalArgument before any list is built.
        if (uri == null) {
            Errors.illegalArgument("uri must not be null");
            return null;
        }

        return CollectionUtils.listOf(Proxy.NO_PROXY);
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException ioException) {
    }
}
