/*
 * Sets the is_download flag of one manga row through the SQLiteConnection passed in as the
 * argument, storing true as 1 and false as 0. Any failure is rethrown unwrapped through
 * sneakyThrow.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class MangaDownloadUpdater implements ObjectFunction {
    public final boolean isDownloaded;
    public final long mangaId;

    public MangaDownloadUpdater(final boolean isDownloaded, final long mangaId) {
        this.isDownloaded = isDownloaded;
        this.mangaId = mangaId;
    }

    @Override
    public final Object invoke(final Object connection) {
        try {
            final int downloadFlag = this.isDownloaded ? 1 : 0;
            final long mangaId = this.mangaId;
            final SQLiteConnection db = (SQLiteConnection) connection;
            final SQLiteStatement stmt = db.prepare("UPDATE manga SET is_download = ? WHERE manga_id = ?");
            long flagValue = downloadFlag;

            try {
                // Index 1 is the flag and index 2 the manga id, matching the order of the
                // placeholders in the SQL.
                stmt.bindLong(1, flagValue);
                stmt.bindLong(2, mangaId);
                // A manga id with no row updates nothing and no error is raised here.
                stmt.step();
            } finally {
                // Closed in finally so the statement is released even if binding or stepping
                // throws.
                stmt.close();
            }

            return UnitResult.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
