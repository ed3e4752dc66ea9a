/*
 * Routes Handler messages by opcode: 0 sends them to target as a MessageRouter and any other value
 * to a MessageDispatcher; that handler's boolean becomes the handled flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class HandlerCallback implements Handler.Callback {
    public final byte opcode;
    public final Object target;

    public HandlerCallback(Object target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (opcode == (byte) 0) {
            return ((yads.MessageRouter) target).handle(message);
        } else {
            return ((yads.MessageDispatcher) target).handle(message);
        }
    }
}
