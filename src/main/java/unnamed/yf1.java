/*
 * Holds static values for two unrelated callers: a do-nothing composable slot and one MangaSite
 * per source that the migration steps use. Java initializes every field once, in the order
 * written, the first time the class is used. So even a read of e alone builds every MangaSite and
 * reads RuSources.
 */
package unnamed;

import com.prinonor.data.parser.sites.RuSources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The default slot of NavigationBarItems.NavigationItemLayout (yf1.e). Its body is not in the files:
 * it shows nothing.
 */
public final class yf1 {
    /**
     * A single shared instance; it ignores both the composer and the change bits and emits
     * nothing, so a layout given it gets an empty slot.
     */
    public static final Function2 e = new Function2<Object, Object, Unit>() {
        @Override
        public Unit invoke(Object composer, Object changed) {
            return Unit.INSTANCE;
        }
    };

    // mig: the site table of the old migration steps (DatabaseMigration), read from RuSources.
    public static final MangaSite readmangaSite = new MangaSite(RuSources.READMANGA);
    public static final MangaSite mintmangaSite = new MangaSite(RuSources.MINTMANGA);
    public static final MangaSite selfmangaSite = new MangaSite(RuSources.SELFMANGA);
    public static final MangaSite mangalibSite = new MangaSite(RuSources.MANGALIB);
    public static final MangaSite hentailibSite = new MangaSite(RuSources.HENTAILIB);
    public static final MangaSite slashlibSite = new MangaSite(RuSources.SLASHLIB);
    /**
     * From here the site values come through RuSources.INSTANCE getters, while the six above are
     * static fields, so these five depend on RuSources' singleton being initialized first.
     */
    public static final MangaSite remangaSite = new MangaSite(RuSources.INSTANCE.getREMANGA());
    public static final MangaSite desuSite = new MangaSite(RuSources.INSTANCE.getDESU());
    public static final MangaSite mangachanSite = new MangaSite(RuSources.INSTANCE.getMANGACHAN());
    public static final MangaSite hentaichanSite = new MangaSite(RuSources.INSTANCE.getHENTAICHAN());
    public static final MangaSite yaoichanSite = new MangaSite(RuSources.INSTANCE.getYAOICHAN());

    /**
     * Only the static fields are meant to be used, so there are no instances.
     */
    private yf1() {
    }
}
