/*
 * Configures a GroupleRepository for one site, chosen by an int. The constructor fixes both the
 * site Source and the site number handed to the repository. The three overrides supply per-site
 * data: the stored access token for that source, the domain to use (a domain saved in preferences,
 * otherwise the source's parseDomain) and the Source itself. Every switch branch in these methods
 * does the same lookup on this.source, so the results depend on the variant only through which
 * Source the constructor picked.
 */
package com.prinonor.data.parser.ru.grouple;

import com.prinonor.data.network.HttpHelper;
import com.prinonor.data.parser.repositories.ru.grouple.GroupleRepository;
import com.prinonor.data.parser.sites.RuSources;
import com.prinonor.data.parser.sites.Source;
import com.prinonor.data.preference.SharedPrefHelper;

/**
 * One class serves several Grouple sites. variant picks both the Source and the number passed to
 * GroupleRepository: 1 gives MINTMANGA and 2, 2 gives READMANGA and 1, 3 gives SEIMANGA and 21, 4
 * gives SELFMANGA and 3, and anything else gives USAGI and 1. The number is the site the
 * bookmark API filters by.
 */
public final class UsagiParser extends GroupleRepository {

    // Selects which Grouple site this parser serves.
    public final int variant;
    /**
     * Supplies the saved access token and the domain override for this.source, both keyed by its
     * id.
     */
    public final SharedPrefHelper preferenceHelper;
    /**
     * Chosen once in the constructor and read by all three overrides.
     */
    public final Source source;

    public UsagiParser(HttpHelper httpHelper, SharedPrefHelper sharedPrefHelper, int variant) {
        // The site number is computed from the parameter because super must run before any field
        // is assigned. For example, variant 3 passes 21, and variant 0 or 7 passes 1.
        super(httpHelper, variant == 1 ? 2 : variant == 2 ? 1 : variant == 3 ? 21 : variant == 4 ? 3 : 1);
        this.variant = variant;
        this.preferenceHelper = sharedPrefHelper;
        // Values other than 1 to 4 fall through to USAGI, which matches the 1 passed to super
        // above.
        this.source = variant == 1 ? RuSources.MINTMANGA : variant == 2 ? RuSources.READMANGA : variant == 3 ? RuSources.SEIMANGA : variant == 4 ? RuSources.SELFMANGA : RuSources.USAGI;
    }

    @Override
    public final String getAccessToken() {
        int variant = this.variant;
        SharedPrefHelper sharedPrefHelper = this.preferenceHelper;
        switch (variant) {
            case 0:
                // Tokens are looked up by source id, so each Grouple site keeps its own token.
                return sharedPrefHelper.getAccessToken(this.source.id);
            case 1:
                return sharedPrefHelper.getAccessToken(this.source.id);
            case 2:
                return sharedPrefHelper.getAccessToken(this.source.id);
            case 3:
                return sharedPrefHelper.getAccessToken(this.source.id);
            default:
                return sharedPrefHelper.getAccessToken(this.source.id);
        }
    }

    @Override
    public final String getDefaultDomain() {
        int variant = this.variant;
        SharedPrefHelper sharedPrefHelper = this.preferenceHelper;
        switch (variant) {
            case 0:
                // A domain saved in preferences takes priority. With none saved, for example for
                // variant 3, the SEIMANGA parseDomain is returned.
                String sourceDomain = sharedPrefHelper.getSourceDomain(this.source.id);
                if (sourceDomain == null) {
                    return this.source.parseDomain;
                }
                return sourceDomain;
            case 1:
                String sourceDomain2 = sharedPrefHelper.getSourceDomain(this.source.id);
                if (sourceDomain2 == null) {
                    return this.source.parseDomain;
                }
                return sourceDomain2;
            case 2:
                String sourceDomain3 = sharedPrefHelper.getSourceDomain(this.source.id);
                if (sourceDomain3 == null) {
                    return this.source.parseDomain;
                }
                return sourceDomain3;
            case 3:
                String sourceDomain4 = sharedPrefHelper.getSourceDomain(this.source.id);
                if (sourceDomain4 == null) {
                    return this.source.parseDomain;
                }
                return sourceDomain4;
            default:
                String sourceDomain5 = sharedPrefHelper.getSourceDomain(this.source.id);
                if (sourceDomain5 == null) {
                    return this.source.parseDomain;
                }
                return sourceDomain5;
        }
    }

    @Override
    public final Source getSource() {
        switch (this.variant) {
            case 0:
                return this.source;
            case 1:
                return this.source;
            case 2:
                return this.source;
            case 3:
                return this.source;
            default:
                return this.source;
        }
    }
}
