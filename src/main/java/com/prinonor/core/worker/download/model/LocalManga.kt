/*
 * Pairs a manga id with a set of URI strings. It has value equality on both, so two instances with
 * the same id and the same URIs, in any order, are equal.
 */
package com.prinonor.core.worker.download.model

class LocalManga(
    val mangaId: Long,
    val uris: Set<String>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalManga) return false

        if (mangaId != other.mangaId) return false
        if (uris != other.uris) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mangaId.hashCode()
        result = 31 * result + uris.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalManga(mangaId=$mangaId, uris=$uris)"
    }
}
