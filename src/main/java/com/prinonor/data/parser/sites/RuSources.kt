/*
 * Holds a fixed catalogue of Source descriptors for Russian-language sites, plus three nested
 * lists built from them. Each constant is created once, when the RuSources object initializes, and
 * keeps index 0. The lists copy the constants and number the copies from 1 by position. The
 * default list is a prefix of the premium list, which is in turn a prefix of the full list, so a
 * source keeps the same index in all three.
 */
package com.prinonor.data.parser.sites

/**
 * Properties initialize top to bottom on first access to the object. The three lists must
 * therefore stay below every constant they name, and each list must stay below the list it
 * extends.
 */
object RuSources {

    /**
     * Omits hasAuthorization, so it takes the constructor default of false. Like every constant
     * here, it keeps index 0, because only the copies inside the lists are renumbered.
     */
    val DUMMYSOURCE: Source =
        Source(
            id = "dummy",
            parseDomain = "https://dum.my",
            mainDomain = "https://dum.my",
            reportPath = "/report",
            mangaPath = "/",
            name = "Dummy",
            icon = "https://dum.my/icon.png",
            hint = null
        )

    @JvmField val READMANGA:Source =
        Source(
            id = "readmanga",
            parseDomain = "https://3.readmanga.ru",
            mainDomain = "https://3.readmanga.ru",
            reportPath = "/page/copyright_holders",
            mangaPath = "/",
            name = "ReadManga",
            icon = "https://resrm.rmr.rocks/static/apple-touch-icon-3162037c9df9f28dca0f9a4092cb0f65.png",
            hint = "RM",
            hasAuthorization = true
        )

    /**
     * Every entry keeps its domains without a trailing slash and gives reportPath and mangaPath
     * with a leading slash; a new entry should follow the same form.
     */
    @JvmField val USAGI:Source =
        Source(
            id = "usagi",
            parseDomain = "https://web.usagi.one",
            mainDomain = "https://web.usagi.one",
            reportPath = "/page/copyright_holders",
            mangaPath = "/",
            name = "Usagi",
            icon = "https://res.usagi.one/static/apple-touch-icon-b2ee6dd9288e6c61b982a917ec296713.png",
            hint = "US",
            hasAuthorization = true
        )

    /**
     * hint may be null, as here. Every entry that sets a hint uses a two-character code.
     */
    @JvmField val MINTMANGA:Source =
        Source(
            id = "mintmanga",
            parseDomain = "https://2.mintmanga.one",
            mainDomain = "https://2.mintmanga.one",
            reportPath = "/page/copyright_holders",
            mangaPath = "/",
            name = "MintManga",
            icon = "https://resmm.rmr.rocks/static/apple-touch-icon-8fff291039c140493adb0c7ba81065ad.png",
            hint = null,
            hasAuthorization = true
        )

    @JvmField val SELFMANGA:Source =
        Source(
            id = "selfmanga",
            parseDomain = "https://selfmanga.live",
            mainDomain = "https://selfmanga.live",
            reportPath = "/page/copyright_holders",
            mangaPath = "/",
            name = "SelfManga",
            icon = "https://ressm.rmr.rocks/static/apple-touch-icon-a769ea533d811b73ac3eedde658bb1d3.png",
            hint = "SM",
            hasAuthorization = true
        )

    @JvmField val SEIMANGA:Source =
        Source(
            id = "seimanga",
            parseDomain = "https://1.seimanga.me",
            mainDomain = "https://1.seimanga.me",
            reportPath = "/page/copyright_holders",
            mangaPath = "/",
            name = "SeiManga",
            icon = "https://ressei.rmr.rocks/static/apple-touch-icon-543c58957ba3441af8c0f3a425bd264b.png",
            hint = "SE",
            hasAuthorization = true
        )

    /**
     * parseDomain and mainDomain differ here. The parseDomain API base is shared with HENTAILIB
     * and SLASHLIB, while each of the three has its own mainDomain, so only id or mainDomain tells
     * these entries apart.
     */
    @JvmField val MANGALIB:Source =
        Source(
            id = "mangalib",
            parseDomain = "https://api.cdnlibs.org/api",
            mainDomain = "https://test-front.mangalib.me",
            reportPath = "/ru/doc/3--copyright",
            mangaPath = "/ru/manga/",
            name = "MangaLib",
            icon = "https://test-front.mangalib.me/static/images/logo/ml/icon-180.png?b1de7d5a863c62daa4515d880721d265",
            hint = "ML",
            hasAuthorization = true
        )

    /**
     * Same reportPath and mangaPath as MANGALIB; only id, mainDomain, name, icon and hint differ.
     */
    @JvmField val HENTAILIB:Source =
        Source(
            id = "hentailib",
            parseDomain = "https://api.cdnlibs.org/api",
            mainDomain = "https://v1.hentailib.org",
            reportPath = "/ru/doc/3--copyright",
            mangaPath = "/ru/manga/",
            name = "HentaiLib",
            icon = "https://hentailib.me/static/images/logo/hl/icon-180.png?b1de7d5a863c62daa4515d880721d265",
            hint = null,
            hasAuthorization = true
        )

    @JvmField val SLASHLIB:Source =
        Source(
            id = "slashlib",
            parseDomain = "https://api.cdnlibs.org/api",
            mainDomain = "https://v2.shlib.life",
            reportPath = "/ru/doc/3--copyright",
            mangaPath = "/ru/manga/",
            name = "SlashLib",
            icon = "https://slashlib.me/static/images/logo/sl/icon-180.png?b1de7d5a863c62daa4515d880721d265",
            hint = "SL",
            hasAuthorization = true
        )

    val REMANGA: Source =
        Source(
            id = "remanga",
            parseDomain = "https://api.remanga.org",
            mainDomain = "https://remanga.org",
            reportPath = "/copyright",
            mangaPath = "/manga/",
            name = "ReManga",
            icon = "https://remanga.org/icon.png",
            hint = "RE",
            hasAuthorization = true
        )

    /**
     * Sets hasAuthorization to false explicitly, which matches the constructor default; the
     * entries above this one all set it to true.
     */
    val DESU:Source =
        Source(
            id = "desu",
            parseDomain = "https://desu.city",
            mainDomain = "https://desu.city",
            reportPath = "/help/copyright",
            mangaPath = "/manga/",
            name = "Desu",
            icon = "https://desu.city/apple-touch-icon.png",
            hint = "DE",
            hasAuthorization = false
        )

    /**
     * name may hold Cyrillic text, as here, while id stays a lowercase ASCII key.
     */
    val MANGACHAN:Source =
        Source(
            id = "mangachan",
            parseDomain = "https://im.manga-chan.me",
            mainDomain = "https://im.manga-chan.me",
            reportPath = "/contact",
            mangaPath = "/manga/",
            name = "Манга-тян",
            icon = "https://im.manga-chan.me/favicon.ico",
            hint = "MC",
            hasAuthorization = false
        )

    val YAOICHAN:Source =
        Source(
            id = "yaoichan",
            parseDomain = "https://v8.yaoi-chan.me",
            mainDomain = "https://v8.yaoi-chan.me",
            reportPath = "/contact",
            mangaPath = "/manga/",
            name = "Яой-тян",
            icon = "https://v8.yaoi-chan.me/favicon.ico",
            hint = null,
            hasAuthorization = false
        )

    val HENTAICHAN:Source =
        Source(
            id = "hentaichan",
            parseDomain = "https://x4.h-chan.me",
            mainDomain = "https://x4.h-chan.me",
            reportPath = "/contact",
            mangaPath = "/manga/",
            name = "Хентай-тян",
            icon = "https://x3.h-chan.me/favicon.ico",
            hint = null,
            hasAuthorization = false
        )

    /**
     * id is not derived from the constant name: this one drops the underscore, so lookups must use
     * the id string rather than the Kotlin name.
     */
    val NINEMANGA_RU:Source =
        Source(
            id = "ninemangaru",
            parseDomain = "https://ru.ninemanga.com",
            mainDomain = "https://ru.ninemanga.com",
            reportPath = "/",
            mangaPath = "/manga/",
            name = "NineManga",
            icon = "https://ru.ninemanga.com/favicon.png",
            hint = "9M",
            hasAuthorization = false
        )

    val NEWMANGA:Source =
        Source(
            id = "newmanga",
            parseDomain = "https://api.newmanga.org",
            mainDomain = "https://newmanga.org",
            reportPath = "/document/copyright",
            mangaPath = "/manga/",
            name = "NewManga",
            icon = "https://newmanga.org/favicon.ico?v=2",
            hint = null,
            hasAuthorization = false
        )

    val COMXLIFE:Source =
        Source(
            id = "comxlife",
            parseDomain = "https://comx.life",
            mainDomain = "https://comx.life",
            reportPath = "/avtorskie-prava-com-xlife.html",
            mangaPath = "/",
            name = "ComXLife",
            icon = "https://comx.life//favicon.ico",
            hint = "CX",
            hasAuthorization = false
        )

    val MANGABUFF:Source =
        Source(
            id = "mangabuff",
            parseDomain = "https://mangabuff.ru",
            mainDomain = "https://mangabuff.ru",
            reportPath = "/copyright",
            mangaPath = "/manga/",
            name = "MangaBuff",
            icon = "https://mangabuff.ru/apple-touch-icon.png",
            hint = "MB",
            hasAuthorization = true
        )

    val SENKURO:Source =
        Source(
            id = "senkuro",
            parseDomain = "https://api.senkuro.me",
            mainDomain = "https://senkuro.me",
            reportPath = "/copyright",
            mangaPath = "/manga/",
            name = "Senkuro",
            icon = "https://senkuro.me/favicon.ico",
            hint = "SK",
            hasAuthorization = true
        )

    val RUMANGALIST:Source =
        Source(
            id = "rumangalist",
            parseDomain = "https://rumangalist.org",
            mainDomain = "https://rumangalist.org",
            reportPath = "/copyright",
            mangaPath = "/manga/",
            name = "RuMangaList",
            icon = "https://rumangalist.org/icons/favicon.png",
            hint = "RL",
            hasAuthorization = true
        )


    //Источники доступные по-умолчанию
    val RuDefaultSources: List<Source> = listOf(
        READMANGA,
        USAGI,
        REMANGA,
        MANGALIB,
        MANGABUFF,
        SENKURO
    ).mapIndexed { i, source -> source.copy(index = i + 1) }

    /**
     * The default list above numbers its six entries 1 to 6 through mapIndexed with i + 1. This
     * list appends six more sources to those already numbered copies and renumbers the whole list.
     * The first six keep 1 to 6 because their positions do not change, COMXLIFE becomes 7 and
     * NINEMANGA_RU becomes 12. Since copy replaces only index and data class equality compares
     * every property, a copy equals its counterpart in another list but not the bare constant,
     * whose index is 0.
     */
    val RuPremiumSources: List<Source> = (RuDefaultSources + listOf(
        COMXLIFE,
        SEIMANGA,
        SELFMANGA,
        MANGACHAN,
        DESU,
        NINEMANGA_RU
    )).mapIndexed { i, source -> source.copy(index = i + 1) }

    /**
     * Follows the same pattern: the twelve premium entries keep 1 to 12, and the five added
     * sources take 13 to 17, giving 17 entries in total.
     */
    val RuFullSources: List<Source> = (RuPremiumSources + listOf(
        MINTMANGA,
        SLASHLIB,
        HENTAILIB,
        YAOICHAN,
        HENTAICHAN
    )).mapIndexed { i, source -> source.copy(index = i + 1) }

}
