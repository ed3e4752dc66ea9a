package yads;

import android.os.Message;

/**
 * Stand-in for a Yandex mobileads internal handler target (yads.MessageRouter): not served here. HandlerCallback
 * opcode 0 hands it the message; nothing here implements it, as ads load nothing.
 */
public interface MessageRouter {
    boolean handle(Message message);
}
