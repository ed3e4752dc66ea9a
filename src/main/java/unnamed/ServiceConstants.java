/*
 * Exposes the ServiceDefaults singleton as a constant on this interface.
 */
package unnamed;

public interface ServiceConstants {
   ServiceDefaults DEFAULT_INSTANCE = ServiceDefaults.INSTANCE;
}
