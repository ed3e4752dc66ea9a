package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource

/*
 * The names TinderDetailsComposables.java (the swipe card's details sheet) uses, pointed at compose-foundation,
 * material3 and compose-ui (each file's own line says which), and its restart and content lambdas. Java cannot call
 * composables with Dp/Color parameters, so the composable hand-ons take the composer and compose their body as a
 * composable lambda instance. The design-system locals (palette, typography, shapes) are not in the files: their
 * defaults are Material 3's light ones. Lambda bodies that are in no file say so.
 */

/** Composes [body] at the caller's position with its composer (as Java callers hand it over). */
internal fun composeWith(composer: Composer, key: Int, body: @Composable () -> Unit) {
    composableLambdaInstance(key, true, body).invoke(composer, 0)
}

/** A composable content given as a composable lambda (Java) or a (Composer, Int) function. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun invokeContent(content: Any) {
    if (content is ComposableLambda) content.invoke(currentComposer, 0)
    else (content as (Composer, Int) -> Unit).invoke(currentComposer, 0)
}

internal fun colorOf(packed: Long): Color = Color(packed.toULong())

/** A packed TextUnit (the callers pass sp values, or 0 for unspecified). */
internal fun textUnitOf(packed: Long): TextUnit =
    if (packed ushr 32 == 0L) TextUnit.Unspecified else Float.fromBits(packed.toInt()).sp

// ---- layout ----

/** foundation's size modifiers (SizeKt), sizes in dp. */
object SizeModifiers {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    // explore2: the names FilterPanel uses (fillMaxWidth, fillMaxHeight, height)
    @JvmStatic fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    // dsheet: the name DateLabelComponents uses
    @JvmStatic fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

/** An Alignment as the Box callers type it. */
class BoxAlignment(private val alignment: Alignment) : Alignment by alignment

/** An Alignment.Horizontal as the Column callers type it. */
class HorizontalAlignment(private val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment

/** compose-ui's alignments and Brush.verticalGradient under the names the callers use. */
object ComposeSupport {
    @JvmField val start = HorizontalAlignment(Alignment.Start)
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val topStart = BoxAlignment(Alignment.TopStart)
    @JvmField val topCenter = BoxAlignment(Alignment.TopCenter)
    @JvmField val topEnd = BoxAlignment(Alignment.TopEnd)
    @JvmField val bottomStart = BoxAlignment(Alignment.BottomStart)
    // explore2: FilterPanel's sheet column modifier (its body is in no file: the modifier as it is)
    @JvmStatic fun withStartPadding(modifier: Modifier): Modifier = modifier

    /** Color stops top to bottom; defaults bit 2 leaves startY at 0, bit 4 endY at the bottom (infinity). */
    @JvmStatic
    fun verticalGradient(stops: Array<StatValue>, startY: Float, endY: Float, defaults: Int): Brush =
        Brush.verticalGradient(
            *stops.map { it.stop to colorOf(it.color.value) }.toTypedArray(),
            startY = if (defaults and 2 != 0) 0f else startY,
            endY = if (defaults and 4 != 0) Float.POSITIVE_INFINITY else endY,
        )
}

/** A gradient color stop. */
class StatValue(@JvmField val stop: Float, @JvmField val color: ColorTokens)

/**
 * foundation's Arrangement.spacedBy(space dp): [alignment] is the spaced arrangement's alignment lambda, whose
 * body is in no file; the spacing is laid out without one.
 */
class Border(val space: Float, val rtlMirror: Boolean, val alignment: ColorProvider) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp) {
    // explore2: FilterPanel names the alignment lambda CornerShape
    constructor(space: Float, rtlMirror: Boolean, alignment: CornerShape) : this(space, rtlMirror, ColorProvider(alignment.kind))
}

/** The alignment lambda of a spaced arrangement (kind 8; its body is in no file). */
class ColorProvider(val kind: Byte)

object ArrangementTokens {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
}

/** The Column measure policy as the callers type it (equal when the policy is). */
data class ColumnMeasurePolicy(val policy: MeasurePolicy) : MeasurePolicy by policy

/** The Row measure policy as the callers type it (equal when the policy is). */
data class RowMeasurePolicy(val policy: MeasurePolicy) : MeasurePolicy by policy

/** foundation's FlowRow; the content is a composable lambda of FlowRowScope. */
object FlowLayouts {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun flowRow(modifier: Modifier, horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical, itemAlignment: Any?,
                maxItemsInEachRow: Int, maxLines: Int, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, -1314222300) {
            FlowRow(modifier, horizontal, vertical) { content.invoke(this, currentComposer, 0) }
        }
}

// ---- drawing, shapes, colors, text ----

/** compose-ui's clip and foundation's background modifiers. */
object DrawModifiers {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)
    @JvmStatic fun backgroundBrush(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
}

object BasicShapes {
    @JvmField val rectangle: Shape = RectangleShape
}

/** The details sheet's shapes (rounded corners in dp). */
object DetailsShapes {
    @JvmField val screenShape: Shape = RoundedCornerShape(24.dp)
    @JvmField val circle: RoundedCornerShape = CircleShape
    @JvmStatic fun roundedAll(radius: Float) = RoundedCornerShape(radius.dp)
    @JvmStatic fun roundedTop(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
}

private val LightColors = lightColorScheme()

/** The details sheet's text colors (Material 3 light: on-surface-variant, surface-variant). */
object DetailsColors {
    @JvmField val secondaryText: Long = LightColors.onSurfaceVariant.value.toLong()
    @JvmField val placeholder: Long = LightColors.surfaceVariant.value.toLong()

    /** Color.copy(alpha) of a packed color. */
    @JvmStatic fun copyAlpha(color: Long, alpha: Float): Long = colorOf(color).copy(alpha = alpha).value.toLong()
}

/** The design system's palette (its provider is not in the files: Material 3 light defaults). */
class Palette(@JvmField val surfaceColor: Long, @JvmField val contentColor: Long, @JvmField val loadingColor: Long,
              @JvmField val handleColor: Long)

object PaletteLocals {
    @JvmField val LOCAL = staticCompositionLocalOf {
        Palette(LightColors.surface.value.toLong(), LightColors.onSurface.value.toLong(),
            LightColors.surfaceVariant.value.toLong(), LightColors.onSurfaceVariant.value.toLong())
    }
}

/** The design system's accent colors (Material 3 light primary). */
class AccentColors(@JvmField val labelColor: Long)

object AccentLocals {
    @JvmField val LOCAL = staticCompositionLocalOf { AccentColors(LightColors.primary.value.toLong()) }
}

/** The design system's shapes (Material 3's medium and small). */
class ShapeSet(@JvmField val cardShape: Shape, @JvmField val barShape: Shape)

object ShapeLocals {
    @JvmField val LOCAL = staticCompositionLocalOf { ShapeSet(RoundedCornerShape(12.dp), RoundedCornerShape(8.dp)) }
}

/** The design system's text styles (Material 3's title large, body medium, label large). */
class TypographyStyles(@JvmField val titleStyle: TextStyle, @JvmField val bodyStyle: TextStyle, @JvmField val labelStyle: TextStyle)

object TypographyLocals {
    @JvmField val LOCAL_TYPOGRAPHY = staticCompositionLocalOf {
        Typography().let { TypographyStyles(it.titleLarge, it.bodyMedium, it.labelLarge) }
    }
}

class FontWeights(@JvmField val weight: FontWeight) {
    companion object {
        @JvmField val titleWeight = FontWeights(FontWeight.SemiBold)
    }
}

object TextUnits {
    /** A packed sp TextUnit (type Sp in the high word, the float's bits in the low one). */
    @JvmStatic fun sp(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
    // explore2: the name FilterPanel uses
    @JvmStatic fun n(value: Int): Long = sp(value)
}

/** material3's Text; overflow 2 is ellipsis, maxLines 0 is no limit. */
object BasicText {
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, weight: FontWeights?, letterSpacing: Long,
             textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
             composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        composeWith(composer, 110522) {
            Text(text, modifier ?: Modifier, colorOf(color), fontSize = textUnitOf(fontSize), fontWeight = weight?.weight,
                letterSpacing = textUnitOf(letterSpacing), lineHeight = textUnitOf(lineHeight),
                overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, style = style)
        }

    // explore2: the name FilterPanel uses; no style given is the default one
    @JvmStatic
    fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, weight: FontWeights?, letterSpacing: Long,
          textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
          composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        text(text, modifier, color, fontSize, weight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
            style ?: TextStyle.Default, composer, changed, changed1, defaults)

    @JvmStatic
    fun annotatedText(text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, weight: FontWeights?,
                      letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
                      minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int,
                      changed1: Int, defaults: Int) =
        composeWith(composer, 260090) {
            Text(text, modifier ?: Modifier, colorOf(color), fontSize = textUnitOf(fontSize), fontWeight = weight?.weight,
                letterSpacing = textUnitOf(letterSpacing), lineHeight = textUnitOf(lineHeight),
                overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, style = style)
        }
}

/** A chip's size (the standard chip is 32 dp tall). */
class Dimens2(@JvmField val height: Float) {
    companion object {
        @JvmField val standard = Dimens2(32f)
    }
}

/** A placeholder chip's width in dp. */
class SizeItem(@JvmField val value: Float) {
    // lib2: Dimension compares two dp values the way Compose's Dp.equals does.
    companion object {
        @JvmStatic
        fun isEqual(a: Float, b: Float): Boolean = a.compareTo(b) == 0
    }
}

class SizeList(items: List<SizeItem>) : List<SizeItem> by items

/** The design system's chip (not in the files): an icon and a text in the given color. */
object LabelChips {
    @JvmStatic
    fun chip(modifier: Modifier, text: String, onClick: Any?, color: Long, containerColor: Long, icon: DrawableResource?,
             a: Any?, b: Any?, c: Any?, d: Int, size: Dimens2, selected: Boolean, composer: Composer, changed: Int, changed1: Int,
             defaults: Int) =
        composeWith(composer, 6060) {
            Row(modifier.height(size.height.dp), verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(painterResource(icon), null, Modifier.size(16.dp), tint = colorOf(color))
                    Spacer(Modifier.width(4.dp))
                }
                Text(text, color = colorOf(color), style = Typography().labelLarge)
            }
        }
}

/** material3's Surface; a content color of 0 is the one that goes with the color. */
object Surfaces {
    @JvmStatic
    fun surface(modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
                border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, 120) {
            Surface(modifier, shape, colorOf(color), if (contentColor == 0L) contentColorFor(colorOf(color)) else colorOf(contentColor),
                tonalElevation.dp, shadowElevation.dp, border) { invokeContent(content) }
        }
}

/** material3's IconButton and animation's AnimatedContent under the details sheet's names. */
object DetailsButtons {
    @JvmStatic
    fun drawButtonContent(onClick: Supplier, modifier: Modifier, enabled: Boolean, colors: Any?, interactionSource: Any?,
                          shape: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, 60) {
            IconButton(onClick = { onClick.invoke() }, modifier = modifier) { invokeContent(content) }
        }

    @JvmStatic
    fun animatedContent(target: Boolean, modifier: Modifier, transitionSpec: ObjectFunction, contentAlignment: Any?, label: String,
                        contentKey: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, 40) {
            AnimatedContent(target, modifier, transitionSpec = { transitionSpec.invoke(this) as ContentTransform }, label = label) {
                content.invoke(this, it, currentComposer, 0)
            }
        }
}

/** The details sheet's fixed contents: the close icon and the loading surface's filling (their bodies are in no file). */
object DetailsSingletons {
    @JvmField val buttonContent: (Composer, Int) -> Unit = { composer, _ ->
        composeWith(composer, 548363044) { Icon(Icons.Filled.Close, "close") }
    }
    @JvmField val loadingContent: (Composer, Int) -> Unit = { composer, _ ->
        composeWith(composer, -2045649153) { Spacer(Modifier.fillMaxWidth().height(48.dp)) }
    }
}

/** The loading skeleton's placeholders: a colored box; the app's shimmer (not in the files) leaves the modifier as it is. */
object Placeholders {
    @JvmStatic fun shimmer(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier

    @JvmStatic
    fun placeholderBox(modifier: Modifier, color: Long, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, 1829040921) { Box(modifier.background(colorOf(color))) }
}

/** A top or bottom scroll edge: a divider while [visible] says the content goes on there (its body is in no file). */
object EdgeIndicators {
    @JvmStatic
    fun indicator(changed: Int, defaults: Int, visible: Supplier, composer: Composer, modifier: Modifier) =
        composeWith(composer, 1398996926) {
            if (visible.invoke() == true) HorizontalDivider(modifier.fillMaxWidth())
        }
}

// ---- scrolling, gestures, semantics ----

object ScrollSupport {
    /** A remembered ScrollState at 0 (at the caller's remember slot). */
    @JvmStatic
    fun rememberState(composer: Composer): ScrollState {
        val remembered = composer.rememberedValue()
        if (remembered is ScrollState) return remembered
        return ScrollState(0).also { composer.updateRememberedValue(it) }
    }

    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}

/** Whether the content can scroll back (kind 23, the top edge) or on (kind 24, the bottom edge). */
class ScrollIndicatorBlock(val state: ScrollState, val kind: Byte) : Supplier {
    override fun invoke(): Any = if (kind.toInt() == 23) state.canScrollBackward else state.canScrollForward
}

object GestureModifiers {
    /** A tap anywhere on the modified element calls [onTap] with the tap's offset. */
    @JvmStatic
    fun withGesture(modifier: Modifier, onTap: ObjectFunction): Modifier =
        modifier.pointerInput(onTap) { detectTapGestures { offset: Offset -> onTap.invoke(offset) } }
}

/** The tap callback of the header (kind 24) and the body (kind 25): it toggles the details. */
class TapCallback(val onToggle: Supplier, val kind: Byte) : ObjectFunction {
    override fun invoke(p1: Any?): Any? {
        onToggle.invoke()
        return Unit
    }
}

object NestedScrollModifiers {
    @JvmStatic
    fun nestedScroll(modifier: Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): Modifier =
        modifier.nestedScroll(connection, dispatcher)
}

/**
 * The sheet body's nested scroll (its body is in no file): scrolling the content past its top drags the sheet
 * (the latest onDrag), a fling then ends the drag (the latest onDragStopped).
 */
class DetailsBodyState(val scrollState: ScrollState, val onToggle: Supplier, val onDrag: State<*>, val onDragStopped: State<*>) :
    NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (available.y == 0f || scrollState.canScrollBackward) return Offset.Zero
        (onDrag.value as ObjectFunction).invoke(available.y)
        return Offset(0f, available.y)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        (onDragStopped.value as Supplier).invoke()
        return Velocity.Zero
    }
}

object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Modifier, properties: ObjectFunction): Modifier = modifier.semantics { properties.invoke(this) }
}

/** The chip's semantics: its description (label and text) read out. */
class LabelSemanticsBlock(val description: String, val kind: Byte) : ObjectFunction {
    override fun invoke(p1: Any?): Any? {
        (p1 as SemanticsPropertyReceiver).contentDescription = description
        return Unit
    }
}

/** The handle's drag end. */
fun interface DragStopHandler {
    fun onStopped(velocity: Float)
}

/** The handle's drag end (kind 5): the sheet's onDragStopped. */
class ModifierBlock(val kind: Byte, val unused: Any?, val onDragStopped: Supplier) : DragStopHandler {
    override fun onStopped(velocity: Float) {
        onDragStopped.invoke()
    }
}

object DragSupport {
    /** A remembered DraggableState whose deltas go to the latest [onDrag]. */
    @JvmStatic
    fun rememberState(onDrag: ObjectFunction, composer: Composer, changed: Int): DraggableState {
        val holder = composer.rememberedValue() as? DragHolder ?: DragHolder(onDrag).also { composer.updateRememberedValue(it) }
        holder.onDrag = onDrag
        return holder.state
    }

    @JvmStatic
    fun draggable(modifier: Modifier, state: DraggableState, orientation: Orientation, enabled: Boolean,
                  interactionSource: MutableInteractionSource?, startDragImmediately: Boolean, onDragStarted: Any?,
                  onDragStopped: DragStopHandler, reverseDirection: Boolean, defaults: Int): Modifier =
        modifier.draggable(state, orientation, enabled = defaults and 4 != 0 || enabled, interactionSource = interactionSource,
            onDragStopped = { velocity -> onDragStopped.onStopped(velocity) })
}

class DragHolder(var onDrag: ObjectFunction) {
    val state = DraggableState { delta -> onDrag.invoke(delta) }
}

/** The transition of the sheet body's content (its body is in no file): a cross-fade. */
class BodyTransitionBlock(val kind: Byte) : ObjectFunction {
    override fun invoke(p1: Any?): Any? = fadeIn() togetherWith fadeOut()
}

// ---- strings ----

object CommonStrings {
    @JvmField val emptyDescription: Lazy<StringResource> = lazy { StringResourceSupplier(18).invoke() as StringResource }
    // more: SettingsActionHandler kind 2's messages; their entries are in no file.
    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    @JvmField val openSettingsFailed: Lazy<StringResource> = sheetString("ms_open_settings_failed")
    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    @JvmField val pleaseWait: Lazy<StringResource> = sheetString("ms_please_wait")
}

/** The description label: its string entry is not in the files' resource accessors. */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
object DetailsStrings {
    @JvmField val descriptionLabel: Lazy<StringResource> = sheetString("description")
}

// ---- content lambdas (their bodies are in no file: what the callers' comments say they show) ----

/** The photo row's chips: author, status and chapter count where present. */
class DetailsLabelsContent(val item: TinderCardDetailsItem) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        if (item.author.isNotBlank()) {
            TinderDetailsComposables.DetailsLabel(DrawableResourceSupplier(3).invoke() as DrawableResource, item.author, null, 0L, composer, 0, 8)
        }
        if (item.status.isNotBlank()) {
            TinderDetailsComposables.DetailsLabel(DrawableResourceSupplier(14).invoke() as DrawableResource, item.status, null, 0L, composer, 0, 8)
        }
        if (item.chaptersCount > 0) {
            TinderDetailsComposables.DetailsLabel(DrawableResourceSupplier(7).invoke() as DrawableResource, item.chaptersCount.toString(), null, 0L,
                composer, 0, 8)
        }
    }
}

/** The genre tags, one chip each. */
class DetailsTagsContent(val tags: ImmutableList<*>) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        for (tag in tags) TinderDetailsComposables.DetailsLabel(null, tag.toString(), null, 0L, composer, 0, 8)
    }
}

/** The sheet body: the loading skeleton until the details are there, then the details. */
class DetailsBodyBlock(val item: TinderCardDetailsItem?, val kind: Byte) : (Any?, Boolean, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, expanded: Boolean, composer: Composer, changed: Int) {
        if (item == null) TinderDetailsComposables.DetailsStats(1, composer)
        else TinderDetailsComposables.DetailsSection(item, composer, 0)
    }
}

/** The card's surface: title and subtitle, then the skeleton or the details, scrolling. */
class SurfaceContent(val scrollState: ScrollState, val item: SubtitleItem, val expanded: Boolean, val details: TinderCardDetailsItem?) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, -1648058373) {
        Column(Modifier.verticalScroll(scrollState).padding(20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            TinderDetailsComposables.DetailsSubtitle(item, currentComposer, 0)
            if (details == null) TinderDetailsComposables.DetailsStats(1, currentComposer)
            else TinderDetailsComposables.DetailsSection(details, currentComposer, 0)
        }
    }
}

// ---- restart lambdas: each composes its function again with the caller's arguments ----

private fun again(changed: Int) = ComposeHelper.updateChangedFlags(changed or 1)

class DetailsPillBlock(val onClick: Supplier, val modifier: Modifier, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = TinderDetailsComposables.DetailsPill(onClick, modifier, c, again(changed))
}

/** Kinds 0 and 1: DetailsPhotos; 2 and 3: DetailsSection. */
class DetailsSectionBlock(val item: TinderCardDetailsItem?, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) =
        if (kind < 2) TinderDetailsComposables.DetailsPhotos(item, c, again(changed))
        else TinderDetailsComposables.DetailsSection(item, c, again(changed))
}

class DetailsRowBlock(val item: SubtitleItem, val modifier: Modifier, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = TinderDetailsComposables.DetailsRow(item, modifier, c, again(changed))
}

class DetailsTextBlock(val text: AnnotatedString, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = TinderDetailsComposables.DetailsText(text, c, again(changed))
}

/** Kind 29 (TypedCombiner's kind 29 is the same restart lambda). */
class DetailsDividerBlock(val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = TinderDetailsComposables.DetailsDivider(again(changed), c)
}

class DetailsBodyBlockOuter(val item: TinderCardDetailsItem?, val expanded: Boolean, val onToggle: Supplier, val onDrag: ObjectFunction,
                            val onDragStopped: Supplier, val modifier: Modifier, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) =
        TinderDetailsComposables.DetailsBody(item, expanded, onToggle, onDrag, onDragStopped, modifier, c, again(changed))
}

class DetailsStatsBlock(val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = TinderDetailsComposables.DetailsStats(again(changed), c)
}

class DetailsLabelRowBlock(val onDrag: ObjectFunction, val onDragStopped: Supplier, val modifier: Modifier?, val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = TinderDetailsComposables.DetailsLabelRow(onDrag, onDragStopped, modifier, c, again(changed))
}

class DetailsLabelBlock(val icon: DrawableResource?, val text: String, val label: String?, val color: Long, val changed: Int,
                        val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) =
        TinderDetailsComposables.DetailsLabel(icon, text, label, color, c, again(changed), defaults)
}

/** Kind 21: DetailsTagList; 22: DetailsChipList; 23: DetailsSubtitle. */
class DetailsTagListBlock(val value: Any?, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = when (kind.toInt()) {
        21 -> TinderDetailsComposables.DetailsTagList(value as ImmutableList<*>, c, again(changed))
        22 -> TinderDetailsComposables.DetailsChipList(value as SizeList, c, again(changed))
        else -> TinderDetailsComposables.DetailsSubtitle(value as SubtitleItem, c, again(changed))
    }
}

class DetailsSpacerBlock(val widthFraction: Float, val height: Float, val changed: Int, val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = TinderDetailsComposables.DetailsSpacer(widthFraction, height, c, again(changed), defaults)
}

class DetailsScreenBlock(val item: SubtitleItem, val details: TinderCardDetailsItem?, val expanded: Boolean, val onToggle: Supplier,
                         val onDrag: ObjectFunction, val onDragStopped: Supplier, val onClose: Supplier, val modifier: Modifier,
                         val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = TinderDetailsComposables.DetailsScreen(item, details, expanded, onToggle, onDrag,
        onDragStopped, onClose, modifier, c, again(changed))
}

class DetailsSurfaceBlock(val item: SubtitleItem, val details: TinderCardDetailsItem?, val expanded: Boolean, val modifier: Modifier,
                          val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) =
        TinderDetailsComposables.DetailsSurface(item, details, expanded, modifier, c, again(changed))
}
