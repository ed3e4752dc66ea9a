package unnamed

import android.os.Bundle
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistry
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.koin.core.parameter.parametersOf

/*
 * The receivers, arguments and helpers of SwitchLambda2's kinds that nothing in the files constructs (all but kind 17,
 * the settings tab's entry, and kind 10, which the unbuilt TitleCatalog makes): each has only the members its kind
 * calls, with the types its lines imply. Where a body or a value is not in the files it does nothing (composables
 * draw nothing) or, where a result is needed and nothing tells it, throws NotImplementedError (TODO).
 * Compose layout and text-field internals here (constraints, measurables, anchors, selection) stand for value classes
 * and internal classes of compose-ui/foundation/material3 that Java cannot reach; kotlinx.coroutines' channel and mutex
 * internals likewise.
 */

// ---- kinds 0, 7, 10, 18, 27: layout (measure scope, measurable, packed constraints, placeable) ----

/** Kind 0: the sheet whose peek height (a Dp state) fixes the layout's height. */
class SheetLayoutState(@JvmField val peekHeight: State<*>)

/** A Dp value; isSame is Dp's equality (NaN, Dp.Unspecified, equals itself). */
class DpValue(@JvmField val value: Float) {
    companion object {
        @JvmStatic
        fun isSame(a: Float, b: Float): Boolean = a.compareTo(b) == 0
    }
}

/** The measure scope: dp to pixels and the layout result. */
interface MeasureContext {
    fun roundToPx(dp: Float): Int

    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Any): Any
}

/** A measurable child. */
interface MeasurableChild {
    fun measure(constraints: Long): PlacedItem
}

/** A measured child (placeable). */
open class PlacedItem(@JvmField val width: Int, @JvmField val height: Int)

/** Packed constraints (compose-ui's Constraints value class). */
class PackedConstraints(@JvmField val value: Long) {
    companion object {
        @JvmStatic
        fun minHeight(value: Long): Int = androidx.compose.ui.unit.Constraints(value).minHeight

        @JvmStatic
        fun maxHeight(value: Long): Int = androidx.compose.ui.unit.Constraints(value).maxHeight

        @JvmStatic
        fun maxWidth(value: Long): Int = androidx.compose.ui.unit.Constraints(value).maxWidth

        /** Constraints.copy$default: its packing is internal to compose-ui. */
        @JvmStatic
        fun copyWith(minWidth: Int, value: Long, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
            TODO("compose-ui's Constraints.copy packing is not reachable here")
    }
}

/** Constraints(...) and Constraints.constrain: their packing is internal to compose-ui. */
object ConstraintsFactory {
    @JvmStatic
    fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = TODO("compose-ui's Constraints packing is not reachable here")

    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = of(minWidth, maxWidth, minHeight, maxHeight)

    @JvmStatic
    fun constrain(self: Long, other: Long): Long = TODO("compose-ui's Constraints packing is not reachable here")
}

/** No alignment lines. */
object EmptyMaps {
    @JvmField
    val EMPTY: Map<Any?, Any?> = emptyMap()
}

/** The placement blocks of kinds 0, 10, 18 (place the child at 0, 0): their bodies are not in the files. */
class PlacementLambda(@JvmField val placed: PlacedItem, @JvmField val kind: Byte)

/** Kind 7's placement (places the sheet at its offset): its body is not in the files. */
class SheetPlacementLambda(@JvmField val sheet: BottomSheetModel, @JvmField val placed: PlacedItem, @JvmField val kind: Byte)

/** Kind 27's placement: its body is not in the files. */
class AspectPlacementLambda(@JvmField val placed: PlacedItem, @JvmField val aspect: AspectRatioState, @JvmField val kind: Byte)

/** Kind 7: a sheet dragged between anchors. */
class BottomSheetModel(@JvmField val anchoredState: AnchoredDrag)

/** The sheet's positions. */
enum class SheetPosition { Expanded, Hidden }

/** Builds the anchor table: keys and their offsets in put order. */
class AnchorsBuilder {
    @JvmField
    val keys = ArrayList<Any?>()

    @JvmField
    var positions = FloatArray(4)

    fun put(key: Any?, position: Float) {
        if (keys.size == positions.size) positions = positions.copyOf(positions.size * 2)
        positions[keys.size] = position
        keys.add(key)
    }
}

/** Anchors: one offset per key. */
class AnchorTable(@JvmField val keys: List<*>, @JvmField val positions: FloatArray)

/** The anchored drag state: its anchors and target value. */
class AnchoredDrag(@JvmField val targetValue: ComputedValue) {
    @JvmField
    var anchors: AnchorTable? = null

    /** Kept with the target (the drag state's own re-positioning is not in the files). */
    fun updateAnchors(anchors: AnchorTable, target: Any?) {
        this.anchors = anchors
    }
}

/** A derived value (the drag state's target). */
fun interface ComputedValue {
    fun getValue(): Any?
}

/** Range checks of the files' copyOfRange / coerceIn. */
object RangeChecks {
    @JvmStatic
    fun checkRange(toIndex: Int, size: Int) {
        if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }

    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

/** An int state (mutableIntStateOf). */
class IntCell(private var value: Int) {
    fun get(): Int = value

    fun set(value: Int) {
        this.value = value
    }
}

/** A float state (mutableFloatStateOf). */
class FloatCell(private val value: Float) {
    fun get(): Float = value
}

/** Kind 27: the ratio and the measured height. */
class AspectRatioState(@JvmField val ratio: Any, @JvmField val height: Any)

/** Kind 18: a node laid out vertically or horizontally. */
class OrientedLayoutNode(@JvmField val orientation: LayoutOrientation)

enum class LayoutOrientation { Horizontal, Vertical }

/** The centre alignment line. */
object AlignmentLines {
    @JvmField
    val CENTER = HorizontalAlignmentLine { a, b -> minOf(a, b) }
}

/** Kotlin's check failure (IllegalStateException). */
object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

// ---- kinds 3, 9, 16: coroutine cancellation handlers ----

/** Kind 3's channel: the handler of its undelivered elements. */
class ChannelSource(@JvmField val onUndeliveredElement: (Any?) -> Unit)

/** Kind 9: a mutex released when its waiter is cancelled. */
class MutexLock {
    @Volatile
    @JvmField
    var owner: Any? = null

    fun release(owner: Any?) {
        this.owner = null
    }

    companion object {
        @JvmField
        val OWNER: java.util.concurrent.atomic.AtomicReferenceFieldUpdater<MutexLock, Any?> =
            java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(MutexLock::class.java, Any::class.java, "owner")
    }
}

/** Kind 9's waiter. */
class LockWaiter

/** Kind 16: a request cancelled with its coroutine. */
open class PendingRequest {
    open fun cancel() = Unit
}

// ---- kind 1: a route's entry with its own view model ----

/** Kind 1's host. */
class ContentHost

/** Kind 1's entry (the route shown). */
class ScreenEntry

/** Kind 1's view model: its class is not in the files. */
class EntryViewModel : ViewModel()

/** Kind 1's Koin parameters: the entry. */
class ParameterLambda(private val entry: Any?, private val kind: Byte) : ValueSupplier {
    override fun invoke(): Any? = parametersOf(entry)
}

/** Kind 1's callback (and ContinuationLambda's kind 15): its body is not in the files. */
class CallbackLambda(private val host: Any?, private val entry: Any?, private val kind: Byte) : ValueSupplier {
    constructor(host: Any?, kind: Byte) : this(host, null, kind)

    override fun invoke(): Any? = Unit
}

/** Kind 1's screen: its composable is not in the files (draws nothing). */
object AppUtils {
    @JvmStatic
    fun render(viewModel: EntryViewModel, callback: ValueSupplier, composer: Composer, changed: Int) = Unit
}

// ---- kind 2 ----

/** Kind 2's image source. */
class ImageProvider

/** Kind 2's slot scope. */
class SlotScope

/** Kind 2's slot content (and ReaderComposables'): its body is not in the files. */
class SlotLambda(@JvmField val value: Any?, @JvmField val provider: Any?, @JvmField val scope: Any?, @JvmField val kind: Byte) {
    constructor(value: Any?, kind: Byte) : this(value, null, null, kind)
}

// ---- kinds 5, 22: text field selection ----

/** Kind 5: the text field's state as its semantics' setSelection reads it. */
class LegacyTextFieldModel(
    @JvmField val offsetMapping: androidx.compose.ui.text.input.OffsetMapping,
    @JvmField val editable: Boolean,
    @JvmField val value: TextValue,
    @JvmField val selectionController: SelectionController,
    @JvmField val callbacks: TextCallbacks,
)

/** The text field's callbacks. */
class TextCallbacks(@JvmField val onValueChange: ValueCallback)

/** A text field value: text, packed selection, composition. */
class TextValue(@JvmField val text: StyledText, @JvmField val selection: Long, @JvmField val composition: Any?)

/** A styled text's plain text. */
class StyledText(@JvmField val text: String)

/** The selection's toolbar and handle. */
open class SelectionController {
    open fun enterSelection(showToolbar: Boolean) = Unit

    open fun setShowToolbar(show: Boolean) = Unit

    open fun setHandleState(state: HandleState) = Unit
}

enum class HandleState { None, Selection, Cursor }

/** TextRange.Zero's marker. */
object SelectionRange {
    @JvmField
    val ZERO = 0
}

/** TextRange(start, end) packed (start high, end low). */
object RangeUtils {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

/** Kind 22: the (new) text field's selection request. */
class TextFieldController(@JvmField val state: TextInputUtils, @JvmField val enabled: Boolean, @JvmField val toolbar: SelectionToolbar)

/** The toolbar's mode. */
open class SelectionToolbar {
    open fun setMode(mode: SelectionMode) = Unit
}

enum class SelectionMode { None, Selection, Cursor }

/** The text field state: its buffer, the visible text and the selection in either. */
open class TextInputUtils(@JvmField val buffer: TextBuffer) {
    open fun visibleText(): TextSnapshot = buffer.currentText()

    open fun selectUntransformed(selection: Long) = Unit

    open fun selectVisible(selection: Long) = Unit
}

fun interface TextBuffer {
    fun currentText(): TextSnapshot
}

/** A text with its packed selection. */
class TextSnapshot(@JvmField val text: CharSequence, @JvmField val selection: Long)

// ---- kinds 6, 11, 12, 19, 20, 21, 24, 25: the program's small composables (their bodies are not in the files) ----

/** Kind 6's index. */
fun interface IndexSource {
    fun current(): Int
}

class ShapeSpec

class PaletteSpec

/** Kind 6's argument. */
class RaritySurfaceBrush(@JvmField val shape: ShapeSpec, @JvmField val palette: PaletteSpec)

class SurfaceBrushSpec(@JvmField val shape: ShapeSpec, @JvmField val index: Int, @JvmField val palette: PaletteSpec)

/** The content colours' local (the design system's provider is not in the files: ContentColors as TypographyKey gives it). */
object ColorLocals {
    @JvmField
    val CURRENT = TypographyKey.a
}

/** Kind 11. */
fun interface StatusHolder {
    fun getValue(): Any?
}

class StatusModel

class RowItemScope

object StatusViews {
    @JvmStatic
    fun status(model: StatusModel?, composer: Composer, changed: Int) = Unit
}

/** Kind 12. */
class CardModel

class VisibilityScope

object CardViews {
    @JvmStatic
    fun card(card: CardModel, modifier: Any?, composer: Composer, changed: Int) = Unit
}

/** Kind 19. */
open class ActionEntry

class LabeledAction(@JvmField val label: StringResource, @JvmField val action: Any?) : ActionEntry()

class ButtonScope

/** Kind 19's icon. */
object IconResources {
    @OptIn(InternalResourceApi::class)
    @JvmField
    val ACTION_ICON: Lazy<DrawableResource> = lazy { DrawableResource("drawable:action", emptySet()) }
}

/** Kind 20: seven statuses, one label each. */
enum class StatusKind { FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH }

/** Kind 20's labels: their keys are not in the files. */
@OptIn(InternalResourceApi::class)
object StatusStrings {
    @JvmField val FIRST = sheetString("status_first")
    @JvmField val SECOND = sheetString("status_second")
    @JvmField val THIRD = sheetString("status_third")
    @JvmField val FOURTH = sheetString("status_fourth")
    @JvmField val FIFTH = sheetString("status_fifth")
    @JvmField val SIXTH = sheetString("status_sixth")
    @JvmField val SEVENTH = sheetString("status_seventh")
}

/** Kotlin's when-without-match. */
object WhenErrors {
    @JvmStatic
    fun noMatch(): Nothing = throw kotlin.NoWhenBranchMatchedException()
}

/** Kind 20's highlight colour (not in the files: Material 3's baseline tertiary stands in). */
object BrandColors {
    @JvmField
    val HIGHLIGHT: Long = 0xFF7D5260L shl 32
}

/** A colour (boxed). */
class ColorBox(@JvmField val value: Long)

/** Kind 21's items (their error, if any). */
class ItemState(@JvmField val error: Any?)

/** Kind 21's footer content: its body is not in the files (draws nothing). */
object FooterSlot {
    @JvmField
    val CONTENT: ComposableLambda = composableLambdaInstance(-1, false) { _: Any?, _: Composer?, _: Int -> }
}

/** Kind 21's footer text: its key is not in the files. */
@OptIn(InternalResourceApi::class)
object ThemeTextStyles {
    @JvmField
    val FOOTER: Lazy<StringResource> = lazy { StringResource("string:footer", "footer", emptySet()) }
}

/** Kind 24. */
class DetailsInfo(@JvmField val primary: String, @JvmField val secondary: String, @JvmField val count: Int)

class SectionScope

object TextChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

/** Kind 24's icons and labels: their keys are not in the files. */
@OptIn(InternalResourceApi::class)
object DetailIcons {
    @JvmField val PRIMARY: Lazy<DrawableResource> = lazy { DrawableResource("drawable:primary", emptySet()) }
    @JvmField val SECONDARY: Lazy<DrawableResource> = lazy { DrawableResource("drawable:secondary", emptySet()) }
    @JvmField val COUNT: Lazy<DrawableResource> = lazy { DrawableResource("drawable:count", emptySet()) }
}

@OptIn(InternalResourceApi::class)
object ResourceHolder {
    @JvmField val PRIMARY_LABEL = sheetString("details_primary")
    @JvmField val SECONDARY_LABEL = sheetString("details_secondary")
    @JvmField val COUNT_FORMAT = sheetString("details_count")
}

/** Kinds 24, 25: the details rows and surface (draw nothing). */
object DetailsSurfaceHolder {
    @JvmStatic
    fun infoRow(icon: DrawableResource, text: String, label: String?, color: Long, composer: Composer, changed: Int, defaults: Int) = Unit

    @JvmStatic
    fun surface(surface: DetailsSurface?, palette: PaletteSpec, highlighted: Boolean, modifier: Modifier, composer: Composer, changed: Int) = Unit
}

/** Kind 25. */
class DetailsSurface

class BrushKey

class DetailsPanelState(
    @JvmField val selectedKey: BrushKey, @JvmField val surfaces: Map<BrushKey, DetailsSurface>, @JvmField val palette: PaletteSpec,
    @JvmField val highlighted: Boolean, @JvmField val selected: Boolean,
)

// ---- kinds 8, 13, 14, 26: keyed entries (saveable state, movable content, view-model stores) ----

/** Kind 8: the movable content of an entry. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class MovableContentHolder {
    @JvmField
    var content: MovableContent<Any?>? = null
}

/** Kind 13: provides saved state per key. */
fun interface KeyedHost {
    fun content(key: Any?, content: Any?, composer: Composer, changed: Int)
}

/** Kinds 13, 14, 26: the entry's content (its body is not in the files: draws nothing). */
class EntryContentLambda(private val entry: KeyedEntry, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = Unit
}

/** Kind 14: the cached movable contents per key. */
class LambdaCache : HashMap<Any?, Any?>()

/** Kind 14: the entries hidden at the moment. */
object HiddenEntries {
    @JvmField
    val LOCAL = androidx.compose.runtime.staticCompositionLocalOf<Set<Any?>> { emptySet() }
}

/** Kind 14's cached lambda: Compose's ComposableLambdaImpl(key, tracked, block). */
class CachedLambda(key: Int, tracked: Boolean, block: Any) : ComposableFunction3 {
    private val lambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = lambda.invoke(first, second as Composer, third as Int)
}

/** Kind 26: the entries' view-model stores. */
class EntryStoreHolder(@JvmField val arguments: Bundle, @JvmField val extras: CreationExtras, @JvmField val parameters: NavParameters) {
    private val registry = StoreRegistry()

    fun registry(): StoreRegistry = registry
}

class StoreRegistry {
    @JvmField
    val stores = KeyedStoreMap()
}

class KeyedStoreMap {
    private val map = HashMap<Any?, Any?>()

    fun lookup(key: Any?): Any? = map[key]

    fun insert(key: Any?, value: Any?) {
        map[key] = value
    }
}

class NavParameters

/** A view-model store. */
open class ModelStore : ViewModelStore()

class StoreEntry(@JvmField val key: Any?) {
    @JvmField
    val store = ModelStore()
}

/** An entry's store owner without saved state. */
class SimpleStoreOwner(private val store: ModelStore, val parameters: NavParameters, val extras: CreationExtras, val arguments: Bundle) :
    ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore get() = store
}

/** An entry's store owner with saved state and lifecycle (their wiring is not in the files). */
class SavedStateStoreOwner(
    val registry: SavedStateRegistry, private val store: ModelStore, val lifecycle: Lifecycle, val parameters: NavParameters,
    val extras: CreationExtras, val arguments: Bundle,
) : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore get() = store
}

/** Kind 26's dispose effect: what it clears is not in the files; it returns an effect result that does nothing. */
class DisposeLambda(private val holder: Any?, private val key: Any?, private val kind: Byte) : ObjectFunction {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() = Unit
    }
}

// ---- kinds 15, 23: size-reporting modifiers ----

class MeasuredTarget

/** A packed size. */
class PackedSize(@JvmField val packed: Long)

/** Kinds 15, 23: the size callback: its body is not in the files. */
class SizeChangedLambda(private val target: Any?, private val size: Any?, private val kind: Byte) : ValueSupplier {
    override fun invoke(): Any? = Unit
}

/** Kinds 15, 23: the density callback: its body is not in the files. */
class DensityLambda(private val density: Density, private val size: Any?, private val kind: Byte) : ObjectFunction {
    override fun invoke(value: Any?): Any? = Unit
}

/** Kinds 15, 23: the modifier calling both (its node is not in the files: it changes nothing). */
class ResizeModifier(private val onSize: ValueSupplier, private val onDensity: ObjectFunction) : Modifier.Element

// ---- kind 17: the settings tab ----

/** Kind 17's start / stop / resume effects on the settings view model: their bodies are not in the files. */
class SettingsEffectLambda(private val viewModel: SettingsViewModel, private val kind: Byte) : ValueSupplier {
    override fun invoke(): Any? = Unit
}

/** Kind 17's link handler: opens the link with the composition's UriHandler. */
class LinkLambda(private val opener: androidx.compose.ui.platform.UriHandler, private val kind: Byte) : ObjectFunction {
    override fun invoke(url: Any?): Any? {
        opener.openUri(url as String)
        return Unit
    }
}

// ---- animation and icons ----

/** compose-animation's tween (the default easing when none is given) and material3's Icon over a drawable resource. */
object UiKit {
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): FiniteAnimationSpec<Float> =
        if (easing is androidx.compose.animation.core.Easing) tween(durationMillis, delayMillis, easing) else tween(durationMillis, delayMillis)

    @JvmStatic
    @Composable
    fun icon(resource: DrawableResource, description: String?, modifier: Modifier? = null) {
        Icon(painterResource(resource), description, modifier ?: Modifier)
    }
}
