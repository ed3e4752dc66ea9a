/*
 * Describes one source site: its key, domains, relative paths, display name, icon, optional hint,
 * list position and authorization flag.
 */
package com.prinonor.data.parser.sites

data class Source(
    @JvmField val id: String,
    @JvmField val parseDomain: String,
    val mainDomain: String,
    val reportPath: String,
    val mangaPath: String,
    val name: String,
    val icon: String,
    val hint: String? = null,
    val index: Int = 0,
    val hasAuthorization: Boolean = false
) {
    companion object
}
