/*
 * Builds one shared ApiSpec named "LocationServices.API" at class load, from a client key and a
 * client builder.
 */
package unnamed;

public abstract class LocationServicesHolder {
   public static final ApiSpec API;

   static {
      ApiClientKey clientKey = new ApiClientKey((byte) 21);
      ApiClientBuilder clientBuilder = new ApiClientBuilder((byte) 9);
      API = new ApiSpec("LocationServices.API", clientBuilder, clientKey);
   }
}
