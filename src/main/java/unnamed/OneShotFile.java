/*
 * FileWalkStep that yields its root exactly once: the first nextFile call returns root, and every
 * later call returns null, with no reset.
 */
package unnamed;

import java.io.File;

public final class OneShotFile extends FileWalkStep {
    public boolean consumed;

    @Override // unnamed.FileWalkStep
    public final File nextFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.root;
    }

    public OneShotFile(File file) {
        super(file);
    }
}
