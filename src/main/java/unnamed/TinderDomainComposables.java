package unnamed;

import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.StringResource;

/** compose-resources' stringResource under the name TinderDetailsComposables uses (Resources2 hands it on). */
public final class TinderDomainComposables {
    private TinderDomainComposables() {
    }

    public static String toDisplayString(StringResource resource, Composer composer, int changed) {
        return Resources2.stringResource(resource, composer, changed);
    }
}
