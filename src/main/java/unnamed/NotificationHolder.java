package unnamed;

/** Holds the NotificationHelper whose update notification (id 5) the favourites view model cancels. */
public final class NotificationHolder implements DataProvider {
    public final NotificationHelper notificationHelper;

    public NotificationHolder(NotificationHelper notificationHelper) {
        this.notificationHelper = notificationHelper;
    }
}
