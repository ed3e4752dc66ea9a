/*
 * Creates one DeliveryBackend per backend name when it is first needed, then keeps it for later
 * calls. getBackend asks the ConfigProperty provider for a factory for that name. It builds
 * creation arguments from the context and two TimeSource values held in the config holder, and
 * stores the result. Later calls for the same name get the same instance. All lookups and inserts
 * run under the lock on this registry.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    /**
     * Backends keyed by name; read and written only inside the synchronized block in getBackend.
     */
    public final HashMap factories;
    public final ConfigProperty registryProvider;
    public final MultiPurposeHolder config;

    public BackendRegistry(Context context, MultiPurposeHolder multiPurposeHolder) {
        ConfigProperty configProperty = new ConfigProperty(context);
        this.factories = new HashMap();
        this.registryProvider = configProperty;
        this.config = multiPurposeHolder;
    }

    public final DeliveryBackend getBackend(String str) {
        synchronized (this) {
            HashMap hashMap = this.factories;
            if (!hashMap.containsKey(str)) {
                CctBackendFactory factory = this.registryProvider.getFactory(str);
                // No factory for this name: return null without caching anything, so a later call
                // repeats the lookup.
                if (factory == null) {
                    return null;
                }
                MultiPurposeHolder multiPurposeHolder = this.config;
                // The holder's first, second and third slots must hold a Context and two
                // TimeSource values; any other types fail these casts.
                BackendCreationArgs creationArgs = new BackendCreationArgs(((Context) multiPurposeHolder.first), (TimeSource) multiPurposeHolder.second, (TimeSource) multiPurposeHolder.third, str);
                DeliveryBackend backend = factory.create(creationArgs);
                hashMap.put(str, backend);
                return backend;
            }
            return (DeliveryBackend) hashMap.get(str);
        }
    }
}
