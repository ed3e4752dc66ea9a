/*
 * Holds what is needed to obtain a view model. The store is read from the owner at construction.
 * The provider comes from a LazyAction wrapping a LambdaSupplier bound to this holder, so creating
 * it is deferred until getViewModel asks the LazyAction for its value.
 */
package unnamed;

import android.os.Bundle;

public final class LazyViewModelHolder {
   public final ModelStore viewModelStore;
   public final String key;
   public final Bundle savedState;
   public final ModelExtras defaults;
   public final ModelFactory owner;

   public final LazyAction viewModelLazy;

   public LazyViewModelHolder(ViewModelHost viewModelStoreOwner, String key, Bundle savedState, ModelExtras defaults, ModelFactory owner) {
      super();
      defaults.getClass();
      owner.getClass();
      this.viewModelStore = viewModelStoreOwner.getViewModelStore();
      this.key = key;
      this.savedState = savedState;
      this.defaults = defaults;
      this.owner = owner;
      LambdaSupplier savedStateRegistryPromise2ViewModelStoreOwner = new LambdaSupplier(this, (byte) 21);
      this.viewModelLazy = new LazyAction(savedStateRegistryPromise2ViewModelStoreOwner);
   }

   public final ModelProvider getViewModel() {
      return (ModelProvider)this.viewModelLazy.getValue();
   }
}
