// Stand-in for kotlin-stdlib's private FileTreeWalk walk state (kotlin.io.FileTreeWalk.WalkState): private in
// the library and not reachable, so only the members DirectoryFileIterator (a merged copy of its directory
// step) uses are written: the file it starts at and the step that hands out the next file.
package unnamed;

import java.io.File;

public abstract class FileWalkStep {
    public final File root;

    public FileWalkStep(File root) {
        this.root = root;
    }

    /** The next file of this step, or null when the step has none left. */
    public abstract File nextFile();
}
