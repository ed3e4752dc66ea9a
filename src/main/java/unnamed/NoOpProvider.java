package unnamed;

public final class NoOpProvider extends ProviderBase {

  /**
   * Single shared instance. `toString` returns a fixed label.
   */
  public static final NoOpProvider INSTANCE = new NoOpProvider();

  @Override
  public final String toString() {
    return "No-op Provider";
  }
}
