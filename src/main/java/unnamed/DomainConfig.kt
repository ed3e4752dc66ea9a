package unnamed

import com.prinonor.data.preference.model.SourceConfigPref

/**
 * A source's domains and enabled flag: the stored "<source>_config" (SourceConfigPref, the same four
 * fields under the same JSON names RemoteConfigFetcher reads).
 */
typealias DomainConfig = SourceConfigPref
