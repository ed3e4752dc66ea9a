package unnamed;

import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function1;

/**
 * A settings store edit (a SharedStateLoader.update transform on MutablePreferences), source first.
 * Kind 2 is run by CommandExecutor when a source's stored user is cleared; its body is not in the files,
 * so it leaves the preferences as they are. The other kinds' bodies are not in the files either.
 */
public final class RemoveEntryAction implements Function1 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public RemoveEntryAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object prefs) {
        switch (kind) {
            case 2:
                return prefs;
            default:
                throw new NotImplementedError("RemoveEntryAction kind " + kind);
        }
    }
}
