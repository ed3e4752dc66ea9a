package com.prinonor.data.preference.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A content source's domains (parse, main, auth) and whether it is enabled; stored as JSON under
 * "<source>_config". Every element is optional: the domains default to null, enabled to true.
 */
@Serializable
data class SourceConfigPref(
    @SerialName("parse_domain") @JvmField val parseDomain: String? = null,
    @SerialName("main_domain") @JvmField val mainDomain: String? = null,
    @SerialName("auth_domain") @JvmField val authDomain: String? = null,
    @JvmField val enabled: Boolean = true,
) {
    companion object {
        /** copy() as the Java callers call it: a field whose bit is set in mask keeps the config's value. */
        @JvmStatic
        fun copy(config: SourceConfigPref, parseDomain: String?, mainDomain: String?, authDomain: String?, mask: Int): SourceConfigPref =
            config.copy(
                if (mask and 1 != 0) config.parseDomain else parseDomain,
                if (mask and 2 != 0) config.mainDomain else mainDomain,
                if (mask and 4 != 0) config.authDomain else authDomain,
                config.enabled,
            )
    }
}
