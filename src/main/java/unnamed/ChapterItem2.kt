package unnamed

import kotlinx.serialization.Serializable

/**
 * A chapter as ActionDispatcher2's migration (its default kind) writes it back into manga_info.chapters
 * (JSON, the same fields as Chapter). The caller leaves the tenth field to its default (null: the
 * default mask 512), so nothing else of it is in the files.
 */
@Serializable
class ChapterItem2(
    val id: Long,
    val name: String,
    val url: String,
    @JvmField val isRead: Boolean,
    val new: Boolean,
    val free: Boolean,
    val path: String,
    @JvmField val progress: Float,
    val lastReadPage: Int,
    val extra: String? = null,
) {
    /** The caller's form: the fields, then the mask of those left to their default (512: extra). */
    constructor(
        id: Long, name: String, url: String, isRead: Boolean, new: Boolean, free: Boolean, path: String,
        progress: Float, lastReadPage: Int, extra: String?, defaults: Int,
    ) : this(id, name, url, isRead, new, free, path, progress, lastReadPage, if (defaults and 512 != 0) null else extra)
}
