/*
 * Job subclass that wires a request into a RequestWorker. The constructor gives the base class a
 * new JobFactory, the scope, printer, request and listener, and stores the options' sink, tag and
 * key. It then builds the worker with this job as its owner.
 */
package unnamed;

public final class ImageRequestJob extends AbstractJob {
    public static final DataBuffer sentinel = new DataBuffer();
    public final OwnerCallback helper;
    public final OutputSink sink;
    public final String key;
    public final String tag;
    public final RequestWorker worker;
    public final TaskScope scheduler;
    public final JobConfig config;
    public boolean released;

    public ImageRequestJob(final JobConfig bridge, RequestSpec request, ResourceFetcher fetcher, RequestOptions options, ResourceDecoder decoder, Object mapper, int streams, int priority, String tag, String key, TaskScope coroutineScope, TracePrinter printer, JobListener listener) {
        super(new JobFactory((byte)5), coroutineScope, printer, request, listener, false);
        this.helper = new OwnerCallback(this, (byte)23);
        this.scheduler = coroutineScope;
        this.config = bridge;
        this.tag = tag;
        this.key = key;
        this.sink = options.sink;
        Object defaultWorker = RequestWorker.DEFAULT;
        Object settings = bridge.settings;
        // The worker is built last and receives this, so every other final field is already set
        // when the worker first sees the job.
        this.worker = new RequestWorker(this, streams, coroutineScope, mapper, fetcher, decoder, options, priority, listener);
    }
}
