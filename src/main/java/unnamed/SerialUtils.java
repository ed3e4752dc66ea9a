package unnamed;

import androidx.work.Data;

/**
 * Serialisation helpers the program calls under this name; fromByteArray is WorkManager's Data
 * decoding of a stored input/output blob.
 */
public final class SerialUtils {
    private SerialUtils() {
    }

    public static Data fromByteArray(byte[] bytes) {
        return Data.fromByteArray(bytes);
    }
}
