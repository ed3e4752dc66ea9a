package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// The names SettingsComponents.java (the details' info section: info rows, the partner card, the store link, the
// origin badge) uses that are in no file: the libraries' functions under the obfuscated names it calls, its data
// holders with the fields it reads, its restart lambdas and its content lambdas. Where a body is in no file it is said
// at the class; such a body draws or does nothing.

// ---- layout ----

/** The alignment lambda of a spaced arrangement (kinds 6, 7 and 8); its body is in no file. */
class yl2(@JvmField val kind: Byte)

/**
 * foundation's spaced arrangement (Arrangement.spacedBy: space, horizontal mirroring, alignment) under the name the
 * callers use; as the alignment lambda is in no file, the items are spaced without an alignment of their own.
 */
class lw(space: Float, rtlMirror: Boolean, alignment: yl2?) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/** foundation-shape's RoundedCornerShape(dp). */
object c37 {
    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
    // s8b: the one static field of foundation-shape's RoundedCornerShapeKt (u01, ComposeHelpers read it as a shape).
    @JvmField val a: RoundedCornerShape = androidx.compose.foundation.shape.CircleShape
}

// ---- text and images ----

/** The design system's fixed colours (a = the accent, h and i = a status's two tints, j = a section title's). */
object vq {
    @JvmField val a: Long = 0xFF6750A4L shl 32
    @JvmField val h: Long = 0xFF2E7D32L shl 32
    @JvmField val i: Long = 0xFF9E9E9EL shl 32
    @JvmField val j: Long = 0xFF49454FL shl 32
}

/** The design system's text styles (f = a section title's); Material 3's typography. */
object yx2 {
    @JvmField val f: TextStyle = Typography().titleSmall
}

/** material3 Text(text, modifier, colour, style) as the callers pass it (the other slots keep their defaults). */
object nlb {
    @JvmStatic
    fun g(
        modifier: Modifier?, text: String, a: Any?, color: Long, fontSize: Long, b: Any?, c: Any?, d: Any?, e: Any?, f: Int, style: TextStyle,
        softWrap: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeWith(composer, 1421535931) { Text(text, modifier ?: Modifier, colorOf(color), style = style) }
}

/** foundation's Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
object r24 {
    @JvmStatic
    fun M(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Any?, contentScale: ContentScale, alpha: Float,
        colorFilter: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer, 1142754848) { Image(painter, contentDescription, modifier ?: Modifier, contentScale = contentScale) }
}

/** ui's content scales (which ones f and g are is in no file: crop for the origin badge, fit for the store logo). */
object yg2 {
    @JvmField val f: ContentScale = ContentScale.Crop
    @JvmField val g: ContentScale = ContentScale.Fit
}

/** The partner card's / header's colour provided to the header's content (et4.a) and the header (et4.a(...)): its body is in no file. */
object et4 {
    @JvmField val a: Long = vq.a

    @JvmStatic
    fun a(header: ss3, maxHeight: Float, horizontalPadding: Float, iconSize: Float, modifier: Modifier, composer: Composer, changed: Int) = Unit
}

/** The tags badge (lu7.a) and the empty placeholder text (qh2.c) of the origin badge; their bodies are in no file. */
object lu7 {
    @JvmStatic
    fun a(tags: bt7, modifier: Modifier, shape: RoundedCornerShape, composer: Composer, changed: Int, defaults: Int) = Unit
}

object qh2 {
    @JvmStatic
    fun c(text: String, modifier: Modifier, composer: Composer, changed: Int) = Unit
}

/** The details' strings (o08: D and F); their entries are in no file. */
object o08 {
    @JvmField val D = sheetString("o08_D")
    @JvmField val F = sheetString("o08_F")
    // more: the report's closing line (DiagnosticsViewModel.buildReport); its entry is in no file.
    @JvmField val x = sheetString("o08_x")
}

// ---- the section's data (their files are not in the sources; the fields are the ones read) ----

/** A cover as the header takes it; nothing reads its members. */
class gh1

/** A manga's tags as the badge takes them; nothing reads their members. */
class bt7

/** The header's manga: f, g, h = title, subtitle, handle; i, j, k = reported, verified, broadcaster; o = the synopsis height;
 * q = the info's subtitle, r = its description source (blank = no description), s = the description. */
class hu4(
    @JvmField val f: String, @JvmField val g: String, @JvmField val h: String, @JvmField val i: Boolean, @JvmField val j: Boolean,
    @JvmField val k: Boolean, @JvmField val o: Float, @JvmField val q: String, @JvmField val r: String, @JvmField val s: String,
)

/** detailsContent's state: a = the manga, b = tags, c = cover address, d = the info title (null = no subscription), e = cover,
 * f = region blocked, g = complained, h = editable, i = the personal container, j = the store link, k = mature. */
class dy4(
    @JvmField val a: hu4, @JvmField val b: bt7?, @JvmField val c: String, @JvmField val d: String?, @JvmField val e: gh1?,
    @JvmField val f: Boolean, @JvmField val g: Boolean, @JvmField val h: Boolean, @JvmField val i: Boolean, @JvmField val j: Boolean,
    @JvmField val k: Boolean,
)

/** The header's content as hwa.W remembers it (its values); what draws it is in no file. */
class ss3(
    @JvmField val title: String, @JvmField val subtitle: String, @JvmField val handle: String, @JvmField val cover: gh1?,
    @JvmField val isReported: Boolean, @JvmField val isVerified: Boolean, @JvmField val isBroadcaster: Boolean,
    @JvmField val partnerVisible: Boolean,
)

// ---- restart lambdas ----

class id4(val title: String, val content: ComposableLambda, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = SettingsComponents.infoRow(title, content, c, sheetAgain(changed))
}

class ux4(
    val title: String, val subtitle: String, val handle: String, val isReported: Boolean, val isVerified: Boolean,
    val isBroadcaster: Boolean, val cover: gh1?, val partnerVisible: Boolean, val onClick: ka3, val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = SettingsComponents.partnerCard(
        title, subtitle, handle, isReported, isVerified, isBroadcaster, cover, partnerVisible, onClick, c, sheetAgain(changed),
    )
}

class vx4(
    val contentState: dy4, val maxHeight: Float, val onNavigate: ka3, val onNavigateUp: ia3, val onRegionInfoClick: ia3,
    val onAuxHeaderAction: ia3, val onItemClick: ka3, val modifier: Modifier, val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = SettingsComponents.detailsContent(
        contentState, maxHeight, onNavigate, onNavigateUp, onRegionInfoClick, onAuxHeaderAction, onItemClick, modifier, c, sheetAgain(changed),
    )
}

class by4(
    val title: String?, val subtitle: String, val hasDescription: Boolean, val description: String, val synopsisMaxHeight: Float,
    val tags: bt7?, val cover: String, val subscribed: Boolean, val complained: Boolean, val editable: Boolean,
    val biometricChecked: Boolean, val showPersonalContainer: Boolean, val bookmarkVisible: Boolean, val isMature: Boolean,
    val onTagClick: ia3, val onContainerClick: ia3, val changed: Int, val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = SettingsComponents.detailsInfo(
        title, subtitle, hasDescription, description, synopsisMaxHeight, tags, cover, subscribed, complained, editable, biometricChecked,
        showPersonalContainer, bookmarkVisible, isMature, onTagClick, onContainerClick, c, sheetAgain(changed), ComposeHelper.updateFlags(changed1),
    )
}

class wx4(val onRestore: ia3, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = SettingsComponents.storeLinkRow(onRestore, c, sheetAgain(changed))
}

/** Kind 3: originBadge's restart. */
class ia(val tags: bt7?, val isOrigin: Boolean, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = SettingsComponents.originBadge(tags, isOrigin, c, sheetAgain(changed))
}

// ---- content lambdas and callbacks (bodies in no file) ----

/** The header's provided content (the manga's links, region info, tags). */
class sx4(val onItemClick: ka3, val manga: hu4, val contentState: dy4, val isRegionBlocked: Boolean, val onNavigate: ka3, val isMature: Boolean) :
    (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = Unit
}

/** The info rows' contents: title (xx4), description (yx4), complaint (zx4), the synopsis height (ay4). */
class xx4(val title: String?, val onContainerClick: ia3, val subscribed: Boolean, val kind: Byte) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, c: Composer, f: Int) = Unit
}

class yx4(val isMature: Boolean, val hasDescription: Boolean, val onTagClick: ia3, val subtitle: String) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, c: Composer, f: Int) = Unit
}

class zx4(val isMature: Boolean, val complained: Boolean, val description: String, val biometricChecked: Boolean, val editable: Boolean) :
    (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, c: Composer, f: Int) = Unit
}

class ay4(val synopsisMaxHeight: Float) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, c: Composer, f: Int) = Unit
}

/** The partner card's hover (ol, kind 18) and click (tx4, kind 0) on its hover state. */
class ol(val state: MutableState<*>, val kind: Byte) : ka3 {
    override fun invoke(value: Any?): Any? = Unit
}

class tx4(val onClick: ka3, val state: MutableState<*>, val kind: Byte) : ia3 {
    override fun invoke(): Any? = Unit
}
