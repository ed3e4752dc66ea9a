/*
 * Concrete handler that cannot be subclassed and passes its configuration unchanged to
 * BaseHandler.
 */
package unnamed;

public final class DefaultHandler extends BaseHandler {
    public DefaultHandler(HandlerConfig config) {
        super(config);
    }
}
