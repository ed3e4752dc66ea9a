/*
 * Builds a zip file on disk from files and directory trees, reopening it on demand and keeping
 * earlier entries. useStream lends the current ZipOutputStream to a callback, opening it through
 * openStream when none is held. addFileToZip writes a file or a whole tree into that stream.
 * addedNames records every entry name written through addFileToZip so repeated paths are skipped.
 * close drops the stream so the next useStream reopens the file. useStream and close synchronize
 * on the instance.
 */
package unnamed;

import androidx.collection.ArraySet;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class ZipArchive implements Closeable {

    /**
     * Entry names already written. The set is never cleared, so a name is refused even after a
     * close and reopen.
     */
    public final ArraySet addedNames;
    public final File outputFile;
    /**
     * Stays false until the first successful useStream call. The first open therefore truncates
     * outputFile, and later reopenings copy the entries already in it into the new stream.
     */
    public boolean append;
    /**
     * The open stream, or null. useStream sets it and close clears it.
     */
    public ZipOutputStream zipStream;

    public ZipArchive(final File outputFile) {
        this.outputFile = outputFile;
        addedNames = new ArraySet(0);
    }

    @Override
    public final synchronized void close() {
        try {
            try {
                // Closing finishes the archive on disk. Nulling the field afterwards makes the
                // next useStream reopen the file and, once append is true, carry its entries over.
                if (zipStream != null) zipStream.close();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            zipStream = null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns true when a new entry was written and false when the name was already recorded. A
     * directory returns true regardless of its children's results.
     */
    public final boolean addFileToZip(ZipOutputStream zipStream, File sourcePathFile, String relativePath) {
        try {
            if (sourcePathFile.isDirectory()) {
                String folderPath;
                // relativePath is used as is when y18.b0 matches it against "/". Otherwise "/" is
                // appended, so "docs" becomes "docs/".
                if (y18.b0(relativePath, "/", false)) {
                    folderPath = relativePath;
                } else {
                    folderPath = relativePath + "/";
                }
                ZipEntry folderEntry = new ZipEntry(folderPath);
                String name = folderEntry.getName();
                name.getClass();
                // A directory already recorded is not descended into again.
                if (!addedNames.add(name)) return false;
                zipStream.putNextEntry(folderEntry);
                zipStream.closeEntry();
                DirectoryEntries entries = new DirectoryEntries(sourcePathFile);
                try {
                    Iterator it = entries.iterator();
                    while (((EntryIterator) it).delegate.hasNext()) {
                        File file = (File) ((EntryIterator) it).next();
                        // Child paths are joined with "/", so a.txt under docs is stored as
                        // docs/a.txt.
                        addFileToZip(zipStream, file, relativePath + "/" + file.getName());
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(entries, th);
                    }
                }
                // entries is closed on both paths: with the failure on error and with null on
                // success.
                CloseableKt.closeFinally(entries, (Throwable) null);
                return true;
            } else {
                // The input is opened before the name check, so a missing file throws even when
                // its name is a duplicate.
                FileInputStream fileInputStream = new FileInputStream(sourcePathFile);
                boolean added;
                try {
                    added = addedNames.add(relativePath);
                    if (added) {
                        ZipEntry zipEntry = new ZipEntry(relativePath);
                        zipStream.putNextEntry(zipEntry);
                        try {
                            // closeEntry runs in finally, so a failed copy still ends the entry
                            // before the error propagates.
                            ByteStreamsKt.copyTo(fileInputStream, zipStream, 8192);
                        } finally {
                            zipStream.closeEntry();
                        }
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        ii9.x(fileInputStream, th);
                    }
                }
                fileInputStream.close();
                return added;
            }
        } catch (Throwable th) {
            // Checked I/O errors escape unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Runs out against the open stream and returns its result. The stream is flushed and stays
     * open for further calls until close.
     */
    public final synchronized Object useStream(ObjectFunction out) {
        try {
            try {
                ZipOutputStream objOut = zipStream;
                if (objOut == null) {
                    objOut = openStream();
                    // -1 selects the default Deflater compression level.
                    objOut.setLevel(-1);
                    ZipOutputStream zip = zipStream;
                    if (zip != null) {
                        try {
                            zip.close();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                    zipStream = objOut;
                }
                Object result = out.invoke(objOut);
                objOut.flush();
                // Set only after a successful write, so the archive is carried over on the next
                // reopen.
                append = true;
                return result;
            } catch (NullPointerException e) {
                // Retry once with a fresh stream
                ZipOutputStream zip = zipStream;
                // After a NullPointerException the current stream is closed, a new one opened and
                // out run a second time. out can therefore be invoked twice for one call.
                if (zip != null) {
                    try {
                        zip.close();
                    } catch (RuntimeException closeError) {
                        throw closeError;
                    } catch (Exception closeError) {
                        // ignored
                    }
                }
                ZipOutputStream objOut = openStream();
                objOut.setLevel(-1);
                zipStream = objOut;
                Object result = out.invoke(objOut);
                objOut.flush();
                return result;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * A zip stream can't be appended to a finished archive, so a reopening moves the archive aside
     * and copies its entries into the new stream before anything else is written.
     */
    private ZipOutputStream openStream() throws IOException {
        // The old archive is renamed to the output path plus ".prev" while its entries are copied.
        File previous = new File(outputFile.getPath() + ".prev");
        // Entries are copied only when append is set and the rename succeeds. Otherwise the
        // FileOutputStream starts the file empty.
        boolean keep = append && outputFile.renameTo(previous);
        ZipOutputStream stream = new ZipOutputStream(new FileOutputStream(outputFile));
        if (keep) {
            ZipInputStream entries = new ZipInputStream(new FileInputStream(previous));
            try {
                for (ZipEntry entry = entries.getNextEntry(); entry != null; entry = entries.getNextEntry()) {
                    // Each entry is rewritten by name only, so its data is compressed again by the
                    // new stream and its other metadata is not kept.
                    stream.putNextEntry(new ZipEntry(entry.getName()));
                    ByteStreamsKt.copyTo(entries, stream, 8192);
                    stream.closeEntry();
                }
            } finally {
                entries.close();
            }
            // The .prev file is deleted only after every entry was copied. If copying throws, it
            // stays on disk.
            previous.delete();
        }
        return stream;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable leave as itself. The method never returns
        // normally, so callers write throw rethrow(th).
        throw (T) thrown;
    }
}
