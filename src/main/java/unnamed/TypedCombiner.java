/*
 * Dispatches on the kind byte to one of thirty behaviours; a value outside 0 to 28 runs the last
 * one. The behaviours include merge policies that keep the first value, concatenate lists, take
 * the first non-null or refuse to merge, and a float comparator. Others are Compose lambdas that
 * render one composable and return s19.a, and Koin factories that read a Scope and
 * ParametersHolder to build an AccountViewModel, a ChapterActions holder or a map of content
 * sources by id. Three are accumulators over nk1 elements that count, find or install yk8 values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
// tc:
import androidx.compose.animation.AnimatedContentKt;

/**
 * Two-argument function whose behaviour is selected by {@link #kind}.
 */
public final class TypedCombiner implements ya3 {
    public final byte kind;

    /**
     * The int argument is not stored, so both constructors produce equivalent objects.
     */
    public TypedCombiner(final int unused, final byte kind) {
        this.kind = kind;
    }

    public TypedCombiner(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        switch (kind) {
            // Both arguments are cast, so a wrong-typed second value throws ClassCastException
            // even though only the first is returned; null passes any cast.
            case 0: { // Semantics merge first wins
                final b27 config1 = (b27) first;
                final b27 config2 = (b27) second;
                return config1;
            }
            case 1: { // Semantics merge first wins
                final String str1 = (String) first;
                final String str2 = (String) second;
                return str1;
            }
            case 2: { // Semantics merge first wins
                final s19 unit1 = (s19) first;
                final s19 unit2 = (s19) second;
                return unit1;
            }
            case 3: { // Semantics merge list concatenation
                final List<?> list1 = (List<?>) first;
                final List<?> list2 = (List<?>) second;
                // A null first list returns second as is, even when second is also null. A
                // non-null first with a null second throws from addAll.
                if (list1 == null) {
                    return list2;
                }
                // Example: [a] and [b, c] give a new list [a, b, c], and neither input list is
                // modified.
                final ArrayList<Object> result = new ArrayList(list1);
                result.addAll(list2);
                return result;
            }
            case 4: { // Semantics merge first wins
                final ok7 collection1 = (ok7) first;
                final ok7 collection2 = (ok7) second;
                return collection1;
            }
            case 5: { // Title can't be merged
                final String title1 = (String) first;
                final String title2 = (String) second;
                // The exception is thrown for every call, but non-String arguments fail earlier
                // with ClassCastException.
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }
            case 6: { // Semantics merge first wins
                final oi1 style1 = (oi1) first;
                final oi1 style2 = (oi1) second;
                return style1;
            }
            case 7: {
                final ih al1 = (ih) first;
                final ih al2 = (ih) second;
                return al1;
            }
            case 8: {
                final hi al1 = (hi) first;
                final hi al2 = (hi) second;
                return al1;
            }
            case 9: {
                final Boolean b1 = (Boolean) first;
                final Boolean b2 = (Boolean) second;
                return b1;
            }
            case 10: {
                // Returns null when both are null; otherwise av9.c() is called and null is still
                // returned unless that call throws.
                if (first != null || second != null) {
                    av9.c();
                }
                return null;
            }
            case 11: { // First non-null value wins
                return first == null ? second : first;
            }
            case 12: { // Compares by the vd7.u value, a missing value counts as 0
                final qd7 entity1 = (qd7) first;
                final qd7 entity2 = (qd7) second;
                final xd7 key = vd7.u;
                // Each priority is looked up under vd7.u in the entity's d.c. Example: a stored
                // 2.5 against an absent value compares 2.5 with 0 and returns 1, and a stored -1
                // sorts before an absent one. A stored value that is not a Number throws
                // ClassCastException.
                final Object priority1 = entity1.d.c.g(key);
                final float p1 = ((Number) (priority1 != null ? priority1 : 0.0f)).floatValue();
                final Object priority2 = entity2.d.c.g(key);
                final float p2 = ((Number) (priority2 != null ? priority2 : 0.0f)).floatValue();
                return Float.compare(p1, p2);
            }

            case 13: {
                final Composer composer = (Composer) first;
                final int changed = ((Integer) second).intValue();

                // Renders SectionContent with ComposeHelper.e0(1) and the given composer. Kinds
                // 18, 19 and 29 follow the same shape with other composables.
                SectionComposables.SectionContent(ComposeHelper.e0(1), composer);
                return s19.a;
            }
            case 14: {
                final Scope scope = (Scope) first;
                final ParametersHolder params = (ParametersHolder) second;

                // The search query is the first injected parameter, read as a String. The nine
                // other dependencies are resolved from the scope by class, with no qualifier and
                // no parameters.
                final String searchQuery = (String) params.elementAt(0, tu6.a(String.class));
                final PlanRepository planRepository = (PlanRepository) scope.get(tu6.a(PlanRepository.class), null, null);
                final UserSettings userSettings = (UserSettings) scope.get(tu6.a(UserSettings.class), null, null);
                final SearchResultLoader searchResultLoader = (SearchResultLoader) scope.get(tu6.a(SearchResultLoader.class), null, null);
                final CommandExecutor commandExecutor = (CommandExecutor) scope.get(tu6.a(CommandExecutor.class), null, null);
                final MangaRepository mangaRepository = (MangaRepository) scope.get(tu6.a(MangaRepository.class), null, null);
                final ErrorReporter errorReporter = (ErrorReporter) scope.get(tu6.a(ErrorReporter.class), null, null);
                final SyncManager analyticsTracker = (SyncManager) scope.get(tu6.a(SyncManager.class), null, null);
                final SettingsStore browsingService = (SettingsStore) scope.get(tu6.a(SettingsStore.class), null, null);
                final LibraryActions configDataSource = (LibraryActions) scope.get(tu6.a(LibraryActions.class), null, null);

                // Arguments follow the order they were resolved in, which has to match the
                // AccountViewModel constructor's parameter order.
                return new AccountViewModel(
                    searchQuery,
                    planRepository,
                    userSettings,
                    searchResultLoader,
                    commandExecutor,
                    mangaRepository,
                    errorReporter,
                    analyticsTracker,
                    browsingService,
                    configDataSource
                );
            }
            case 15: {
                final Scope scope = (Scope) first;
                final ParametersHolder params = (ParametersHolder) second;

                // Each ScopeInitializer holds the same scope with kind 1, 2 or 3 and is wrapped by
                // zg.M in a Lazy using SYNCHRONIZED mode. ChapterActions receives the three Lazy
                // values rather than resolved objects.
                final ScopeInitializer delegate1 = new ScopeInitializer(scope, (byte) 1);
                final LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
                final Lazy lazy1 = zg.M(lazyMode, delegate1);

                final ScopeInitializer delegate2 = new ScopeInitializer(scope, (byte) 2);
                final Lazy lazy2 = zg.M(lazyMode, delegate2);

                final ScopeInitializer delegate3 = new ScopeInitializer(scope, (byte) 3);
                final Lazy lazy3 = zg.M(lazyMode, delegate3);

                return new ChapterActions(lazy1, lazy2, lazy3);
            }
            case 16: {
                final h57 semantics = (h57) first;
                final tm7 text = (tm7) second;

                // The h57 argument is only cast; the result comes from text.c().
                return text.c();
            }
            case 17: { // Content sources keyed by their ids; dependencies are looked up for every entry
                final Scope scope = (Scope) first;
                final ParametersHolder params = (ParametersHolder) second;

                // Each entry pairs a ConfigDefaults id with a new source. Every entry resolves its
                // own HttpClient2 and UserSettings from the scope. Where a trailing byte is
                // passed, it matches the digit at the end of that id's constant name, as in
                // READER_CATALOG_4 with 4.
                final Pair pair1 = new Pair(
                    ConfigDefaults.READER_CATALOG_1.id,
                    new ReaderCatalogSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (byte) 1)
                );

                final Pair pair2 = new Pair(
                    ConfigDefaults.READER_CATALOG_4.id,
                    new ReaderCatalogSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (byte) 4)
                );

                final Pair pair3 = new Pair(
                    ConfigDefaults.READER_CATALOG_0.id,
                    new ReaderCatalogSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (byte) 0)
                );

                final Pair pair4 = new Pair(
                    ConfigDefaults.READER_CATALOG_3.id,
                    new ReaderCatalogSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (byte) 3)
                );

                final Pair pair5 = new Pair(
                    ConfigDefaults.READER_CATALOG_2.id,
                    new ReaderCatalogSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (byte) 2)
                );

                final Pair pair6 = new Pair(
                    ConfigDefaults.MANGA_SITE_1.id,
                    new MangaSiteSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (byte) 1)
                );

                final Pair pair7 = new Pair(
                    ConfigDefaults.MANGA_SITE_0.id,
                    new MangaSiteSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (byte) 0)
                );

                final Pair pair8 = new Pair(
                    ConfigDefaults.MANGA_SITE_2.id,
                    new MangaSiteSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (byte) 2)
                );

                final Pair pair9 = new Pair(
                    ConfigDefaults.MANGA_1.id,
                    new MangaSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (byte) 1)
                );

                final Pair pair10 = new Pair(
                    ConfigDefaults.MANGA_0.id,
                    new MangaSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (byte) 0)
                );

                final Pair pair11 = new Pair(
                    ConfigDefaults.MANGA_2.id,
                    new MangaSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (byte) 2)
                );

                final Pair pair12 = new Pair(
                    ConfigDefaults.MANGA_READER_0.id,
                    new MangaReaderSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (byte) 0)
                );

                final Pair pair13 = new Pair(
                    ConfigDefaults.CATALOG_SITE.id,
                    new CatalogSiteSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null))
                );

                final Pair pair14 = new Pair(
                    ConfigDefaults.COMIC_CATALOG.id,
                    new ComicCatalogSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null))
                );

                final Pair pair15 = new Pair(
                    ConfigDefaults.MANGA_PARSER.id,
                    new MangaParserImpl((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null))
                );

                final Pair pair16 = new Pair(
                    ConfigDefaults.MANGA_SOURCE2.id,
                    new MangaSource2((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null))
                );

                // HtmlCatalogSource is the only entry that also takes a CatalogSourceService from
                // the scope.
                final Pair pair17 = new Pair(
                    ConfigDefaults.HTML_CATALOG.id,
                    new HtmlCatalogSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (CatalogSourceService) scope.get(tu6.a(CatalogSourceService.class), null, null))
                );

                final Pair pair18 = new Pair(
                    ConfigDefaults.INERTIA_MANGA.id,
                    new InertiaMangaSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null))
                );

                final Pair pair19 = new Pair(
                    ConfigDefaults.INK_STORY.id,
                    new InkStoryClient((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null))
                );

                // MangaReaderSource appears twice, with bytes 0 and 1 under separate ids. If two
                // ids were equal, Kotlin's mapOf would keep the later pair and silently drop the
                // earlier source.
                final Pair pair20 = new Pair(
                    ConfigDefaults.MANGA_READER_1.id,
                    new MangaReaderSource((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (byte) 1)
                );

                // Build map with all 20 entries
                return MapsKt.mapOf(new Pair[] {
                    pair1, pair2, pair3, pair4, pair5,
                    pair6, pair7, pair8, pair9, pair10,
                    pair11, pair12, pair13, pair14, pair15,
                    pair16, pair17, pair18, pair19, pair20
                });
            }
            case 18:
            {
                final Composer composer = (Composer) first;
                final int changed = ((Integer) second).intValue();

                PlanDetailsComposables.PlanDetailsContent (ComposeHelper.e0(1), composer);
                return s19.a;
            }
            case 19:
            {
                final Composer composer = (Composer) first;
                final int changed = ((Integer) second).intValue();

                // Renders a spacer through PremiumComponents with ComposeHelper.e0(1) and returns
                // s19.a.
                PremiumComponents.renderSpacer(ComposeHelper.e0(1), composer);
                return s19.a;
            }
            case 20:
            {
                final rn offset = (rn) first;
                final int width = ((Integer) second).intValue();

                // getClass() here only enforces non-null, so a null offset throws
                // NullPointerException before any transition is built.
                offset.getClass();

                // togetherWith pairs the dk2.g result as entering content with the dk2.h result as
                // exiting content. Both are built from the same ContextCombiner.F(300, 0, null, 6)
                // spec.
                return AnimatedContentKt.togetherWith(dk2.g (ContextCombiner.F(300, 0, null, 6), 2), dk2.h (ContextCombiner.F(300, 0, null, 6), 2));
            }
            case 21:
                // Kinds 21 to 24 each forward the Integer to one p35 method and return its result
                // unchanged.
                return ((p35) first).m((Integer) second);
            case 22:
                return ((p35) first).p((Integer) second);
            case 23:
                return ((p35) first).Q((Integer) second);
            case 24:
                return ((p35) first).c((Integer) second);
            case 25: {
                final h57 textSemantics = (h57) first;
                final ph8 readerState = (ph8) second;

                // Passes readerState.a.i() and whether the ls5 held in readerState.f is Vertical;
                // the h57 argument is only cast.
                return CollectionUtils.V(readerState.a.i(), (ls5) readerState.f.getValue() == ls5.Vertical);
            }
            case 26:
            {
                final nk1 name = (nk1) second;

                // Only yk8 elements change the accumulator. A non-Integer accumulator counts as 1,
                // so the first yk8 yields 2 and each later one adds 1. An accumulator of exactly 0
                // is replaced by the element itself.
                if (name instanceof yk8) {
                    final Integer count = (first instanceof Integer) ? (Integer) first : null;
                    final int current = (count != null) ? count : 1;
                    return (current == 0) ? name : current + 1;
                }
                return first;
            }
            case 27:
            {
                final yk8 acc = (yk8) first;
                final nk1 name = (nk1) second;

                final yk8 found = (name instanceof yk8) ? (yk8) name : null;
                // Keeps the first yk8 seen. Once acc is non-null, later elements are ignored; a
                // non-yk8 element with a null acc leaves null.
                return (acc != null) ? acc : found;
            }
            case 28:
            {
                final il8 threadState = (il8) first;
                final nk1 name = (nk1) second;
                if (name instanceof yk8) {
                    final yk8 threadLocal = (yk8) name;
                    // Each yk8 receives threadState.a through updateThreadContext. The returned
                    // value and the yk8 itself go to the same index d of arrays b and c, then d
                    // advances. Both arrays need a free slot for every yk8, or the store throws
                    // ArrayIndexOutOfBoundsException.
                    final Object threadValue = threadLocal.updateThreadContext(threadState.a);
                    threadState.b[threadState.d] = threadValue;
                    threadState.c[threadState.d] = threadLocal;
                    threadState.d++;
                }
                // The same threadState is returned, so it carries the filled slots and advanced
                // index into the next call.
                return threadState;
            }

            case 29:
            // Any unlisted kind, including negative byte values, lands here and renders
            // DetailsDivider.
            default:
            {
                final Composer composer = (Composer) first;
                final int changed = ((Integer) second).intValue();

                TinderDetailsComposables.DetailsDivider(ComposeHelper.e0(1), composer);
                return s19.a;
            }
        }
    }
}
