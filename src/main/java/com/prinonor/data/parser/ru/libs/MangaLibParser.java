/*
 * Selects one of three sources from an integer type and answers source, domain and token queries
 * for it. The constructor fixes everything: it passes a type-dependent int to LibsParser, stores
 * type as classId, and picks the Source constant. Each getter reads that source, and the domain
 * and token getters look up stored values in SharedPrefHelper keyed by source.id. Every getter's
 * switch runs the same code in each branch, so results depend only on the source chosen at
 * construction.
 */
package com.prinonor.data.parser.ru.libs;

import com.prinonor.data.network.HttpHelper;
import com.prinonor.data.parser.sites.RuSources;
import com.prinonor.data.parser.sites.Source;
import com.prinonor.data.preference.SharedPrefHelper;

public final class MangaLibParser extends LibsParser {

    public final int classId;

    public final SharedPrefHelper sharedPrefHelper;

    public final Source source;

    // type 1 is HentaiLib, type 2 is SlashLib, any other value is MangaLib
    public MangaLibParser(HttpHelper httpHelper, SharedPrefHelper sharedPrefHelper, int type) {
        // The int handed to LibsParser is derived from type: 1 gives 4, 2 gives 2, and any other
        // value, such as 0, 3 or -1, gives 1.
        super(
                httpHelper,
                type == 1 ? 4
                        : type == 2 ? 2 : 1);
        classId = type;
        switch (type) {
            case 1 -> {
                this.sharedPrefHelper = sharedPrefHelper;
                source = RuSources.HENTAILIB;
            }
            case 2 -> {
                this.sharedPrefHelper = sharedPrefHelper;
                source = RuSources.SLASHLIB;
            }
            default -> {
                this.sharedPrefHelper = sharedPrefHelper;
                source = RuSources.MANGALIB;
            }
        }
    }

    @Override
    public final Source getSource() {
        return switch (classId) {
            // Cases 0 and 1 return the same field as default, so any classId yields the Source the
            // constructor picked.
            case 0 -> source;
            case 1 -> source;
            default -> source;
        };
    }

    @Override
    public final String getDefaultDomain() {
        return switch (classId) {
            case 0 -> {
                // Only a null stored domain falls back to the source's parseDomain; any stored
                // string is returned unchanged.
                String sourceDomain = sharedPrefHelper.getSourceDomain(source.id);
                yield sourceDomain == null ? source.parseDomain : sourceDomain;
            }
            case 1 -> {
                String sourceDomain = sharedPrefHelper.getSourceDomain(source.id);
                yield sourceDomain == null ? source.parseDomain : sourceDomain;
            }
            default -> {
                String sourceDomain = sharedPrefHelper.getSourceDomain(source.id);
                yield sourceDomain == null ? source.parseDomain : sourceDomain;
            }
        };
    }

    @Override
    public final String getAccessToken() {
        return switch (classId) {
            // Returns the token stored under this source's id with no fallback, so the result is
            // whatever the preference helper holds.
            case 0 -> sharedPrefHelper.getAccessToken(source.id);
            case 1 -> sharedPrefHelper.getAccessToken(source.id);
            default -> sharedPrefHelper.getAccessToken(source.id);
        };
    }
}
