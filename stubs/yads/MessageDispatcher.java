package yads;

import android.os.Message;

/**
 * Stand-in for a Yandex mobileads internal handler target (yads.MessageDispatcher): not served here.
 * HandlerCallback's other opcode hands it the message; nothing here implements it, as ads load nothing.
 */
public interface MessageDispatcher {
    boolean handle(Message message);
}
