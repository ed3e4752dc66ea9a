package unnamed;

public final class ProviderConfigs {
   public static final ProviderConfigs INSTANCE = new ProviderConfigs();
   public static final Platform PROVIDER = Platform.GOOGLE;
   public static final String EMPTY;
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
