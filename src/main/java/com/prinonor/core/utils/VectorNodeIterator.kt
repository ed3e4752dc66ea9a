/*
 * Goes through the group's direct child nodes in order by passing each call to the group's own
 * iterator.
 */
package com.prinonor.core.utils

import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorNode

class VectorNodeIterator(
    group: VectorGroup,
) : Iterator<VectorNode> {
    private val upstream = group.iterator()

    override fun hasNext() = upstream.hasNext()

    override fun next() = upstream.next()
}
