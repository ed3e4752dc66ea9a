/*
 * Turns a Path iterator into a File iterator, converting each path only when next() is called.
 */
package com.prinonor.core.utils

import java.io.File
import java.nio.file.Path

class MappingIterator(
    private val upstream: Iterator<Path>,
) : Iterator<File> {
    override fun hasNext() = upstream.hasNext()

    override fun next(): File = upstream.next().toFile()
}
