/*
 * Interface constant holding one DefaultValues instance, created when the interface initializes.
 */
package unnamed;

public interface Defaults {
   DefaultValues defaults = new DefaultValues();
}
