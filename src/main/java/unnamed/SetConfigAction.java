package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.List;
import java.util.Map;

import com.prinonor.data.preference.model.SourceConfigPref;

import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;

/**
 * Merged edits of the settings store (a SharedStateLoader.update transform). Kind 9: the separate
 * "<name>_domain"/"<name>_auth" keys given (first) are removed and the configs merged from them (second)
 * are stored as "<name>_config" JSON. Kind 8 stores (or with null removes) a source's user, kind 10 one source's config. The other kinds' bodies are not in
 * the files.
 */
public final class SetConfigAction implements Function1 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public SetConfigAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** Kind 10 (RemoteConfigFetcher): the source's config (second) is stored as "<id>_config" JSON, id first. */
    public SetConfigAction(String id, SourceConfigPref config) {
        this(id, config, (byte) 10);
    }

    @Override
    public final Object invoke(Object prefs) {
        MutablePreferences edit = (MutablePreferences) prefs;
        switch (kind) {
            case 9:
                for (Object key : (List) first) {
                    edit.remove(new Preferences.Key((String) key));
                }
                for (Map.Entry<String, SourceConfigPref> entry : ((Map<String, SourceConfigPref>) second).entrySet()) {
                    edit.set(new Preferences.Key(entry.getKey() + "_config"), Json.Default.encodeToString(SourceConfigPref.Companion.serializer(), entry.getValue()));
                }
                return edit;
            case 8:
                // CommandExecutor: the source's user (second, a StoredUser) as "<source>_user" JSON, which
                // UserSettings.getUser reads back; null removes it.
                if (second == null) {
                    edit.remove(new Preferences.Key(first + "_user"));
                } else {
                    edit.set(new Preferences.Key(first + "_user"), Json.Default.encodeToString(StoredUser.Companion.serializer(), (StoredUser) second));
                }
                return edit;
            case 10:
                edit.set(new Preferences.Key(first + "_config"), Json.Default.encodeToString(SourceConfigPref.Companion.serializer(), (SourceConfigPref) second));
                return edit;
            default:
                throw new NotImplementedError("SetConfigAction kind " + kind);
        }
    }
}
