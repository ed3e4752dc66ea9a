/*
 * Supplies one of two objects built from the module's Application, chosen by the kind byte fixed
 * at construction.
 */
package unnamed;

import android.app.Application;

public final class AppServiceProvider implements ProviderSource {

   public final byte kind;
   public final AppModule module;

   public AppServiceProvider(AppModule module, byte kind) {
      super();
      this.kind = kind;
      this.module = module;
   }

   @Override
   public final Object get() {
      Application app = (Application) module.application;
      // Kind 0 yields the service, and every other kind value falls through to the store. Each
      // call builds a new instance.
      switch (this.kind) {
         case 0 :
            return new ApplicationBoundService(app);
         default :
            return new ApplicationBoundStore(app);
      }
   }
}
