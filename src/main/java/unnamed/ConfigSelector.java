/*
 * Holds the config-selector key and a resolve that throws IllegalStateException unless a subclass
 * overrides it.
 */
package unnamed;

public abstract class ConfigSelector {
  public static final ConfigKey CONFIG_SELECTOR_KEY =
      new ConfigKey("internal:io.grpc.config-selector", (byte) 7);

  public ConfigProperty resolve() {
    throw new IllegalStateException("Resolution is pending");
  }
}
