/*
 * File system exception carrying the file, a second related file and a message.
 */
package unnamed;

import java.io.File;
import kotlin.io.FileSystemException;

public final class SplitFileHelper extends FileSystemException {
    public SplitFileHelper(File file, File baseDir, String message) {
        super(file, baseDir, message);
    }
}
