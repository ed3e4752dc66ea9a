package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function1;

/**
 * A settings store edit (a SharedStateLoader.update transform on MutablePreferences), source first.
 * Kind 2 removes a source's token (run by CommandExecutor when a source's stored user is cleared, and by the
 * source account's sign-out); its body is not in the files. The other kinds' bodies are not in the files either.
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
                // srcauth: the source's token ("<source>_token", the key UserSettings.getAuthToken reads): the sign-out
                // (AccountViewModel's ParseStateCoroutine kind 1) and CommandExecutor's clearing of a stored user remove it.
                ((MutablePreferences) prefs).remove(new Preferences.Key(first + "_token"));
                return prefs;
            default:
                throw new NotImplementedError("RemoveEntryAction kind " + kind);
        }
    }
}
