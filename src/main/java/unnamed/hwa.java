package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.StringResourcesKt;

/** components-resources' stringResource (org.jetbrains.compose.resources.StringResourcesKt) under the name the callers use. */
public final class hwa {
    private hwa() {
    }

    public static String e0(StringResource resource, Composer composer, int changed) {
        return StringResourcesKt.stringResource(resource, composer, changed);
    }

    public static String f0(StringResource resource, Object[] formatArgs, Composer composer) {
        return StringResourcesKt.stringResource(resource, formatArgs, composer, 0);
    }

    // dsheet: Modifier.clickable(enabled, onClickLabel, role, onClick) (the defaults mask is the callers').
    public static Modifier l(Modifier modifier, boolean enabled, String onClickLabel, b27 role, ia3 onClick, int mask) {
        return SheetModifiers.clickable(modifier, enabled, onClickLabel, role, onClick);
    }

    // dsheet: the details header's content (the partner card and the header draw it): its values; what the
    // composable remembers besides them is in no file.
    public static ss3 W(String title, String subtitle, String handle, gh1 cover, boolean isReported, boolean isVerified,
            boolean isBroadcaster, boolean partnerVisible, Composer composer, int changed, int defaults) {
        return new ss3(title, subtitle, handle, cover, isReported, isVerified, isBroadcaster, partnerVisible);
    }

    // more: a view model's scope (lifecycle's viewModelScope), as DiagnosticsViewModel and SettingsActionHandler use it.
    public static kotlinx.coroutines.CoroutineScope L(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }

    // more: collects the flow in the scope (kotlinx.coroutines' launchIn).
    public static kotlinx.coroutines.Job R(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.flow.FlowKt.launchIn(flow, scope);
    }

    // more: a string resource's text for DiagnosticsViewModel's report; the compose resource files are not in the
    // repo, so the text is the resource's key. (s8g: typed String, as DiagnosticsViewModel casts it and uu.kt hands it
    // to the chooser as its title.)
    public static String J(StringResource resource) {
        return resource.getKey();
    }
}
