/*
 * Implements many unrelated one-argument functions in one class: the byte id given at construction
 * picks which case of invoke runs, and it never changes afterward. The cases fall into small value
 * transforms, Koin module setup, callbacks that add a secondary type to a BeanDefinition, and
 * steps that change a SqliteDatabase schema and rewrite its rows. The module-setup cases 10 and 17
 * create further instances with ids 11, 12 and 18 to 21 and pass them to DefinitionOptions.apply,
 * so those binder cases run on definitions built here. Every case returns a value or
 * Unit.INSTANCE, and any throwable raised inside is rethrown unchanged.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

// ad2:
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.internal.ArrayListSerializer;
import unnamed.marks.Keys;

/**
 * Holds no state beyond id, so one instance serves every call to the same case; an id with no case
 * of its own runs the default schema step rather than failing.
 */
public final class ActionDispatcher2 implements ObjectFunction {
    /**
     * Case selector: values 0 to 28 pick numbered cases, and every other byte value, negatives
     * included, reaches default.
     */
    public final byte id;

    public ActionDispatcher2(byte b) {
        this.id = b;
    }

    /**
     * The input's runtime type must match what the selected case casts to, or a ClassCastException
     * results. A null input raises NullPointerException in every case that calls getClass or
     * unboxes it; only cases 4, 5, 8 and 13 accept null.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            switch (id) {
                case 0:
                    // Negation wraps at the int limit: 5 maps to -5, but Integer.MIN_VALUE maps to
                    // itself.
                    return Integer.valueOf(-((Integer) input).intValue());
                case 1:
                    ((Subscriber) input).getClass();
                    return Unit.INSTANCE;
                case 2:
                    ((Callback) input).getClass();
                    return Unit.INSTANCE;
                case 3:
                    ((Long) input).longValue();
                    return Unit.INSTANCE;
                case 4: {
                    // A non-ComposeInit input leaves this null, so only a ComposeInit whose
                    // deactivated flag is set logs the warning; every input still returns Unit.
                    ComposeInit composeInit = null;
                    if (input instanceof ComposeInit) {
                        composeInit = (ComposeInit) input;
                    }
                    if (composeInit != null && composeInit.deactivated) {
                        Logger.warn("Apply is called on deactivated node " + input);
                    }
                    return Unit.INSTANCE;
                }
                case 5:
                    // Answers true for everything except a Placeholder, null included, since
                    // instanceof is false for null.
                    return Boolean.valueOf(!(input instanceof Placeholder));
                case 6: {
                    // Returns only the direct cause, one level deep, or null when the throwable
                    // has none.
                    Throwable th = (Throwable) input;
                    th.getClass();
                    return th.getCause();
                }
                case 7: {
                    Bundle2 bundle = (Bundle2) input;
                    bundle.getClass();
                    // The bundle's state must be a Holder. With a payload present, two Marks over
                    // the same payload, codes 1 and 2, go under Keys.PRIMARY and
                    // ExtraKeys.SECONDARY; with none, Errors.illegalArgument is called and nothing
                    // is stored.
                    Payload payload = ((Holder) bundle.state).payload;
                    if (payload != null) {
                        bundle.put(Keys.PRIMARY, new Mark((byte) 1, null, payload));
                        Mark mark = new Mark((byte) 2, null, payload);
                        bundle.put(ExtraKeys.SECONDARY, mark);
                        return Unit.INSTANCE;
                    }
                    Errors.illegalArgument("Required value was null.");
                    return null;
                }
                case 8: {
                    Item item = (Item) input;
                    return Unit.INSTANCE;
                }
                case 9: {
                    Module registry = (Module) input;
                    registry.getClass();
                    // Pulls in DefaultData.DEFAULT before this module's own definitions.
                    // DataSource and Prefs are singletons, built once and shared, while Repo1,
                    // Repo2 and Repo4 are factories whose FactoryHolder codes 15 to 17 run again
                    // on each lookup.
                    Module[] registries = {DefaultData.DEFAULT};
                    registry.includes(registries);
                    // These singletons go straight to indexPrimaryType, without passing through
                    // Definitions or DefinitionOptions like the entries below.
                    registry.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(DataSource.class), null, new SetterKeyB((byte) 1), Kind.Singleton, CollectionsKt.emptyList())));
                    registry.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(Prefs.class), null, new SetterKeyB((byte) 2), Kind.Singleton, CollectionsKt.emptyList())));
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(Repo1.class), null, new FactoryHolder((byte) 15), Kind.Factory, CollectionsKt.emptyList()), registry)), null);
                    KoinDefinition repo2Module = new KoinDefinition(registry, Definitions.registerFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(Repo2.class), null, new FactoryHolder((byte) 16), Kind.Factory, CollectionsKt.emptyList()), registry));
                    DefinitionOptions.apply(repo2Module, null);
                    // After its options are applied, Repo2 is handed to WorkerBindings.bindAs with
                    // Service1's class, and Repo4 likewise with Service2's.
                    WorkerBindings.bindAs(repo2Module, ClassRefs.of(Service1.class));
                    KoinDefinition repo4Module = new KoinDefinition(registry, Definitions.registerFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(Repo4.class), null, new FactoryHolder((byte) 17), Kind.Factory, CollectionsKt.emptyList()), registry));
                    DefinitionOptions.apply(repo4Module, null);
                    WorkerBindings.bindAs(repo4Module, ClassRefs.of(Service2.class));
                    return Unit.INSTANCE;
                }
                case 10: {
                    Module registry = (Module) input;
                    registry.getClass();
                    // Binder 11 goes to the Storage singleton and binder 12 to
                    // OemSettingsResolver, so only these two of the four singletons gain the
                    // ServiceTag and WorkerTag secondary types; MediaFileCache and Tracker pass
                    // null options.
                    ActionDispatcher2 serviceBinder = new ActionDispatcher2((byte) 11);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(Storage.class), null, new FactoryHolder((byte) 18), Kind.Singleton, CollectionsKt.emptyList()), registry)), serviceBinder);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(MediaFileCache.class), null, new FactoryHolder((byte) 20), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(Tracker.class), null, new FactoryHolder((byte) 21), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    ActionDispatcher2 workerBinder = new ActionDispatcher2((byte) 12);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(OemSettingsResolver.class), null, new FactoryHolder((byte) 19), Kind.Singleton, CollectionsKt.emptyList()), registry)), workerBinder);
                    // Notifier is a factory through FactoryInstanceFactory, so unlike the
                    // singletons above a new instance is built on each lookup.
                    registry.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(Notifier.class), null, new SetterKeyB((byte) 3), Kind.Factory, CollectionsKt.emptyList())));
                    return Unit.INSTANCE;
                }
                case 11: {
                    BeanDefinition spec = (BeanDefinition) input;
                    spec.getClass();
                    // The extra binding adds the type to the incoming spec's secondary types, so
                    // the same instance also resolves as it. Cases 12 and 18 to 21 do the same.
                    Definitions.registerSpec(ServiceTag.class, spec.getSecondaryTypes(), spec);
                    return Unit.INSTANCE;
                }
                case 12: {
                    BeanDefinition spec = (BeanDefinition) input;
                    spec.getClass();
                    Definitions.registerSpec(WorkerTag.class, spec.getSecondaryTypes(), spec);
                    return Unit.INSTANCE;
                }
                case 13: {
                    CoroutineContext.Element keyedItem = (CoroutineContext.Element) input;
                    // Returns null for anything that is not a CoroutineDispatcher, including null input.
                    if (keyedItem instanceof CoroutineDispatcher) {
                        return (CoroutineDispatcher) keyedItem;
                    }
                    return null;
                }
                case 14: {
                    MatchResultHolder matchResultHolder = (MatchResultHolder) input;
                    matchResultHolder.getClass();
                    MatchGroups matchGroups = (MatchGroups) matchResultHolder;
                    // Expects the holder to be a MatchGroups and prefixes the whole match with one
                    // backslash: a match of + becomes \+.
                    String group = matchGroups.matcher.group();
                    group.getClass();
                    return "\\".concat(group);
                }
                case 15: {
                    Bundle2 bundle = (Bundle2) input;
                    bundle.getClass();
                    // The state must be a Pending. Source is checked before payload, and a
                    // CurlLogger goes under Keys.PRIMARY only when both are non-null; otherwise
                    // Errors.illegalArgument is called and nothing is stored.
                    Pending pending = (Pending) bundle.state;
                    DownloadMessage2 source = pending.source;
                    if (source != null) {
                        Payload payload = pending.payload;
                        if (payload != null) {
                            bundle.put(Keys.PRIMARY, new CurlLogger(payload, source, null));
                            return Unit.INSTANCE;
                        }
                        Errors.illegalArgument("Required value was null.");
                        return null;
                    }
                    Errors.illegalArgument("Required value was null.");
                    return null;
                }
                case 16: {
                    Map.Entry entry = (Map.Entry) input;
                    entry.getClass();
                    // The key must be a String, or a ClassCastException ends the call.
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    // Only object arrays are expanded: key ids with an Integer[] of 1 and 2 gives
                    // "ids : [1, 2]", while a primitive array such as int[] is not an Object[] and
                    // prints through its default toString; a null value prints as null.
                    if (value instanceof Object[]) {
                        String arrays = Arrays.toString((Object[]) value);
                        arrays.getClass();
                        value = arrays;
                    }
                    return key + " : " + value;
                }
                case 17: {
                    Module registry = (Module) input;
                    registry.getClass();
                    // Includes DefaultData2.DEFAULT first, then registers every type here as a
                    // singleton: three through SetterKeyB codes 8 to 10, the rest through
                    // FactoryHolder codes 22 to 29 or Provider1 codes 0 to 7.
                    Module[] registries = {DefaultData2.DEFAULT};
                    registry.includes(registries);
                    registry.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(MangaRepository.class), null, new SetterKeyB((byte) 8), Kind.Singleton, CollectionsKt.emptyList())));
                    registry.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(SearchResultLoader.class), null, new SetterKeyB((byte) 9), Kind.Singleton, CollectionsKt.emptyList())));
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(CommandExecutor.class), null, new FactoryHolder((byte) 29), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(MangaListLoader.class), null, new Provider1((byte) 0), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(RuleFilter.class), null, new Provider1((byte) 1), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(Cache2.class), null, new Provider1((byte) 2), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(RestrictedMangaSyncer.class), null, new Provider1((byte) 3), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(PlanRepository.class), null, new Provider1((byte) 4), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    // Binders 18 to 21 go to Catalog, SubscriptionService, PromoCodeRepository and
                    // RemoteConfigFetcher in that order, giving each one extra secondary type;
                    // every other definition in this case passes null options.
                    ActionDispatcher2 identBinder = new ActionDispatcher2((byte) 18);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(Catalog.class), null, new FactoryHolder((byte) 22), Kind.Singleton, CollectionsKt.emptyList()), registry)), identBinder);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(AuthRepository.class), null, new Provider1((byte) 5), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    ActionDispatcher2 subscriptionBinder = new ActionDispatcher2((byte) 19);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(SubscriptionService.class), null, new FactoryHolder((byte) 23), Kind.Singleton, CollectionsKt.emptyList()), registry)), subscriptionBinder);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(SettingsStore.class), null, new Provider1((byte) 6), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    ActionDispatcher2 thingBinder = new ActionDispatcher2((byte) 20);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(PromoCodeRepository.class), null, new FactoryHolder((byte) 24), Kind.Singleton, CollectionsKt.emptyList()), registry)), thingBinder);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(BackoffRetry.class), null, new Provider1((byte) 7), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    ActionDispatcher2 pageStateBinder = new ActionDispatcher2((byte) 21);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(RemoteConfigFetcher.class), null, new FactoryHolder((byte) 25), Kind.Singleton, CollectionsKt.emptyList()), registry)), pageStateBinder);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(AdultProfileCache.class), null, new FactoryHolder((byte) 26), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(UserRepository.class), null, new FactoryHolder((byte) 27), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    // ContentPreferences, like MangaRepository and SearchResultLoader, is indexed
                    // directly rather than through Definitions.
                    registry.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(ContentPreferences.class), null, new SetterKeyB((byte) 10), Kind.Singleton, CollectionsKt.emptyList())));
                    DefinitionOptions.apply(new KoinDefinition(registry, Definitions.registerSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), ClassRefs.of(ConfigStore.class), null, new FactoryHolder((byte) 28), Kind.Singleton, CollectionsKt.emptyList()), registry)), null);
                    return Unit.INSTANCE;
                }
                case 18: {
                    BeanDefinition spec = (BeanDefinition) input;
                    spec.getClass();
                    Definitions.registerSpec(Ident.class, spec.getSecondaryTypes(), spec);
                    return Unit.INSTANCE;
                }
                case 19: {
                    BeanDefinition spec = (BeanDefinition) input;
                    spec.getClass();
                    Definitions.registerSpec(SubscriptionApi.class, spec.getSecondaryTypes(), spec);
                    return Unit.INSTANCE;
                }
                case 20: {
                    BeanDefinition spec = (BeanDefinition) input;
                    spec.getClass();
                    Definitions.registerSpec(Thing.class, spec.getSecondaryTypes(), spec);
                    return Unit.INSTANCE;
                }
                case 21: {
                    BeanDefinition spec = (BeanDefinition) input;
                    spec.getClass();
                    Definitions.registerSpec(PageState.class, spec.getSecondaryTypes(), spec);
                    return Unit.INSTANCE;
                }
                case 22: {
                    SqliteDatabase db = (SqliteDatabase) input;
                    db.getClass();
                    // Empties current_manga but keeps the table; case 24 runs the same statement.
                    db.exec("DELETE FROM current_manga");
                    return Unit.INSTANCE;
                }
                case 23: {
                    SqliteDatabase db = (SqliteDatabase) input;
                    db.getClass();
                    // Rebuilds favorites by copying. The old table is renamed aside and its index
                    // dropped, since SQLite index names are database-wide and the renamed table
                    // keeps its index, so CREATE UNIQUE INDEX IF NOT EXISTS under that name would
                    // otherwise be skipped.
                    db.exec("alter table favorites rename to favorites_old");
                    db.exec("drop index index_favorites_manga_id");
                    db.exec("CREATE TABLE IF NOT EXISTS favorites (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, collection_id TEXT NOT NULL, new_chapters_count INTEGER NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)");
                    db.exec("CREATE UNIQUE INDEX IF NOT EXISTS index_favorites_manga_id ON favorites(manga_id)");
                    // The old column collection feeds collection_id; OR IGNORE skips any row that
                    // would break the primary key or the unique manga_id index instead of aborting
                    // the whole copy.
                    db.exec("INSERT OR IGNORE INTO favorites (id, manga_id, collection_id, new_chapters_count) SELECT id, manga_id, collection, new_chapters_count FROM favorites_old");
                    db.exec("drop TABLE favorites_old");
                    // Turns collection labels into ids: the two in-progress labels become
                    // progress, the three finished labels become read, and any other value stays
                    // as it is. These ids match the collections rows seeded below.
                    db.exec("UPDATE favorites SET collection_id = CASE WHEN collection_id = 'Читаю' OR collection_id = 'In progress' THEN 'progress' WHEN collection_id = 'Прочитано' OR collection_id = 'Read' OR collection_id = 'Done' then 'read' ELSE collection_id END");
                    db.exec("alter table manga_info rename to manga_info_old");
                    db.exec("drop index index_manga_info_manga_id");
                    // Since manga_info was just renamed, this plain CREATE TABLE cannot collide;
                    // the new eng_name and orig_name columns default to empty text.
                    db.exec("CREATE TABLE manga_info (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, description TEXT NOT NULL, author TEXT NOT NULL, status TEXT NOT NULL, genres TEXT NOT NULL, chapters TEXT NOT NULL, rus_name TEXT NOT NULL, eng_name TEXT NOT NULL DEFAULT '', orig_name TEXT NOT NULL DEFAULT '', PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)");
                    db.exec("CREATE UNIQUE INDEX IF NOT EXISTS index_manga_info_manga_id ON manga_info(manga_id)");
                    // The old full_name becomes rus_name, and eng_name and orig_name take their
                    // empty defaults because the copy does not list them.
                    db.exec("INSERT OR IGNORE INTO manga_info (id, manga_id, description, author, status, genres, chapters, rus_name) SELECT id, manga_id, description, author, status, genres, chapters, full_name FROM manga_info_old");
                    db.exec("drop TABLE manga_info_old");
                    // The seed rows' ids, read and progress, are the values the favorites UPDATE
                    // above produced, each given a rus_name and an eng_name label.
                    db.exec("CREATE TABLE IF NOT EXISTS collections (id TEXT NOT NULL, rus_name TEXT NOT NULL, eng_name TEXT NOT NULL, PRIMARY KEY(id))");
                    db.exec("CREATE UNIQUE INDEX IF NOT EXISTS index_collections_name ON collections(rus_name)");
                    db.exec("INSERT INTO collections VALUES ('read', 'Прочитано', 'Done')");
                    db.exec("INSERT INTO collections VALUES ('progress', 'Читаю', 'In progress')");
                    return Unit.INSTANCE;
                }
                case 24: {
                    SqliteDatabase db = (SqliteDatabase) input;
                    db.getClass();
                    db.exec("DELETE FROM current_manga");
                    return Unit.INSTANCE;
                }
                case 25: {
                    SqliteDatabase db = (SqliteDatabase) input;
                    db.getClass();
                    // A plain DROP TABLE: if download_queue is absent SQLite raises an error,
                    // which the catch block rethrows unchanged.
                    db.exec("DROP TABLE download_queue");
                    return Unit.INSTANCE;
                }
                case 26: {
                    SqliteDatabase db = (SqliteDatabase) input;
                    db.getClass();
                    // Rebuilds current_source by moving the old table to buff, creating the new
                    // layout and copying at most the first row. That row's source column is parsed
                    // as JSON and its id field becomes source_id: a source of {"id":"abc"} stores
                    // abc, and a missing or empty id stores readmanga. An empty buff inserts
                    // nothing but is still dropped.
                    db.exec("ALTER TABLE current_source RENAME TO buff");
                    db.exec("CREATE TABLE IF NOT EXISTS current_source (id INTEGER NOT NULL, source_id TEXT NOT NULL, PRIMARY KEY(id))");
                    Cursor query = db.query("SELECT * FROM buff");
                    if (query.moveToFirst()) {
                        long rowId = query.getLong(query.getColumnIndexOrThrow("id"));
                        String source = query.getString(query.getColumnIndexOrThrow("source"));
                        String sourceId = new JSONObject(source).optString("id");
                        if (sourceId == null || sourceId.isEmpty()) {
                            sourceId = "readmanga";
                        }
                        db.execBind("INSERT OR IGNORE INTO current_source (id, source_id) VALUES (?, ?)", new Object[]{Long.valueOf(rowId), sourceId});
                    }
                    query.close();
                    db.exec("DROP TABLE buff");
                    return Unit.INSTANCE;
                }
                case 27: {
                    SqliteDatabase db = (SqliteDatabase) input;
                    db.getClass();
                    // IF NOT EXISTS makes this step a no-op when download_tasks is already
                    // present.
                    db.exec("CREATE TABLE IF NOT EXISTS download_tasks (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, task_id TEXT NOT NULL, chapters_ids TEXT NOT NULL, PRIMARY KEY(id))");
                    return Unit.INSTANCE;
                }
                case 28: {
                    SqliteDatabase db = (SqliteDatabase) input;
                    db.getClass();
                    // IF EXISTS lets this succeed whether or not notify_update exists.
                    db.exec("DROP TABLE IF EXISTS notify_update");
                    return Unit.INSTANCE;
                }
                default: {
                    // Reached by any id outside 0 to 28. Drops current_source, adds
                    // favorites.is_following defaulting to 1 and manga.progress defaulting to 0.0,
                    // then rewrites each manga_info row's chapters JSON and sets that manga's
                    // overall progress.
                    SqliteDatabase db = (SqliteDatabase) input;
                    db.getClass();
                    db.exec("DROP TABLE IF EXISTS current_source");
                    db.exec("ALTER TABLE favorites ADD COLUMN 'is_following' INTEGER NOT NULL DEFAULT 1");
                    db.exec("ALTER TABLE manga ADD COLUMN 'progress' REAL NOT NULL DEFAULT 0.0");
                    Cursor query = db.query("SELECT * FROM manga_info");
                    // moveToNext starts before the first row, so every row is visited and an empty
                    // table runs no iterations.
                    while (query.moveToNext()) {
                        long mangaId = query.getLong(query.getColumnIndexOrThrow("manga_id"));
                        String chaptersJson = query.getString(query.getColumnIndexOrThrow("chapters"));
                        // Chapter objects are read with defaults: a missing isRead, new or free
                        // gives false, a missing id, size or progress gives 0, and a missing name,
                        // url or path gives empty text.
                        JSONArray chaptersArray = new JSONArray(chaptersJson);
                        ArrayList chapters = new ArrayList(chaptersArray.length());
                        int length = chaptersArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject chapterObject = chaptersArray.getJSONObject(i);
                            chapterObject.getClass();
                            boolean isRead = chapterObject.optBoolean("isRead");
                            long chapterId = chapterObject.optLong("id");
                            String name = chapterObject.optString("name");
                            name.getClass();
                            String url = chapterObject.optString("url");
                            url.getClass();
                            // A chapter's fraction is progress divided by size as a float, so 5 of
                            // 20 pages gives 0.25; the raw progress count is passed alongside it.
                            int size = chapterObject.optInt("size");
                            // Without a page count, a chapter counts as fully read or not started.
                            chapters.add(new ChapterItem2(chapterId, name, url, isRead, chapterObject.optBoolean("new"), chapterObject.optBoolean("free"), chapterObject.optString("path"), size == 0 ? isRead ? 1.0f : 0.0f : (float) chapterObject.optInt("progress") / size, chapterObject.optInt("progress"), null, 512));
                        }
                        // The list is re-encoded with the ChapterItem2 serializer and written back
                        // to the same manga_id row; the overall progress below is then computed
                        // from the in-memory list.
                        db.execBind("UPDATE manga_info SET chapters = ? WHERE manga_id = ?", new Object[]{JsonDefaults.DEFAULT.encode(new ArrayListSerializer(ChapterItem2.Companion.serializer()), chapters), Long.valueOf(mangaId)});
                        // Only chapters flagged isRead count toward progress; an unread chapter
                        // adds nothing even if its own fraction is above zero.
                        ArrayList readChapters = new ArrayList();
                        Iterator chapterIterator = chapters.iterator();
                        while (chapterIterator.hasNext()) {
                            Object next = chapterIterator.next();
                            if (((ChapterItem2) next).isRead) {
                                readChapters.add(next);
                            }
                        }
                        ArrayList finishedChapters = new ArrayList();
                        Iterator readIterator = readChapters.iterator();
                        while (readIterator.hasNext()) {
                            Object next = readIterator.next();
                            // Read chapters with a fraction of at least 0.99999 count as finished;
                            // the other read chapters are kept aside as partial.
                            if (((ChapterItem2) next).progress >= 0.99999f) {
                                finishedChapters.add(next);
                            }
                        }
                        // Removing the finished set from the read list leaves only the partial
                        // chapters.
                        List progressChapters = CollectionsKt.minus(readChapters, CollectionsKt.toSet(finishedChapters));
                        float progress;
                        // Each chapter weighs 1/n. With 4 chapters, one finished and one read at
                        // 0.5, the share is 0.25 and progress is 0.25 + 0.125 = 0.375. With no
                        // chapters or no read chapters this test fails and -1 is stored instead of
                        // 0.
                        if (!chapters.isEmpty() && (!finishedChapters.isEmpty() || !progressChapters.isEmpty())) {
                            float share = 1.0f / chapters.size();
                            float finishedProgress = finishedChapters.size() * share;
                            Iterable iterable = progressChapters;
                            ArrayList shares = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                            Iterator progressIterator = iterable.iterator();
                            while (progressIterator.hasNext()) {
                                shares.add(Float.valueOf(((ChapterItem2) progressIterator.next()).progress * share));
                            }
                            Iterator shareIterator = shares.iterator();
                            float sum = 0.0f;
                            while (shareIterator.hasNext()) {
                                sum += ((Number) shareIterator.next()).floatValue();
                            }
                            progress = sum + finishedProgress;
                        } else {
                            progress = -1.0f;
                        }
                        // Only mangas with a manga_info row get this update; any other manga keeps
                        // the 0.0 default from the ALTER TABLE above.
                        db.execBind("UPDATE manga SET progress = ? WHERE manga_id = ?", new Object[]{Float.valueOf(progress), Long.valueOf(mangaId)});
                    }
                    query.close();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Whatever is thrown, whether an SQL, JSON or cast failure, leaves invoke as the same
            // object, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op at runtime, so the original throwable is thrown as
        // is; the RuntimeException return type lets callers write throw sneakyThrow(...), though
        // no value is ever returned.
        throw (T) thrown;
    }
}
