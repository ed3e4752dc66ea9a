package unnamed;

import java.util.Collections;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.compose.resources.StringResource;

/**
 * The compose-resources strings ActionDispatcher kind 10 reads (the generated Res.string accessors under an
 * invented name): the progress title and message of creating and loading a backup file. The res strings
 * are not in the files: each is its key.
 */
public final class ChaptersKind {
    public static final Lazy createBackupTitle = LazyKt.lazy(() -> string("create_backup_title"));
    public static final Lazy createBackupMessage = LazyKt.lazy(() -> string("create_backup_message"));
    public static final Lazy loadBackupTitle = LazyKt.lazy(() -> string("load_backup_title"));
    public static final Lazy loadBackupMessage = LazyKt.lazy(() -> string("load_backup_message"));

    private ChaptersKind() {
    }

    private static StringResource string(String key) {
        return new StringResource("string:" + key, key, Collections.emptySet());
    }
}
