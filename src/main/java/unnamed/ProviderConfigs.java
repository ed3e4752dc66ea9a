/*
 * Static settings fixed at class load: the ordinal of the constant PROVIDER picks the
 * ProviderConfig and apiKey that are assigned, and baseUrl is read from a system property once.
 */
package unnamed;

public final class ProviderConfigs {
   public static final ProviderConfigs INSTANCE = new ProviderConfigs();
   public static final StoreType PROVIDER = StoreType.GOOGLE;
   public static final String EMPTY;
   // The backend's base URL: the setting "prinonor.backend.url" (a system property), else the
   // local backend stand-in on this machine (stubs/backend).
   public static final String baseUrl = System.getProperty("prinonor.backend.url", "http://127.0.0.1:8765");
   /**
    * Not final, so any assignment after class load replaces what the static block set.
    */
   public static ProviderConfig config;
   public static String apiKey;

   static {
      EMPTY = "";
      int ordinal = PROVIDER.ordinal();
      if (ordinal == 0) {
         config = new ProviderConfig("", "", "", "", "", "");
         apiKey = "";
      } else if (ordinal == 1) {
         config = new ProviderConfig("", "", "", "", "", "");
         apiKey = "";
      } else if (ordinal == 2) {
         config = new ProviderConfig("", "", "", "", "", "");
         apiKey = "";
      } else if (ordinal == 3) {
         ErrorLog.todo("");
      } else {
         Errors.noWhenBranchMatched();
      }
   }
}
