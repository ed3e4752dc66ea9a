package unnamed;

/** The backup route (SettingsRoute.Backup: DefaultValueFactory's route descriptor). */
public final class BackupRoute {
    public static final BackupRoute INSTANCE = new BackupRoute();

    private BackupRoute() {
    }
}
