package unnamed

import kotlinx.serialization.Serializable

/**
 * A social network link from the backend's remote config ("socials": id and url); RemoteConfigFetcher
 * stores the list as JSON. The class is in no file: written from that caller and SocialLinkSerializer's
 * descriptor (com.prinonor.data.remote.model.SocialLink: id, url).
 */
@Serializable
data class SocialLink(val id: String, val url: String)
