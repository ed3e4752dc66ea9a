/*
 * Request subclass that only hands its request spec to the base request.
 */
package unnamed;

public final class ContentRequestWrapper extends BaseRequest {
    public ContentRequestWrapper(RequestSpec request) {
        super(request);
    }
}
