/*
 * Binds the shared ChanRepository logic to one fixed site source: getSource supplies that Source,
 * and getDefaultDomain returns a domain stored for the source's name, or the source's built-in url
 * when none is stored.
 */
package com.prinonor.data.parser.repositories.ru.chan;

import com.prinonor.data.db.entity.currentSource.model.Source;
import com.prinonor.data.network.HttpHelper;
import com.prinonor.data.parser.sites.RuSources;
import com.prinonor.data.preference.PreferenceHelper;

public final class MangaChanRepository extends ChanRepository {
    public final PreferenceHelper preferenceHelper;
    public final Source source = RuSources.MANGACHAN;

    public MangaChanRepository(HttpHelper httpHelper, PreferenceHelper preferenceHelper) {
        // Field initializers run only after super(httpHelper) returns, so source and
        // preferenceHelper are still null while the ChanRepository constructor runs.
        super(httpHelper);
        this.preferenceHelper = preferenceHelper;
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final String getDefaultDomain() {
        String str = this.source.name;
        // A null means no override is stored; any non-null value is returned unchecked.
        String sourceDomain = this.preferenceHelper.getSourceDomain(str);
        if (sourceDomain == null) {
            return this.source.url;
        }
        return sourceDomain;
    }

    @Override // com.prinonor.data.parser.repositories.ru.chan.ChanRepository
    public final Source getSource() {
        return this.source;
    }
}
