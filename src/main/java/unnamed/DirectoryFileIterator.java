/*
 * Walks a single directory level. It returns the root first, lists the root's children on the
 * first later call, then hands them out one at a time and returns null when finished.
 */
package unnamed;

import java.io.File;

public final class DirectoryFileIterator extends FileWalkStep {

    public boolean started;

    public File[] children;

    public int index;

    public DirectoryFileIterator(File file) {
        super(file);
    }

    // Returns the root first, then its direct children one by one.
    @Override
    public final File nextFile() {
        boolean started = this.started;
        File root = this.root;
        if (!started) {
            this.started = true;
            return root;
        } else {
            File[] children = this.children;
            // Once the children are listed, an index past the end means the walk is exhausted. A
            // listFiles result that is null or empty also ends the walk right after the root.
            if (children != null && this.index >= children.length) {
                return null;
            } else {
                if (children == null) {
                    children = root.listFiles();
                    this.children = children;
                    if (children == null || children.length == 0) {
                        return null;
                    }
                }
                children.getClass();
                // Post-increment returns the current child and then advances. With two children,
                // successive calls return the root, child 0, child 1, then null.
                return children[index++];
            }
        }
    }
}
