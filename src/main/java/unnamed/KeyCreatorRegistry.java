/*
 * Maps a parameters class to its KeyCreator. The shared globalInstance is built during class
 * initialization, with KeyCreator.DEFAULT registered for DefaultKeyParameters.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class KeyCreatorRegistry {

  public static final KeyCreatorRegistry globalInstance;

  public final HashMap keyCreators;

  static {
    KeyCreator defaultCreator = KeyCreator.DEFAULT;
    KeyCreatorRegistry registry = new KeyCreatorRegistry();
    try {
      registry.registerKeyCreator(DefaultKeyParameters.class, defaultCreator);
    } catch (GeneralSecurityException e) {
      ErrorHandler.fail("unexpected error.", e);
    }
    globalInstance = registry;
  }

  public KeyCreatorRegistry() {
    this.keyCreators = new HashMap();
  }

  /**
   * Synchronized so the lookup and the put act as one step. Registering an equal creator again
   * just replaces the entry, while a different creator for a class already present throws and
   * leaves the map unchanged.
   */
  public synchronized void registerKeyCreator(Class keyParamsClass, KeyCreator creator)
      throws GeneralSecurityException {
    KeyCreator existingCreator = (KeyCreator) keyCreators.get(keyParamsClass);
    if (existingCreator != null && !existingCreator.equals(creator)) {
      throw new GeneralSecurityException(
          "Different key creator for parameters class "
              + keyParamsClass.toString()
              + " already inserted");
    }
    keyCreators.put(keyParamsClass, creator);
  }
}
