/*
 * Abstract type combining ConfigBase and ConfigContract, with a BASE_FLAGS constant of 0.
 */
package unnamed;

public abstract class AbstractConfig extends ConfigBase implements ConfigContract {

    public static final int BASE_FLAGS = 0;
}
