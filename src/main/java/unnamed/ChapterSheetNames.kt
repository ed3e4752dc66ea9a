package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.draw.drawBehind
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter as GraphicsPainter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.prinonor.core.model.ChapterSortOrder
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

// The names ChapterSheetStyles.java (the details' chapter sheet header and selection bar) uses that are in no file:
// the libraries' functions under the obfuscated names it calls (hand-ons), the sheet's own restart lambdas (each
// composes its function again with the caller's arguments) and its content lambdas. Where a lambda's body is in no
// file it is said at the class; such a body draws or does nothing.

/** A composable function's result, called from Java with the caller's composer. */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeFor(composer: Composer, key: Int, body: @Composable () -> T): T {
    var result: Any? = null
    composeWith(composer, key) { result = body() }
    return result as T
}

// ---- animation-core: specs (kept as finite specs under the callers' names) ----

/** compose-animation-core's tween (AnimationSpecKt.tween) under the name the callers keep it as. */
class bz8(spec: TweenSpec<Any?>) : FiniteAnimationSpec<Any?> by spec

/** compose-animation-core's spring (AnimationSpecKt.spring) under the name the callers keep it as. */
class ow7(spec: SpringSpec<Any?>) : FiniteAnimationSpec<Any?> by spec

/** compose-animation-core's spec builders: F = tween(duration, delay, easing), C = spring(damping, stiffness, threshold). */
object v4a {
    @JvmStatic
    fun F(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): bz8 =
        bz8(tween(durationMillis, delayMillis, easing ?: FastOutSlowInEasing))

    @JvmStatic
    fun C(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int): ow7 =
        ow7(spring(dampingRatio, stiffness, visibilityThreshold))
}

/** An easing the dropdown's progress uses; which of the library's easings it is, is in no file (linear here). */
object lg2 {
    @JvmField
    val a: Easing = LinearEasing
}

/** animateFloatAsState(target, spec, label) under the name the callers use. */
object cn {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(targetValue: Float, animationSpec: AnimationSpec<*>, label: String, composer: Composer, changed: Int, defaults: Int): State<Float> =
        composeFor(composer, -1462136984) { animateFloatAsState(targetValue, animationSpec as AnimationSpec<Float>, label = label) }
}

// ---- animation: transitions ----

/** compose-animation's Slide (offset from the full size, spec) under the name the callers use. */
class gp7(@JvmField val slideOffset: ck2, @JvmField val animationSpec: FiniteAnimationSpec<*>)

/** compose-animation's TransitionData (fade, slide, size change, scale, hold; the defaults mask) under the name the callers use. */
class ow8(
    @JvmField val fade: Any?, @JvmField val slide: gp7?, @JvmField val changeSize: Any?, @JvmField val scale: Any?,
    @JvmField val hold: Any?, defaults: Int,
)

/** The enter transition of a transition's data (EnterTransitionImpl; only the slide is used by the callers). */
object ik2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun of(data: ow8): EnterTransition {
        val slide = data.slide ?: return EnterTransition.None
        return slideIn(slide.animationSpec as FiniteAnimationSpec<IntOffset>, slide.slideOffset)
    }
}

/** The exit transition of a transition's data (ExitTransitionImpl; only the slide is used by the callers). */
object qn2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun of(data: ow8): ExitTransition {
        val slide = data.slide ?: return ExitTransition.None
        return slideOut(slide.animationSpec as FiniteAnimationSpec<IntOffset>, slide.slideOffset)
    }
}

/** slideInVertically/slideOutVertically's offset from the full size (kinds 1 and 3): the offset function on the height. */
class ck2(@JvmField val offset: om0, @JvmField val kind: Byte) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, offset.invoke(size.height) as Int)
}

/**
 * The sheet's merged small lambdas: 6 = the header's AnimatedContent transition, 7 = a chip value nothing reads,
 * 8 and 9 = a bar's slide-in and slide-out offset on the height. Their bodies are in no file: 6 is the library's
 * fade through, 8 and 9 the library's default vertical slide offset (half the height, from above); 7 gives null.
 */
class om0(@JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind.toInt()) {
        6 -> fadeIn() togetherWith fadeOut()
        8, 9 -> -(value as Int) / 2
        else -> null
    }
}

/** scaleIn/scaleOut (dk2.i and dk2.j; their TransformOrigin parameter has a '-' name in Java). */
object SheetTransitions {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun scaleIn(spec: FiniteAnimationSpec<*>, initialScale: Float): EnterTransition =
        androidx.compose.animation.scaleIn(spec as FiniteAnimationSpec<Float>, initialScale)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun scaleOut(spec: FiniteAnimationSpec<*>, targetScale: Float): ExitTransition =
        androidx.compose.animation.scaleOut(spec as FiniteAnimationSpec<Float>, targetScale)
}

/** AnimatedVisibility(visible, modifier, enter, exit, label, content) under the name the callers use. */
object hn9 {
    @JvmStatic
    fun i(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?, content: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer, 1803497393) {
        AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") { content.invoke(this, currentComposer, 0) }
    }

    // s7lib7: kotlinx-collections-immutable's index checks (internal there) under the names SubListView calls.
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic
    fun w(fromIndex: Int, toIndex: Int, size: Int) =
        kotlinx.collections.immutable.internal.ListImplementation.checkRangeIndexes(fromIndex, toIndex, size)

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic
    fun t(index: Int, size: Int) = kotlinx.collections.immutable.internal.ListImplementation.checkElementIndex(index, size)
}

/** h = material3 IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content); b = AnimatedContent. */
object xv1 {
    @JvmStatic
    fun h(
        onClick: ia3, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, shape: Any?, content: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer, -1142226574) {
        IconButton(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier, enabled = enabled) { content.invoke(currentComposer, 0) }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        targetState: Any?, modifier: Modifier?, transitionSpec: om0, contentAlignment: Any?, label: String, contentKey: Any?,
        content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer, 2132720749) {
        AnimatedContent(targetState, modifier ?: Modifier, transitionSpec = { transitionSpec.invoke(this) as ContentTransform }, label = label) {
            state -> content.invoke(this, state, currentComposer, 0)
        }
    }
}

/** a = material3 DropdownMenu(expanded, onDismissRequest, modifier, ..., content); b = DropdownMenuItem(text, onClick, modifier, leadingIcon, ...). */
object ej {
    @JvmStatic
    fun a(
        expanded: Boolean, onDismissRequest: ia3, modifier: Modifier?, offset: Any?, scrollState: Any?, properties: Any?, containerColor: Long,
        tonalElevation: Float, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer, -1620315452) {
        DropdownMenu(expanded, { onDismissRequest.invoke() }, modifier ?: Modifier) { content.invoke(this, currentComposer, 0) }
    }

    @JvmStatic
    fun b(
        text: ComposableLambda, onClick: ia3, modifier: Modifier?, leadingIcon: ComposableLambda?, trailingIcon: Any?, enabled: Boolean,
        colors: Any?, contentPadding: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer, 1826340448) {
        DropdownMenuItem(
            text = { text.invoke(currentComposer, 0) }, onClick = { onClick.invoke() }, modifier = modifier ?: Modifier,
            leadingIcon = leadingIcon?.let { icon -> { icon.invoke(currentComposer, 0) } },
            // The defaults mask marks enabled as left at its default (true).
            enabled = defaults and 0x20 != 0 || enabled,
        )
    }
}

/** material3 Icon(painter, contentDescription, modifier, tint) under the name the callers use (tint 0 = the content colour). */
object vr3 {
    @JvmStatic
    fun b(painter: GraphicsPainter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, -2142239481) {
            Icon(painter, contentDescription, modifier ?: Modifier, if (tint == 0L) LocalContentColor.current else colorOf(tint))
        }
}

/** The design system's text (tinder's BasicText.text: same parameters); a missing style is the default one. */
object lj8 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, weight: l73?, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = BasicText.text(
        text, modifier, color, fontSize, weight?.let { FontWeights(it.weight) }, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
        style ?: TextStyle.Default, composer, changed, changed1, defaults,
    )
}

/** compose-ui's FontWeight under the name the callers use; which weights f, g and h are is in no file (medium, bold, semi-bold here). */
class l73(@JvmField val weight: FontWeight) {
    companion object {
        @JvmField
        val f = l73(FontWeight.Medium)

        @JvmField
        val g = l73(FontWeight.Bold)

        @JvmField
        val h = l73(FontWeight.SemiBold)
    }
}

// ---- ui: modifiers, shapes, colours ----

/** o = Modifier.clip(shape), h = Modifier.background(colour, shape). */
object gz8 {
    @JvmStatic
    fun o(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun h(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)
}

/** s = Modifier.onGloballyPositioned(callback). */
object xm0 {
    @JvmStatic
    fun s(modifier: Modifier, onPositioned: ka3): Modifier = modifier.onGloballyPositioned { onPositioned.invoke(it) }

    // srcauth: b = Channel(capacity) with the defaults the mask leaves out (AccountViewModel's effects, ChannelCloseable).
    @JvmStatic
    fun b(capacity: Int, mask: Int, onUndelivered: Any?): mo0<Any?> = mo0.of(capacity, mask)
}

/** The rectangle shape. */
object f14 {
    @JvmField
    val k: Shape = RectangleShape
}

/** Color.copy(alpha) on a packed colour. */
object v61 {
    @JvmStatic
    fun b(color: Long, alpha: Float): Long = colorOf(color).copy(alpha = alpha).value.toLong()
}

/** The local content colour provided with a packed colour (the `provides` of LocalContentColor). */
object wr5 {
    @JvmStatic
    fun j(color: Long, local: ProvidableCompositionLocal<Color>): ProvidedValue<Color> = local provides colorOf(color)
}

/** material3's LocalContentColor. */
object lh1 {
    @JvmField
    val a: ProvidableCompositionLocal<Color> = LocalContentColor
}

/**
 * The design system's colours as the sheet reads them (g = the count's text, q and s = the dropdown's tints, A = a row's
 * surface, G = an info container's background); the
 * design system's providers are in no file, so its local gives Material 3's light scheme (as tinder's Palette does).
 */
class b71(@JvmField val g: Long, @JvmField val q: Long, @JvmField val s: Long, @JvmField val A: Long, @JvmField val G: Long)

object d71 {
    @JvmField
    val a = staticCompositionLocalOf {
        lightColorScheme().let {
            b71(it.onSurface.value.toLong(), it.primary.value.toLong(), it.secondary.value.toLong(), it.surface.value.toLong(),
                it.surfaceVariant.value.toLong())
        }
    }
}

/** The design system's accent colours (b = the accent, c = the content on it); Material 3 light defaults. */
class gu(@JvmField val b: Long, @JvmField val c: Long)

object kv {
    @JvmField
    val a = staticCompositionLocalOf { lightColorScheme().let { gu(it.primary.value.toLong(), it.onPrimary.value.toLong()) } }
}

/** The design system's shapes (b = the small one, c = a card's); 8 and 12 dp rounded by default. */
class fl7(@JvmField val b: Shape, @JvmField val c: Shape)

object gl7 {
    @JvmField
    val a = staticCompositionLocalOf { fl7(RoundedCornerShape(8.dp), RoundedCornerShape(12.dp)) }
}

/** The placeholders' alpha effect (kind 4): the placeholder state's provider and the lowest alpha. */
class ed2(@JvmField val provider: ia3, @JvmField val alpha: Float, @JvmField val kind: Byte)

object SheetModifiers {
    /** The placeholder's alpha effect on a modifier: the shimmer it animates is in no file, so the modifier stays as it is. */
    @JvmStatic
    fun placeholder(modifier: Modifier, effect: ed2): Modifier = modifier

    /** Modifier.combinedClickable(onLongClick, onClick). */
    @JvmStatic
    fun combinedClickable(modifier: Modifier, onLongClick: ia3?, onClick: ia3): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick?.let { { it.invoke() } }) { onClick.invoke() }

    /** Modifier.drawBehind with the caller's drawing. */
    @JvmStatic
    fun drawBehind(modifier: Modifier, draw: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit): Modifier = modifier.drawBehind(draw)

    /** Modifier.clickable(enabled, onClickLabel, role, onClick). */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: b27?, onClick: ia3): Modifier =
        modifier.clickable(enabled, onClickLabel, role?.let { roles.getOrNull(it.a) }) { onClick.invoke() }

    /** The roles by their values (Role.Button is 0). */
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)
}

// ---- the placeholder (shimmer) design system: in no file ----

/** The placeholder animation's state (an7.b); the shimmer library is in no file, so it holds nothing. */
class lw3

/**
 * The placeholders: a = a placeholder box (a static filling: the shimmer is in no file), b = the remembered state,
 * the field a = the shimmer's colours (none).
 */
object an7 {
    @JvmField
    val a: Array<v61> = emptyArray()

    @JvmStatic
    fun a(modifier: Modifier, color: Long, composer: Composer, changed: Int, defaults: Int) = composeWith(composer, 1493431186) {
        Box(modifier.background(if (color == 0L) Color.LightGray else colorOf(color)))
    }

    @JvmStatic
    fun b(composer: Composer): lw3 = composeFor(composer, -1305457214) { remember { lw3() } }
}

/** The scope of the header's transition (AnimatedContent's), as SheetHeader and StatsPanel receive it. */
class qn(@JvmField val scope: AnimatedVisibilityScope)

/** A modifier of the header's transition scope for the leading or the trailing part; its body is in no file (no change). */
object eh8 {
    @JvmStatic
    fun c(scope: qn, leading: Boolean, composer: Composer): Modifier = Modifier
}

/** Throws for a `when` without a matching branch. */
object bn9 {
    @JvmStatic
    fun i(): Nothing = throw NoWhenBranchMatchedException()
}

/** The read / total count of the sheet's header; its composable is in no file: the two numbers. */
object ChapterCount {
    @JvmStatic
    fun Text(readCount: Int, totalCount: Int, modifier: Modifier, composer: Composer, changed: Int) = composeWith(composer, -356016592) {
        Text("$readCount / $totalCount", modifier)
    }
}

/** The sheet's four sort options (the composable switches on their ordinals); their names are in no file. */
enum class SortOption { FIRST, SECOND, THIRD, FOURTH }

// ---- resource accessors: the generated entries (keys, files) are in no file, so each names its accessor field ----

@OptIn(InternalResourceApi::class)
internal fun sheetString(key: String) = lazy { StringResource("string:$key", key, emptySet()) }

@OptIn(InternalResourceApi::class)
internal fun sheetDrawable(key: String) = lazy { DrawableResource("drawable:$key", emptySet()) }

/** The sheet's strings. */
object i08 {
    @JvmField val d = sheetString("i08_d")
    @JvmField val e = sheetString("i08_e")
    @JvmField val f = sheetString("i08_f")
    @JvmField val g = sheetString("i08_g")
    @JvmField val h = sheetString("i08_h")
    @JvmField val i = sheetString("i08_i")
    @JvmField val j = sheetString("i08_j")
    @JvmField val k = sheetString("i08_k")
    @JvmField val m = sheetString("i08_m")
    @JvmField val n = sheetString("i08_n")
    @JvmField val D = sheetString("i08_D")
    @JvmField val L = sheetString("i08_L")
    @JvmField val C = sheetString("i08_C")
    @JvmField val E = sheetString("i08_E")
    @JvmField val K = sheetString("i08_K")
    @JvmField val N = sheetString("i08_N")
    @JvmField val g0 = sheetString("i08_g0")
}

/** The sheet's icons (one accessor set). */
object ue2 {
    @JvmField val a = sheetDrawable("ue2_a")
    @JvmField val b = sheetDrawable("ue2_b")
    @JvmField val c = sheetDrawable("ue2_c")
    @JvmField val d = sheetDrawable("ue2_d")
    @JvmField val e = sheetDrawable("ue2_e")
    @JvmField val i = sheetDrawable("ue2_i")
    @JvmField val l = sheetDrawable("ue2_l")
    @JvmField val m = sheetDrawable("ue2_m")
    @JvmField val n = sheetDrawable("ue2_n")
    @JvmField val o = sheetDrawable("ue2_o")
}

/** The sheet's icons (the other accessor set). */
object cf2 {
    @JvmField val i = sheetDrawable("cf2_i")
    @JvmField val x = sheetDrawable("cf2_x")
    @JvmField val D = sheetDrawable("cf2_D")
    @JvmField val A = sheetDrawable("cf2_A")
}

// ---- the sheet's restart lambdas: each composes its function again with the caller's arguments ----

internal fun sheetAgain(changed: Int) = ComposeHelper.updateFlags(changed or 1)

class ja(val changed: Int, val onClick: ia3, val icon: androidx.compose.ui.graphics.vector.ImageVector, val label: StringResource, val visible: Boolean) :
    (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = ChapterSheetStyles.AnimatedLabel(sheetAgain(changed), onClick, c, icon, label, visible)
}

class ka(val visible: Boolean, val index: Int, val content: ComposableLambda, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = ChapterSheetStyles.AnimatedBar(visible, index, content, c, sheetAgain(changed))
}

class z00(val option: SortOption, val onSelect: ka3, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = ChapterSheetStyles.SortOptionItem(option, onSelect, c, sheetAgain(changed))
}

class z10(val modifier: Modifier, val onClick: ia3, val icon: androidx.compose.ui.graphics.vector.ImageVector, val label: StringResource, val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = ChapterSheetStyles.ButtonSurface(modifier, onClick, icon, label, c, sheetAgain(changed))
}

class yx0(
    val controller: lw3, val expanded: Boolean, val selectionMode: Boolean, val readCount: Int, val totalCount: Int,
    val sortOrder: ChapterSortOrder, val selectedValue: Int?, val onSortClick: ia3, val transitionScope: qn, val onEvent: ka3,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = ChapterSheetStyles.SheetHeader(
        controller, expanded, selectionMode, readCount, totalCount, sortOrder, selectedValue, onSortClick, transitionScope, onEvent, c,
        sheetAgain(changed),
    )
}

class hy0(
    val modifier: Modifier, val controller: lw3, val expanded: Boolean, val selectionMode: Boolean, val selectionActive: Boolean,
    val readCount: Int, val totalCount: Int, val sortOrder: ChapterSortOrder, val selectedValue: Int?, val selectedCount: Int,
    val allSelected: Boolean, val actionsExpanded: Boolean, val onSortClick: ia3, val onEvent: ka3, val changed: Int, val changed1: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = ChapterSheetStyles.ChaptersSheetBody(
        modifier, controller, expanded, selectionMode, selectionActive, readCount, totalCount, sortOrder, selectedValue, selectedCount,
        allSelected, actionsExpanded, onSortClick, onEvent, c, sheetAgain(changed), ComposeHelper.updateFlags(changed1), defaults,
    )
}

class ay0(val controller: lw3, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = ChapterSheetStyles.Scrim(controller, c, sheetAgain(changed))
}

class iy0(
    val enabled: Boolean, val backgroundColor: Long, val count: Int?, val onPositioned: ia3, val onClick: ia3, val modifier: Modifier,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) =
        ChapterSheetStyles.LabelText(enabled, backgroundColor, count, onPositioned, onClick, modifier, c, sheetAgain(changed))
}

class cy0(
    val expanded: Boolean, val selectionMode: Boolean, val sortOrder: ChapterSortOrder, val selectedValue: Int?, val onSortClick: ia3,
    val onEvent: ka3, val modifier: Modifier, val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) =
        ChapterSheetStyles.DropdownMenu(expanded, selectionMode, sortOrder, selectedValue, onSortClick, onEvent, modifier, c, sheetAgain(changed))
}

class jy0(
    val enabled: Boolean, val backgroundColor: Long, val fraction: Float, val menuOpen: Boolean, val sortOrder: ChapterSortOrder,
    val onSortClick: ia3, val onToggle: ia3, val onEvent: ka3, val modifier: Modifier, val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = ChapterSheetStyles.ProgressButton(
        enabled, backgroundColor, fraction, menuOpen, sortOrder, onSortClick, onToggle, onEvent, modifier, c, sheetAgain(changed),
    )
}

class xx0(
    val selectedCount: Int, val allSelected: Boolean, val actionsExpanded: Boolean, val transitionScope: qn, val onEvent: ka3,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) =
        ChapterSheetStyles.StatsPanel(selectedCount, allSelected, actionsExpanded, transitionScope, onEvent, c, sheetAgain(changed))
}

/** Kind 7: SortDirectionIcon's restart. */
class i5(val kind: Byte, val changed: Int, val sortOrder: ChapterSortOrder, val onClick: ia3, val modifier: Modifier) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = ChapterSheetStyles.SortDirectionIcon(sortOrder, onClick, modifier, c, sheetAgain(changed))
}

/**
 * Kind 10: ChaptersHeader's restart. Kinds 8, 9 and 11: the three selection bars' contents (StatsPanel); their
 * bodies are in no file, so they draw nothing.
 */
class b5(val onEvent: ka3, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    constructor(onEvent: ka3, kind: Byte) : this(onEvent, 0, kind)

    override fun invoke(c: Composer, f: Int) {
        if (kind.toInt() == 10) ChapterSheetStyles.ChaptersHeader(onEvent, c, sheetAgain(changed))
    }
}

// ---- the sheet's content lambdas and callbacks ----

/** IconLabel's button content (kind 12); its body is in no file. */
class v4(val label: StringResource, val icon: androidx.compose.ui.graphics.vector.ImageVector, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = Unit
}

/** AnimatedLabel's content (kind 5) and ProgressButton's menu (kind 6); their bodies are in no file. */
class v9(val first: Any?, val second: Any?, val third: Any?, val kind: Byte) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, c: Composer, f: Int) = Unit
}

/** AnimatedBar's content (kind 1): the bar's own content. */
class yu(val content: ComposableLambda, val kind: Byte) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, c: Composer, f: Int) {
        content.invoke(c, 0)
    }
}

/** A sort option's click (kind 23): the option handed to onSelect. */
class xf(val onSelect: ka3, val option: SortOption, val kind: Byte) : ia3 {
    override fun invoke(): Any? = onSelect.invoke(option)
}

/** ButtonSurface's text (kind 2; its body is in no file) and SettingsComponents.sectionTitle's restart (kind 5). */
class cc0(val label: StringResource, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    constructor(label: StringResource, kind: Byte) : this(label, 0, kind)

    override fun invoke(c: Composer, f: Int) {
        if (kind.toInt() == 5) SettingsComponents.sectionTitle(label, c, sheetAgain(changed))
    }
}

/** ButtonSurface's leading icon (kind 0); its body is in no file. */
class ky0(val icon: androidx.compose.ui.graphics.vector.ImageVector, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = Unit
}

/** SortDirectionIcon's text (kind 5) and icon (kind 6); their bodies are in no file. */
class h0(val value: Any?, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = Unit
}

/**
 * The header's AnimatedContent content: its body is in no file; the values it captures are exactly StatsPanel's
 * (selection active) and SheetHeader's (otherwise), each given the transition's scope.
 */
class fy0(
    val selectedCount: Int, val allSelected: Boolean, val actionsExpanded: Boolean, val onEvent: ka3, val controller: lw3,
    val expanded: Boolean, val selectionMode: Boolean, val readCount: Int, val totalCount: Int, val sortOrder: ChapterSortOrder,
    val selectedValue: Int?, val onSortClick: ia3,
) : (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, selectionActive: Any?, c: Composer, f: Int) {
        val transitionScope = qn(scope as AnimatedVisibilityScope)
        if (selectionActive == true) {
            ChapterSheetStyles.StatsPanel(selectedCount, allSelected, actionsExpanded, transitionScope, onEvent, c, 0)
        } else {
            ChapterSheetStyles.SheetHeader(
                controller, expanded, selectionMode, readCount, totalCount, sortOrder, selectedValue, onSortClick, transitionScope, onEvent, c, 0,
            )
        }
    }
}

/** The dropdown's content (DropdownMenu's box); its body is in no file. */
class by0(
    val highlighted: Boolean, val accentColor: Long, val selectedValue: Int?, val onSortClick: ia3, val onEvent: ka3,
    val sortOrder: ChapterSortOrder, val progress: State<*>, val menuOpen: MutableState<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = Unit
}

/** ChaptersHeader's menu content (kind 0); its body is in no file. */
class ey0(val onEvent: ka3, val menuOpen: MutableState<*>, val kind: Byte) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, c: Composer, f: Int) = Unit
}

/** The menu's open (kind 11) and dismiss (kind 12) handlers on its state. */
class e5(val menuOpen: MutableState<Boolean>, val kind: Byte) : ia3 {
    override fun invoke(): Any? {
        menuOpen.value = kind.toInt() == 11
        return Unit
    }
}

/**
 * The selection bar's close (28), more (29) and select-all (22) clicks: close leaves the selection and select-all toggles
 * it (the chapter sheet's actions ActionDispatcher kind 13 handles); what "more" sends is in no file.
 */
class w4(val onEvent: ka3, val kind: Byte) : ia3 {
    override fun invoke(): Any? = when (kind.toInt()) {
        28 -> onEvent.invoke(ChaptersExitSelection.INSTANCE)
        22 -> onEvent.invoke(ChaptersSelectAllToggle.INSTANCE)
        else -> Unit
    }
}

/** The placeholder state's provider for Scrim (kind 0) and ContentComponents' placeholder (kind 3); its body is in no file. */
class zx0(val controller: lw3, val kind: Byte) : ia3 {
    override fun invoke(): Any? = Unit
}

/** LabelText's position callbacks (kinds 5 and 6): the caller's onPositioned. */
class sq(val onPositioned: ia3, val kind: Byte) : ka3 {
    override fun invoke(coordinates: Any?): Any? = onPositioned.invoke()
}

/** LabelText's row measure policy (kind 0): its body is in no file, so it measures as the default row. */
class oy0(val onPositioned: ia3, val kind: Byte) : MeasurePolicy by xh.g

/** Scrim's (kind 0), ProgressButton's (re: the widths) and its icon's (se: the fraction) position callbacks; bodies in no file. */
class ym7(val kind: Byte) : ka3 {
    override fun invoke(coordinates: Any?): Any? = Unit
}

class re(val startWidth: Float, val endWidth: Float, val kind: Byte) : ka3 {
    override fun invoke(coordinates: Any?): Any? = Unit
}

class se(val fraction: Float, val kind: Byte) : ka3 {
    override fun invoke(coordinates: Any?): Any? = Unit
}
