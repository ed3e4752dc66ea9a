package unnamed;

/**
 * The compiler's switch map of ActionDispatcher kind 10's confirm branch over BackupKind: LOAD_FILE 1 (pick
 * the file), CLOUD_IMPORT 2, CLOUD_EXPORT 3, CREATE_FILE 4 (nothing to confirm).
 */
public final class BackupKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$BackupKind;

    static {
        int[] map = new int[BackupKind.values().length];
        map[BackupKind.LOAD_FILE.ordinal()] = 1;
        map[BackupKind.CLOUD_IMPORT.ordinal()] = 2;
        map[BackupKind.CLOUD_EXPORT.ordinal()] = 3;
        map[BackupKind.CREATE_FILE.ordinal()] = 4;
        $SwitchMap$unnamed$BackupKind = map;
    }

    private BackupKindSwitchMap() {
    }
}
