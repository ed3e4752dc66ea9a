/*
 * Callback that casts each received object to Payload and forwards it to Dispatcher with a stored
 * context and key. Kind 0 uses Dispatcher.post and every other kind uses Dispatcher.send.
 */
package unnamed;

import yads.Callback;
import yads.Context2;
import yads.Dispatcher;
import yads.Payload;

public final class KeyedCallback implements Callback {
    public final Context2 context;
    public final String key;
    public final byte kind;

    public KeyedCallback(final Context2 context, final String key, final byte kind) {
        this.kind = kind;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            default: {
                final Context2 context = this.context;
                final String key = this.key;
                // The cast fails with ClassCastException for a non-null object that is not a
                // Payload, before anything is dispatched.
                final Payload payload = (Payload)o;
                Dispatcher.send(context, key, payload);
                break;
            }
            case 0: {
                final Context2 context2 = this.context;
                final String key2 = this.key;
                final Payload payload2 = (Payload)o;
                Dispatcher.post(context2, key2, payload2);
                break;
            }
        }
    }
}
