/*
 * Appended strings become Message objects in the implementer's MessageState, and build wraps that
 * state's messages list.
 */
package unnamed;

public interface MessageBuilder2 extends MessageAppender {

  MessageState getState();

  @Override
  public default void append(String message) {
    getState().addMessage(new Message(message));
  }

  public default Messages build() {
    return new Messages(getState().messages);
  }

  MessageBuilder2 copy();
}
