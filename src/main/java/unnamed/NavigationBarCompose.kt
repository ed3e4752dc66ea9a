package unnamed

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Compose calls of NavigationBarItems that Java cannot make by name (value-class parameters and
 * results: Color, TextUnit, Role, TextOverflow): each hands on to the real compose-ui, foundation or
 * material3 call. Colours and text sizes travel as their packed Long values.
 */
object NavigationBarCompose {
    /** The theme's primary colour (MaterialTheme.colorScheme.primary). */
    @JvmStatic
    @Composable
    fun primaryColor(): Long = MaterialTheme.colorScheme.primary.value.toLong()

    @JvmStatic
    fun copyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** The boxed Color, as transitions and gradient stops hold it. */
    @JvmStatic
    fun box(color: Long): Any = Color(color.toULong())

    @JvmStatic
    fun colorSpace(color: Long): ColorSpace = Color(color.toULong()).colorSpace

    @JvmStatic
    fun colorConverter(space: ColorSpace): TwoWayConverter<Color, AnimationVector4D> = Color.VectorConverter(space)

    @JvmStatic
    fun verticalGradient(stops: Array<kotlin.Pair<Float, Color>>): Brush = Brush.verticalGradient(*stops)

    /** Creates the tab's interaction source and stores it in the composer's current slot. */
    @JvmStatic
    fun newInteractionSource(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }

    /** A selectable tab (Role.Tab) without indication. */
    @JvmStatic
    fun selectableTab(modifier: Modifier, selected: Boolean, interactionSource: MutableInteractionSource, onClick: Function0<*>): Modifier =
        modifier.selectable(selected, interactionSource, null, role = Role.Tab, onClick = { onClick() })

    /**
     * One line of label text in the theme's label style, coloured by color and sized between minSize
     * and maxSize in steps of step (packed sp values).
     */
    @JvmStatic
    @Composable
    fun label(text: String, modifier: Modifier, color: ColorProducer, minSize: Long, maxSize: Long, step: Long) {
        val style = MaterialTheme.typography.labelMedium.copy(
            fontSize = sp(maxSize),
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both),
        )
        BasicText(text, modifier, style, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, color = color,
            autoSize = TextAutoSize.StepBased(sp(minSize), sp(maxSize), sp(step)))
    }

    /** The box the bar's content sits in. */
    @JvmStatic
    @Composable
    fun contentHost(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
        Box(modifier) { content() }
    }

    private fun sp(packed: Long): TextUnit = Float.fromBits(packed.toInt()).sp
}
