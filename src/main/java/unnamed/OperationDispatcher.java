/*
 * A one-argument function whose behaviour is chosen by a byte code fixed at construction, so one
 * class serves many unrelated small callbacks. invoke casts its untyped input to the type the
 * chosen case expects and runs that one branch. The branches clear or read SQLite tables, walk
 * Android contexts, append to format builders, build list and null-check operations, update state
 * nodes, register Koin factory definitions and format URL parameters. Branches that only act
 * return Unit. Any throwable from a branch, checked or not, reaches the caller unchanged, and an
 * input of the wrong type fails with a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import kotlin.time.Duration;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class OperationDispatcher implements ObjectFunction {
   /**
    * Read on every invoke call; codes 0 to 28 have their own case, and every other value takes the
    * default branch.
    */
   public final byte operation;

   public OperationDispatcher(byte operation) {
      this.operation = operation;
   }

   /**
    * The repository argument is not kept; this constructor only fixes the code at 20, the
    * downloaded-manga query.
    */
   public OperationDispatcher(MangaInfoRepository repository) {
      this.operation = (byte)20;
   }

   /**
    * The input must already be the type the selected case casts to; cases that exist only for
    * their side effects return Unit.
    */
   @Override
   public final Object invoke(Object input) {
      try {
         switch(this.operation) {
         case 0:
            List pointList = (List)input;
            // Needs at least two numbers, and extra elements are ignored; for example [3, 7] gives
            // MotionModel(3, 7), with intValue truncating any fractional part.
            return new MotionModel(((Number)pointList.get(0)).intValue(), ((Number)pointList.get(1)).intValue());
         case 1:
            return Unit.INSTANCE;
         case 2:
            return Unit.INSTANCE;
         case 3:
            return Unit.INSTANCE;
         case 4:
            SQLiteConnection licensedConnection = (SQLiteConnection)input;
            Statement deleteLicensed = licensedConnection.prepare("DELETE FROM licensed");
            // A single step runs the DELETE, and closing in finally releases the statement even if
            // step throws.
            try {
               deleteLicensed.step();
            } finally {
               deleteLicensed.close();
            }
            return Unit.INSTANCE;
         case 5:
            LocalConsumerNode consumerNode = (LocalConsumerNode)input;
            CoroutineContext2 contextLocal = PlatformLocals.CONTEXT;
            Context context = (Context)SuspendInvokerK.resolveContext(consumerNode, contextLocal);
            // unwrap context wrappers until an Activity is found
            while (true) {
               // Activity is itself a ContextWrapper, so the inner check is what stops the walk;
               // any other wrapper is peeled to its base context, and a context that is not a
               // wrapper at all yields null.
               if (context instanceof ContextWrapper) {
                  if (!(context instanceof Activity)) {
                     context = ((ContextWrapper)context).getBaseContext();
                     continue;
                  }
               } else {
                  context = null;
               }
               // Reached only with an Activity or null, so this cast cannot fail.
               return (Activity)context;
            }
         case 6:
            SourceContext lowerContext = (SourceContext)input;
            FormatDsl.append(lowerContext, 't');
            return Unit.INSTANCE;
         case 7:
            SourceContext upperContext = (SourceContext)input;
            FormatDsl.append(upperContext, 'T');
            return Unit.INSTANCE;
         case 8:
            // XOR with true negates the flag, so file entries give true and directory entries give
            // false.
            return ((ZipEntry)input).isDirectory() ^ true;
         case 9:
            return ((ZipEntry)input).getName();
         case 10:
            FormatBuilder dotBuilder = (FormatBuilder)input;
            // Appends the dot, then adds a wrapped byte-array sink to the same builder, which
            // therefore must also implement Sink.
            FormatDsl.append(dotBuilder, '.');
            ((Sink)dotBuilder).add(new Wrapper(new ByteArraySink()));
            return Unit.INSTANCE;
         case 11:
            return Unit.INSTANCE;
         case 12:
            FormatBuilder colonBuilder = (FormatBuilder)input;
            FormatDsl.append(colonBuilder, ':');
            FormatBuilder.reset(colonBuilder);
            // The nested code-10 dispatcher runs case 10 above on whatever builder joinWith hands
            // it.
            FormatDsl.joinWith(colonBuilder, "", new OperationDispatcher((byte)10));
            return Unit.INSTANCE;
         case 13:
            List firstArguments = (List)input;
            // Cases 13 and 14 wrap the same argument list and differ only in the code passed on to
            // ListOperation.
            return new ListOperation(firstArguments, (byte)13);
         case 14:
            List secondArguments = (List)input;
            return new ListOperation(secondArguments, (byte)14);
         case 15:
            List isNullParams = (List)input;
            // Exactly one argument is required; an empty or longer list is logged with its size
            // before the branch throws.
            if (isNullParams.size() != 1) {
               Logger.reportError("IsNull function should have exactly 1 params, but %d were given.", isNullParams.size());
               throw null;
            }

            ObjectFunction isNullArgument = (ObjectFunction)isNullParams.get(0);
            // The single argument must itself be an ObjectFunction; IsNull wraps it with code 8,
            // while IsNotNull below uses code 7.
            return new ActionMapper(isNullArgument, (byte)8);
         case 16:
            List isNotNullParams = (List)input;
            if (isNotNullParams.size() != 1) {
               Logger.reportError("IsNotNull function should have exactly 1 params, but %d were given.", isNotNullParams.size());
               throw null;
            }

            ObjectFunction isNotNullArgument = (ObjectFunction)isNotNullParams.get(0);
            return new ActionMapper(isNotNullArgument, (byte)7);
         case 17:
            StateUpdate update = (StateUpdate)input;
            // Inactive updates and disposed nodes are ignored entirely.
            if (update.isActive()) {
               StateNode updateNode = update.node;
               if (!updateNode.disposed) {
                  ObjectFunction nextHandler = update.config.getHandler();
                  // There are three outcomes: with a delegate, only clearAll runs and the caches
                  // and handler stay; with neither a delegate nor a handler, everything is
                  // cleared; otherwise the caches are dropped, the flags are updated and the new
                  // handler is installed.
                  if (update.config.getDelegate() != null) {
                     updateNode.clearAll();
                  } else if (nextHandler == null) {
                     updateNode.primaryCache = null;
                     updateNode.secondaryCache = null;
                     updateNode.handler = null;
                     updateNode.clearAll();
                  } else {
                     updateNode.primaryCache = null;
                     updateNode.secondaryCache = null;
                     // The flags are updated before the handler field is swapped, so updateFlags
                     // still sees the node's previous handler.
                     updateNode.updateFlags(update, 9223372034707292159L, 0L);
                     updateNode.handler = nextHandler;
                  }
               }
            }

            return Unit.INSTANCE;
         case 18:
            StateUpdate release = (StateUpdate)input;
            if (release.isActive()) {
               // Nothing happens without a token, without a token map on the node, or when the map
               // has no entry for the token.
               Token token = release.token;
               if (token != null) {
                  StateNode tokenNode = release.node;
                  TokenMap tokenMap = tokenNode.tokens;
                  TokenEntry entry;
                  if (tokenMap != null) {
                     entry = (TokenEntry)tokenMap.lookup(token);
                  } else {
                     entry = null;
                  }

                  if (entry != null) {
                     // The parser handler, if there is one, is told about the release before the
                     // node drops the entry and the entry releases itself.
                     ParserHandler releaseHandler = tokenNode.parserHandler;
                     if (releaseHandler != null) {
                        releaseHandler.onRelease(token);
                     }

                     tokenNode.releaseEntry(entry);
                     entry.release();
                  }
               }
            }

            return Unit.INSTANCE;
         case 19:
            ((Long)input).longValue();
            return Unit.INSTANCE;
         case 20:
            SQLiteConnection mangaConnection = (SQLiteConnection)input;
            // Only rows whose is_download column equals the bound value are read.
            Statement mangaQuery = mangaConnection.prepare("SELECT * FROM manga WHERE is_download = ?");
            ArrayList mangaList;
            try {
               // Parameter indices start at 1, so this binds the single placeholder to 1.
               mangaQuery.bindLong(1, 1L);
               // Column indices are resolved once by name before iterating, not once per row.
               int idIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "manga_id");
               int nameIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "name");
               int altNamesIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "alt_names");
               int imgUrlIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "img_url");
               int mangaUrlIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "url_manga");
               int nsfwIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "is_nsfw");
               int hentaiIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "is_hentai");
               int yaoiIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "is_yaoi");
               int downloadIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "is_download");
               int licensedIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "is_licensed");
               int regionBlockedIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "is_region_blocked");
               int sourceIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "source");
               int progressIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "progress");
               int partnerUrlIndex = LikeThreads.getColumnIndexOrThrow(mangaQuery, "partner_url");
               mangaList = new ArrayList();

               while(mangaQuery.step()) {
                  long mangaId = mangaQuery.getLong(idIndex);
                  String mangaName = mangaQuery.getText(nameIndex);
                  ArrayList altNames = ConverterUtil.stringToList(mangaQuery.getText(altNamesIndex));
                  String imgUrl = mangaQuery.getText(imgUrlIndex);
                  String mangaUrl = mangaQuery.getText(mangaUrlIndex);
                  // Flag columns are read as integers; after narrowing to int, any nonzero value
                  // counts as true.
                  boolean nsfw = (int)mangaQuery.getLong(nsfwIndex) != 0;
                  boolean hentai = (int)mangaQuery.getLong(hentaiIndex) != 0;
                  boolean yaoi = (int)mangaQuery.getLong(yaoiIndex) != 0;
                  boolean downloaded = (int)mangaQuery.getLong(downloadIndex) != 0;
                  boolean licensed = (int)mangaQuery.getLong(licensedIndex) != 0;
                  boolean regionBlocked = (int)mangaQuery.getLong(regionBlockedIndex) != 0;
                  String source = mangaQuery.getText(sourceIndex);
                  // Progress is read as a double and narrowed to float.
                  float progress = (float)mangaQuery.getDouble(progressIndex);
                  // partner_url is the only column checked for SQL NULL, which maps to a null
                  // field.
                  String partnerUrl = mangaQuery.isNull(partnerUrlIndex) ? null : mangaQuery.getText(partnerUrlIndex);
                  mangaList.add(new MangaRequest(mangaId, mangaName, altNames, imgUrl, mangaUrl, nsfw, hentai, yaoi, downloaded, licensed, regionBlocked, source, progress, partnerUrl));
               }
            } finally {
               // Closing in finally frees the statement whether the loop completes or a read
               // throws; the list is returned only after a full pass.
               mangaQuery.close();
            }

            return mangaList;
         case 21:
            Module host = (Module)input;
            // All three definitions use the root scope qualifier and the Factory kind, so each
            // lookup builds a new instance.
            ScopeFactory snapshotFactory = new ScopeFactory((byte)18);
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind = Kind.Factory;
            KClass snapshotType = ClassRefs.of(RequestSnapshot.class);
            BeanDefinition snapshotSpec = new BeanDefinition(qualifier, snapshotType, null, snapshotFactory, kind, CollectionsKt.emptyList());
            // Only the snapshot definition goes through the registration helper and a
            // KoinDefinition, which lets it also be bound as ProgressSnapshot; the view model and
            // feed store definitions are indexed directly on the module.
            FactoryInstanceFactory snapshotRequest = Definitions.registerFactory(snapshotSpec, host);
            KoinDefinition holder = new KoinDefinition(host, snapshotRequest);
            DefinitionOptions.apply(holder, null);
            WorkerBindings.bindAs(holder, ClassRefs.of(ProgressSnapshot.class));
            BeanDefinition detailSpec = new BeanDefinition(qualifier, ClassRefs.of(MangaDetailViewModel.class), null, new SetterKeyB((byte)24), kind, CollectionsKt.emptyList());
            host.indexPrimaryType(new FactoryInstanceFactory(detailSpec));
            BeanDefinition recentSpec = new BeanDefinition(qualifier, ClassRefs.of(RecentFeedStore.class), null, new SetterKeyB((byte)25), kind, CollectionsKt.emptyList());
            host.indexPrimaryType(new FactoryInstanceFactory(recentSpec));
            return Unit.INSTANCE;
         case 22:
            ((ConfigInput)input).getClass();
            // Two separately created channels with identical arguments feed the first two
            // RetryPolicy arguments.
            return new RetryPolicy(Flows.replay(ContextCombiner.channel(200, 0, null, 6), 2), Flows.distinct(ContextCombiner.channel(200, 0, null, 6), 2), JsonUtils.configured(false, new SetterKeyB((byte)26), 1), 4);
         case 23:
            Counter counter = (Counter)input;
            counter.advance(1);
            return Unit.INSTANCE;
         case 24:
            ChapterRef chapter = (ChapterRef)input;
            return chapter.id;
         case 25:
            ((Clock)input).getClass();
            // The input is only null-checked through getClass; the duration comes from the static
            // Clock.TIMESTAMP, converted and then wrapped.
            long packed = Timers.convert(Clock.TIMESTAMP);
            return new Duration(packed);
         case 26:
            ((ObserverHolder)input).getClass();
            return Unit.INSTANCE;
         case 27:
            SQLiteConnection infoConnection = (SQLiteConnection)input;
            // Follows the same pattern as case 4, but clears the manga_info table.
            Statement deleteInfo = infoConnection.prepare("DELETE FROM manga_info");
            try {
               deleteInfo.step();
            } finally {
               deleteInfo.close();
            }
            return Unit.INSTANCE;
         case 28:
            ParamPair pair = (ParamPair)input;
            // Builds name=value with only the value passed through URL encoding; the name is
            // concatenated as it is.
            return Texts.concat((String)pair.name, "=", Url.encodeValue((String)pair.value));
         default:
            ((ConfigInput)input).getClass();
            // Any other code, including negative bytes, lands here; the input is null-checked and
            // the shared default transition spec is returned.
            return DefaultTransitionSpec.INSTANCE;
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw only marks the path as ending for the
         // compiler; checked exceptions escape without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows any throwable unchanged without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so no check happens at run time and any Throwable passes through.
      throw (T) thrown;
   }
}
