package unnamed;

import android.os.Build;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of OemSettingsResolver's manufacturer (kind 2, the one the files use). Its body is not
 * in the files; getManufacturer's callers need the device's manufacturer name, so it gives
 * Build.MANUFACTURER in lower case, as the resolver's vendor keys are written.
 */
public final class ManufacturerLoader implements Function0 {
    public final OemSettingsResolver resolver;
    public final byte kind;

    public ManufacturerLoader(OemSettingsResolver resolver, byte kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }
}
