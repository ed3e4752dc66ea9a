/*
 * Lists a directory lazily as File entries from one DirectoryStream opened in the constructor.
 * Iterate it only once, then close it.
 */
package com.prinonor.core.utils

import java.io.File
import java.nio.file.Files

class FileSequenceStreamImpl(
    dir: File,
) : Sequence<File>, AutoCloseable {

    private val stream = Files.newDirectoryStream(dir.toPath())

    override fun close() {
        stream.close()
    }

    override fun iterator(): Iterator<File> {
        return MappingIterator(stream.iterator())
    }
}
