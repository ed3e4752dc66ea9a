package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

/**
 * Koin's resolveViewModel (org.koin.viewmodel.GetViewModelKt) under the name the callers use, with
 * no key and no qualifier.
 */
public final class ViewModelResolver {
    private ViewModelResolver() {
    }

    public static ViewModel resolve(KClass type, ViewModelStore store, CreationExtras extras, Scope scope, Function0 parameters) {
        return GetViewModelKt.resolveViewModel(type, store, null, extras, null, scope, parameters);
    }
}
