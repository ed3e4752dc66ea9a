package unnamed;

/** An event the app logs through its Tracker, by kind (ScreenViewModel's sign-out logs kind 15); which events these are is in no file. */
public final class AnalyticsEvent {
    public final byte kind;

    public AnalyticsEvent(byte kind) {
        this.kind = kind;
    }
}
