package unnamed;

import com.prinonor.data.db.MangaDatabase;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Definition functions that ActionDispatcher2 adds straight to its modules, selected by {@link #kind}:
 * each builds its class from what the Koin scope holds, in the order of that class's constructor.
 * The files give no constructor for DataSource, Prefs or Notifier (kinds 1, 2 and 3): those give null.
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
                        (MangaInfoRepository) scope.get(tu6.a(MangaInfoRepository.class), null, null),
                        (MangaDbQuery) scope.get(tu6.a(MangaDbQuery.class), null, null),
                        (ChaptersKind) scope.get(tu6.a(ChaptersKind.class), null, null),
                        (ObjectsUtil) scope.get(tu6.a(ObjectsUtil.class), null, null),
                        (ObjectFunction) scope.get(tu6.a(ObjectFunction.class), null, null),
                        (MangaRequest) scope.get(tu6.a(MangaRequest.class), null, null),
                        (MangaLoader) scope.get(tu6.a(MangaLoader.class), null, null),
                        (ConverterHolder) scope.get(tu6.a(ConverterHolder.class), null, null),
                        (CollectionInfo) scope.get(tu6.a(CollectionInfo.class), null, null),
                        (TaskDao) scope.get(tu6.a(TaskDao.class), null, null),
                        (PiracyDao) scope.get(tu6.a(PiracyDao.class), null, null),
                        (DispatchFunction) scope.get(tu6.a(DispatchFunction.class), null, null),
                        (DatabaseQueries) scope.get(tu6.a(DatabaseQueries.class), null, null),
                        (MangaDatabase) scope.get(tu6.a(MangaDatabase.class), null, null));
            case 9:
                // The content sources are the map TypedCombiner kind 17 defines (a LinkedHashMap).
                return new SearchResultLoader((RuleFilter) scope.get(tu6.a(RuleFilter.class), null, null),
                        (MangaRepository) scope.get(tu6.a(MangaRepository.class), null, null),
                        (ParserRegistry) scope.get(tu6.a(ParserRegistry.class), null, null),
                        (HashMap) scope.get(tu6.a(Map.class), null, null));
            case 10:
                return new ContentPreferences((UserSettings) scope.get(tu6.a(UserSettings.class), null, null),
                        (UserRepository) scope.get(tu6.a(UserRepository.class), null, null),
                        (AdultProfileCache) scope.get(tu6.a(AdultProfileCache.class), null, null),
                        (AccountSource) scope.get(tu6.a(AccountSource.class), null, null),
                        (StateFlow) scope.get(tu6.a(StateFlow.class), null, null));
            default:
                // Kinds 1 (DataSource), 2 (Prefs) and 3 (Notifier): the class and its body are not in the files.
                return null;
        }
    }
}
