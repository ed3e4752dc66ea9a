package unnamed;

import kotlin.jvm.functions.Function0;
import org.koin.core.scope.Scope;

/**
 * The three lazy lookups of ChapterActions (TypedCombiner kind 15), all in one Koin scope: kind 1
 * gives its settings (UserSettings), 2 its holder (ContentPreferences) and 3 its syncer
 * (RestrictedMangaSyncer).
 */
public final class ScopeInitializer implements Function0 {
    public final Scope scope;
    public final byte kind;

    public ScopeInitializer(Scope scope, byte kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                return this.scope.get(tu6.a(UserSettings.class), null, null);
            case 2:
                return this.scope.get(tu6.a(ContentPreferences.class), null, null);
            default:
                return this.scope.get(tu6.a(RestrictedMangaSyncer.class), null, null);
        }
    }
}
