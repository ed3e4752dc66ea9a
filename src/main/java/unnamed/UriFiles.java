package unnamed;

import android.net.Uri;
import androidx.core.net.UriKt;
import java.io.File;

/**
 * androidx.core's Uri.toFile (androidx.core.net.UriKt) under the name the callers use.
 */
public final class UriFiles {
    private UriFiles() {
    }

    public static File toFile(Uri uri) {
        return UriKt.toFile(uri);
    }
}
