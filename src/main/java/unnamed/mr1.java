package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The definition function of DiModuleHolder's ResponseFetcher factory (kind 24, the only kind any
 * file constructs). Its body is not in the files, and no file asks Koin for a ResponseFetcher: it
 * builds one with nothing from the scope.
 */
public final class mr1 implements ya3 {
    public final byte kind;

    public mr1(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Scope scope = (Scope) first;
        ParametersHolder params = (ParametersHolder) second;
        return new ResponseFetcher();
    }
}
