package unnamed

import kotlinx.serialization.Serializable

/**
 * A content source's domains (parse, main, auth) and whether it is enabled; stored as JSON under
 * "<source>_config".
 */
@Serializable
data class DomainConfig(
    @JvmField val parseDomain: String?,
    @JvmField val mainDomain: String?,
    @JvmField val authDomain: String?,
    @JvmField val enabled: Boolean,
) {
    companion object {
        /** copy() as the Java callers call it: a field whose bit is set in mask keeps the config's value. */
        @JvmStatic
        fun copy(config: DomainConfig, parseDomain: String?, mainDomain: String?, authDomain: String?, mask: Int): DomainConfig =
            config.copy(
                if (mask and 1 != 0) config.parseDomain else parseDomain,
                if (mask and 2 != 0) config.mainDomain else mainDomain,
                if (mask and 4 != 0) config.authDomain else authDomain,
                config.enabled,
            )
    }
}
