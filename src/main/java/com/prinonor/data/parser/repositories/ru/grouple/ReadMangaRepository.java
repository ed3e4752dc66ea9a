/*
 * Binds the shared GroupleRepository logic to one fixed site source. getSource supplies that
 * Source, and getAccessToken and getDefaultDomain both read preferences keyed by the source's
 * name, with the domain falling back to the source's built-in url.
 */
package com.prinonor.data.parser.repositories.ru.grouple;

import com.prinonor.data.db.entity.currentSource.model.Source;
import com.prinonor.data.network.HttpHelper;
import com.prinonor.data.parser.sites.RuSources;
import com.prinonor.data.preference.PreferenceHelper;

public final class ReadMangaRepository extends GroupleRepository {
    public final PreferenceHelper preferenceHelper;
    public final Source source = RuSources.READMANGA;

    public ReadMangaRepository(HttpHelper httpHelper, PreferenceHelper preferenceHelper) {
        // Field initializers run only after super(httpHelper) returns, so source and
        // preferenceHelper are still null while the GroupleRepository constructor runs.
        super(httpHelper);
        this.preferenceHelper = preferenceHelper;
    }

    @Override // com.prinonor.data.parser.repositories.ru.grouple.GroupleRepository
    public final String getAccessToken() {
        // The token is stored per source name, so each site keeps its own token; whatever the
        // helper returns, null included, is passed on unchanged.
        return this.preferenceHelper.getAccessToken(this.source.name);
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

    @Override // com.prinonor.data.parser.repositories.ru.grouple.GroupleRepository
    public final Source getSource() {
        return this.source;
    }
}
