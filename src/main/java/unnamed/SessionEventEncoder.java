/*
 * Serializes a session event as three named fields, event type, session data and application info,
 * through a Firebase encoder context; the single shared instance can be registered as the encoder
 * for SessionEvent.
 */
package unnamed;

// s7lib15: firebase-sessions' event and firebase-encoders' object encoder (served)
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.EventType;
import com.google.firebase.sessions.SessionEvent;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder {
  public static final FieldDescriptor EVENT_TYPE_KEY = FieldDescriptor.of("eventType");
  public static final FieldDescriptor SESSION_DATA_KEY = FieldDescriptor.of("sessionData");
  public static final FieldDescriptor APPLICATION_INFO_KEY = FieldDescriptor.of("applicationInfo");

  public static final SessionEventEncoder CONFIG = new SessionEventEncoder();

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    SessionEvent sessionEvent = (SessionEvent) obj;
    ObjectEncoderContext encoderOutput = (ObjectEncoderContext) ctx;
    EventType eventType;

    // Throws NullPointerException for a null event before any field is written.
    sessionEvent.getClass();
    // Every event is encoded as SESSION_START; nothing in the event selects another type.
    eventType = EventType.SESSION_START;

    encoderOutput.add(EVENT_TYPE_KEY, eventType);
    encoderOutput.add(SESSION_DATA_KEY, sessionEvent.getSessionData());
    encoderOutput.add(APPLICATION_INFO_KEY, sessionEvent.getApplicationInfo());
  }
}
