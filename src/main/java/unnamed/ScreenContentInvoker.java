/*
 * List-building function that adds one item to the ListScope it receives for each element of
 * scopeProvider. Key and content-type lambdas are built over the same list. Every item's content
 * comes from a single ScreenContent that holds the list and all thirteen other fields. The fields
 * are set once in the constructor and are the class's only state.
 */
package unnamed;

import java.util.List;

public final class ScreenContentInvoker implements ObjectFunction {
    public final ItemList scopeProvider;
    public final ContentRepository repository;
    public final TimeoutState localSource;
    public final TaskScope remoteSource;
    public final EventCollector clock;
    public final SessionState session;
    public final TimeoutPolicy timeoutPolicy;
    public final MotionModel analytics;
    public final ProgressTracker mapper;
    public final ObjectFunction fallback;
    public final String key;
    public final ValueSupplier cache;
    public final EventLogger logger;
    public final LazyValue2 config;

    public ScreenContentInvoker(ItemList scopeProvider, ContentRepository repository, TimeoutState localSource, TaskScope remoteSource, EventCollector clock, SessionState session, TimeoutPolicy timeoutPolicy, MotionModel analytics, ProgressTracker mapper, ObjectFunction fallback, String key, ValueSupplier cache, EventLogger logger, LazyValue2 config) {

        this.scopeProvider = scopeProvider;
        this.repository = repository;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.clock = clock;
        this.session = session;
        this.timeoutPolicy = timeoutPolicy;
        this.analytics = analytics;
        this.mapper = mapper;
        this.fallback = fallback;
        this.key = key;
        this.cache = cache;
        this.logger = logger;
        this.config = config;
    }

    @Override // unnamed.ObjectFunction
    public final Object invoke(Object innerObj) {
        ListScope scope = (ListScope) innerObj;

        // The two WorkSpecQueries differ only by the byte 5 or 6. Each is paired with the list in
        // a ListItemLambda tagged 21 or 22, the first for keys and the second for content types.
        WorkSpecQueries keyQueries = new WorkSpecQueries((byte) 5);
        WorkSpecQueries typeQueries = new WorkSpecQueries((byte) 6);
        List items = this.scopeProvider;
        // ItemList is used as a java.util.List, and its size at this call fixes how many items the
        // scope receives.
        int tabCount = items.size();

        ListItemLambda keyLambda = new ListItemLambda(keyQueries, items, (byte) 21);
        ListItemLambda typeLambda = new ListItemLambda(typeQueries, items, (byte) 22);

        // A new ScreenContent is built on each invoke and serves every item the scope creates from
        // this call.
        ScreenContent content = new ScreenContent(items, this.repository, this.localSource, this.remoteSource, this.clock, this.session, this.timeoutPolicy, this.analytics, this.mapper, this.fallback, this.key, this.cache, this.logger, this.config);

        scope.items(tabCount, keyLambda, typeLambda, new ContentLambda(802480018, true, content));
        return UnitValue.INSTANCE;
    }
}
