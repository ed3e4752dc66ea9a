package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.compose.resources.StringResource;

/**
 * The merged helper class hwa under another name the callers use: stringResource hands on to hwa,
 * the ViewModel scope to lifecycle's viewModelScope, launchIn and collectIn to kotlinx.coroutines'
 * Flow.launchIn.
 */
public final class Resources2 {
    private Resources2() {
    }

    public static String e0(StringResource resource, Composer composer, int changed) {
        return hwa.e0(resource, composer, changed);
    }

    public static String stringResource(StringResource resource, Composer composer, int changed) {
        return hwa.e0(resource, composer, changed);
    }

    public static String stringOf(StringResource resource, Composer composer, int changed) {
        return hwa.e0(resource, composer, changed);
    }

    public static String string(StringResource resource, Composer composer, int changed) {
        return hwa.e0(resource, composer, changed);
    }

    public static String formatStringResource(StringResource resource, Object[] formatArgs, Composer composer) {
        return hwa.f0(resource, formatArgs, composer);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static Job launchIn(Flow flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    public static Job collectIn(Flow flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    // dsheet: Modifier.combinedClickable(onLongClick, onClick) (a chapter row: long press and click; the defaults mask is the caller's).
    public static androidx.compose.ui.Modifier q(androidx.compose.ui.Modifier modifier, Object interactionSource, ia3 onLongClick, ia3 onClick, int mask) {
        return SheetModifiers.combinedClickable(modifier, onLongClick, onClick);
    }

    // settab: SwitchLambda2 kind 24's name for the formatted string.
    public static String format(StringResource resource, Object[] formatArgs, Composer composer) {
        return formatStringResource(resource, formatArgs, composer);
    }
}
