/*
 * Keeps a process-wide map from names to Tink Parameters objects, with every access synchronized
 * on the instance. A name may be registered again only with an equal object; a different object
 * triggers a GeneralSecurityException, thrown through rethrow without being declared.
 */
package unnamed;

import com.google.crypto.tink.Parameters;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParameterRegistry {

    public static final ParameterRegistry instance = new ParameterRegistry();
    public final HashMap parameters = new HashMap();

    /**
     * Registering an equal object again returns with no change; the computed length is only a
     * StringBuilder capacity hint.
     */
    public final synchronized void register(String name, Parameters parameters) {
        try {
            if (this.parameters.containsKey(name)) {
                if (this.parameters.get(name).equals(parameters) != false) {
                    return;
                }
                String valueOf = String.valueOf(this.parameters.get(name));
                String valueOf2 = String.valueOf(parameters);
                int length = String.valueOf(name).length() + 45 + valueOf.length() + 17 + valueOf2.length();
                StringBuilder sb = new StringBuilder(length);
                sb.append("Parameters object with name ");
                sb.append(name);
                sb.append(" already exists (");
                sb.append(valueOf);
                sb.append("), cannot insert ");
                sb.append(valueOf2);
                throw new GeneralSecurityException(sb.toString());
            }
            this.parameters.put(name, parameters);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Entries are added one at a time, so a conflict partway leaves the earlier ones registered;
     * holding the lock for the whole loop stops other threads from interleaving.
     */
    public final synchronized void registerAll(Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            register((String) entry.getKey(), (Parameters) entry.getValue());
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
