package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Definition functions of WorkSpecQueries case 17's WorkManagerProvider single (kind 6) and
 * DownloadTaskFactory factory (kind 7). Neither class nor its body is in the files: both give null.
 */
public final class SingletonProviders implements ya3 {
    public final byte kind;

    public SingletonProviders(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Scope scope = (Scope) first;
        ParametersHolder params = (ParametersHolder) second;
        return null;
    }
}
