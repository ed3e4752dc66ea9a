package unnamed;

import java.io.IOException;

/**
 * Writes a session-start event as three named fields: type, session data and application info.
 */
public final class SessionEventEncoder implements ValueEncoder {
  public static final EncoderField EVENT_TYPE_KEY = EncoderField.of("eventType");
  public static final EncoderField SESSION_DATA_KEY = EncoderField.of("sessionData");
  public static final EncoderField APPLICATION_INFO_KEY = EncoderField.of("applicationInfo");

  public static final SessionEventEncoder CONFIG = new SessionEventEncoder();

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    SessionStartEvent sessionEvent = (SessionStartEvent) obj;
    EncoderOutput encoderOutput = (EncoderOutput) ctx;
    SessionEventType eventType;

    sessionEvent.getClass();
    // The event type is fixed, because this encoder only handles SessionStartEvent. A null event
    // throws NullPointerException first.
    eventType = SessionEventType.SESSION_START;

    encoderOutput.add(EVENT_TYPE_KEY, eventType);
    encoderOutput.add(SESSION_DATA_KEY, sessionEvent.sessionData);
    encoderOutput.add(APPLICATION_INFO_KEY, sessionEvent.applicationInfo);
  }
}
