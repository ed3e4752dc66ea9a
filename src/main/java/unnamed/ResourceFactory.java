/*
 * A factory contract that builds a ResourceHandle from a Resource.
 */
package unnamed;

public interface ResourceFactory extends BaseFactory {
    ResourceHandle create(Resource resource);
}
