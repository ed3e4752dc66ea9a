package unnamed;

/**
 * Receiver of BackgroundTaskCoroutine kind 6, which the kind runs in the background through
 * Installer.install(installer). Nothing in the files constructs that kind or an Installer, and
 * what it installs is not in the files: install does nothing.
 */
public final class Installer {
    public static void install(Installer installer) {
    }
}
