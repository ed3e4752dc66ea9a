package unnamed;

import java.io.File;

public final class SplitFileHelper extends FileError {
    public SplitFileHelper(File file, File baseDir, String message) {
        super(file, baseDir, message);
    }
}
