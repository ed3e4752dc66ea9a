/*
 * Contract with a single close method for releasing a resource.
 */
package unnamed;

public interface ClosableResource {
    void close();
}
