/*
 * Gathers static tables and helpers in one companion object: arrays of vector-drawable attribute
 * ids, site entries, a chain of schema migration steps from version 1 to 39, HTML tag-name lists
 * and text-field color and shape tokens. Alongside them sit focus-search geometry for choosing the
 * next rectangle in a direction, JSON parse entry points, response-body readers, a character-tree
 * builder and a dependency-graph cycle check. Several Compose functions build browser and search
 * screens. Each one opens a restart group and packs the change state of its parameters into dirty
 * bit masks. It skips its body when nothing changed and registers itself to rerun with the same
 * arguments. Every field is set once, in declaration order, when the companion is first
 * initialized.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Composer
import org.jetbrains.compose.resources.StringResource
import android.graphics.Rect
import android.view.View
import java.io.Serializable
import java.nio.charset.Charset
import java.util.Arrays

abstract class SharedUtils {

    /**
     * None of the companion members calls this, so an implementation has no effect on them.
     */
    abstract fun createSerializerFactory(): wr4

    /**
     * Initializers run top to bottom when the companion is first used. The color fields below read
     * fields declared before them, so each one picks up the value its source already holds at that
     * moment.
     */
    companion object {
        /**
         * When this array is passed to obtainAttributes or obtainStyledAttributes, the values in
         * the returned TypedArray are indexed by position in the array. Here name is 0, tint is 1
         * and viewportHeight is 8, so reordering the ids shifts every index a reader uses.
         */
        @JvmField
        val vectorDrawableAttrs = intArrayOf(
            android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight
        )

        /**
         * Eight group-level ids. In a TypedArray read with this array, pivotX sits at index 1 and
         * translateY at 7.
         */
        @JvmField
        val groupAttrs = intArrayOf(
            android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY
        )

        /**
         * Fourteen path ids, from name at index 0 to fillType at 13. Fill and stroke ids are
         * interleaved, so a reader has to use these exact positions.
         */
        @JvmField
        val pathAttrs = intArrayOf(
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType
        )

        /**
         * A clip path carries only a name and path data, at indices 0 and 1.
         */
        @JvmField
        val clipPathAttrs = intArrayOf(android.R.attr.name, android.R.attr.pathData)

        /**
         * The three chip shape fields each build an na1 from an int key, false and a holder
         * object. They differ only in those arguments.
         */
        @JvmField
        val chipShapeSmall = na1(-626828833, false, x6(11.toByte()))

        @JvmField
        val chipShapeMedium = na1(1022627407, false, va1(12.toByte()))

        @JvmField
        val chipShapeLarge = na1(49944585, false, va1(13.toByte()))

        /**
         * Each site entry passes af7 three strings in the same order: a lowercase id, a display
         * title and a base address. Keep that order when adding a site, because all three are
         * strings and a swap would still compile.
         */
        @JvmField
        val readmangaSite = af7("readmanga", "ReadManga", "https://a.zazaza.me")

        @JvmField
        val mintmangaSite = af7("mintmanga", "MintManga", "https://2.mintmanga.one")

        @JvmField
        val selfmangaSite = af7("selfmanga", "SelfManga", "https://1.selfmanga.live")

        /**
         * This entry and the next two share one base address, so only their ids and titles tell
         * them apart.
         */
        @JvmField
        val mangalibSite = af7("mangalib", "MangaLib", "https://api.cdnlibs.org")

        @JvmField
        val hentailibSite = af7("hentailib", "HentaiLib", "https://api.cdnlibs.org")

        @JvmField
        val slashlibSite = af7("slashlib", "SlashLib", "https://api.cdnlibs.org")

        @JvmField
        val remangaSite = af7("remanga", "ReManga", "https://api.remanga.org")

        @JvmField
        val desuSite = af7("desu", "Desu", "https://desu.uno")

        /**
         * The titles of this entry and the next two are in Cyrillic, while the ids stay lowercase
         * Latin.
         */
        @JvmField
        val mangachanSite = af7("mangachan", "Манга-тян", "https://im.manga-chan.me")

        @JvmField
        val yaoichanSite = af7("yaoichan", "Яой-тян", "https://v18.yaoi-chan.me")

        @JvmField
        val hentaichanSite = af7("hentaichan", "Хентай-тян", "https://x13.h-chan.me")

        // Database migrations, one per schema version step.
        @JvmField val migration1To2 = p65(1, 2, w81(22.toByte()))
        /**
         * Each p65 call gets a from-version, a to-version exactly one higher, and a step object.
         * The pairs run from 1 to 2 through 38 to 39 without a gap, so a database at any version
         * from 1 to 38 has a contiguous path of single steps up to 39.
         */
        @JvmField val migration2To3 = p65(2, 3, w81(24.toByte()))
        @JvmField val migration3To4 = p65(3, 4, jt1(6.toByte()))
        @JvmField val migration4To5 = p65(4, 5, jt1(16.toByte()))
        @JvmField val migration5To6 = p65(5, 6, jt1(17.toByte()))
        @JvmField val migration6To7 = p65(6, 7, jt1(18.toByte()))
        @JvmField val migration7To8 = p65(7, 8, jt1(19.toByte()))
        @JvmField val migration8To9 = p65(8, 9, jt1(20.toByte()))
        @JvmField val migration9To10 = p65(9, 10, jt1(21.toByte()))
        @JvmField val migration10To11 = p65(10, 11, jt1(22.toByte()))
        @JvmField val migration11To12 = p65(11, 12, jt1(3.toByte()))
        @JvmField val migration12To13 = p65(12, 13, jt1(14.toByte()))
        @JvmField val migration13To14 = p65(13, 14, jt1(23.toByte()))
        @JvmField val migration14To15 = p65(14, 15, jt1(24.toByte()))
        @JvmField val migration15To16 = p65(15, 16, jt1(25.toByte()))
        @JvmField val migration16To17 = p65(16, 17, jt1(26.toByte()))
        @JvmField val migration17To18 = p65(17, 18, jt1(27.toByte()))
        @JvmField val migration18To19 = p65(18, 19, jt1(28.toByte()))
        @JvmField val migration19To20 = p65(19, 20, jt1(29.toByte()))
        /**
         * The byte tags passed to jt1 and w81 do not rise with the version numbers. Only the first
         * two arguments tie a step to its place in the chain.
         */
        @JvmField val migration20To21 = p65(20, 21, w81(23.toByte()))
        @JvmField val migration21To22 = p65(21, 22, w81(25.toByte()))
        @JvmField val migration22To23 = p65(22, 23, w81(26.toByte()))
        @JvmField val migration23To24 = p65(23, 24, w81(27.toByte()))
        @JvmField val migration24To25 = p65(24, 25, w81(28.toByte()))
        @JvmField val migration25To26 = p65(25, 26, w81(29.toByte()))
        @JvmField val migration26To27 = p65(26, 27, jt1(0.toByte()))
        @JvmField val migration27To28 = p65(27, 28, jt1(1.toByte()))
        @JvmField val migration28To29 = p65(28, 29, jt1(2.toByte()))
        @JvmField val migration29To30 = p65(29, 30, jt1(4.toByte()))
        @JvmField val migration30To31 = p65(30, 31, jt1(5.toByte()))
        @JvmField val migration31To32 = p65(31, 32, jt1(7.toByte()))
        @JvmField val migration32To33 = p65(32, 33, jt1(8.toByte()))
        @JvmField val migration33To34 = p65(33, 34, jt1(9.toByte()))
        @JvmField val migration34To35 = p65(34, 35, jt1(10.toByte()))
        @JvmField val migration35To36 = p65(35, 36, jt1(11.toByte()))
        @JvmField val migration36To37 = p65(36, 37, jt1(12.toByte()))
        @JvmField val migration37To38 = p65(37, 38, jt1(13.toByte()))
        /**
         * This is the last step, so 39 is the newest version these fields reach. A further schema
         * change would add a 39-to-40 entry after this one.
         */
        @JvmField val migration38To39 = p65(38, 39, jt1(15.toByte()))

        // HTML tag name sets.
        @JvmField val headEmptyTags = arrayOf("base", "basefont", "bgsound", "command", "link")
        /**
         * Every tag list from here to htmlBreakoutTags is in ascending string order, which a
         * binary search such as Arrays.binarySearch needs. Insert new names at their sorted
         * position.
         */
        @JvmField val headRawTags = arrayOf("noframes", "style")
        @JvmField val bodyBrHtmlTags = arrayOf("body", "br", "html")
        /**
         * Holds the same three names as bodyBrHtmlTags but is a separate array object.
         */
        @JvmField val bodyBrHtmlEndTags = arrayOf("body", "br", "html")
        @JvmField val bodyBrHeadHtmlTags = arrayOf("body", "br", "head", "html")
        @JvmField val headMetaTags = arrayOf("basefont", "bgsound", "link", "meta", "noframes", "style")
        @JvmField val headContentTags = arrayOf("base", "basefont", "bgsound", "command", "link", "meta", "noframes", "script", "style", "template", "title")
        @JvmField val blockTags = arrayOf("address", "article", "aside", "blockquote", "center", "details", "dir", "div", "dl", "fieldset", "figcaption", "figure", "footer", "header", "hgroup", "menu", "nav", "ol", "p", "section", "summary", "ul")
        @JvmField val headingTags = arrayOf("h1", "h2", "h3", "h4", "h5", "h6")
        @JvmField val addressDivParagraphTags = arrayOf("address", "div", "p")
        @JvmField val definitionTags = arrayOf("dd", "dt")
        @JvmField val appletMarqueeObjectTags = arrayOf("applet", "marquee", "object")
        @JvmField val mediaParamTags = arrayOf("param", "source", "track")
        @JvmField val tablePartAndHeadTags = arrayOf("caption", "col", "colgroup", "frame", "head", "tbody", "td", "tfoot", "th", "thead", "tr")
        /**
         * Holds every name in blockTags except p, and adds button, listing and pre.
         */
        @JvmField val blockEndTags = arrayOf("address", "article", "aside", "blockquote", "button", "center", "details", "dir", "div", "dl", "fieldset", "figcaption", "figure", "footer", "header", "hgroup", "listing", "menu", "nav", "ol", "pre", "section", "summary", "ul")
        @JvmField val closableTags = arrayOf("body", "dd", "dt", "html", "li", "optgroup", "option", "p", "rb", "rp", "rt", "rtc", "tbody", "td", "tfoot", "th", "thead", "tr")
        @JvmField val formattingTags = arrayOf("a", "b", "big", "code", "em", "font", "i", "nobr", "s", "small", "strike", "strong", "tt", "u")
        @JvmField val tableSectionTags = arrayOf("tbody", "tfoot", "thead")
        @JvmField val rowAndCellTags = arrayOf("td", "th", "tr")
        @JvmField val scriptStyleTemplateTags = arrayOf("script", "style", "template")
        @JvmField val cellTags = arrayOf("td", "th")
        @JvmField val bodyCaptionColHtmlTags = arrayOf("body", "caption", "col", "colgroup", "html")
        @JvmField val tableAndRowTags = arrayOf("table", "tbody", "tfoot", "thead", "tr")
        /**
         * Equals tablePartAndHeadTags with frame and head removed.
         */
        @JvmField val tablePartTags = arrayOf("caption", "col", "colgroup", "tbody", "td", "tfoot", "th", "thead", "tr")
        /**
         * Equals tablePartTags with body and html added.
         */
        @JvmField val bodyHtmlAndTablePartTags = arrayOf("body", "caption", "col", "colgroup", "html", "tbody", "td", "tfoot", "th", "thead", "tr")
        /**
         * Same contents as tableAndRowTags, but a distinct array instance.
         */
        @JvmField val tableAndRowEndTags = arrayOf("table", "tbody", "tfoot", "thead", "tr")
        @JvmField val captionColSectionTags = arrayOf("caption", "col", "colgroup", "tbody", "tfoot", "thead")
        @JvmField val bodyCaptionColCellRowTags = arrayOf("body", "caption", "col", "colgroup", "html", "td", "th", "tr")
        @JvmField val captionColSectionRowTags = arrayOf("caption", "col", "colgroup", "tbody", "tfoot", "thead", "tr")
        @JvmField val bodyCaptionColCellTags = arrayOf("body", "caption", "col", "colgroup", "html", "td", "th")
        @JvmField val inputKeygenTextareaTags = arrayOf("input", "keygen", "textarea")
        @JvmField val tableElementTags = arrayOf("caption", "table", "tbody", "td", "tfoot", "th", "thead", "tr")
        /**
         * Same contents as tableSectionTags, but a distinct array instance.
         */
        @JvmField val tableSectionEndTags = arrayOf("tbody", "tfoot", "thead")
        @JvmField val headNoscriptTags = arrayOf("head", "noscript")
        @JvmField val bodyColSectionCellTags = arrayOf("body", "col", "colgroup", "html", "tbody", "td", "tfoot", "th", "thead", "tr")
        /**
         * Equals headContentTags without command.
         */
        @JvmField val headStartTags = arrayOf("base", "basefont", "bgsound", "link", "meta", "noframes", "script", "style", "template", "title")
        @JvmField val captionColgroupSectionTags = arrayOf("caption", "colgroup", "tbody", "tfoot", "thead")
        /**
         * h1 to h6 sort between embed and head, so they sit there to keep the ascending order
         * intact.
         */
        @JvmField val htmlBreakoutTags = arrayOf("b", "big", "blockquote", "body", "br", "center", "code", "dd", "div", "dl", "dt", "em", "embed", "h1", "h2", "h3", "h4", "h5", "h6", "head", "hr", "i", "img", "li", "listing", "menu", "meta", "nobr", "ol", "p", "pre", "ruby", "s", "small", "span", "strike", "strong", "sub", "sup", "table", "tt", "u", "ul", "var")

        /**
         * Each alias copies its source's value once, in declaration order. Tracing the chains:
         * inputColor through labelColor, hoverLabelColor, placeholderColor and prefixColor all end
         * at c71.OnSurface. errorLabelColor and the three error fields after it end at c71.Error.
         * focusIndicatorColor and focusLabelColor end at c71.Primary. Pointing one alias elsewhere
         * changes every field later in its chain.
         */
        @JvmField val primaryColor: c71 = c71.Primary
        @JvmField val extraSmallCornerShape: uk7 = uk7.CornerExtraSmall
        @JvmField val onSurfaceColor: c71 = c71.OnSurface
        @JvmField val inputColor: c71 = onSurfaceColor
        @JvmField val focusInputColor: c71 = inputColor
        @JvmField val hoverInputColor: c71 = focusInputColor
        @JvmField val errorInputColor: c71 = hoverInputColor
        @JvmField val labelColor: c71 = errorInputColor
        @JvmField val errorColor: c71 = c71.Error
        @JvmField val hoverLabelColor: c71 = labelColor
        @JvmField val errorLabelColor: c71 = errorColor
        @JvmField val onSurfaceVariantColor: c71 = c71.OnSurfaceVariant
        @JvmField val errorIndicatorColor: c71 = errorLabelColor
        @JvmField val errorSupportingColor: c71 = errorIndicatorColor
        @JvmField val errorTrailingIconColor: c71 = errorSupportingColor
        /**
         * placeholderColor reads hoverLabelColor, not an error field, so it stays c71.OnSurface
         * even though it is declared after the error chain.
         */
        @JvmField val placeholderColor: c71 = hoverLabelColor
        @JvmField val focusIndicatorColor: c71 = primaryColor
        /**
         * leadingIconColor starts the longest chain. The focus and hover icon fields,
         * supportingColor, suffixColor, hoverSupportingColor, trailingIconColor and iconColor all
         * copy down from it, so ten fields share c71.OnSurfaceVariant.
         */
        @JvmField val leadingIconColor: c71 = onSurfaceVariantColor
        @JvmField val focusLabelColor: c71 = focusIndicatorColor
        @JvmField val focusLeadingIconColor: c71 = leadingIconColor
        @JvmField val focusTrailingIconColor: c71 = focusLeadingIconColor
        @JvmField val prefixColor: c71 = placeholderColor
        @JvmField val hoverLeadingIconColor: c71 = focusTrailingIconColor
        @JvmField val hoverTrailingIconColor: c71 = hoverLeadingIconColor
        @JvmField val supportingColor: c71 = hoverTrailingIconColor
        @JvmField val suffixColor: c71 = supportingColor
        @JvmField val hoverSupportingColor: c71 = suffixColor
        /**
         * outlineColor is taken straight from c71.Outline, and no other field here reads it.
         */
        @JvmField val outlineColor: c71 = c71.Outline
        @JvmField val trailingIconColor: c71 = hoverSupportingColor
        @JvmField val iconColor: c71 = trailingIconColor
        @JvmField val fullCornerShape: uk7 = uk7.CornerFull
        @JvmField val smallSpacing: Float = 8.0f
        @JvmField val iconSize: Float = 24.0f
        @JvmField val sharedSingleton: ah3 = ah3(22.toByte())

        /**
         * Five entries, each pairing a feature name string with the long value 1.
         */
        @JvmField
        val locationFeatures: Array<kv2> = arrayOf(
            kv2("name_ulr_private", 1L),
            kv2("name_sleep_segment_request", 1L),
            kv2("support_context_feature_id", 1L),
            kv2("get_current_location", 1L),
            kv2("get_last_activity_feature_id", 1L),
        )

        /**
         * Measures the empty space between the edge of source facing the direction and the nearest
         * edge of dest. The result is clamped at 0, so touching or overlapping rects give 0. For
         * FOCUS_RIGHT with source.right 100 and dest.left 130 it returns 30; with dest.left 90 it
         * returns 0. Any other direction is passed to mo9.e and yields 0. isBetterCandidate uses
         * this gap to compare a candidate with the far edge of the current best.
         */
        @JvmStatic
        fun getDirectionalGap(direction: Int, source: Rect, dest: Rect): Int {
            val gapSize =
                when (direction) {
                    View.FOCUS_LEFT -> Math.max(0, source.left - dest.right)
                    View.FOCUS_UP -> Math.max(0, source.top - dest.bottom)
                    View.FOCUS_RIGHT -> Math.max(0, dest.left - source.right)
                    View.FOCUS_DOWN -> Math.max(0, dest.top - source.bottom)
                    else -> {
                        mo9.e("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        return 0
                    }
                }
            return gapSize
        }

        /**
         * Returns how far apart the two centers are across the direction's axis: vertical centers
         * for left and right, horizontal centers for up and down. Halving is integer division, so
         * odd sizes round down. With source top 0 and height 50 the center is 25; with dest top 40
         * and height 21 it is 50; the result is 25. Unknown directions go to mo9.e and return 0.
         */
        @JvmStatic
        fun getPerpendicularCenterDistance(direction: Int, source: Rect, dest: Rect): Int {
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                return Math.abs((source.top + source.height() / 2) - (dest.top + dest.height() / 2))
            }
            if (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN) {
                return Math.abs((source.left + source.width() / 2) - (dest.left + dest.width() / 2))
            }
            mo9.e("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            return 0
        }

        /**
         * Starts JSON parsing at startIndex. The rest of string goes to an rp3 reader, and its n()
         * result is the returned element.
         */
        @JvmStatic
        fun parseJsonElement(startIndex: Int, string: String): f54 {
            // Skip BOM (byte order mark).
            var index = startIndex
            // Only the char at startIndex is tested, so a U+FEFF later in the text is left to the
            // reader. For a string made of U+FEFF followed by [1], with startIndex 0, parsing
            // begins at index 1. When r18.u0 returns null, the index stays unchanged.
            val firstChar = r18.u0(string, startIndex)
            if (firstChar != null && firstChar == '\uFEFF') index++
            return rp3(string, index, 2.toByte()).n()
        }

        /**
         * Returns a remembered dz4 built from the owner read out of the dd1.l composition local
         * and from source passed through mm1.e0. Only a new owner, or an empty slot on first
         * composition, builds a fresh dz4. A new source does not, so the cached dz4 keeps the
         * object mm1.e0 returned when it was built. The changed argument is never read.
         */
        @JvmStatic
        fun rememberLazyFlowState(source: ka3, composer: Composer, changed: Int): ia3 {
            val owner = composer.consume(dd1.l) as sh3
            val latestSource = mm1.e0(source, composer)
            val ownerChanged = composer.changed(owner)
            var cached = composer.rememberedValue()
            // dc1.a is what rememberedValue returns for a slot that was never written. Every cache
            // in this companion compares against it to detect its first pass.
            if (ownerChanged || cached == dc1.a) {
                cached = dz4(owner, latestSource, 17.toByte())
                composer.updateRememberedValue(cached)
            }
            return cached as ia3
        }

        /**
         * Wraps in two steps: an xr0 around stateFlow with a null second argument, then a ds1
         * around that.
         */
        @JvmStatic
        fun toFlowWithCancel(stateFlow: ia3): ds1 {
            val xr = xr0(stateFlow, null)
            return ds1(xr, 3.toByte())
        }

        /**
         * Reports required fields absent from seenFieldsMask. goldenMask and not seenFieldsMask
         * leaves only the missing positions. With goldenMask 0b1011 and seenFieldsMask 0b0001 the
         * mask is 0b1010, so the names at indices 1 and 3 are looked up through serialDescriptor.g
         * and the plural wording is used. Only positions 0 to 31 fit in the Int masks. The method
         * never returns normally; it throws z65 carrying the message, the names and the serial
         * name.
         */
        @JvmStatic
        fun throwMissingFieldsException(seenFieldsMask: Int, goldenMask: Int, serialDescriptor: if7) {
            val missingFields = ArrayList<Any?>()
            val mask = goldenMask and seenFieldsMask.inv()
            for (i in 0 until 32) {
                val bit = 1 shl i
                if ((mask and bit) != 0) {
                    missingFields.add(serialDescriptor.g(i))
                }
            }

            val name = serialDescriptor.a()

            // Exactly one missing name gets the singular wording that quotes it. Any other count
            // prints the whole list in the plural wording.
            val message =
                if (missingFields.size == 1) "Field '${missingFields[0]}' is required for type " +
                        "with serial name '$name', but it was missing"
                else
                    "Fields $missingFields are required for type with serial " +
                            "name '$name', but they were missing"
            throw z65(message, null, missingFields, name)
        }

        /**
         * Copies nw0's fields into an sw0 in the order sw0 takes them: Id first, then c, b, d, e,
         * f, the negated r18.B0 result for g, showCover, h and j. b comes after c here, and a swap
         * of same-typed fields would still compile.
         */
        @JvmStatic
        fun toSerialConfig(nw: nw0, Id: Int, showCover: Boolean) =
            sw0(Id, nw.c, nw.b, nw.d, nw.e, nw.f, !r18.B0(nw.g), showCover, nw.h, nw.j)

        /**
         * Parses from index 0 and accepts only a q44. Any other element is thrown as a pf7 whose
         * text reads Value, then the element, then cannot be converted to JsonArray.
         */
        @JvmStatic
        fun parseJsonArray(string: String): q44 {
            val element = parseJsonElement(0, string)
            return element as? q44
                ?: throw unexpectedJsonTypeException(element, "JsonArray")
        }

        /**
         * Same as parseJsonArray, but it requires a t54 and names JsonObject in the message.
         */
        @JvmStatic
        fun parseJsonObject(string: String): t54 {
            val element = parseJsonElement(0, string)
            return element as? t54
                ?: throw unexpectedJsonTypeException(element, "JsonObject")
        }

        /**
         * Draws a search row: a query text field, then an action area whose content follows
         * historyUiState. A clear button is always present, and a search button appears in every
         * state except PersistentSearch. Each of the nine parameters gets a three-bit slot in
         * dirty, starting at bit 1. Those slot bits are shifted into the positions each callee
         * expects before they are passed on.
         */
        @JvmStatic
        fun SearchBarWithActions(
            query: String,
            historyUiState: ua8,
            animatedHistoryItems: qn,
            onQueryChange: ia3,
            onSearch: ia3,
            onClearSearch: ia3,
            onToggleSearchScreen: na1,
            onToggleHistoryCheckbox: ka3,
            onToggleSelectAllHistory: na1,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-700971014)
            // Slot n of dirty holds 4 shifted left by 3n when that parameter changed, and 2
            // shifted left by 3n when it did not. So query uses 4 or 2, and historyUiState uses 32
            // or 16. A slot is probed only when the caller left its two state bits at zero;
            // otherwise the caller's bits are kept.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(query)) 4 else 2) or changed else changed
            // historyUiState is compared by ordinal, so passing the same enum constant always
            // reads as unchanged.
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(historyUiState.ordinal)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(animatedHistoryItems)) 256 else 128)
            // Lambdas go through changedInstance, which compares by identity. A new lambda object
            // marks its slot changed even if it does the same thing.
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changedInstance(onQueryChange)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changedInstance(onSearch)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changedInstance(onClearSearch)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.changedInstance(onToggleSearchScreen)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.changedInstance(onToggleHistoryCheckbox)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.changedInstance(onToggleSelectAllHistory)) 67108864 else 33554432)
            // The second argument is false only when every slot reads unchanged and bit 0 is
            // clear, that is, when dirty masked with 0x2492493 equals 0x2492492. In that case
            // composer.skipToGroupEnd() runs instead of the body.
            if (composer.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
                // Both modifiers come from eh8.c on animatedHistoryItems: true for the query
                // field, false for the actions row. Each call sits in its own replace group with a
                // fixed key, so the two stay in separate slot ranges.
                composer.startReplaceGroup(676733804)
                val queryModifier = eh8.c(animatedHistoryItems, true, composer)
                composer.endReplaceGroup()
                composer.startReplaceGroup(676736205)
                val actionsModifier = eh8.c(animatedHistoryItems, false, composer)
                composer.endReplaceGroup()
                // The outer row's modifier is built from Modifier.Companion, not from a
                // caller-supplied modifier, so callers cannot resize this row.
                val rowModifier = mm1.W(bp7.f(bp7.e(Modifier.Companion, 1.0f), 56.0f), 4.0f, 0.0f, 0.0f, 0.0f, 14)
                val verticalAlignment = mp3.n
                val horizontalArrangement = vy6.c
                // The same arrangement and alignment are reused for the inner actions row further
                // down.
                val rowPolicy = k37.a(horizontalArrangement, verticalAlignment, composer, 48)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = cw0.J(composer, rowModifier)
                // Node emission follows a fixed order. First a reusable node is started, then
                // created on first insertion or reused. After that the measure policy, the
                // composition locals, the key hash and finally the modifier are applied. These
                // setters write into the node just made current, so they cannot move ahead of
                // createNode or useNode.
                composer.startReusableNode()
                val nodeFactory = ComposeUiNode.Constructor
                // inserting is true while this part of the tree is composed for the first time.
                // Later passes reuse the node already in place.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = db8.i
                ne8.e(setMeasurePolicy, composer, rowPolicy)
                val setLocalMap = db8.h
                ne8.e(setLocalMap, composer, localMap)
                val setKeyHash = db8.j
                ne8.e(setKeyHash, composer, keyHash)
                ne8.d(composer)
                val setModifier = db8.g
                ne8.e(setModifier, composer, materialized)
                // The text style comes from the gl7.a composition local, and both field colors
                // come from the d71.a color scheme. A theme change therefore reaches the field
                // even when no parameter changed.
                val textStyle = (composer.consume(gl7.a) as fl7).c
                val colorScheme = d71.a
                // Flags for r24.T: (dirty shr 9) and 0xe moves onQueryChange's slot from bits
                // 10-12 down to bits 1-3. If onQueryChange changed, dirty holds 2048, and 2048 shr
                // 9 is 4, which reads as changed in the callee's first slot. The constant
                // 0x30000000 is ORed on top.
                r24.T(
                    onQueryChange, queryModifier, false, textStyle,
                    dp0.e((composer.consume(colorScheme) as b71).p, (composer.consume(colorScheme) as b71).q, 0L, composer, 12),
                    null, uoa.E(-229531079, cv(query, 4.toByte()), composer), composer,
                    ((dirty shr 9) and 0xe) or 0x30000000, 484
                )
                val rowScope = n37.a
                // The ordinal picks the action content. Ordinal 0 places m27.t in a weighted slot.
                // Ordinal 1 calls onToggleSelectAllHistory as composable content. Ordinal 2 hands
                // onToggleSearchScreen and onToggleHistoryCheckbox to vg8.b. Each branch has its
                // own group key, so switching states replaces the previous content instead of
                // reusing it. Any other ordinal throws from yb6.k.
                when (historyUiState.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(1447130492)
                        m27.t(composer, rowScope.a(1.0f, true))
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(1447133112)
                        // onToggleSelectAllHistory's slot sits at bits 25-27. shr 21 and 0x70
                        // moves it to bits 4-6, which is the second slot, after the weighted
                        // modifier.
                        onToggleSelectAllHistory.invoke(rowScope.a(1.0f, true), composer, (dirty shr 21) and 0x70)
                        composer.endReplaceGroup()
                    }
                    2 -> {
                        composer.startReplaceGroup(1911542577)
                        // onToggleSearchScreen sits at bits 19-21 and moves to bits 1-3 through
                        // shr 18. onToggleHistoryCheckbox sits at bits 22-24 and moves to bits 7-9
                        // through shr 15. These match their first and third argument positions.
                        vg8.b(
                            onToggleSearchScreen, rowScope.a(1.0f, true), onToggleHistoryCheckbox, composer,
                            ((dirty shr 18) and 0xe) or ((dirty shr 15) and 0x380), 0
                        )
                        composer.endReplaceGroup()
                    }
                    else -> throw yb6.k(1447129082, composer, false)
                }
                // This second row starts before the outer node ends, so it becomes a child of the
                // outer row. The two endNode calls at the end close the inner row first and then
                // the outer one.
                val actionsPolicy = k37.a(horizontalArrangement, verticalAlignment, composer, 48)
                val actionsKeyHash = composer.compositeKeyHashCode.hashCode()
                val actionsLocalMap = composer.currentCompositionLocalMap
                val actionsMaterialized = cw0.J(composer, actionsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ne8.e(setMeasurePolicy, composer, actionsPolicy)
                ne8.e(setLocalMap, composer, actionsLocalMap)
                a71.l(actionsKeyHash, composer, setKeyHash, composer)
                ne8.e(setModifier, composer, actionsMaterialized)
                // The clear button is always emitted. onClearSearch's slot at bits 16-18 shifts
                // down by 15 into bits 1-3, and 0x180000 is ORed on.
                xv1.h(onClearSearch, null, false, null, null, null, gua.g, composer, ((dirty shr 15) and 0xe) or 0x180000, 62)
                // In PersistentSearch only an empty group is emitted. Each branch still has its
                // own keyed group, so the search button can be swapped in or out cleanly. In the
                // other branch, onSearch's slot at bits 13-15 shifts down by 12.
                if (historyUiState == ua8.PersistentSearch) {
                    composer.startReplaceGroup(422756976)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(422462910)
                    xv1.h(onSearch, null, false, null, null, null, gua.h, composer, ((dirty shr 12) and 0xe) or 0x180000, 62)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when the group needs no restart. Otherwise hq2 is
            // registered with the original arguments and the caller's changed value, so the
            // composer can rerun just this function.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(hq2(
                    query, historyUiState, animatedHistoryItems, onQueryChange, onSearch, onClearSearch,
                    onToggleSearchScreen, onToggleHistoryCheckbox, onToggleSelectAllHistory, changed
                ))
            }
        }

        /**
         * Shows one of three things: nothing when hidden, an af6.d indicator that gets no progress
         * value when progress is zero or below, or an af6.c indicator fed an animated progress.
         * Each outcome closes the restart group itself and registers an nn0 tagged 0, 1 or 2. That
         * way every exit, including the two early returns, leaves the group balanced.
         */
        @JvmStatic
        fun BrowserProgressIndicator(
            isVisible: Boolean,
            progress: Float,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-996452701)
            // The caller's bits are ORed in without gating, and all three slots are probed every
            // time. With changed at 0 and nothing changed, dirty is 2 or 16 or 128, which is 146,
            // so the 0x93 check matches and the body is skipped.
            val dirty = changed or (if (composer.changed(isVisible)) 4 else 2) or
                    (if (composer.changed(progress)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
            var scope: ScopeUpdateScope?
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                if (!isVisible) {
                    scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(nn0(isVisible, progress, modifier, changed, 0.toByte()))
                    }
                    return
                }
                // Zero or negative progress takes this branch. The fill modifier bp7.e(modifier,
                // 1.0f) is built the same way as in the animated branch.
                if (progress <= 0.0f) {
                    composer.startReplaceGroup(1491695353)
                    af6.d(bp7.e(modifier, 1.0f), (composer.consume(kv.a) as gu).b, v61.f, 0, 0.0f, composer, 384, 24)
                    composer.endReplaceGroup()
                    scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(nn0(isVisible, progress, modifier, changed, 1.toByte()))
                    }
                    return
                }
                // An empty group gives the animated path a group key of its own, matching the
                // group opened in the zero-progress branch.
                composer.startReplaceGroup(1491885631)
                composer.endReplaceGroup()
                // cn.b animates toward progress with a49.g and the label BrowserProgressAnimation.
                // Progress's slot moves from bits 4-6 down to bits 1-3 through shr 3.
                val animatedProgress = cn.b(
                    progress, a49.g, "BrowserProgressAnimation", composer,
                    ((dirty shr 3) and 0xe) or 0xc00, 20
                )
                // The zc provider is rebuilt whenever composer.changed sees a different
                // animatedProgress object; otherwise the remembered one is reused.
                val progressChanged = composer.changed(animatedProgress)
                var cachedProgress = composer.rememberedValue()
                val empty = dc1.a
                if (progressChanged || cachedProgress == empty) {
                    cachedProgress = zc(animatedProgress, 1.toByte())
                    composer.updateRememberedValue(cachedProgress)
                }
                val progressProvider = cachedProgress as ia3
                val fillModifier = bp7.e(modifier, 1.0f)
                val indicatorColor = (composer.consume(kv.a) as gu).b
                val trackColor = v61.f
                // The om0 value is created once and never rebuilt, because its cache has no key
                // besides the empty-slot check.
                var cachedStrokeCap = composer.rememberedValue()
                if (cachedStrokeCap == empty) {
                    cachedStrokeCap = om0(1.toByte())
                    composer.updateRememberedValue(cachedStrokeCap)
                }
                af6.c(
                    progressProvider, fillModifier, indicatorColor, trackColor, 0, 0.0f,
                    cachedStrokeCap as ka3, composer, 1575936, 48
                )
            } else {
                composer.skipToGroupEnd()
            }
            scope = composer.endRestartGroup()
            if (scope == null) {
                return
            }
            scope.updateScope(nn0(isVisible, progress, modifier, changed, 2.toByte()))
        }

        /**
         * Connects a view model to the browser screen. It collects viewModel.i as state and turns
         * sn0.handleIntent into a remembered callback. It also collects viewModel.k with a t5
         * collector built from the focus manager, a coroutine scope and a focus requester. mm1.a
         * then draws the current state with that callback and the same focus requester, so the
         * effects and the UI share one requester.
         */
        @JvmStatic
        fun BrowserIntentHandler(
            viewModel: sn0,
            iaFocusManager: ia3,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1079090523)
            val dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed or (if (composer.changedInstance(iaFocusManager)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val intentState = f14.j(viewModel.i, composer)
                // (dirty and 0xe) == 4 means the viewModel slot reads changed. When it does not,
                // composer.changed(viewModel) is asked instead.
                val viewModelChanged = (dirty and 0xe) == 4 || composer.changed(viewModel)
                var cachedHandler = composer.rememberedValue()
                val empty = dc1.a
                if (viewModelChanged || cachedHandler == empty) {
                    // u builds a reference to sn0.handleIntent from the receiver, the class, the
                    // method name and a JVM signature string. It is rebuilt for a new viewModel,
                    // so the callback targets the current one.
                    val handleIntent = u(
                        1, viewModel, sn0::class.java, "handleIntent",
                        "handleIntent(Lcom/prinonor/ui/browser/viewModel/model/BrowserIntent;)V", 0, 11.toByte()
                    )
                    composer.updateRememberedValue(handleIntent)
                    cachedHandler = handleIntent
                }
                val handler = cachedHandler as t64
                // The focus requester and the coroutine scope are each created once for this call
                // site. Neither cache is keyed on any parameter.
                var cachedFocusRequester = composer.rememberedValue()
                if (cachedFocusRequester == empty) {
                    cachedFocusRequester = rq7()
                    composer.updateRememberedValue(cachedFocusRequester)
                }
                val focusRequester = cachedFocusRequester as rq7
                var cachedScope = composer.rememberedValue()
                if (cachedScope == empty) {
                    cachedScope = m27.J(composer)
                    composer.updateRememberedValue(cachedScope)
                }
                val coroutineScope = cachedScope as zk1
                val effects = viewModel.k
                // (dirty and 0x70) == 32 means the iaFocusManager slot reads changed. A new
                // coroutine scope object also rebuilds the collector. The operands are joined with
                // or rather than ||, so both sides are evaluated.
                val effectChanged = ((dirty and 0x70) == 32) or composer.changed(coroutineScope)
                var cachedCollector = composer.rememberedValue()
                if (effectChanged || cachedCollector == empty) {
                    val collector = t5(iaFocusManager, coroutineScope, focusRequester, null, 2.toByte())
                    composer.updateRememberedValue(collector)
                    cachedCollector = collector
                }
                na8.a(effects, cachedCollector as ya3, composer, 0)
                // ((dirty shl 3) and 0x380) moves iaFocusManager's slot from bits 4-6 up to bits
                // 7-9, its third argument position.
                mm1.a(
                    intentState.getValue() as qn0, handler as ka3, iaFocusManager, focusRequester, null, composer,
                    ((dirty shl 3) and 0x380) or 0xc00
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(v4(viewModel, iaFocusManager, changed, 11.toByte()))
            }
        }

        /**
         * Shows an error with its message and two actions. The message, retry and goBack are each
         * wrapped in a uoa.E composable lambda with a fixed int key and handed to uq.c. a28.k
         * builds the colors from the color scheme's q entry, with 0L for the first three colors.
         */
        @JvmStatic
        fun ErrorMessageContent(message: String, retry: ia3, goBack: ia3, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1712825098)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(message)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(retry)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(goBack)) 256 else 128)
            // 0x93 tests bit 0 and the low bit of each of the three slots. A result of 146 means
            // all three read unchanged with no forced recomposition, and the body is then skipped.
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val colors = a28.k(0L, 0L, 0L, (composer.consume(d71.a) as b71).q, composer, 47)
                uq.c(
                    uoa.E(85289906, fd0(message, 1.toByte()), composer),
                    null,
                    uoa.E(-344368400, x4(retry, 6.toByte()), composer),
                    uoa.E(-479758361, ln0(goBack, 0.toByte()), composer),
                    56.0f, null, colors, composer, 28038, 162
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(mn0(message, retry, goBack, changed))
            }
        }

        /**
         * Lays out the search results screen through n78.a, passing one dq2 content lambda that
         * carries every callback and state value. Fourteen parameters are tracked: ten in dirty
         * and four in dirty1. defaults marks which optional parameters were omitted, one bit per
         * parameter index.
         */
        @JvmStatic
        fun SearchResultsPanel(
            query: String,
            activePageContext: String?,
            isSearchActive: Boolean,
            searchHistoryUiState: ua8,
            onSetSearchHistory: ia3,
            onSearchQueryChanged: ia3,
            onRemoveSearchHistoryItem: ia3,
            onHistoryItemDragged: ka3,
            onToggleSelectAll: ia3,
            onStartSelectionMode: ka3,
            onDeleteSelectedItems: ia3,
            modifier: Modifier?,
            onCloseSearch: ka3?,
            back: na1?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1840269655)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(query)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(activePageContext)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(isSearchActive)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(searchHistoryUiState.ordinal)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changedInstance(onSetSearchHistory)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changedInstance(onSearchQueryChanged)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.changedInstance(onRemoveSearchHistoryItem)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.changedInstance(onHistoryItemDragged)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.changedInstance(onToggleSelectAll)) 67108864 else 33554432)
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.changedInstance(onStartSelectionMode)) 536870912 else 268435456)
            // dirty1 restarts slot numbering at bit 1, with onDeleteSelectedItems first, followed
            // by modifier, onCloseSearch and back.
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(onDeleteSelectedItems)) 4 else 2) else changed1
            // Bit i of defaults is set when parameter i was left out. modifier is parameter 11, so
            // 1 shl 11 gives 0x800, and onCloseSearch and back follow at 0x1000 and 0x2000. An
            // omitted parameter gets both of its state bits set, for example 0x30 for modifier, so
            // it never reads as changed.
            val modifierDefault = defaults and 0x800
            if (modifierDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changed(modifier)) 32 else 16)
            }
            val onCloseSearchDefault = defaults and 0x1000
            if (onCloseSearchDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onCloseSearch)) 256 else 128)
            }
            val backDefault = defaults and 0x2000
            if (backDefault != 0) {
                dirty1 = dirty1 or 0xc00
            } else if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(back)) 2048 else 1024)
            }
            // These are declared outside the branch so the restart scope gets resolved defaults
            // after a run, or the caller's values after a skip.
            val actualModifier: Modifier?
            val actualOnCloseSearch: ka3?
            val actualBack: na1?
            if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170, dirty and 1)) {
                // The defaults are Modifier.Companion for modifier, a cq2 built once and cached for
                // onCloseSearch, and gua.f for back.
                actualModifier = if (modifierDefault != 0) Modifier.Companion else modifier
                // The cq2 default is remembered with no key, so the same instance is passed on
                // every pass.
                if (onCloseSearchDefault != 0) {
                    var cached = composer.rememberedValue()
                    if (cached == dc1.a) {
                        cached = cq2(0.toByte())
                        composer.updateRememberedValue(cached)
                    }
                    actualOnCloseSearch = cached as ka3
                } else {
                    actualOnCloseSearch = onCloseSearch
                }
                actualBack = if (backDefault != 0) gua.f else back
                // (dirty1 shr 3) and 0xe moves modifier's slot from bits 4-6 down to bits 1-3, its
                // first argument position in n78.a.
                n78.a(
                    actualModifier, null, 0L, 0L, 0.0f, 0.0f, null,
                    uoa.E(
                        435348782,
                        dq2(
                            actualBack, onSearchQueryChanged, onToggleSelectAll, onDeleteSelectedItems,
                            onSetSearchHistory, onRemoveSearchHistoryItem, onHistoryItemDragged, onStartSelectionMode,
                            actualOnCloseSearch, searchHistoryUiState, activePageContext, query, isSearchActive
                        ),
                        composer
                    ),
                    composer, ((dirty1 shr 3) and 0xe) or 0xc00000, 126
                )
            } else {
                // On a skip nothing is resolved, so the caller's possibly null optional values
                // reach the restart scope unchanged. defaults is passed along as well, so a rerun
                // resolves them again.
                composer.skipToGroupEnd()
                actualModifier = modifier
                actualOnCloseSearch = onCloseSearch
                actualBack = back
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(eq2(
                    query, activePageContext, isSearchActive, searchHistoryUiState, onSetSearchHistory,
                    onSearchQueryChanged, onRemoveSearchHistoryItem, onHistoryItemDragged, onToggleSelectAll,
                    onStartSelectionMode, onDeleteSelectedItems, actualModifier, actualOnCloseSearch, actualBack,
                    changed, changed1, defaults
                ))
            }
        }

        /**
         * Builds a column holding a title, explanatory texts, the site name and two buttons that
         * both call onRetry through wa5 wrappers with different tags. All children are emitted
         * inside one reusable node, which endNode closes.
         */
        @JvmStatic
        fun SiteHeaderBar(
            siteName: String,
            onRetry: ka3,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-7807105)
            // The modifier slot is fixed at 0x180, so it never takes part in the skip check. The
            // body lays out from Modifier.Companion.
            val dirty = changed or (if (composer.changed(siteName)) 4 else 2) or (if (composer.changedInstance(onRetry)) 32 else 16) or 0x180
            var currentModifier = modifier
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val baseModifier = Modifier.Companion
                val headerModifier = mm1.T(baseModifier, 20.0f, 12.0f)
                // The column policy gets 12 spacing through lw and the mp3.p alignment.
                val columnPolicy = k71.a(lw(12.0f, true, yl2(8.toByte())), mp3.p, composer, 54)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = cw0.J(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                ne8.e(db8.i, composer, columnPolicy)
                ne8.e(db8.h, composer, localMap)
                ne8.e(db8.j, composer, keyHash)
                ne8.d(composer)
                ne8.e(db8.g, composer, materialized)
                xi7.c(s08.w.getValue() as StringResource, null, composer, 0, 2)
                mm1.i(s08.z.getValue() as StringResource, null, composer, 0)
                // dirty and 0xe forwards siteName's own slot to mm1.h as its first slot.
                mm1.h(siteName, null, composer, dirty and 0xe)
                val retryTitle = c08.K0.getValue() as StringResource
                // onRetryDirty equal to 32 means onRetry's slot reads changed. Both button
                // callbacks are rebuilt only then, or when their slot is empty, so a stable
                // onRetry keeps the same wrappers.
                val onRetryDirty = dirty and 0x70
                var cachedRetry = composer.rememberedValue()
                val empty = dc1.a
                if (onRetryDirty == 32 || cachedRetry == empty) {
                    cachedRetry = wa5(onRetry, 8.toByte())
                    composer.updateRememberedValue(cachedRetry)
                }
                val retryClick = cachedRetry as ia3
                val colorScheme = d71.a
                val containerColor = (composer.consume(colorScheme) as b71).w
                val contentColor = (composer.consume(colorScheme) as b71).x
                // currentModifier becomes Modifier.Companion only when the body runs. On a skip, the passed
                // modifier goes to the scope.
                currentModifier = baseModifier
                iub.j(retryTitle, retryClick, null, containerColor, contentColor, composer, 0, 4)
                mm1.i(c08.E0.getValue() as StringResource, null, composer, 0)
                // hwa.e0 resolves the string resource to text first, because mm1.h takes a String,
                // as with siteName above.
                mm1.h(hwa.e0(c08.G0.getValue() as StringResource, composer, 0), null, composer, 0)
                val secondTitle = c08.F0.getValue() as StringResource
                var cachedSecond = composer.rememberedValue()
                // The second wrapper uses tag 9 instead of 8 and its own slot, with the same
                // rebuild rule as the first.
                if (onRetryDirty == 32 || cachedSecond == empty) {
                    cachedSecond = wa5(onRetry, 9.toByte())
                    composer.updateRememberedValue(cachedSecond)
                }
                iub.j(
                    secondTitle, cachedSecond as ia3, null,
                    (composer.consume(colorScheme) as b71).w, (composer.consume(colorScheme) as b71).x, composer, 0, 4
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(i5(22.toByte(), changed, siteName, onRetry, currentModifier))
            }
        }

        /**
         * Lays out horizontally paged content. It remembers page-count providers, an item
         * provider, a measure policy, semantics, fling and beyond-bounds helpers, each keyed on
         * the inputs it reads. It then builds one modifier chain and hands everything to cw0.f.
         * The constants false, 1 and 0.0f and the fixed verticalAlignment each take a slot. dirty
         * holds modifier, state, contentPadding, false, 1, flingBehavior, userScrollEnabled,
         * nestedScrollConnection, beyondViewportPageCount and 0.0f. dirty1 holds snapPosition,
         * keyHandler, key, verticalAlignment, horizontalAlignment, pageSize and pageContent.
         */
        @JvmStatic
        fun PagedContentView(
            beyondViewportPageCount: Int,
            changed: Int,
            changed1: Int,
            nestedScrollConnection: ei,
            horizontalAlignment: rh0,
            pageContent: na1,
            keyHandler: ey1,
            key: ka3,
            composer: Composer,
            snapPosition: mp3,
            modifier: Modifier,
            contentPadding: pv5,
            state: my5,
            flingBehavior: dr7,
            pageSize: usa,
            userScrollEnabled: Boolean
        ) {
            val verticalAlignment = mp3.q
            composer.startRestartGroup(-572816025)
            var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(state)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(false)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changed(1)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changed(flingBehavior)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.changed(userScrollEnabled)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.changed(nestedScrollConnection)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.changed(beyondViewportPageCount)) 67108864 else 33554432)
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.changed(0.0f)) 536870912 else 268435456)
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changed(snapPosition)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.changedInstance(keyHandler)) 32 else 16)
            if ((changed1 and 0x180) == 0) dirty1 = dirty1 or (if (composer.changedInstance(key)) 256 else 128)
            if ((changed1 and 0xc00) == 0) dirty1 = dirty1 or (if (composer.changed(verticalAlignment)) 2048 else 1024)
            if ((changed1 and 0x6000) == 0) dirty1 = dirty1 or (if (composer.changed(horizontalAlignment)) 16384 else 8192)
            if ((changed1 and 0x30000) == 0) dirty1 = dirty1 or (if (composer.changed(pageSize)) 131072 else 65536)
            if ((changed1 and 0x180000) == 0) dirty1 = dirty1 or (if (composer.changedInstance(pageContent)) 1048576 else 524288)
            // dirty1's mask 0x92493 covers bit 0 and the low bit of its seven slots, and 599186 is
            // that mask without bit 0. The body is skipped only when both words read
            // all-unchanged.
            if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (0x92493 and dirty1) != 599186, dirty and 1)) {
                // A negative beyondViewportPageCount is reported through lx3.a with the value
                // appended. For -1 the text ends in you selected -1.
                if (beyondViewportPageCount < 0) {
                    lx3.a("beyondViewportPageCount should be greater than or equal to 0, you selected " + beyondViewportPageCount)
                }
                val stateDirty = dirty and 0x70
                var cachedPageCount = composer.rememberedValue()
                val empty = dc1.a
                // stateDirty equal to 32 means state's slot reads changed. nd4 with tag 0 is
                // rebuilt only then, or on the first pass.
                if (stateDirty == 32 || cachedPageCount == empty) {
                    cachedPageCount = nd4(state, 0.toByte())
                    composer.updateRememberedValue(cachedPageCount)
                }
                val pageCount = cachedPageCount as ia3
                val shifted3 = dirty shr 3
                val stateBits = shifted3 and 0xe
                val shifted15 = dirty1 shr 15
                // providerBits packs the slots the provider depends on. state sits at bits 1-3,
                // pageContent moves from dirty1 bits 19-21 to bits 4-6, and key stays at dirty1
                // bits 7-9.
                val providerBits = stateBits or (shifted15 and 0x70) or (dirty1 and 0x380)
                val latestContent = mm1.e0(pageContent, composer)
                val latestKey = mm1.e0(key, composer)
                // The state test reads the slot value v = bits and 0xe. For v 0, 0 xor 6 is 6,
                // which is above 4, so composer.changed(state) decides. For v 2 (unchanged), the
                // xor gives 4, not above 4, and 2 and 6 is not 4, so the result is false. For v 4
                // (changed), the second test is true. For v 6, both tests fail. Content, key and
                // page count are always probed directly.
                val providerChanged = ((((providerBits and 0xe) xor 6) > 4 && composer.changed(state)) || (providerBits and 6) == 4) or
                        composer.changed(latestContent) or composer.changed(latestKey) or composer.changed(pageCount)
                var cachedProvider = composer.rememberedValue()
                if (providerChanged || cachedProvider == empty) {
                    // Both states use the hz2.k policy held in neverEqual. go1 builds the item
                    // provider from the content state and state. qb4 gets the provider state
                    // together with State's value getter, given by name and signature.
                    val neverEqual = hz2.k
                    val content = w9(latestContent, latestKey, pageCount, 12.toByte())
                    val contentState = y12(content, neverEqual)
                    val itemProvider = go1(contentState, state, 23.toByte())
                    val itemProviderState = y12(itemProvider, neverEqual)
                    cachedProvider = qb4(itemProviderState, State::class.java, "value", "getValue()Ljava/lang/Object;", 0, 1.toByte())
                    composer.updateRememberedValue(cachedProvider)
                }
                val itemProviderLambda = cachedProvider as b74
                // The coroutine scope from m27.J is created once and shared by the measure policy
                // and the scroll element built further down.
                var cachedScope = composer.rememberedValue()
                if (cachedScope == empty) {
                    cachedScope = m27.J(composer)
                    composer.updateRememberedValue(cachedScope)
                }
                val coroutineScope = cachedScope as zk1
                var cachedPageCountProvider = composer.rememberedValue()
                // A second nd4, tagged 1, is cached apart from the first under the same state
                // rule. This one feeds the measure policy.
                if (stateDirty == 32 || cachedPageCountProvider == empty) {
                    cachedPageCountProvider = nd4(state, 1.toByte())
                    composer.updateRememberedValue(cachedPageCountProvider)
                }
                val pageCountProvider = cachedPageCountProvider as ia3
                val shifted9 = dirty shr 9
                val shiftedLeft15 = dirty1 shl 15
                // policyBits gathers the measure policy's inputs into consecutive slots. state,
                // contentPadding, false and 1 stay at bits 4-15. beyondViewportPageCount moves
                // from bits 25-27 to 16-18, and 0.0f from bits 28-30 to 19-21, through shr 9.
                // snapPosition moves from dirty1 bits 1-3 to 22-24 through shl 21. The two
                // alignments move from dirty1 bits 10-15 to 25-30 through shl 15.
                val policyBits = (dirty and 0xfff0) or (shifted9 and 0x70000) or (shifted9 and 0x380000) or
                        ((dirty1 shl 21) and 0x1c00000) or (shiftedLeft15 and 0xe000000) or (shiftedLeft15 and 0x70000000)
                // Each term applies the same slot test as the provider check to one input.
                // pageSize is tested on dirty1 shr 15 directly, while pageCountProvider and
                // coroutineScope are always probed. The terms are joined with or rather than ||,
                // so every operand is evaluated on each pass.
                val measurePolicyChanged =
                    ((((policyBits and 0x70) xor 0x30) > 32 && composer.changed(state)) || (policyBits and 0x30) == 32) or
                            ((((policyBits and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) || (policyBits and 0x180) == 256) or
                            ((((policyBits and 0x1c00) xor 0xc00) > 2048 && composer.changed(false)) || (policyBits and 0xc00) == 2048) or
                            ((((0xe000 and policyBits) xor 0x6000) > 16384 && composer.changed(1)) || (policyBits and 0x6000) == 16384) or
                            ((((policyBits and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(verticalAlignment)) || (policyBits and 0x6000000) == 67108864) or
                            ((((policyBits and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(horizontalAlignment)) || (policyBits and 0x30000000) == 536870912) or
                            ((((policyBits and 0x380000) xor 0x180000) > 1048576 && composer.changed(0.0f)) || (policyBits and 0x180000) == 1048576) or
                            ((((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(snapPosition)) || (policyBits and 0xc00000) == 8388608) or
                            ((((shifted15 and 0xe) xor 6) > 4 && composer.changed(pageSize)) || (shifted15 and 6) == 4) or
                            composer.changed(pageCountProvider) or
                            ((((policyBits and 0x70000) xor 0x30000) > 131072 && composer.changed(beyondViewportPageCount)) || (policyBits and 0x30000) == 131072) or
                            composer.changed(coroutineScope)
                val cachedPolicy = composer.rememberedValue()
                val measurePolicyValue: Any?
                if (!measurePolicyChanged && cachedPolicy != empty) {
                    measurePolicyValue = cachedPolicy
                } else {
                    measurePolicyValue = by5(
                        state, contentPadding, snapPosition, itemProviderLambda, pageCountProvider,
                        horizontalAlignment, beyondViewportPageCount, pageSize, coroutineScope
                    )
                    composer.updateRememberedValue(measurePolicyValue)
                }
                val measurePolicy = measurePolicyValue as jd4
                // Semantics depend only on state and the constant false.
                val semanticsChanged = (((stateBits xor 6) > 4 && composer.changed(state)) || (shifted3 and 6) == 4) or composer.changed(false)
                var cachedSemantics = composer.rememberedValue()
                if (semanticsChanged || cachedSemantics == empty) {
                    cachedSemantics = yd4(state, false)
                    composer.updateRememberedValue(cachedSemantics)
                }
                val semanticState = cachedSemantics as xd4
                // flingBehavior's slot sits at bits 16-18, so 131072 there means it changed. A new
                // state also rebuilds qy5.
                val flingChanged = (stateDirty == 32) or ((dirty and 0x70000) == 131072)
                var cachedFling = composer.rememberedValue()
                if (flingChanged || cachedFling == empty) {
                    cachedFling = qy5(flingBehavior, state)
                    composer.updateRememberedValue(cachedFling)
                }
                val pagerFling = cachedFling as qy5
                // Beyond-bounds info and layout direction are read from composition locals, so a
                // change in either one rebuilds sx5 even when no parameter changed. The direction
                // is compared by ordinal.
                val beyondBoundsInfo = composer.consume(qm0.a) as nm0
                val layoutDirection = composer.consume(dd1.n) as x94
                val beyondBoundsChanged = (stateDirty == 32) or composer.changed(beyondBoundsInfo) or composer.changed(layoutDirection.ordinal)
                var cachedBeyondBounds = composer.rememberedValue()
                if (beyondBoundsChanged || cachedBeyondBounds == empty) {
                    cachedBeyondBounds = sx5(state, beyondBoundsInfo, layoutDirection)
                    composer.updateRememberedValue(cachedBeyondBounds)
                }
                val beyondBoundsState = cachedBeyondBounds as sx5
                val baseModifier = Modifier.Companion
                val orientation = ls5.Horizontal
                val scrollModifier: Modifier
                if (userScrollEnabled) {
                    composer.startReplaceGroup(-853734429)
                    // scrollBits pairs state's slot with beyondViewportPageCount, moved from bits
                    // 25-27 down to 4-6 by shr 21. The same slot test then decides whether rx5 is
                    // rebuilt.
                    val scrollBits = stateBits or ((dirty shr 21) and 0x70)
                    val scrollChanged = ((((scrollBits and 0xe) xor 6) > 4 && composer.changed(state)) || (scrollBits and 6) == 4) or
                            ((((scrollBits and 0x70) xor 0x30) > 32 && composer.changed(beyondViewportPageCount)) || (scrollBits and 0x30) == 32)
                    var cachedScroll = composer.rememberedValue()
                    if (scrollChanged || cachedScroll == empty) {
                        cachedScroll = rx5(state, beyondViewportPageCount)
                        composer.updateRememberedValue(cachedScroll)
                    }
                    scrollModifier = vy6.v(cachedScroll as rx5, state.w, orientation)
                    composer.endReplaceGroup()
                } else {
                    // With user scrolling off, an empty group keeps the group structure, and plain
                    // Modifier.Companion stands in for the scroll modifier.
                    composer.startReplaceGroup(-853304645)
                    composer.endReplaceGroup()
                    scrollModifier = baseModifier
                }
                // The chain starts from the caller's modifier plus state.z and state.x. a49.q then
                // takes the provider, semantic state, orientation and scroll flag. When scrolling
                // is on, an nd7.b element built with iz4 comes next. After that come the scroll
                // modifier, iub.J with nested scrolling, fling and beyond-bounds state, y78.a, and
                // finally t4c.F with keyHandler. Modifier elements apply in chain order, so moving
                // one changes which others wrap it.
                val layoutModifier = a49.q(modifier.B(state.z).B(state.x), itemProviderLambda, semanticState, orientation, userScrollEnabled)
                cw0.f(
                    itemProviderLambda,
                    t4c.F(
                        iub.J(
                            (if (userScrollEnabled) layoutModifier.B(nd7.b(baseModifier, false, iz4(1.toByte(), state, coroutineScope, false)))
                            else layoutModifier.B(baseModifier)).B(scrollModifier),
                            state, orientation, nestedScrollConnection, userScrollEnabled, pagerFling, state.p, beyondBoundsState
                        ).B(y78.a(baseModifier, state, di(state, 1.toByte()))),
                        keyHandler, null
                    ),
                    state.u, measurePolicy, composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // od4 receives every parameter and both raw change words, so a rerun fills the
                // same slots.
                scope.updateScope(od4(
                    beyondViewportPageCount, changed, changed1, nestedScrollConnection, horizontalAlignment,
                    pageContent, keyHandler, key, snapPosition, modifier, contentPadding, state, flingBehavior,
                    pageSize, userScrollEnabled
                ))
            }
        }

        /**
         * For each page-scroll entry found in the node's config, adds the matching system page up,
         * down, left or right accessibility action to nodeInfo, paired with that entry's a value.
         * Nothing is added unless mm1.v(node) holds and the node has either no role or a role
         * whose a differs from 8.
         */
        @JvmStatic
        fun addPageAccessibilityActions(nodeInfo: u6, node: qd7) {
            val d = node.d
            val c = d.c
            val z = vd7.z

            // The role is read from the same config as the actions; d.c and c are the same object.
            val role = d.c.g(z) as b27?

            if (mm1.v(node) && (role == null || role.a != 8)) {
                // Map page scroll actions to the system accessibility actions.
                val p1 = c.g(kd7.y) as a6?
                if (p1 != null) {
                    nodeInfo.b(p6(android.R.id.accessibilityActionPageUp, p1.a))
                }
                val p2 = c.g(kd7.A) as a6?
                if (p2 != null) {
                    nodeInfo.b(p6(android.R.id.accessibilityActionPageDown, p2.a))
                }
                val p3 = c.g(kd7.z) as a6?
                if (p3 != null) {
                    nodeInfo.b(p6(android.R.id.accessibilityActionPageLeft, p3.a))
                }
                val p4 = c.g(kd7.B) as a6?
                if (p4 != null) {
                    nodeInfo.b(p6(android.R.id.accessibilityActionPageRight, p4.a))
                }
            }
        }

        // Returns true if 'candidate' lies in the beam of 'source' in 'direction'
        // while 'currentBest' does not, and 'candidate' is not farther away.
        @JvmStatic
        fun isBetterCandidate(
            direction: Int,
            source: Rect,
            candidate: Rect,
            currentBest: Rect
        ): Boolean {
            // Once the beam checks pass, left and right always return true: either the early test
            // fires or the final return is reached. Only up and down go on to compare distances.
            val candidateInBeam = isInDirectionBeam(direction, source, candidate)
            if (isInDirectionBeam(direction, source, currentBest) || !candidateInBeam) {
                return false
            }

            // The current best is not yet passed in the direction.
            when (direction) {
                // A true here means currentBest reaches back over source's leading edge, so the
                // in-beam candidate is preferred.
                View.FOCUS_LEFT -> if (source.left < currentBest.right) return true
                View.FOCUS_UP -> if (source.top < currentBest.bottom) return true
                View.FOCUS_RIGHT -> if (source.right > currentBest.left) return true
                View.FOCUS_DOWN -> if (source.bottom > currentBest.top) return true
                else -> {
                    mo9.e("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    return false
                }
            }

            // For vertical directions, the candidate must be closer than the far edge of the current best.
            if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                val candidateGap = getDirectionalGap(direction, source, candidate)
                val farEdgeDistance = when (direction) {
                    View.FOCUS_LEFT -> source.left - currentBest.left
                    View.FOCUS_UP -> source.top - currentBest.top
                    View.FOCUS_RIGHT -> currentBest.right - source.right
                    View.FOCUS_DOWN -> currentBest.bottom - source.bottom
                    else -> {
                        mo9.e("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        return false
                    }
                }
                // Example for FOCUS_DOWN with source.bottom 100 and currentBest spanning 120 to
                // 160: the far edge is 60 away. A candidate with top 130 has gap 30 and wins; one
                // with top 170 has gap 70 and loses. Math.max with 1 means that when the far edge
                // is at or behind source, only a gap of 0 wins.
                if (candidateGap >= Math.max(1, farEdgeDistance)) {
                    return false
                }
            }
            return true
        }

        // Whether rect2 overlaps rect1 on the axis perpendicular to the direction.
        @JvmStatic
        fun isInDirectionBeam(direction: Int, rect1: Rect, rect2: Rect): Boolean {
            // Edges that only touch count as overlap. If rect1 spans 0 to 100 vertically and rect2
            // spans 100 to 150, FOCUS_LEFT gives true, since 150 >= 0 and 100 <= 100. Unknown
            // directions go to mo9.e and return false.
            when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> return rect2.bottom >= rect1.top && rect2.top <= rect1.bottom
                View.FOCUS_UP, View.FOCUS_DOWN ->
                    return rect2.right >= rect1.left && rect2.left <= rect1.right

                else -> {
                    mo9.e("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    return false
                }
            }
        }

        /**
         * Asks the response's K() object for the body as a ByteArray. The wanted type is described
         * by tu6.a's class and, when available, tu6.d's type. A failure in tu6.d is swallowed, so
         * the type stays null while the class still goes through. The result is then cast to
         * ByteArray.
         */
        @JvmStatic
        suspend fun readByteArray(response: qp3): ByteArray {
            val type = ByteArray::class.java
            val kClass = tu6.a(type)
            var kType: jz8? = null
            try {
                kType = tu6.d(type)
            } catch (e: Throwable) {
            }
            return response.K().a(fz8(kClass, false, kType)) as ByteArray
        }

        /**
         * Same request as readByteArray, but for tq0. The readers differ only in the class they
         * ask for and in what they do with the result.
         */
        @JvmStatic
        suspend fun readByteChannel(response: qp3): tq0 {
            val kClass = tu6.a(tq0::class.java)
            var kType: jz8? = null
            try {
                kType = tu6.d(tq0::class.java)
            } catch (e: Throwable) {
            }
            return response.K().a(fz8(kClass, false, kType)) as tq0
        }

        /**
         * Reads the whole body as text. The charset comes from the Content-Type header through
         * r24.r0 and pi1.a, and falls back to fallbackCharset when the header is absent or yields
         * none. After that, only the decoder's charset is used.
         */
        @JvmStatic
        suspend fun readResponseText(
            response: qp3,
            fallbackCharset: Charset
        ): String {
            val contentTypeHeader = response.b().get("Content-Type")
            val contentType = if (contentTypeHeader != null) r24.r0(contentTypeHeader) else null
            val contentCharset = if (contentType != null) pi1.a(contentType) else null

            val decoder = (contentCharset ?: fallbackCharset).newDecoder()

            val kClass = tu6.a(zs7::class.java)
            var kType: jz8? = null
            try {
                kType = tu6.d(zs7::class.java)
            } catch (e: Throwable) {
            }
            val source = response.K().a(fz8(kClass, false, kType)) as zs7
            // 2147483647 is Int.MAX_VALUE. Capping the buffered size there keeps toInt from
            // wrapping, so a source holding 3,000,000,000 bytes still gets a builder capacity of
            // Int.MAX_VALUE instead of a negative number.
            val builder = StringBuilder(Math.min(2147483647L, source.k().e).toInt())
            // source.o is called with the cap first. byteCount is read from the buffered size
            // after that call, capped the same way.
            source.o(2147483647L)
            val byteCount = Math.min(source.k().e, 2147483647L)
            val text: String
            // Charset n01.a takes the u68.b path; any other charset goes through rj5.Q with that
            // charset. Both paths first pass byteCount to source.W.
            if (decoder.charset() == n01.a) {
                source.W(byteCount)
                text = u68.b(source.k(), byteCount)
            } else {
                val charset = decoder.charset()
                source.W(byteCount)
                text = rj5.Q(source.k(), byteCount, charset)
            }
            builder.append(text)
            return builder.toString()
        }

        /**
         * Builds a character tree over entries. key gives the depth at which each entry ends, and
         * elementAtCharIndex gives its char at a level. The method first finds the entry with the
         * largest key; since only a strictly larger key replaces it, the first one wins ties. An
         * empty list is reported through pp9.d and returns null. Otherwise roots are grown from
         * level 0 and wrapped in a tx with char zero and yi2.c, then in a db8.
         */
        @JvmStatic
        fun buildCharTree(
            entries: List<*>,
            key: ka3,
            elementAtCharIndex: ya3
        ): db8? {
            val iterator = entries.iterator()
            var longestEntry: Any?
            if (!iterator.hasNext()) {
                longestEntry = null
            } else {
                longestEntry = iterator.next()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var maxKey = key.invoke(longestEntry) as Comparable<Any?>
                    do {
                        val next = iterator.next()
                        @Suppress("UNCHECKED_CAST")
                        val nextKey = key.invoke(next) as Comparable<Any?>
                        if (maxKey.compareTo(nextKey) < 0) {
                            longestEntry = next
                            maxKey = nextKey
                        }
                    } while (iterator.hasNext())
                }
            }
            if (longestEntry == null) {
                pp9.d("Unable to build char tree from an empty list")
                return null
            }
            (key.invoke(longestEntry) as Number).toInt()

            // Make sure that all entries have key
            for (entry in entries) {
                // Every stored entry ends at depth 1 or deeper, so an entry with key 0 would never
                // be placed. Such input is reported through mo9.e and gives null.
                if ((key.invoke(entry) as Number).toInt() == 0) {
                    mo9.e("There should be no empty entries")
                    return null
                }
            }

            val roots = ArrayList<Any?>()
            buildCharTreeLevel(roots, entries, 0, key, elementAtCharIndex)
            roots.trimToSize()
            val root = tx('\u0000', yi2.c, roots)
            return db8(root, 21.toByte())
        }

        @JvmStatic
        fun buildCharTreeLevel(
            result: ArrayList<Any?>,
            entries: List<*>,
            currentLevel: Int,
            key: ka3,
            elementAtCharIndex: ya3
        ) {
            // groupBy keeps the order in which chars first appear, so children follow input order.
            // An entry with key k is read only at levels 0 to k-1. Taking strings with key equal
            // to length, the entries ab, ac and a at level 0 all group under a. Its children come
            // from ab and ac, whose keys are above 1, and its items are [a], whose key equals 1.
            // One level down, b and c each get one item and no children.
            val grouped = entries.groupBy { elementAtCharIndex.invoke(it, currentLevel) as Char }
            for ((char, groupedValues) in grouped) {
                val nextLevel = currentLevel + 1
                val next = ArrayList<Any?>()
                buildCharTreeLevel(
                    next,
                    groupedValues.filter { (key.invoke(it) as Number).toInt() > nextLevel },
                    nextLevel,
                    key,
                    elementAtCharIndex
                )
                next.trimToSize()

                val item = groupedValues
                    .filter { (key.invoke(it) as Number).toInt() == nextLevel }

                // Each node keeps its char, the entries ending exactly at this depth and its child
                // list. A char whose entries all end deeper gets an empty item list.
                result.add(tx(char, item, next))
            }
        }

        /**
         * Turns flow into Compose state. The state starts at flow.getValue() and is created only
         * once. A be collector is rebuilt when flow or vi2.c changes identity. bs7 receives the
         * collector and the state, and m27.k receives flow, vi2.c and that bs7 value. A new flow
         * rebuilds the collector but keeps the existing state object instead of resetting it to
         * the new flow's value.
         */
        @JvmStatic
        fun collectState(flow: px7, composer: Composer): MutableState<Any?> {
            val initialValue = flow.getValue()
            val context = vi2.c
            val collectorChanged = composer.changedInstance(context) or composer.changedInstance(flow)
            var cachedCollector = composer.rememberedValue()
            val empty = dc1.a
            if (collectorChanged || cachedCollector == empty) {
                cachedCollector = be(21.toByte(), null, flow)
                composer.updateRememberedValue(cachedCollector)
            }
            val collector = cachedCollector as ya3
            var cachedState = composer.rememberedValue()
            if (cachedState == empty) {
                cachedState = mm1.Q(initialValue)
                composer.updateRememberedValue(cachedState)
            }
            val state = cachedState as MutableState<Any?>
            val effectChanged = composer.changedInstance(collector)
            var cachedEffect = composer.rememberedValue()
            if (effectChanged || cachedEffect == empty) {
                cachedEffect = bs7(collector, state, null, 1.toByte())
                composer.updateRememberedValue(cachedEffect)
            }
            m27.k(flow, context, cachedEffect as ya3, composer)
            return state
        }

        /**
         * Offsets are packed as two 32-bit float bit patterns in one Long, x in the high half and
         * y in the low half, while ec.t packs width and height as two ints. With the node at left
         * 10, top 20 and size 100 by 50, the point (110, 70) is inside because the ranges include
         * both ends, and (111, 70) is outside. A node whose c.p or coordinate e0.p flag is false
         * counts as outside.
         */
        @JvmStatic
        fun isPointInBounds(ec: ec2, pointerPosition: Long): Boolean {
            if (!ec.c.p) return false
            val layoutCoordinates = hn9.Y(ec).H.d as px3
            if (!layoutCoordinates.e0.p) return false
            val coordinates = layoutCoordinates.M(0L)
            val left = Float.fromBits((coordinates shr 32).toInt())
            val top = Float.fromBits((coordinates and 0xFFFFFFFFL).toInt())
            val width = (ec.t shr 32).toInt()
            val height = (ec.t and 0xFFFFFFFFL).toInt()
            return Float.fromBits((pointerPosition shr 32).toInt()) in left..(left + width) &&
                    Float.fromBits((pointerPosition and 0xFFFFFFFFL).toInt()) in top..(top + height)
        }

        /**
         * Reads local at the node's position. hn9.Y(node).D is cast to a CompositionLocalMap, and
         * uo1.K looks local up in it. The c.p check runs first and reports through ix3.b.
         */
        @JvmStatic
        fun readCompositionLocal(node: wc1, local: cg6): Any? {
            if (!(node as b85).c.p) {
                ix3.b("Cannot read CompositionLocal because the Modifier node is not currently attached.")
            }
            val n = hn9.Y(node).D as CompositionLocalMap
            return uo1.K(n, local)
        }

        /**
         * Checks components for duplicate providers and dependency cycles. Each node is indexed
         * under every type in node.b, keyed together with node.e. Provider nodes are then linked
         * to the providers of their dependencies. Nodes that nothing depends on are peeled off
         * repeatedly, and if fewer than nodes.size are peeled, the nodes still linked are thrown
         * as a cycle.
         */
        @JvmStatic
        fun validateDependencyGraph(nodes: ArrayList<m91>) {
            val request = HashMap<qq1, HashSet<pq1>>(nodes.size)
            for (node in nodes) {
                // There is one pq1 per node, shared by every key it provides, so links made
                // through any key land on the same object.
                val currentNode = pq1(node)
                @Suppress("UNCHECKED_CAST")
                for (dependency in node.b as Set<qh6>) {
                    val key = qq1(dependency, node.e)
                    if (!request.containsKey(key)) {
                        request[key] = HashSet<pq1>()
                    }
                    val nodesProvidingKey = request[key]!!
                    // The first provider for a key is always accepted, and later ones only when
                    // node.e is true. Any other duplicate is reported through dw7.j, and the
                    // method returns without running the cycle check.
                    if (nodesProvidingKey.isEmpty() || node.e) {
                        nodesProvidingKey.add(currentNode)
                    } else {
                        dw7.j(
                            dependency,
                            ".",
                            "Multiple components provide "
                        )
                        return
                    }
                }
            }

            // Link each node to the nodes providing its dependencies and back.
            for (nodesProvidingKey in request.values) {
                for (currentNode in nodesProvidingKey) {
                    @Suppress("UNCHECKED_CAST")
                    for (dependency in currentNode.a.c as Set<p12>) {
                        // Only dependencies whose c is 0 create links. The lookup pairs the
                        // dependency's a with whether its b equals 2, matching how providers were
                        // keyed with node.e. A dependency with no provider is skipped.
                        if (dependency.c == 0) {
                            val instantiableNodes = request[qq1(dependency.a, dependency.b == 2)]
                            if (instantiableNodes == null) {
                                continue
                            }
                            for (instantiableNode in instantiableNodes) {
                                // b holds the providers this node needs, and c holds the nodes
                                // that need it. Both directions are kept so the peel can update
                                // them.
                                currentNode.b.add(instantiableNode)
                                instantiableNode.c.add(currentNode)
                            }
                        }
                    }
                }
            }

            var processedNodeCount = 0
            val allProvidingNodes = HashSet<pq1>()
            for (providers in request.values) {
                allProvidingNodes.addAll(providers)
            }
            // Peeling starts from nodes with an empty c, meaning no other node depends on them,
            // and works toward their dependencies.
            val nodesWithNoDeps = HashSet<pq1>()
            for (item in allProvidingNodes) {
                if (item.c.isEmpty()) {
                    nodesWithNoDeps.add(item)
                }
            }
            // Example: A depends on B. A's c is empty, so A is peeled first, which removes A from
            // B's c. B's c is then empty, so B is peeled, for a count of 2 that equals nodes.size.
            // If B also depended on A, neither c would be empty, nothing would be peeled, and both
            // would be reported.
            while (!nodesWithNoDeps.isEmpty()) {
                val currentNode = nodesWithNoDeps.iterator().next()
                nodesWithNoDeps.remove(currentNode)
                processedNodeCount++
                for (consumer in currentNode.b as Set<pq1>) {
                    consumer.c.remove(currentNode)
                    if (consumer.c.isEmpty()) {
                        nodesWithNoDeps.add(consumer)
                    }
                }
            }

            if (processedNodeCount == nodes.size) {
                return
            }
            // Nodes that still have both dependents and dependencies are listed by their m91, and
            // Arrays.toString formats that list in the message.
            val cycleNodes = ArrayList<Any?>()
            for (node in allProvidingNodes) {
                if (!node.c.isEmpty() && !node.b.isEmpty()) {
                    cycleNodes.add(node.a)
                }
            }
            throw r12(
                "Dependency cycle detected: " + Arrays.toString(cycleNodes.toTypedArray()),
                2.toByte()
            )
        }

        /**
         * Returns the stored value for key, or defaultValue when preferences.c yields null. A
         * missing key and one read back as null therefore look the same.
         */
        @JvmStatic
        fun getOrDefault(
            preferences: pe5,
            key: qb6,
            defaultValue: Serializable?
        ): Any? {
            val value = preferences.c(key)
            if (value == null) {
                return defaultValue
            }
            return value
        }

        /**
         * A safe cast: returns null when primitive.x() is not a j37.
         */
        @JvmStatic
        fun asFloatAttribute(primitive: p35) = primitive.x() as? j37

        /**
         * Pairs with asFloatAttribute: floatValueOrZero(asFloatAttribute(p)) gives 0.0f for any
         * value that is not a j37.
         */
        @JvmStatic
        fun floatValueOrZero(value: j37?): Float {
            if (value != null) {
                return value.a
            }
            return 0.0f
        }

        /**
         * Passes vd7.B to the c.c lookup on the config that qd.k() returns, and returns its
         * result.
         */
        @JvmStatic
        fun hasCollapseAction(qd: qd7): Boolean {
            val info = qd.k()
            return info.c.c(vd7.B)
        }

        /**
         * Returns true when item reaches past the container's edge on the direction side while its
         * opposite edge stays short of the container's far edge. For FOCUS_LEFT with the container
         * spanning 0 to 100, an item from -50 to 50 gives true. Items from -50 to 150 or 50 to 150
         * give false, because their right edge reaches 100 or beyond. An item from 10 to 20 gives
         * false, because it does not reach past 0. The other three directions mirror this on their
         * own edges.
         */
        @JvmStatic
        fun isInDirectionStrict(
            direction: Int,
            containingElement: Rect,
            item: Rect
        ): Boolean = when (direction) {
            View.FOCUS_LEFT -> {
                if (containingElement.right <= item.right && containingElement.left < item.right) {
                    false
                } else
                    containingElement.left > item.left
            }

            View.FOCUS_RIGHT -> {
                if (containingElement.left >= item.left && containingElement.right > item.left) {
                    false
                } else
                    containingElement.right < item.right
            }

            View.FOCUS_UP -> {
                if (containingElement.bottom <= item.bottom && containingElement.top < item.bottom) {
                    false
                } else
                    containingElement.top > item.top
            }

            View.FOCUS_DOWN -> {
                if (containingElement.top >= item.top && containingElement.bottom > item.top) {
                    false
                } else
                    containingElement.bottom < item.bottom
            }

            else -> {
                mo9.e("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                false
            }
        }

        /**
         * Builds the pf7 without throwing it; the callers throw it. The message embeds the value's
         * string form, for example Value 42 cannot be converted to JsonObject.
         */
        @JvmStatic
        fun unexpectedJsonTypeException(value: f54, required: String): pf7 {
            return pf7("Value $value cannot be converted to $required")
        }
    }
}
