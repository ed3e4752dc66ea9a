package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.ScheduledWorker): not served here.
 * unnamed.TaskDispatcher runs its three static steps; ads load nothing here, so they do nothing.
 */
public class ScheduledWorker {
    public static void performMain(ScheduledWorker worker) {
    }

    public static void performAlternate(ScheduledWorker worker) {
    }

    public static void performDefault(ScheduledWorker worker) {
    }
}
