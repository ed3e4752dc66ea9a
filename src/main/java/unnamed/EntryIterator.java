package unnamed;

import java.nio.file.Path;
import java.util.Iterator;

/** DirectoryEntries' iterator: each path of the directory stream as a File. */
public final class EntryIterator implements Iterator {
    public final Iterator delegate;

    public EntryIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return ((Path) this.delegate.next()).toFile();
    }
}
