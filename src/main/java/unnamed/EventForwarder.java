/*
 * Callback that takes a FetchResponse and turns it into an effect on the owning ReaderViewModel.
 * Kind 0 emits OnResponseEffect; every other kind may first update a user setting and then emits
 * OnResponseCachedEffect.
 */
package unnamed;

import kotlin.reflect.KProperty;
import kotlin.Unit;

public final class EventForwarder implements ObjectFunction {
    public final byte kind;
    public final ReaderViewModel owner;

    public EventForwarder(ReaderViewModel owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object result) {
        byte mode = this.kind;
        Unit unit = Unit.INSTANCE;
        ReaderViewModel viewModel = this.owner;
        FetchResponse response = (FetchResponse) result;
        // Throws NullPointerException on a null result before any effect is emitted.
        response.getClass();

        switch (mode) {
            case 0: {
                viewModel.emitEffect(new OnResponseEffect(response));
                return unit;
            }
            default: {
                UserSettings settings = viewModel.settings;
                PreferenceStore prefs = settings.isNonFirstStartApp;
                KProperty[] props = UserSettings.PROPERTIES;
                boolean flag = ((Boolean) prefs.getValue(settings, props[4])).booleanValue();

                // Property 41 is set to true only when the isNonFirstStartApp flag and
                // shouldShowPremiumPromo both hold. The cached effect is emitted either way.
                if (flag) {
                    if (settings.shouldShowPremiumPromo()) {
                        settings.preferenceDelegate.setValue(settings, props[41], Boolean.TRUE);
                    }
                }

                viewModel.emitEffect(new OnResponseCachedEffect(response));
                return unit;
            }
        }
    }

}
