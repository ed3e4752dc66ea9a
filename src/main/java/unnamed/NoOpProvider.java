package unnamed;

// s7lib12: ProviderBase is Flogger's context-data provider base, served shaded in play-services-fido (zzev).
public final class NoOpProvider extends com.google.android.gms.internal.fido.zzev {

  /**
   * Single shared instance. `toString` returns a fixed label.
   */
  public static final NoOpProvider INSTANCE = new NoOpProvider();

  @Override
  public final String toString() {
    return "No-op Provider";
  }
}
