package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.prinonor.R
import kotlinx.collections.immutable.ImmutableList
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource

/*
 * The names FilterPanel.java (the explore screen's filter sheet) uses, pointed at compose-foundation, material3 and
 * compose-ui, and its restart and content lambdas. Java cannot call composables with Dp/Color parameters, so the
 * composable hand-ons compose their body through composeWith (TinderDetailsNames.kt). The design system's own
 * composables and locals are not in the files: what each one here draws is said at it. Lambda bodies that are in
 * no file say so.
 */

private fun again(changed: Int) = ComposeHelper.updateChangedFlags(changed or 1)

private val PanelScheme = lightColorScheme()

// ---- design-system locals ----

/** The accent colors FilterPanel reads from ColorKey.a: b the accent (selected chips, the apply button, the year fields), c the text on it. */
class PanelColors(@JvmField val b: Long, @JvmField val c: Long)

/** The content colors FilterPanel reads from TypographyKey.a: g the section titles, w an excluded chip. */
class ContentColors(@JvmField val g: Long, @JvmField val w: Long) {
    // settab: SwitchLambda2 reads the content colour as primary (kind 20) and contentColor (kinds 6, 24).
    @JvmField val primary: Long = g
    @JvmField val contentColor: Long = g
}

/** The design system's providers are not in the files: Material 3's light colors stand in. */
object ColorKey {
    @JvmField val a = staticCompositionLocalOf { PanelColors(PanelScheme.primary.value.toLong(), PanelScheme.onPrimary.value.toLong()) }

    // settab: AnimatedVisibility (hn9.i) under SwitchLambda2 kind 21's name.
    @JvmStatic
    fun visibility(visible: Boolean, modifier: Modifier?, enter: androidx.compose.animation.EnterTransition, exit: androidx.compose.animation.ExitTransition,
                   label: String?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        hn9.i(visible, modifier, enter, exit, label, content, composer, changed, defaults)
}

object TypographyKey {
    @JvmField val a = staticCompositionLocalOf { ContentColors(PanelScheme.onSurface.value.toLong(), PanelScheme.error.value.toLong()) }
    // settab: SwitchLambda2 kind 20's name for it.
    @JvmField val LOCAL = a
}

/** a: no color of its own (Color.Unspecified: the component's default). */
object Colors {
    @JvmField val a: Long = Color.Unspecified.value.toLong()
}

/** The weight of the section titles (the decompiled name says overflow; it stands in the font-weight slot). */
object TextOverflow {
    @JvmField val e = FontWeights(FontWeight.Medium)
}

// ---- layout, modifiers ----

/** foundation's vertical alignment of the rows (m) and horizontal alignment of the columns (p). */
object Alignment3 {
    @JvmField val m: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val p: Alignment.Horizontal = Alignment.Start
    // dsheet: the rows' vertical centre (DateLabelComponents; mp3.n)
    @JvmField val n: Alignment.Vertical = Alignment.CenterVertically
    // settab: SwitchLambda2 kind 21's column start, and kind 6's surface-brush renderer (its body is not in the files: draws nothing).
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val DEFAULT: Alignment3 = this

    fun draw(spec: SurfaceBrushSpec, x: Float, y: Float, color: Long, modifier: Modifier?, composer: Composer, changed: Int) = Unit
}

/** The alignment lambda of a spaced arrangement (kind 8, as tinder's ColorProvider; its body is in no file). */
class CornerShape(val kind: Byte)

/** foundation's Row measure policy. */
object ColumnPolicies {
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ChipHelper.measurePolicy(arrangement, alignment, composer, changed)
}

/** ui's pointerInput. */
object PointerModifiers {
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}

/** e: the button row's pointer handler (its body is in no file): it takes the row's touches and does nothing with them. */
object PointerEvents {
    @JvmField val e = PointerInputEventHandler { }
}

/** animation's animateContentSize (the spec is ContextCombiner.a, no end listener). */
object BorderModifiers {
    @JvmStatic
    fun F(modifier: Modifier, spec: androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntSize>, listener: Any?): Modifier =
        modifier.animateContentSize(spec)
}

/** ui's semantics with merged descendants. */
object ToggleableModifiers {
    @JvmStatic
    fun b(modifier: Modifier, mergeDescendants: Boolean, properties: ObjectFunction): Modifier =
        modifier.semantics(mergeDescendants) { properties.invoke(this) }
}

/** foundation's FlowRow (FlowLayouts). */
object AlignmentKt {
    // settab: foundation's Column measure policy (SwitchLambda2 kind 21).
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        k71.a(arrangement, alignment, composer, changed)

    @JvmStatic
    fun k(modifier: Modifier, horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical, itemAlignment: Any?, maxItemsInEachRow: Int,
          maxLines: Int, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        FlowLayouts.flowRow(modifier, horizontal, vertical, itemAlignment, maxItemsInEachRow, maxLines, content, composer, changed, defaults)
}

/** f: the scroll edge indicator (EdgeIndicators) with no modifier of its own. */
object FeatureFlag {
    @JvmStatic
    fun f(changed: Int, defaults: Int, visible: Supplier, composer: Composer, modifier: Modifier?) =
        EdgeIndicators.indicator(changed, defaults, visible, composer, modifier ?: Modifier)

    // s7lib4: R8 merged kotlinx.serialization.json's put(builder, key, number) here (JsonEscaper).
    @JvmStatic
    fun putNumber(builder: kotlinx.serialization.json.JsonObjectBuilder, key: String, value: Int) =
        builder.put(key, kotlinx.serialization.json.JsonPrimitive(value))
}

// ---- resources ----

/** The sheet's strings: the keys the files give (StringResourceFactory/StringResourceSource); the others are in no file. */
object StringKeys {
    @JvmField val u: Lazy<StringResource> = lazy { StringResourceFactory(3.toByte()).invoke() as StringResource }
    @JvmField val r: Lazy<StringResource> = lazy { StringResourceFactory(39.toByte()).invoke() as StringResource }
    @JvmField val t: Lazy<StringResource> = lazy { StringResourceSource(5.toByte()).invoke() as StringResource }
    @JvmField val s: Lazy<StringResource> = lazy { StringResourceFactory(59.toByte()).invoke() as StringResource }
    @JvmField val v: Lazy<StringResource> = lazy { StringResourceFactory(15.toByte()).invoke() as StringResource }
    @JvmField val w: Lazy<StringResource> = lazy { StringResourceFactory(26.toByte()).invoke() as StringResource }
    @JvmField val x: Lazy<StringResource> = sheetString("search_filter_year_to")
    @JvmField val y: Lazy<StringResource> = sheetString("search_filter")
    @JvmField val e: Lazy<StringResource> = sheetString("search_filter_excluded")
    @JvmField val f: Lazy<StringResource> = sheetString("search_filter_included")
    @JvmField val g: Lazy<StringResource> = sheetString("search_filter_not_selected")
}

/** The chip icons: h an included option (ic_check), i an excluded one (ic_close). */
object TextStyles {
    @JvmField val h: Lazy<DrawableResource> = lazy { IconResourceProvider(5.toByte()).invoke() as DrawableResource }
    @JvmField val i: Lazy<DrawableResource> = lazy { IconResourceProvider(6.toByte()).invoke() as DrawableResource }
    // dsheet: DateLabelComponents' badge (D) and status icons (n, v, y); their entries are in no file.
    @JvmField val D = sheetDrawable("TextStyles_D")
    @JvmField val n = sheetDrawable("TextStyles_n")
    @JvmField val v = sheetDrawable("TextStyles_v")
    @JvmField val y = sheetDrawable("TextStyles_y")
}

// ---- components ----

object TextInputs {
    /** KeyboardOptions of the year fields: keyboard type 3 (numbers); the other slots keep their defaults. */
    @JvmStatic
    fun keyboardOptions(keyboardType: Int, imeAction: Int, defaults: Int, unused: Int): KeyboardOptions =
        KeyboardOptions(keyboardType = if (keyboardType == 3) KeyboardType.Number else KeyboardType.Text)

    /** material3's TextField with a label, one line, the given keyboard and colors. */
    @JvmStatic
    fun TextFieldWithLabels(value: String, onValueChange: ObjectFunction, modifier: Modifier?, readOnly: Boolean, textStyle: Any?,
                            label: ComposableLambda, placeholder: Any?, leadingIcon: Any?, isError: Boolean, visualTransformation: Any?,
                            keyboardOptions: KeyboardOptions, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
                            interactionSource: Any?, colors: TextFieldColors, composer: Composer, changed: Int, changed1: Int,
                            defaults: Int) =
        composeWith(composer, 1559201853) {
            TextField(value, { onValueChange.invoke(it) }, modifier ?: Modifier, label = { label.invoke(currentComposer, 0) },
                keyboardOptions = keyboardOptions, singleLine = singleLine, colors = colors)
        }
}

/** material3's TextFieldDefaults.colors: the cursor and the focused indicator and label take the accent, the containers the given color. */
object TextFieldDefaults {
    @JvmStatic
    fun d(a: Long, b: Long, c: Long, cursor: Long, e: Long, focusedLabel: Long, focusedContainer: Long, focusedIndicator: Long,
          unfocusedContainer: Long, j: Long, k: Long, composer: Composer, changed: Int, defaults: Int): TextFieldColors {
        var colors: TextFieldColors? = null
        composeWith(composer, -1119563125) {
            colors = androidx.compose.material3.TextFieldDefaults.colors(
                focusedContainerColor = colorOf(focusedContainer),
                unfocusedContainerColor = colorOf(unfocusedContainer),
                cursorColor = colorOf(cursor),
                focusedIndicatorColor = colorOf(focusedIndicator),
                focusedLabelColor = colorOf(focusedLabel),
            )
        }
        return colors!!
    }
}

/** material3's ButtonDefaults.buttonColors (container, content). */
object CardDefaults {
    @JvmStatic
    fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, changed: Int): ButtonColors {
        var colors: ButtonColors? = null
        composeWith(composer, -339300779) {
            colors = ButtonDefaults.buttonColors(containerColor = colorOf(container), contentColor = colorOf(content))
        }
        return colors!!
    }
}

/** material3's OutlinedButton (N) and Button (I); the slots the defaults mask marks keep their defaults. */
object CardLayout {
    @JvmStatic
    fun N(onClick: Supplier, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
          content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, -1880734939) {
            OutlinedButton({ onClick.invoke() }, modifier ?: Modifier) { content.invoke(this, currentComposer, 0) }
        }

    @JvmStatic
    fun I(onClick: Supplier, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: ButtonColors?, elevation: Any?, border: Any?,
          contentPadding: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, 1398734811) {
            Button({ onClick.invoke() }, modifier ?: Modifier, colors = colors ?: ButtonDefaults.buttonColors()) {
                content.invoke(this, currentComposer, 0)
            }
        }
}

/**
 * The design system's sheet parts (not in the files): a (material3's ModalBottomSheet), g (the option chip: icon and name in
 * the state's color, clickable), m (the sheet's title), and the two button texts g and h (reset, apply; their bodies are in
 * no file: a word each).
 */
object Buttons {
    @JvmField val g: ComposableLambda = composableLambdaInstance(-1305183114, false, ButtonText(R.string.screen_filter_reset))
    @JvmField val h: ComposableLambda = composableLambdaInstance(-1305183115, false, ButtonText(R.string.screen_apply))

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun a(onDismiss: Supplier, modifier: Modifier?, containerColor: Long, contentColor: Long, scrimColor: Long, dragHandle: Any?,
          content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer, -1203542375) {
            ModalBottomSheet({ onDismiss.invoke() }, modifier ?: Modifier) { content.invoke(this, currentComposer, 0) }
        }

    @JvmStatic
    fun g(modifier: Modifier, name: String, onClick: Supplier, color: Long, containerColor: Long, icon: DrawableResource?, a: Any?,
          b: Any?, c: Any?, maxLines: Int, d: Any?, selected: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        composeWith(composer, 1306712549) {
            Row(modifier.clickable { onClick.invoke() }.height(32.dp), verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(painterResource(icon), null, Modifier.size(16.dp), tint = colorOf(color))
                    Spacer(Modifier.width(4.dp))
                }
                Text(name, color = colorOf(color), maxLines = maxLines)
            }
        }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun m(sheetState: SheetState, title: String, modifier: Modifier, fontSize: Long, maxLines: Int, composer: Composer, changed: Int,
          defaults: Int) =
        composeWith(composer, 1729797275) {
            Text(title, modifier, fontSize = textUnitOf(fontSize))
        }
}

/** A button's text (Buttons.g, Buttons.h). */
class ButtonText(val text: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeWith(composer, text) { Text(stringResource(text)) }
}

// ---- content lambdas ----

/**
 * Kind 5: the filter sheet's content (FilterSelector). Its body is in no file: the sheet's FilterContent over the remembered
 * view model, with the year range where the source's filters have it, apply = onChange, reset = onSelect; its sheet state
 * is one of its own (the sheet's is not handed in).
 */
class FilterParamsContent(val viewModel: FilterViewModel2, val params: FilterParams, val onChange: ObjectFunction,
                          val onSelect: Supplier, val kind: Byte) : (ColumnScope, Composer, Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composeWith(composer, -2073149697) {
        val sheetState = rememberModalBottomSheetState()
        FilterPanel.FilterContent(sheetState, viewModel, params.isYearEnabled, onChange, onSelect, null, currentComposer, 0)
    }
}

/** Kind 0: a section's chips, one FilterChipItem per option, toggled through onSelect. */
class FilterSectionContent(val list: ImmutableList<*>, val onSelect: ObjectFunction, val kind: Byte) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        for (option in list) FilterPanel.FilterChipItem(option as FilterOption, onSelect, composer, 0)
    }
}

/** Kind 4: a year field's label. */
class LabelContent(val label: StringResource, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, 1440917591) {
        Text(Resources2.e0(label, currentComposer, 0))
    }
}

/** Kind 10: a chip's semantics: its state (the resolved label) is read out. */
class LabelLambda(val label: String, val kind: Byte) : ObjectFunction {
    override fun invoke(p1: Any?): Any? {
        (p1 as SemanticsPropertyReceiver).stateDescription = label
        return Unit
    }
}

/** Kind 10: a chip's click: the option's id to onToggle. */
class LazyItemFactory(val onToggle: ObjectFunction, val item: FilterOption, val kind: Byte) : Supplier {
    override fun invoke(): Any? = onToggle.invoke(item.id)
}

/** Whether the sections can scroll back (kind 5, the top edge) or on (kind 6, the bottom edge). */
class BoxScopeLambda(val state: ScrollState, val kind: Byte) : Supplier {
    override fun invoke(): Any = if (kind.toInt() == 5) state.canScrollBackward else state.canScrollForward
}

/**
 * The apply button: the sheet's options and years as FilterParams to onChange. Its body is in no file: the years are
 * taken as typed (an empty or unreadable field is -1, unset, as the Gen-2 filter sheet reads it) and count only where
 * the sheet shows the year range.
 */
class FilterContentCallback(val onChange: ObjectFunction, val viewModel: FilterViewModel2, val showYearRange: Boolean) : Supplier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val yearFrom = if (showYearRange) (viewModel.primaryText.value as String).toIntOrNull() ?: -1 else -1
        val yearTo = if (showYearRange) (viewModel.secondaryText.value as String).toIntOrNull() ?: -1 else -1
        return onChange.invoke(
            FilterParams(
                viewModel.primaryValue.value as ImmutableList<FilterOption>,
                viewModel.secondaryValue.value as ImmutableList<FilterOption>,
                viewModel.tertiaryValue.value as ImmutableList<FilterOption>,
                viewModel.quaternaryValue.value as ImmutableList<FilterOption>,
                yearFrom,
                yearTo,
                showYearRange,
            )
        )
    }
}

// ---- restart lambdas ----

class FilterRowUpdate(val kind: Byte, val changed: Int, val label: Supplier, val content: Supplier, val modifier: Modifier,
                      val unused: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = FilterPanel.FilterRow(again(changed), label, content, c, modifier)
}

/** Kind 6: FilterSelector; kind 5: YearRangeInputs. */
class ComposableUpdate(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?, val changed: Int, val kind: Byte) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, f: Int) =
        if (kind.toInt() == 6) {
            FilterPanel.FilterSelector(a as FilterParams, b as FilterParams?, c as ObjectFunction, d as Supplier, e as Supplier, composer, again(changed))
        } else {
            FilterPanel.YearRangeInputs(a as Supplier, b as ObjectFunction, c as Supplier, d as ObjectFunction, e as Modifier?, composer, again(changed))
        }
}

class FilterChipUpdate(val item: FilterOption, val onToggle: ObjectFunction, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = FilterPanel.FilterChipItem(item, onToggle, c, again(changed))
}

class FilterSectionUpdate(val title: String, val items: Supplier, val onSelect: ObjectFunction, val changed: Int, val kind: Byte) :
    (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = FilterPanel.FilterSection(title, items, onSelect, c, again(changed))
}

@OptIn(ExperimentalMaterial3Api::class)
class FilterContentUpdate(val sheetState: SheetState, val viewModel: FilterViewModel2, val showYearRange: Boolean, val onChange: ObjectFunction,
                          val onClear: Supplier, val modifier: Modifier?, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) =
        FilterPanel.FilterContent(sheetState, viewModel, showYearRange, onChange, onClear, modifier, c, again(changed))
}

class SectionTitleUpdate(val text: String, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = FilterPanel.SectionTitle(text, c, again(changed))
}

class LabeledOptionUpdate(val text: Supplier, val onChange: ObjectFunction, val label: StringResource, val colors: TextFieldColors,
                          val modifier: Modifier, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = FilterPanel.LabeledOption(text, onChange, label, colors, modifier, c, again(changed))
}
