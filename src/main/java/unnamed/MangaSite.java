package unnamed;

import com.prinonor.data.parser.sites.Source;

/**
 * A site as the old migration steps name it, read from its RuSources entry: key is the domain
 * the source column and manga urls held at first, value the site name that replaced it, alias
 * the source id that replaced the name.
 */
public final class MangaSite {
    public final String key;
    public final String value;
    public final String alias;

    public MangaSite(Source source) {
        this.key = source.parseDomain;
        this.value = source.getName();
        this.alias = source.id;
    }
}
