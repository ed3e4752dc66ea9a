package unnamed;

import com.prinonor.data.parser.helper.ParserHolder;
import com.prinonor.data.db.MangaDatabase;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Definition functions that ActionDispatcher2 adds straight to its modules, selected by {@link #kind}:
 * each builds its class from what the Koin scope holds, in the order of that class's constructor.
 * The files give no constructor for DataSource or Prefs (kinds 1 and 2): those give null. Notifier (kind 3)
 * has no members in the files: a plain one.
 */
public final class SetterKeyB implements ya3 {
    public final byte kind;

    public SetterKeyB(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Scope scope = (Scope) first;
        ParametersHolder params = (ParametersHolder) second;
        switch (kind) {
            case 8:
                return new MangaRepository((RuleFilter) scope.get(tu6.a(RuleFilter.class), null, null),
                        (MangaDao) scope.get(tu6.a(MangaDao.class), null, null),
                        (FavoritesDao) scope.get(tu6.a(FavoritesDao.class), null, null),
                        (InfoDao) scope.get(tu6.a(InfoDao.class), null, null),
                        (SearchDao) scope.get(tu6.a(SearchDao.class), null, null),
                        (PreferenceDao) scope.get(tu6.a(PreferenceDao.class), null, null),
                        (RecentDao) scope.get(tu6.a(RecentDao.class), null, null),
                        (RecentTinderDao) scope.get(tu6.a(RecentTinderDao.class), null, null),
                        (ReportDao) scope.get(tu6.a(ReportDao.class), null, null),
                        (CollectionDao) scope.get(tu6.a(CollectionDao.class), null, null),
                        (DownloadDao) scope.get(tu6.a(DownloadDao.class), null, null),
                        (PiracyDao) scope.get(tu6.a(PiracyDao.class), null, null),
                        (LicenseDao) scope.get(tu6.a(LicenseDao.class), null, null),
                        (RestrictedDao) scope.get(tu6.a(RestrictedDao.class), null, null),
                        (MangaDatabase) scope.get(tu6.a(MangaDatabase.class), null, null));
            case 9:
                // The content sources are the map TypedCombiner kind 17 defines (a LinkedHashMap).
                return new SearchResultLoader((RuleFilter) scope.get(tu6.a(RuleFilter.class), null, null),
                        (MangaRepository) scope.get(tu6.a(MangaRepository.class), null, null),
                        (ParserHolder) scope.get(tu6.a(ParserHolder.class), null, null),
                        (HashMap) scope.get(tu6.a(Map.class), null, null));
            case 10:
                return new ContentPreferences((UserSettings) scope.get(tu6.a(UserSettings.class), null, null),
                        (UserRepository) scope.get(tu6.a(UserRepository.class), null, null),
                        (AdultProfileCache) scope.get(tu6.a(AdultProfileCache.class), null, null),
                        (AccountSource) scope.get(tu6.a(AccountSource.class), null, null),
                        (StateFlow) scope.get(tu6.a(StateFlow.class), null, null));
            case 3:
                return new Notifier();
            default:
                // Kinds 1 (DataSource) and 2 (Prefs): the class and its body are not in the files.
                return null;
        }
    }
}
