package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * compose-foundation's padding modifiers (androidx.compose.foundation.layout.PaddingKt) and
 * compose-runtime's state builders under the name the callers use; paddings are in dp. The
 * defaults masks only mark sides left at their default of 0 dp, which the callers pass as 0.
 */
object mm1 {
    @JvmStatic
    fun S(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun T(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun U(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun W(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    @JvmStatic
    fun <T> Q(value: T): MutableState<T> = mutableStateOf(value)

    /** rememberUpdatedState: one remembered state that takes the latest value on every call. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> e0(value: T, composer: Composer): MutableState<T> {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = mutableStateOf(value)
            composer.updateRememberedValue(state)
        }
        return (state as MutableState<T>).apply { this.value = value }
    }

    // dsheet: CompositionLocalProvider(value, content).
    @JvmStatic
    fun c(value: androidx.compose.runtime.ProvidedValue<*>, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) =
        composeWith(composer, -1350680672) {
            androidx.compose.runtime.CompositionLocalProvider(value) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
        }

    // dsheet: the details' partner card (header content, label, modifier, ...); its body is in no file.
    @JvmStatic
    fun g(header: ss3, label: String, modifier: Modifier, a: Any?, b: Float, composer: Composer, changed: Int, defaults: Int) = Unit

    // more: a list's immutable copy (SettingsActionHandler kind 11's sync items).
    @JvmStatic
    fun h0(list: List<*>): List<*> = list.toList()
}
