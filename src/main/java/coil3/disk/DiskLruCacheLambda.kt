/*
 * Runs one of many unrelated one-argument callbacks, chosen by an integer tag fixed at
 * construction, each casting the captured object and the argument to the types its branch expects.
 * The branches cover flagging disk-cache journal errors, Room connection callbacks and queries
 * that map SQLite rows into entity lists, Koin and WorkManager startup, authentication and
 * Firestore updates, Compose lazy-list setup, and kotlinx.serialization descriptor builders and
 * toString helpers. Beyond the two constructor values the object keeps no state; every effect
 * lands on the captured object or the argument. A tag paired with the wrong captured type fails
 * with ClassCastException at that branch's first cast. The startup branch creates a second
 * instance with tag 27, which no case matches, to reach the final branch that registers the
 * Android context.
 */
package coil3.disk

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.activity.`ComponentActivity$$ExternalSyntheticLambda5`
import androidx.collection.LongSparseArray
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.autofill.`PopulateViewStructure_androidKt$populate$5`
import androidx.datastore.core.`SimpleActor$1`
import androidx.emoji2.text.EmojiProcessor
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.Configuration
import androidx.work.Data.Builder
import androidx.work.DelegatingWorkerFactory
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.perf.util.Clock
import com.google.gson.stream.`JsonToken$EnumUnboxingLocalUtility`
import com.prinonor.Application
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.piracy.PiracyEntity
import com.prinonor.data.db.entity.recentManga.RecentMangaEntity
import com.prinonor.data.db.entity.tinderRecent.TinderRecentEntity
import com.prinonor.data.db.relations.MangaAndMangaInfo
import com.prinonor.data.db.relations.RecentAndManga
import com.prinonor.data.db.relations.TinderRecentAndManga
import com.prinonor.databinding.DialogSourceBinding
import com.prinonor.di.`AppModuleKt$$ExternalSyntheticLambda1`
import com.prinonor.di.appModule
import com.prinonor.di.dataModule
import com.prinonor.di.networkModule
import com.prinonor.di.servicesModule
import com.prinonor.di.utilsModule
import com.prinonor.di.workersModule
import com.prinonor.ui.menuFragments.download.compose.`DownloadTileKt$DownloadTile$lambda$35$lambda$34$lambda$26$lambda$25$lambda$24$lambda$23$$inlined$items$default$3`
import com.prinonor.ui.menuFragments.explore.ExploreFragment
import com.prinonor.ui.settingsActivity.export.viewModel.ImportViewModel
import coil3.util.listOf
import io.grpc.internal.CallTracer
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.text.`MatcherMatchResult$groups$1`
import kotlin.text.bind
import kotlin.text.buildSerialDescriptor
import kotlin.text.getColumnIndexOrThrow
import kotlin.text.toUser
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer
import org.jsoup.helper.DataUtil.CharsetDoc
import org.jsoup.internal.SoftPool
import org.jsoup.parser.ParseError
import org.koin.android.ext.koin.`KoinExtKt$$ExternalSyntheticLambda1`
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.KoinApplication
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.logger.EmptyLogger
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Shared one-argument callback; [classId] selects which behaviour runs on [captured].
 */
class DiskLruCacheLambda(
    @JvmField val captured: Any?,
    @JvmField val classId: Int,
) : (Any?) -> Any? {
  /**
   * Every tag outside 0 to 26, negatives included, falls to the else branch. Branches that return
   * Unit do so only to satisfy the (Any?) -> Any? signature.
   */
  override fun invoke(p1: Any?): Any? {
    val captured = this.captured
    when (this.classId) {
      0 -> {
        val cache = captured as DiskLruCache
        val e = p1 as IOException
        // Any IOException delivered here only sets hasJournalErrors on the cache; the exception
        // object itself is dropped.
        cache.hasJournalErrors = true
        return Unit
      }
      1 -> {
        val navigator = captured as FragmentNavigator
        val entry = p1 as NavBackStackEntry
        // Builds and returns a new lambda holding the navigator and entry with tag 1; nothing runs
        // until the caller invokes it.
        return `ComponentActivity$$ExternalSyntheticLambda5`(1, navigator, entry)
      }
      2 -> {
        val callable = captured as Callable<*>
        val db = p1 as SQLiteConnection
        // The result is whatever the captured Callable returns, and any exception it throws
        // reaches the caller unchanged.
        return callable.`call`()
      }
      3 -> {
        val manager = captured as RoomConnectionManager
        val db = p1 as SupportSQLiteDatabase
        // Keeps the opened database on the manager so later calls on the manager can reach it.
        manager.supportDatabase = db
        return Unit
      }
      4 -> {
        val database = captured as RoomDatabase
        val config = p1 as DatabaseConfiguration
        // Delegates open-helper creation to the database, using the configuration passed in.
        return database.createOpenHelper(config)
      }
      5 -> {
        val function = captured as Function0<*>
        val connection = p1 as SQLiteConnection
        // Works like tag 2, but for a plain Kotlin Function0.
        return function()
      }
      6 -> {
        // Starts Koin, then initializes WorkManager with the Koin worker factory.
        val application = captured as Application
        val koinApp = p1 as KoinApplication
        // Koin levels compare by order, so with ERROR set here the INFO check just below is false
        // and the context message is never logged.
        val startLevel = Level.ERROR
        val koin = koinApp.koin
        val logger = EmptyLogger(1)
        logger.level = startLevel
        koin.logger = logger
        if (startLevel <= Level.INFO) {
          koin.logger.log(Level.INFO, "[init] declare Android Context")
        }
        // The context module is built and loaded first so that Context can be resolved from the
        // root scope when WorkManager is set up below.
        val androidModule = Module()
        // Tag 27 matches no case, so this call runs the else branch, which adds the context
        // definition to androidModule.
        DiskLruCacheLambda(application, 27).invoke(androidModule)
        // Loaded with override allowed, independent of the application's own allowOverride
        // setting.
        koin.loadModules(listOf(androidModule), true)

        val factory = DelegatingWorkerFactory()
        // Puts a KoinWorkerFactory into the delegating factory's list, so workers can be created
        // from Koin definitions.
        factory.factories.add(KoinWorkerFactory())
        val builder = Builder(0)
        builder.values = factory
        val config = Configuration(builder)

        // Succeeds only because androidModule was loaded above; if that step is moved after this
        // line, the lookup fails.
        val context: Context = koin.scopeRegistry.rootScope.resolve(Context::class, null, null)
        // WorkManager is set up before the application modules load, so anything here may rely
        // only on the Android context definition.
        WorkManagerImpl.initialize(context, config)

        // When override is allowed, a definition in a later module can replace a same-typed one
        // from an earlier module, so the order of this list matters.
        val allModules = listOf(
          appModule,
          dataModule,
          workersModule,
          networkModule,
          utilsModule,
          servicesModule,
        )
        val allowOverride = koinApp.allowOverride
        // With the ERROR level set above this takes the else branch; lowering the level to INFO or
        // DEBUG turns on the timing and count message.
        if (koin.logger.level <= Level.INFO) {
          val start = TimeSource.Monotonic.markNow()
          koin.loadModules(allModules, allowOverride)
          val duration = start.elapsedNow()
          val count = ((koin.instanceRegistry as EmojiProcessor).mMetadataRepo as ConcurrentHashMap<*, *>).size
          // Microseconds divided by 1000.0 give milliseconds with a fraction, e.g. 2500 µs is
          // shown as 2.5 ms.
          koin.logger.display(Level.INFO, "Started $count definitions in ${duration.toLong(DurationUnit.MICROSECONDS) / 1000.0} ms")
        } else {
          koin.loadModules(allModules, allowOverride)
        }
        return Unit
      }
      7 -> {
        val function = captured as Function1<Uri, Any?>
        val result = p1 as Uri
        // The callback's own result is discarded; this branch always returns Unit.
        function(result)
        return Unit
      }
      8 -> {
        val authenticationImpl = captured as AuthenticationImpl
        val it = p1 as Void?
        authenticationImpl.localeUser = authenticationImpl.firebaseInstance.zzf.toUser()
        // Builds localeUser from firebaseInstance state through toUser, then passes that same
        // value to localUpdateCallback so listeners see the updated user.
        authenticationImpl.localUpdateCallback(authenticationImpl.localeUser)
        return Unit
      }
      9 -> {
        val sharedPrefHelper = (captured as CloudDatabaseImpl).sharedPrefHelper
        val documentSnapshot = p1 as DocumentSnapshot

        // A missing document and a missing or null isFullAccess field both leave the flag false; a
        // stored non-boolean value makes the cast throw.
        if (documentSnapshot.exists()) {
          val isFullAccess = documentSnapshot.get(FieldPath.fromDotSeparatedPath("isFullAccess")) as Boolean? ?: false
          sharedPrefHelper.isFullAccess = isFullAccess
        } else {
          sharedPrefHelper.isFullAccess = false
        }
        return Unit
      }
      10 -> {
        val callTracer = captured as CallTracer
        val connection = p1 as SQLiteConnection
        // The statement is stepped twice: first to collect keys, then, after reset, to build the
        // results.
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM manga WHERE is_download = ?")
        val list: ArrayList<MangaAndMangaInfo> = ArrayList<MangaAndMangaInfo>()
        try {
          val _argIndex: Int = 1
          // Binds 1 to the only placeholder, so only rows whose is_download equals 1 are returned.
          _stmt.bindLong(_argIndex, 1L)
          // Each lookup throws if the result set lacks that column, before any row is read.
          val _cursorIndexOfMangaId: Int = _stmt.getColumnIndexOrThrow("manga_id")
          val _cursorIndexOfName: Int = _stmt.getColumnIndexOrThrow("name")
          val _cursorIndexOfImgUrl: Int = _stmt.getColumnIndexOrThrow("img_url")
          val _cursorIndexOfUrlManga: Int = _stmt.getColumnIndexOrThrow("url_manga")
          val _cursorIndexOfIsNsfw: Int = _stmt.getColumnIndexOrThrow("is_nsfw")
          val _cursorIndexOfIsDownload: Int = _stmt.getColumnIndexOrThrow("is_download")
          val _cursorIndexOfIsLicensed: Int = _stmt.getColumnIndexOrThrow("is_licensed")
          val _cursorIndexOfSource: Int = _stmt.getColumnIndexOrThrow("source")
          val _cursorIndexOfProgress: Int = _stmt.getColumnIndexOrThrow("progress")
          // Each manga id becomes a key with a null value, and duplicate ids fold into one key;
          // the relationship fetch then fills in the values.
          val mapCollectionMangaInfo: LongSparseArray<MangaInfoEntity> = LongSparseArray<MangaInfoEntity>()
          while (_stmt.step()) {
            val _tmpKey: Long = _stmt.getLong(_cursorIndexOfMangaId)
            mapCollectionMangaInfo.put(_tmpKey, null)
          }
          // Rewinds the statement so the second loop reads the same rows again; without it the
          // second loop would see no rows and the list would stay empty.
          _stmt.reset()
          callTracer.__fetchRelationshipmangaInfoAscomPrinonorDataDbEntityMangaInfoMangaInfoEntity(connection, mapCollectionMangaInfo)
          while (_stmt.step()) {
            val _item: MangaAndMangaInfo
            val _tmpManga: MangaEntity
            val _tmpMangaId: Long
            _tmpMangaId = _stmt.getLong(_cursorIndexOfMangaId)
            val _tmpName: String?
            if (_stmt.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_cursorIndexOfName)
            }
            val _tmpImgUrl: String?
            if (_stmt.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null
            } else {
              _tmpImgUrl = _stmt.getText(_cursorIndexOfImgUrl)
            }
            val _tmpUrlManga: String?
            if (_stmt.isNull(_cursorIndexOfUrlManga)) {
              _tmpUrlManga = null
            } else {
              _tmpUrlManga = _stmt.getText(_cursorIndexOfUrlManga)
            }
            val _tmpIsNsfw: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_cursorIndexOfIsNsfw).toInt()
            // Integer columns become booleans by being non-zero, e.g. 0 gives false and both 1 and
            // 2 give true.
            _tmpIsNsfw = _tmp != 0
            val _tmpIsDownload: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_cursorIndexOfIsDownload).toInt()
            _tmpIsDownload = _tmp_1 != 0
            val _tmpIsLicensed: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_cursorIndexOfIsLicensed).toInt()
            _tmpIsLicensed = _tmp_2 != 0
            val _tmpSource: String?
            if (_stmt.isNull(_cursorIndexOfSource)) {
              _tmpSource = null
            } else {
              _tmpSource = _stmt.getText(_cursorIndexOfSource)
            }
            val _tmpProgress: Float
            // Read as a double and narrowed to Float, so stored values can lose precision.
            _tmpProgress = _stmt.getDouble(_cursorIndexOfProgress).toFloat()
            _tmpManga = MangaEntity(_tmpMangaId,_tmpName,_tmpImgUrl,_tmpUrlManga,_tmpIsNsfw,_tmpIsDownload,_tmpIsLicensed,_tmpSource,_tmpProgress)
            val _tmpMangaInfoCollection: MangaInfoEntity?
            val _tmpKey_1: Long
            _tmpKey_1 = _stmt.getLong(_cursorIndexOfMangaId)
            // Returns null when the relationship fetch put nothing under this id, giving a pair
            // whose info part is null.
            _tmpMangaInfoCollection = mapCollectionMangaInfo.get(_tmpKey_1)
            _item = MangaAndMangaInfo(_tmpManga,_tmpMangaInfoCollection)
            list.add(_item)
          }
        } finally {
          // Runs even if a lookup or mapping throws, so the statement is always released.
          _stmt.close()
        }
        return list
      }
      11 -> {
        val charsetDoc = captured as CharsetDoc
        val db = p1 as SQLiteConnection
        val __tmpDoc = charsetDoc.doc
        // Returns every piracy row, in whatever order the database yields them, with no
        // relationship lookup.
        val _stmt: SQLiteStatement = db.prepare("SELECT * FROM piracy")
        val list: ArrayList<PiracyEntity> = ArrayList<PiracyEntity>()
        try {
          val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
          val _columnIndexOfNames: Int = _stmt.getColumnIndexOrThrow("names")
          val _columnIndexOfDirs: Int = _stmt.getColumnIndexOrThrow("dirs")
          while (_stmt.step()) {
            val _entity: PiracyEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpNames: List<String>
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfNames)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfNames)
            }
            // A NULL column reaches Clock.toList as null, and the converter decides which list
            // that gives.
            _tmpNames = Clock.toList(_tmp)
            val _tmpDirs: List<String>
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfDirs)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfDirs)
            }
            _tmpDirs = Clock.toList(_tmp_1)
            _entity = PiracyEntity(_tmpId,_tmpNames,_tmpDirs)
            list.add(_entity)
          }
        } finally {
          _stmt.close()
        }
        return list
      }
      12 -> {
        val softPool = captured as SoftPool
        val db = p1 as SQLiteConnection
        // Newest rows come first, by the date column.
        val _stmt: SQLiteStatement = db.prepare("SELECT * FROM recent ORDER BY date DESC")
        val list: ArrayList<RecentAndManga> = ArrayList<RecentAndManga>()
        try {
          val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
          val _columnIndexOfMangaId: Int = _stmt.getColumnIndexOrThrow("manga_id")
          val _columnIndexOfChapter: Int = _stmt.getColumnIndexOrThrow("chapter")
          val _columnIndexOfDate: Int = _stmt.getColumnIndexOrThrow("date")
          val mapCollectionManga: LongSparseArray<MangaEntity> = LongSparseArray<MangaEntity>()
          while (_stmt.step()) {
            // Same two-pass pattern as tag 10: collect manga ids, reset, fetch the related manga,
            // then build each pair.
            val _tmpKey: Long = _stmt.getLong(_columnIndexOfMangaId)
            mapCollectionManga.put(_tmpKey, null)
          }
          _stmt.reset()
          softPool.__fetchRelationshipmangaAscomPrinonorDataDbEntityMangaMangaEntity(db, mapCollectionManga)
          while (_stmt.step()) {
            val _item: RecentAndManga
            val _tmpRecent: RecentMangaEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpMangaId: Long
            _tmpMangaId = _stmt.getLong(_columnIndexOfMangaId)
            val _tmpChapter: Chapter
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfChapter)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfChapter)
            }
            // The chapter is built from the stored text by Clock.toChapter; a NULL column passes
            // null to it.
            _tmpChapter = Clock.toChapter(_tmp)
            val _tmpDate: Long
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
            _tmpRecent = RecentMangaEntity(_tmpId,_tmpMangaId,_tmpChapter,_tmpDate)
            val _tmpMangaCollection: MangaEntity?
            val _tmpKey_1: Long
            _tmpKey_1 = _stmt.getLong(_columnIndexOfMangaId)
            // Recent rows whose manga was not found get a null manga in the pair.
            _tmpMangaCollection = mapCollectionManga.get(_tmpKey_1)
            _item = RecentAndManga(_tmpRecent,_tmpMangaCollection)
            list.add(_item)
          }
        } finally {
          _stmt.close()
        }
        return list
      }
      13 -> {
        val parseError = captured as ParseError
        val db = p1 as SQLiteConnection
        // Rows come in descending id order; the state column is read as a non-zero boolean below.
        val _stmt: SQLiteStatement = db.prepare("SELECT * FROM recent_tinder ORDER BY id DESC")
        val list: ArrayList<TinderRecentAndManga> = ArrayList<TinderRecentAndManga>()
        try {
          val _columnIndexOfId: Int = _stmt.getColumnIndexOrThrow("id")
          val _columnIndexOfMangaId: Int = _stmt.getColumnIndexOrThrow("manga_id")
          val _columnIndexOfState: Int = _stmt.getColumnIndexOrThrow("state")
          val mapCollectionManga: LongSparseArray<MangaEntity> = LongSparseArray<MangaEntity>()
          while (_stmt.step()) {
            val _tmpKey: Long = _stmt.getLong(_columnIndexOfMangaId)
            mapCollectionManga.put(_tmpKey, null)
          }
          _stmt.reset()
          parseError.__fetchRelationshipmangaAscomPrinonorDataDbEntityMangaMangaEntity(db, mapCollectionManga)
          while (_stmt.step()) {
            val _item: TinderRecentAndManga
            val _tmpRecent: TinderRecentEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpMangaId: Long
            _tmpMangaId = _stmt.getLong(_columnIndexOfMangaId)
            val _tmpState: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfState).toInt()
            _tmpState = _tmp != 0
            _tmpRecent = TinderRecentEntity(_tmpId,_tmpMangaId,_tmpState)
            val _tmpMangaCollection: MangaEntity?
            val _tmpKey_1: Long
            _tmpKey_1 = _stmt.getLong(_columnIndexOfMangaId)
            _tmpMangaCollection = mapCollectionManga.get(_tmpKey_1)
            _item = TinderRecentAndManga(_tmpRecent,_tmpMangaCollection)
            list.add(_item)
          }
        } finally {
          _stmt.close()
        }
        return list
      }
      14 -> {
        val state = captured as State<*>
        val listScope = p1 as LazyListIntervalContent
        // Reads the state's current list once, when this runs, so the added interval reflects only
        // that snapshot.
        val items = state.value as List<*>
        val key = `AppModuleKt$$ExternalSyntheticLambda1`(23)
        val size = items.size
        val keyFactory = `SimpleActor$1`(21, key, items)
        val typeFactory = `DownloadTileKt$DownloadTile$lambda$35$lambda$34$lambda$26$lambda$25$lambda$24$lambda$23$$inlined$items$default$3`(items, 0)
        val itemBlock = `PopulateViewStructure_androidKt$populate$5`(items, 2)
        val itemContent = ComposableLambdaImpl(-632812321, true, itemBlock)
        // Adds one interval covering every item, with a key factory, a content-type factory and
        // composable content that each index into the same list.
        listScope.intervals.addInterval(size, LazyListInterval(keyFactory, typeFactory, itemContent))
        return Unit
      }
      15 -> {
        val exploreFragment = captured as ExploreFragment
        val fragment = p1 as ExploreFragment
        // Inflates the dialog binding with the captured fragment's layoutInflater and returns it
        // without attaching it to any parent.
        return DialogSourceBinding.inflate(exploreFragment.layoutInflater)
      }
      16 -> {
        val importViewModel = captured as ImportViewModel
        val completed = p1 as Boolean
        // Publishes the completion flag through the view model's cloud state.
        importViewModel._stateCloud.value = completed
        return Unit
      }
      17 -> {
        val webView = captured as WebView
        val context = p1 as Context
        // Returns the same captured WebView on every call, whatever context is passed, so all
        // callers share one view.
        return webView
      }
      18 -> {
        val collection = captured as AbstractCollection<*>
        // Prints a placeholder when the collection contains itself, which stops toString
        // recursion; a null element prints as "null".
        return if (p1 === collection) "(this Collection)" else p1.toString()
      }
      19 -> {
        val map = captured as AbstractMap<*, *>
        val e = p1 as Map.Entry<*, *>
        val key = e.key
        val value = e.value
        // Produces "key=value", e.g. "a=1", and prints "(this Map)" for either side that is the
        // map itself, so self-reference does not recurse.
        return StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=').append(if (value !== map) value.toString() else "(this Map)").toString()
      }
      20 -> {
        val groups = captured as `MatcherMatchResult$groups$1`
        val groupNumber = p1 as Int
        // Looks up the match group by its number through the captured groups object.
        return groups.get(groupNumber)
      }
      21 -> {
        val collection = captured as Collection<Any?>
        val element = p1
        // Membership test on the captured collection, e.g. a list [1, 2] gives true for 2 and
        // false for 3.
        return collection.contains(element)
      }
      22 -> {
        val mutex = captured as MutexImpl
        val it = p1 as Throwable?
        mutex.unlock(null)
        return Unit
      }
      23 -> {
        val polymorphSerializer = captured as PolymorphicSerializer<*>
        val it = p1 as ClassSerialDescriptorBuilder
        it.element("type", StringSerializer.descriptor)
        // The value descriptor is named after the base class's simple name, e.g. base Shape gives
        // "kotlinx.serialization.Polymorphic<Shape>", and a class without a simple name gives
        // "Polymorphic<null>".
        it.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${polymorphSerializer.baseClass.simpleName}>", SerialKind.ENUM.`INSTANCE$1`))
        return Unit
      }
      24 -> {
        val _this = captured as SerialDescriptorImpl
        val index = p1 as Int
        // Formats one element as "name: serialName"; an index outside the element arrays throws.
        return "${_this.elementNames[index]}: ${_this.elementDescriptors[index].serialName}"
      }
      25 -> {
        val pluginGeneratedSerialDescriptor = captured as PluginGeneratedSerialDescriptor
        val index = p1 as Int
        // Same "name: serialName" format as tag 24, read from the plugin-generated descriptor.
        return "${pluginGeneratedSerialDescriptor.names[index]}: ${pluginGeneratedSerialDescriptor.getElementDescriptor(index).serialName}"
      }
      26 -> {
        val tripleSerializer = captured as TripleSerializer<*, *, *>
        val it = p1 as ClassSerialDescriptorBuilder
        // Elements are added in order, so first, second and third get element indices 0, 1 and 2.
        it.element("first", tripleSerializer.aSerializer.descriptor)
        it.element("second", tripleSerializer.bSerializer.descriptor)
        it.element("third", tripleSerializer.cSerializer.descriptor)
        return Unit
      }
      else -> {
        // Registers the Android context as a singleton in the given module.
        val androidContext = captured as Context
        val module = p1 as Module
        // An Application is registered under its own type and also bound to Context; any other
        // Context is registered only as Context.
        if (androidContext is android.app.Application) {
          val definitionFactory = `KoinExtKt$$ExternalSyntheticLambda1`(androidContext, 0)
          val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
          val factory = `JsonToken$EnumUnboxingLocalUtility`.m_3(BeanDefinition<android.app.Application>(rootScopeQualifier, android.app.Application::class, null, definitionFactory, Kind.Singleton), module)
          // Binding Context as an extra type lets the startup branch resolve Context from the root
          // scope even when the instance is an Application.
          KoinDefinition(module, factory).bind(Context::class)
        } else {
          val definitionFactory = `KoinExtKt$$ExternalSyntheticLambda1`(androidContext, 1)
          val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
          val definition = BeanDefinition<Context>(rootScopeQualifier, Context::class, null, definitionFactory, Kind.Singleton)
          // Indexes the singleton factory under its primary type Context in the module.
          module.indexPrimaryType(SingleInstanceFactory(definition))
        }
        return Unit
      }
    }
  }

  /**
   * Stores only the mutex with tag 22, so invoking this object unlocks the mutex; the continuation
   * argument is not kept.
   */
  public constructor(mutex: MutexImpl, `continuation`: CancellableContinuationWithOwner) : this (mutex, 22) {
  }
}
