package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.util.Iterator;

/**
 * The children of one directory, read through a java.nio directory stream and closed with it
 * (ZipArchive.addFileToZip walks them; the class is in no file: written from that caller).
 */
public final class DirectoryEntries implements Iterable, Closeable {
    public final DirectoryStream stream;

    public DirectoryEntries(File directory) throws IOException {
        this.stream = Files.newDirectoryStream(directory.toPath());
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.stream.iterator());
    }

    @Override
    public final void close() throws IOException {
        this.stream.close();
    }
}
