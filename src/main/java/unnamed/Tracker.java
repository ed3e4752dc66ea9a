package unnamed;

/**
 * A Koin definition type ActionDispatcher2's modules register (cases 9, 10, 17); its definition (FactoryHolder / Provider1 / SetterKeyB) gives null: the class is not in the files, nothing asks Koin for it or calls it.
 */
public interface Tracker {
    // account: ScreenViewModel's sign-out logs an event here (AnalyticsEvent 15); what the tracker does with it is in no file.
    default void log(AnalyticsEvent event) {
    }
}
