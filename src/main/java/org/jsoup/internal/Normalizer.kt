/*
 * Converts manga data between database entities, relation objects and UI models by copying fields
 * one by one, and also supplies a pass-through Glide transcoder and two string-normalising
 * helpers. A relation object holds two entities and is flattened into one model, with its id taken
 * from the non-manga side and the display fields from the manga entity. Most mappers come in
 * inverse pairs, so a round trip keeps every field that both types share. Every helper lives on
 * the companion and is marked @JvmStatic, so Java code can call it as a static method. None of
 * them keeps any state.
 */
package org.jsoup.internal

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.prinonor.data.db.entity.currentSource.CurrentSourceEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity
import com.prinonor.data.db.entity.recentManga.RecentMangaEntity
import com.prinonor.data.db.relations.FavoriteAndManga
import com.prinonor.data.db.relations.MangaAndMangaInfo
import com.prinonor.data.db.relations.RecentAndManga
import com.prinonor.ui.base.model.CheckedMangaModel
import com.prinonor.ui.base.model.CurrentSource
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.MangaInfoExtended
import com.prinonor.ui.base.model.MangaPreference
import com.prinonor.ui.base.model.RecentManga
import java.util.Locale

/**
 * Declared with Any as both the input and output type, so it can fill a transcoder slot without
 * changing what the resource holds.
 */
class Normalizer : ResourceTranscoder<Any, Any> {

    /**
     * Returns the same Resource instance and ignores options, so nothing is decoded, copied or
     * recycled here.
     */
    override fun transcode(resource: Resource<Any>, options: Options): Resource<Any> {
        // unit adapter
        return resource
    }

    companion object {
        /**
         * Exposed as a static field to Java, and because the class has no fields, this one
         * instance can be shared by all callers.
         */
        @JvmField
        val UNIT_TRANSCODER = Normalizer()

        /**
         * Merges a manga entity with its info entity: id comes from the info entity, while mangaId
         * and the display fields come from the receiver. The arguments are positional, so their
         * order must follow the MangaInfoExtended constructor.
         */
        @JvmStatic
        fun MangaEntity.combine(info: MangaInfoEntity): MangaInfoExtended {
            return MangaInfoExtended(
                info.id,
                mangaId,
                name,
                imgUrl,
                urlManga,
                source,
                isNSFW,
                info.description,
                info.author,
                info.status,
                info.genres,
                info.chapters,
                info.fullName
            )
        }

        /**
         * The id, chapter and date come from the recent entry, and the name, image, URL and NSFW
         * flag come from the manga entity.
         */
        @JvmStatic
        fun RecentAndManga.toRecentManga(): RecentManga = RecentManga(
            id = recentMangaEntity.id,
            mangaId = mangaEntity.mangaId,
            name = mangaEntity.name,
            imgUrl = mangaEntity.imgUrl,
            urlManga = mangaEntity.urlManga,
            isNSFW = mangaEntity.isNSFW,
            chapter = recentMangaEntity.chapter,
            date = recentMangaEntity.date
        )

        /**
         * Builds the same model as combine, reading both entities from the relation and using
         * named arguments.
         */
        @JvmStatic
        fun MangaAndMangaInfo.toMangaInfoExtended(): MangaInfoExtended = MangaInfoExtended(
            id = mangaInfoEntity.id,
            mangaId = mangaEntity.mangaId,
            name = mangaEntity.name,
            imgUrl = mangaEntity.imgUrl,
            urlManga = mangaEntity.urlManga,
            source = mangaEntity.source,
            isNSFW = mangaEntity.isNSFW,
            description = mangaInfoEntity.description,
            author = mangaInfoEntity.author,
            status = mangaInfoEntity.status,
            genres = mangaInfoEntity.genres,
            chapters = mangaInfoEntity.chapters,
            fullName = mangaInfoEntity.fullName
        )

        /**
         * The manga entity's source becomes sourceName, while id, collection and newChaptersCount
         * come from the favorite entity.
         */
        @JvmStatic
        fun FavoriteAndManga.toCheckedManga(): CheckedMangaModel = CheckedMangaModel(
            id = favoriteMangaEntity.id,
            mangaId = mangaEntity.mangaId,
            name = mangaEntity.name,
            imgUrl = mangaEntity.imgUrl,
            urlManga = mangaEntity.urlManga,
            sourceName = mangaEntity.source,
            isNSFW = mangaEntity.isNSFW,
            isDownload = mangaEntity.isDownload,
            collection = favoriteMangaEntity.collection,
            newChaptersCount = favoriteMangaEntity.newChaptersCount
        )

        /**
         * Copies the seven fields that Manga and MangaEntity share; MangaEntity.toDTO reverses
         * this.
         */
        @JvmStatic
        fun Manga.toEntity(): MangaEntity = MangaEntity(
            mangaId = mangaId,
            name = name,
            imgUrl = imgUrl,
            urlManga = urlManga,
            isNSFW = isNSFW,
            isDownload = isDownload,
            source = source
        )

        @JvmStatic
        fun FavoriteManga.toEntity(): FavoriteMangaEntity = FavoriteMangaEntity(
            id = id,
            mangaId = mangaId,
            collection = collection,
            newChaptersCount = newChaptersCount
        )

        /**
         * Together with CurrentSource.toEntity, this gives a lossless round trip over id and
         * source.
         */
        @JvmStatic
        fun CurrentSourceEntity.toDTO(): CurrentSource = CurrentSource(
            id = id,
            source = source
        )

        @JvmStatic
        fun CurrentSource.toEntity(): CurrentSourceEntity = CurrentSourceEntity(
            id = id,
            source = source
        )

        @JvmStatic
        fun MangaEntity.toDTO(): Manga = Manga(
            mangaId = mangaId,
            name = name,
            imgUrl = imgUrl,
            urlManga = urlManga,
            isNSFW = isNSFW,
            isDownload = isDownload,
            source = source
        )

        /**
         * Only mangaId is passed, so every other FavoriteManga field takes its constructor
         * default.
         */
        @JvmStatic
        fun Manga.toFavorite(): FavoriteManga = FavoriteManga(
            mangaId = mangaId
        )

        @JvmStatic
        fun MangaPreferenceEntity.toDTO(): MangaPreference = MangaPreference(
            id = id,
            mangaId = mangaId,
            webtoon = webtoon,
            reversed = reversed,
            customBR = customBR,
            tapSwap = tapSwap,
            volumeSwap = volumeSwap,
            volumeSwapInvert = volumeSwapInvert,
            br = br
        )

        /**
         * Named arguments make the different argument order harmless, and each of the nine
         * preference fields maps back to the field of the same name.
         */
        @JvmStatic
        fun MangaPreference.toEntity(): MangaPreferenceEntity = MangaPreferenceEntity(
            id = id,
            mangaId = mangaId,
            webtoon = webtoon,
            reversed = reversed,
            customBR = customBR,
            br = br,
            tapSwap = tapSwap,
            volumeSwap = volumeSwap,
            volumeSwapInvert = volumeSwapInvert
        )

        /**
         * Maps sourceName back to source, reversing the rename done in toCheckedManga.
         */
        @JvmStatic
        fun CheckedMangaModel.toManga(): Manga = Manga(
            mangaId = mangaId,
            name = name,
            imgUrl = imgUrl,
            urlManga = urlManga,
            isNSFW = isNSFW,
            isDownload = isDownload,
            source = sourceName
        )

        @JvmStatic
        fun MangaInfoExtended.toMangaEntity(): MangaEntity = MangaEntity(
            mangaId = mangaId,
            name = name,
            imgUrl = imgUrl,
            urlManga = urlManga,
            isNSFW = isNSFW,
            source = source
        )

        /**
         * Along with toMangaEntity, this splits the extended model into the two entities that
         * combine merges.
         */
        @JvmStatic
        fun MangaInfoExtended.toMangaInfoEntity(): MangaInfoEntity = MangaInfoEntity(
            id = id,
            mangaId = mangaId,
            description = description,
            author = author,
            status = status,
            genres = genres,
            chapters = chapters,
            fullName = fullName
        )

        @JvmStatic
        fun lowerCase(s: String?): String {
            // A null input gives an empty string. The fixed English locale keeps results the same
            // on every device, so for example "TITLE" always becomes "title" and never uses the
            // Turkish dotless ı.
            return s?.lowercase(Locale.ENGLISH) ?: ""
        }

        @JvmStatic
        fun normalize(s: String?): String {
           // Lowercases first and then strips leading and trailing whitespace, so " One Piece "
           // becomes "one piece" and null becomes "".
           return lowerCase(s).trim()
        }
    }
}
