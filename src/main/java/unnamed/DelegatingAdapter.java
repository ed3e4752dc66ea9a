/*
 * Adapter whose instances each play one of many roles, picked by the kind byte set in the
 * constructor, with target holding the object that role works on. Each constructor fixes kind and
 * builds or stores target. Interface methods cast target to the type their role expects and either
 * forward to it or do the work in place. get, handleUploadChunk and handleTokenTask switch on kind
 * to pick that cast. The larger bodies turn user data into document value messages, handle a
 * deferred deep link response, drive a chunked upload loop and store events under a size cap;
 * calling a method whose role does not match the constructor used fails at the cast.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.GenericIdpActivity;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Constructors fix kind as follows: 0 view, 1 thread pool, 4 spring, 5 weak component, 10 proto
 * output, 20 measurement monitor, 22 network handler, 24 event database. The byte-only and
 * (Object, byte) constructors take kind from the caller, and that is how kinds such as 14, 17, 25
 * and 28 arrive.
 */
public final class DelegatingAdapter implements AnimationSpec2, ValueProvider, ResultCallback, PairConsumer, SupplierProvider, Callback2, Executor2, Completable, Handler2, Fetcher, Lifecycle, Sink {
    // Selects which of the implemented roles this instance plays.
    public final byte kind;
    /**
     * Role-specific object: a helper, executor, spring holder, weak reference, map or whatever the
     * two-argument constructor passes. It is null when the event-database constructor fails, or
     * when the byte constructor gets any kind other than 28.
     */
    public Object target;

    /**
     * Lazily creates the process-wide EventDatabaseHelper on first use and keeps a reference to
     * it. Any exception during creation is swallowed and leaves target null, so flushEvents later
     * does nothing.
     */
    public DelegatingAdapter(Application application) {
        this.kind = 24;
        EventDatabaseHelper helper = null;

        try {
            EventDatabaseHelper existing = EventDatabaseHelper.instance;
            // Only the first call builds the helper, using the static name and version fields as
            // they are at that moment; later instances reuse EventDatabaseHelper.instance.
            if (existing == null) {
                EventDatabaseHelper created = new EventDatabaseHelper(application, EventDatabaseHelper.databaseName, null, EventDatabaseHelper.databaseVersion);
                EventDatabaseHelper.instance = created;
            }

            helper = EventDatabaseHelper.instance;
        } catch (Exception ignored) {
        }

        this.target = helper;
    }

    /**
     * Keeps the monitor as target and registers, with the measurement SDK, a listener that holds
     * this adapter, so the listener can reach the monitor through it.
     */
    public DelegatingAdapter(AppMeasurementSdk sdk, ConnectivityMonitor monitor) {
        this.kind = 20;
        this.target = monitor;
        sdk.a(new MeasurementEventListener(this, (byte)1));
    }

    public DelegatingAdapter(StepBase output) {
        this.kind = 10;
        this.target = output;
        // The back-link lets the output reach this adapter. writeNestedMessage relies on the pair,
        // passing this adapter to the schema while writing into output.
        output.owner = this;
    }

    public DelegatingAdapter(View view) {
        this.kind = 0;
        // API level 30 and higher gets a ViewBoundAdapter with its bound view set explicitly;
        // older levels use MultiRoleAdapter over the same view.
        if (Build.VERSION.SDK_INT >= 30) {
            ViewBoundAdapter adapter = new ViewBoundAdapter(view, (byte)1);
            adapter.boundView = view;
            this.target = adapter;
        } else {
            this.target = new MultiRoleAdapter(view, (byte)1);
        }

    }

    public DelegatingAdapter(NamedThreadFactory threadFactory) {
        this.kind = 1;
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        TimeUnit unit = TimeUnit.SECONDS;
        // Zero core threads, an unbounded maximum and a SynchronousQueue hand each task straight
        // to an idle thread or start a new one. Threads idle for 60 seconds exit, so the pool
        // shrinks to no threads when quiet.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
    }

    public DelegatingAdapter(byte kind) {
        this.kind = kind;
        // Only kind 28 gets a backing ConcurrentHashMap; every other kind leaves target null.
        switch(kind) {
            case 28:
                this.target = new ConcurrentHashMap();
            default:
        }
    }

    public DelegatingAdapter(TrackedComponent component) {
        this.kind = 5;
        // getClass is called only to throw NullPointerException on a null component before it is
        // wrapped.
        component.getClass();
        // A weak reference lets the component be collected even while this adapter is still held.
        this.target = new WeakReference<>(component);
    }

    public DelegatingAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public DelegatingAdapter(NetworkResultHandler handler) {
        this.kind = 22;
        // The handler's delegate becomes target, not the handler itself, and onNetworkResponse
        // forwards to it.
        this.target = handler.delegate;
    }

    public DelegatingAdapter(float dampingRatio, float stiffness, MotionVector threshold) {
        this.kind = 4;
        int[] tableValues = AnimationTables.values;
        SpringModel spring;
        // These are exact float comparisons. Only damping 1.0 with stiffness 1500 and no threshold
        // reuses the shared default spring; stiffness 1400 with no threshold builds a new
        // ScalarSpring. Any non-null threshold builds a MultiRoleTask, whatever the other two
        // values are.
        if (threshold == null && dampingRatio == 1.0F && stiffness == 1500.0F) {
            SpringModel defaultSpring = SpringDefaults.defaultSpring;
            spring = defaultSpring;
        } else if (threshold != null) {
            spring = new MultiRoleTask(dampingRatio, stiffness, threshold);
        } else {
            spring = new ScalarSpring(dampingRatio, stiffness);
        }

        // calculateValue, evaluate, computeAt and computeCurve all forward to this holder, so the
        // spring chosen here decides every value they compute.
        this.target = new ValueHolder2(spring);
    }

    @Override
    public final Object get2() {
        // Target must be a SourceProvider; its value is cast to ProvidedValue and wrapped anew on
        // each call.
        Object value = ((SourceProvider)this.target).provide();
        return new ProvidedWrapper((ProvidedValue)value);
    }

    @Override
    public final void accept(Object client, Object resultSource) {
        // Sends the request to the remote service as one Binder transaction: the interface token,
        // a callback binder that delivers the outcome into source, a 1 marking that a parcelable
        // follows, then the request itself, sent with transaction code 1.
        RecaptchaServiceClient serviceClient = (RecaptchaServiceClient)client;
        ResultSource source = (ResultSource)resultSource;
        RecaptchaRequest request = (RecaptchaRequest)this.target;
        ResultBinderCallback callback = new ResultBinderCallback(source, (byte)1);
        RecaptchaServiceProxy service = (RecaptchaServiceProxy)serviceClient.getService();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService");
        int marker = ParcelHelper.marker;
        parcel.writeStrongBinder(callback);
        parcel.writeInt(1);
        request.writeToParcel(parcel, 0);
        service.transact(parcel, 1);
    }

    @Override
    public final boolean isEnabled() {
        // Always reports disabled, whatever the kind.
        return false;
    }

    @Override
    public final long calculateValue(MotionVector initial, MotionVector targetValue, MotionVector velocity) {
        // Forwarded unchanged to the spring holder; it throws ClassCastException unless the spring
        // constructor built this instance.
        return ((ValueHolder2)this.target).calculateValue(initial, targetValue, velocity);
    }

    @Override
    public final void onResult(OperationResult result) {
        ((ResultTarget)this.target).deliver(result);
    }

    @Override
    public final Iterator createIterator(SplitContext splitContext, String text) {
        // splitContext is ignored; each call returns a fresh iterator over text that uses the
        // target splitter.
        TextSplitter splitter = (TextSplitter)this.target;
        return new SplitIterator((byte)0, splitter, text);
    }

    @Override
    public final void onDeferredLinkResponse(int responseCode, IOException exception, byte[] body) {
        int code = responseCode;
        MeasurementTask task = (MeasurementTask)this.target;
        // Only 200, 204 and 304 count as answers. Any other code logs a warning with the exception
        // and stops; 304 goes on exactly like a success.
        if (responseCode != 200 && responseCode != 204) {
            if (responseCode != 304) {
                MeasurementLogger logger = ((MeasurementService)task.owner).logger;
                MeasurementService.requireLogger(logger);
                logger.warnLog.logValues(responseCode, exception, "Network Request for Deferred Deep Link failed. response, exception");
                return;
            }

            code = 304;
        }

        // Even with an accepted code, a non-null exception goes to the warning branch at the
        // bottom.
        if (exception == null) {
            MeasurementService service = (MeasurementService)task.owner;
            MeasurementSettings settings = service.settings;
            MeasurementConfig config = service.config;
            MeasurementLogger logger = service.logger;
            MeasurementUtils utils = service.utils;
            MeasurementService.requireComponent(settings);
            // The deep link is marked as retrieved before the body is checked, so empty,
            // unparsable or rejected responses still count as retrieved.
            settings.deepLinkRetrieved.set(true);
            // A null or zero-length body only logs that the response was empty.
            if (body != null && body.length != 0) {
                // Bytes are decoded with the platform default charset.
                String response = new String(body);

                try {
                    JSONObject json = new JSONObject(response);
                    // Missing keys fall back to empty strings or 0.0, so a response without a
                    // deeplink key ends here with an info log.
                    String deepLink = json.optString("deeplink", "");
                    if (TextUtils.isEmpty(deepLink)) {
                        MeasurementService.requireLogger(logger);
                        logger.infoLog.log("Deferred Deep Link is empty.");
                        return;
                    }

                    String gclid = json.optString("gclid", "");
                    String gbraid = json.optString("gbraid", "");
                    String adSource = json.optString("gad_source", "");
                    double timestamp = json.optDouble("timestamp", 0.0);
                    Bundle params = new Bundle();
                    MeasurementService.requireComponent(utils);
                    // A link that fails validation still yields a _cmp event when the flag is on
                    // and the app id is allowed. The campaign params are read from the link with
                    // false as the third argument and no gclid is added. The link is not stored.
                    if (!utils.isValidDeepLink(deepLink)) {
                        MeasurementService.requireLogger(logger);
                        logger.warnLog.logFormatted("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                        FeatureCheck.ensureLoaded();
                        if (config.isFlagEnabled(null, FeatureFlags.deepLinkCampaignFlag) && MeasurementUtils.isAllowedAppId(service.getAppInfo().getAppId())) {
                            utils.addCampaignParams(params, Uri.parse(deepLink), false);
                            params.putString("_cis", "ddp");
                            EventLogger eventLogger = service.eventLogger;
                            MeasurementService.requireEventLogger(eventLogger);
                            eventLogger.logEvent("auto", "_cmp", params);
                        }

                        return;
                    }

                    // gbraid and gad_source are added only when non-empty, while gclid is always
                    // put, possibly as an empty string. For example,
                    // {"deeplink":"x","gclid":"abc"} gives gclid=abc and _cis=ddp.
                    if (!TextUtils.isEmpty(gbraid)) {
                        params.putString("gbraid", gbraid);
                    }

                    if (!TextUtils.isEmpty(adSource)) {
                        params.putString("gad_source", adSource);
                    }

                    params.putString("gclid", gclid);
                    params.putString("_cis", "ddp");
                    FeatureCheck.ensureLoaded();
                    // The same flag and app id check gates merging campaign params from the link,
                    // this time passing true.
                    if (config.isFlagEnabled(null, FeatureFlags.deepLinkCampaignFlag) && MeasurementUtils.isAllowedAppId(service.getAppInfo().getAppId())) {
                        utils.addCampaignParams(params, Uri.parse(deepLink), true);
                    }

                    // The _cmp event is logged for every valid link, with or without the link's
                    // campaign params, and then the link and its timestamp are stored.
                    EventLogger eventLogger = service.eventLogger;
                    MeasurementService.requireEventLogger(eventLogger);
                    eventLogger.logEvent("auto", "_cmp", params);
                    utils.storeDeepLink(deepLink, timestamp);
                    return;
                } catch (JSONException parseError) {
                    MeasurementLogger errorLogger = service.logger;
                    MeasurementService.requireLogger(errorLogger);
                    errorLogger.errorLog.logValue(parseError, "Failed to parse the Deferred Deep Link response. exception");
                    return;
                }
            } else {
                MeasurementService.requireLogger(logger);
                logger.infoLog.log("Deferred Deep Link response empty.");
            }
        } else {
            MeasurementLogger failureLogger = ((MeasurementService)task.owner).logger;
            MeasurementService.requireLogger(failureLogger);
            failureLogger.warnLog.logValues(responseCode, exception, "Network Request for Deferred Deep Link failed. response, exception");
        }
    }

    @Override
    public final void onBillingResult(Object result) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2)this.target;
        BillingActivityResult activityResult = (BillingActivityResult)result;
        Intent data = activityResult.data;
        // responseCode comes from the billing result decoded from the returned intent, using the
        // activity name as log tag.
        int responseCode = BillingHelper.getBillingResultFromIntent(data, "ProxyBillingActivityV2").a;
        ResultReceiver receiver = activity.m;
        // When a receiver is set it gets the response code and the intent extras, or null extras
        // when no intent came back.
        if (receiver != null) {
            Intent resultData = activityResult.data;
            Bundle extras;
            if (resultData == null) {
                extras = null;
            } else {
                extras = resultData.getExtras();
            }

            receiver.send(responseCode, extras);
        }

        int resultCode = activityResult.resultCode;
        // Anything other than RESULT_OK (-1) together with response code 0 is logged as a warning;
        // for example, resultCode 0 with responseCode 0 still warns.
        if (resultCode != -1 || responseCode != 0) {
            StringBuilder message = new StringBuilder("Billing program info dialog finished with resultCode ");
            message.append(resultCode);
            message.append(" and billing's responseCode: ");
            message.append(responseCode);
            String text = message.toString();
            BillingHelper.logWarning("ProxyBillingActivityV2", text);
        }

        // The proxy activity finishes in every case, after the receiver has been notified.
        activity.finish();
    }

    @Override
    public final Object get() {
        // Kind 25 builds a client from the Context target. Every other kind treats target as a
        // ClientModule and returns an asynchronous result.
        switch(this.kind) {
            case 25:
                Object registry = ClientRegistry.registry;
                return ClientFactory.create((Context)this.target);
            default:
                ClientModule module = (ClientModule)this.target;
                // getClass on the executor and the client acts as a null check on what the
                // providers return.
                TaskExecutor executor = (TaskExecutor)module.executorProvider.get();
                executor.getClass();
                GmsApiClient client = (GmsApiClient)module.clientProvider.get();
                client.getClass();
                GoogleApiHandle api = client.api;
                ApiCallBuilder builder = ApiCallBuilder.builder();
                // One API call is made with the required feature and auto-resolve off, and its
                // result is turned into a future.
                builder.runner = new MultiRoleTask(api, (byte)28);
                builder.features = new ApiFeature[]{ApiFeatures.requiredFeature};
                builder.autoResolve = false;
                ListenableResult callResult = GmsApiClient.toFuture(api.doCall(0, builder.build()));
                Class<ServiceCallException> exceptionType = ServiceCallException.class;
                FallbackFunction fallback = FallbackFunction.instance;
                // ServiceCallException failures are replaced by the fallback function's value;
                // other failures pass through unchanged.
                CatchingResult catching = new CatchingResult(callResult, exceptionType, fallback);
                // Each stage listens to the one before it on the module's executor: first the call
                // result, then the catching step, then mapping with the module. A final listener
                // is attached to the transformed result, which is what callers receive.
                callResult.addListener(catching, FutureExecutors.propagating(executor, catching));
                ResultMapper mapper = new ResultMapper(module, (byte)1);
                int marker = TransformingResultBase.marker;
                TransformingResult transformed = new TransformingResult(catching, mapper);
                catching.addListener(transformed, FutureExecutors.propagating(executor, transformed));
                transformed.addListener(new ResultListener(transformed, (byte)2), executor);
                return transformed;
        }
    }

    @Override
    public final void handleUploadChunk() throws IOException {
        switch(this.kind) {
            case 17:
                // Target is the sink. Its buffer has just been filled by the provider and is
                // flipped here so it can be read.
                UploadDataSink sink = (UploadDataSink)this.target;
                AtomicBoolean closed = sink.closed;
                UploadRequest request = sink.request;
                ByteBuffer flipped = (ByteBuffer)((Buffer)sink.buffer).flip();
                long expectedLength = sink.expectedLength;
                String errorSource;
                UploadCallbackException failure;
                // The overrun check runs before any write. With expectedLength 100, bytesWritten
                // 90 and 20 bytes remaining, 10 < 20, so the upload fails and reports length 110.
                // An expectedLength of -1 means unknown and skips the check.
                if (expectedLength != -1L && expectedLength - sink.bytesWritten < (long)sink.buffer.remaining()) {
                    String message = String.format(Locale.getDefault(), "Read upload data length %d exceeds expected length %d", sink.bytesWritten + (long)sink.buffer.remaining(), sink.expectedLength);
                    IllegalArgumentException error = new IllegalArgumentException(message);
                    errorSource = "Exception received from UploadDataProvider";
                    request.getClass();
                    failure = new UploadCallbackException(errorSource, error);
                    request.onUploadError(failure);
                    return;
                }

                // An empty chunk is rejected here; the message reserves empty reads for the last
                // chunk.
                if (sink.buffer.remaining() == 0) {
                    String message = "Bytes read can't be zero except for last chunk!";
                    IllegalStateException error = new IllegalStateException(message);
                    errorSource = "Exception received from UploadDataProvider";
                    request.getClass();
                    failure = new UploadCallbackException(errorSource, error);
                    request.onUploadError(failure);
                    return;
                }

                long written = sink.bytesWritten;
                ByteBuffer buffer = sink.buffer;
                int chunkLength = 0;

                // The channel may accept fewer bytes per write, so the loop runs until the buffer
                // is drained; chunkLength then equals the chunk's byte count.
                while(buffer.hasRemaining()) {
                    int count = sink.outputChannel.write(buffer);
                    chunkLength += count;
                }

                // The stream is flushed before the total is updated and before the next read or
                // header step starts.
                sink.outputStream.flush();
                long total = written + (long)chunkLength;
                sink.bytesWritten = total;
                expectedLength = sink.expectedLength;
                // When more data is expected or the length is unknown, the buffer is cleared,
                // readState is reset to 0 and another readFromProvider task is scheduled. This
                // forms the read/write loop; for example, expected 100 with total 60 keeps
                // looping.
                if (total < expectedLength || expectedLength == -1L) {
                    ByteBuffer cleared = (ByteBuffer)((Buffer)sink.buffer).clear();
                    sink.readState.set(0);
                    MultiRoleTask readTask = new MultiRoleTask(sink, (byte)19);
                    String taskName = "readFromProvider";
                    sink.runTask(readTask, taskName);
                    return;
                }

                if (expectedLength != -1L) {
                    if (expectedLength == total) {
                        // compareAndSet makes the channel close only once, even if another path
                        // has already set closed.
                        if (sink.outputChannel != null && closed.compareAndSet(false, true)) {
                            sink.outputChannel.close();
                        }

                        request.getClass();
                        MultiRoleAdapter headersTask = new MultiRoleAdapter(request, (byte)15);
                        String headersTaskName = "fireGetHeaders";
                        // The header callback runs through GuardedRunnable on the request's
                        // executor, only after the body has been fully written and the channel
                        // closed.
                        GuardedRunnable guarded = new GuardedRunnable(request, headersTask, (byte)0);
                        request.runOnExecutor(guarded, headersTaskName);
                        return;
                    }

                    // A total beyond the expected length is reported as the same kind of upload
                    // error, now with the final count.
                    String message = String.format(Locale.getDefault(), "Read upload data length %d exceeds expected length %d", sink.bytesWritten, sink.expectedLength);
                    IllegalArgumentException error = new IllegalArgumentException(message);
                    errorSource = "Exception received from UploadDataProvider";
                    request.getClass();
                    failure = new UploadCallbackException(errorSource, error);
                    request.onUploadError(failure);
                } else {
                    // The same single close and header scheduling as in the exact-length branch.
                    if (sink.outputChannel != null && closed.compareAndSet(false, true)) {
                        sink.outputChannel.close();
                    }

                    request.getClass();
                    MultiRoleAdapter headersTask = new MultiRoleAdapter(request, (byte)15);
                    String headersTaskName = "fireGetHeaders";
                    GuardedRunnable guarded = new GuardedRunnable(request, headersTask, (byte)0);
                    request.runOnExecutor(guarded, headersTaskName);
                }

                return;
            default:
                ReadCompletion completion = (ReadCompletion)this.target;
                UploadRequest pendingRequest = (UploadRequest)completion.request;
                // State moves from 1 to 4 atomically, so onRead is delivered at most once, and not
                // at all when the request is in any other state.
                if (pendingRequest.state.compareAndSet(1, 4)) {
                    CallbackHolder holder = (CallbackHolder)completion.listenerHolder;
                    ReadResult readResult = pendingRequest.readResult;
                    holder.callback.onRead(pendingRequest, readResult);
                }

        }
    }

    @Override
    public final Object createComponent() {
        // A new AppComponent is built for the held application on every call.
        Application application = (Application)((AppHolder)this.target).application;
        return new AppComponent(application);
    }

    @Override
    public final void onNetworkResponse(String url, int responseCode, IOException exception, byte[] body, Map headers) {
        ((NetworkResultHandler)this.target).handleResponse(url, responseCode, exception, body, headers);
    }

    /**
     * Converts user data to a map value. The data goes through PojoMapper into plain maps, lists
     * and primitives, then through parseValue. Arrays, and anything that does not end up as a map,
     * are reported through ErrorReporter, and the method returns null if reporting does not throw.
     */
    public final ObjectValueWrapper parseData(Object data, ParseContext context) {
        if (data.getClass().isArray()) {
            String message = "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array";
            ErrorReporter.reportInvalid(message);
        } else {
            Object plain = PojoMapper.toPlainValue(data, ParseAccumulator.defaultOptions);
            ValueProto value = this.parseValue(plain, context);
            if (value.hasMapValue()) {
                return new ObjectValueWrapper(value);
            }

            SecureRandom random = AssertHelper.random;
            String message = "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: ".concat(data.getClass().getName());
            ErrorReporter.reportInvalid(message);
        }

        return null;
    }

    /**
     * Recursively turns one plain value into a ValueProto. context.path is this value's field path
     * (null inside arrays), and the accumulator collects mask paths and field transforms. A null
     * return means the value became a transform and is left out of its parent map.
     */
    public final ValueProto parseValue(Object input, ParseContext context) {
        FieldPath path = (FieldPath)context.path;
        ParseAccumulator accumulator = (ParseAccumulator)context.accumulator;
        int index = 0;
        boolean isMap = input instanceof Map;
        boolean hasSegments = true;
        if (isMap) {
            Map map = (Map)input;
            if (map.isEmpty()) {
                // An empty map counts as a leaf, so a non-empty path to it joins the mask; at the
                // root the empty path is not added.
                if (path != null && !path.isEmpty()) {
                    ((HashSet)accumulator.fieldPaths).add(path);
                }

                ValueProtoBuilder emptyBuilder = ValueProto.newBuilder();
                MapValueProto emptyMap = MapValueProto.getDefaultInstance();
                emptyBuilder.setMapValue(emptyMap);
                return (ValueProto)emptyBuilder.build();
            } else {
                MapValueBuilder mapBuilder = MapValueProto.newBuilder();
                Set entries = map.entrySet();
                Iterator iterator = entries.iterator();

                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    Object rawKey = entry.getKey();
                    // Keys must be Strings; for example, a map with Integer keys fails and the
                    // error shows the key.
                    if (!(rawKey instanceof String)) {
                        Object reportedKey = entry.getKey();
                        String message = String.format("Non-String Map key (%s) is not allowed", reportedKey);
                        throw context.createError(message);
                    }

                    String key = (String)entry.getKey();
                    Object value = entry.getValue();
                    Object childPath;
                    // Inside arrays the path stays null, so children also have no path and record
                    // nothing in the mask.
                    if (path == null) {
                        childPath = null;
                    } else {
                        childPath = path.append(key);
                    }

                    // Child contexts are never array elements, so a list directly under a map key
                    // is allowed.
                    ParseContext childContext = new ParseContext(accumulator, (FieldPath)childPath, false);
                    if (key.isEmpty()) {
                        throw childContext.createError("Document fields must not be empty");
                    }

                    // In write contexts a key such as "__name__" is rejected, while "__name" or
                    // "name__" pass.
                    if (childContext.isWrite() && key.startsWith("__")) {
                        String marker = "__";
                        if (key.endsWith(marker)) {
                            throw childContext.createError("Document fields cannot begin and end with \"__\"");
                        }
                    }

                    ValueProto parsed = this.parseValue(value, childContext);
                    // Transforms come back as null and are left out of the map; their paths were
                    // recorded as transforms instead.
                    if (parsed != null) {
                        mapBuilder.putField(key, parsed);
                    }
                }

                ValueProtoBuilder resultBuilder = ValueProto.newBuilder();
                resultBuilder.setMapValueBuilder(mapBuilder);
                return (ValueProto)resultBuilder.build();
            }
        } else if (input instanceof FieldValueSentinel) {
            FieldValueSentinel sentinel = (FieldValueSentinel)input;
            // Sentinels need a write context and a path; inside arrays the null path triggers the
            // unsupported error.
            if (!context.isWrite()) {
                String methodName = sentinel.methodName();
                String suffix = "() can only be used with set() and update()";
                String message = methodName.concat(suffix);
                throw context.createError(message);
            } else if (path == null) {
                String methodName = sentinel.methodName();
                String suffix = "() is not currently supported inside arrays";
                String message = methodName.concat(suffix);
                throw context.createError(message);
            } else {
                if (sentinel instanceof DeleteSentinel) {
                    // Accumulator source 2, as used by buildParsedData, records the deleted path
                    // in the mask. Source 3 only reaches an assertion and then an error, because a
                    // top-level delete should already have been handled. Any other source rejects
                    // delete.
                    int source = accumulator.source;
                    if (source == 2) {
                        ((HashSet)accumulator.fieldPaths).add(path);
                    } else {
                        if (source != 3) {
                            String message = "FieldValue.delete() can only be used with update() and set() with SetOptions.merge()";
                            throw context.createError(message);
                        }

                        if (path.segments.size() <= 0) {
                            hasSegments = false;
                        }

                        String assertion = "FieldValue.delete() at the top level should have already been handled.";
                        Assertions.checkState(hasSegments, assertion);
                        String message = "FieldValue.delete() can only appear at the top level of your update data";
                        throw context.createError(message);
                    }
                } else {
                    // Only delete and server timestamp sentinels are handled: a server timestamp
                    // adds a FieldTransform for the path, and any other sentinel type fails the
                    // assertion.
                    if (!(sentinel instanceof ServerTimestampSentinel)) {
                        SecureRandom random = AssertHelper.random;
                        Assertions.fail("Unknown FieldValue type: %s", sentinel.getClass().getName());
                        throw null;
                    }

                    ((ArrayList)accumulator.transforms).add(new FieldTransform(path, ServerTimestampOp.instance));
                }

                return null;
            }
        } else {
            // Every leaf or list value that has a path joins the field mask, including nested
            // ones; for example, {a:{b:1}} records a.b but not a.
            if (path != null) {
                ((HashSet)accumulator.fieldPaths).add(path);
            }

            if (input instanceof List) {
                // A list that is itself an array element is rejected unless the accumulator source
                // is 5.
                if (context.arrayElement) {
                    int source = accumulator.source;
                    if (source != 5) {
                        String message = "Nested arrays are not supported";
                        throw context.createError(message);
                    }
                }

                List list = (List)input;
                ArrayValueBuilder arrayBuilder = ArrayValueProto.newBuilder();
                Iterator iterator = list.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    // Elements get a null path and the array-element flag, so their contents add
                    // nothing to the mask and nested lists hit the check above.
                    ParseContext elementContext = new ParseContext(accumulator, null, true);
                    ValueProto parsed = this.parseValue(element, elementContext);
                    ValueProto elementValue;
                    // A null element result is stored as an explicit null value, which keeps the
                    // positions of the other elements.
                    if (parsed == null) {
                        ValueProtoBuilder nullBuilder = ValueProto.newBuilder();
                        nullBuilder.setNullValue();
                        elementValue = (ValueProto)nullBuilder.build();
                    } else {
                        elementValue = parsed;
                    }

                    // copyOnWrite prepares the builder's instance before the value is appended
                    // directly to it.
                    arrayBuilder.copyOnWrite();
                    ((ArrayValueProto)arrayBuilder.instance).addValue(elementValue);
                }

                ValueProtoBuilder resultBuilder = ValueProto.newBuilder();
                resultBuilder.setArrayValueBuilder(arrayBuilder);
                return (ValueProto)resultBuilder.build();
            } else if (input == null) {
                return Values.nullValue;
            } else if (input.getClass().isArray()) {
                String message = "Arrays are not supported; use a List instead";
                throw context.createError(message);
            } else if (input instanceof DocumentRef) {
                DocumentRef reference = (DocumentRef)input;
                DatabaseId referenceDatabase = reference.firestore.databaseId;
                DatabaseId expectedDatabase = (DatabaseId)this.target;
                // References must belong to the database held as target; otherwise the error names
                // both databases as project/database.
                if (referenceDatabase.equals(expectedDatabase)) {
                    ValueProto referenceValue = Values.refValue(reference);
                    return referenceValue;
                } else {
                    String referenceProject = referenceDatabase.projectId;
                    String referenceName = referenceDatabase.databaseName;
                    String expectedProject = expectedDatabase.projectId;
                    String expectedName = expectedDatabase.databaseName;
                    StringBuilder message = StringHelpers.builderOf("Document reference is for database ", referenceProject, "/", referenceName, " but should be for database ");
                    message.append(expectedProject);
                    message.append("/");
                    message.append(expectedName);
                    String text = message.toString();
                    throw context.createError(text);
                }
            } else if (input instanceof PipelineExpression) {
                String message = "Pipeline expressions are not supported user objects";
                throw context.createError(message);
            } else if (input instanceof VectorValue) {
                // A vector becomes a map holding __type__ and a value list. The cloned doubles are
                // parsed with the caller's context, so a vector that is an array element goes
                // through the nested-array check.
                VectorValue vector = (VectorValue)input;
                MapValueBuilder mapBuilder = MapValueProto.newBuilder();
                ValueProto typeValue = Values.vectorType;
                mapBuilder.putField("__type__", typeValue);
                ArrayList components = new ArrayList<>();
                double[] values = (double[])vector.values.clone();
                int length = values.length;

                for(; index < length; ++index) {
                    components.add(Double.valueOf(values[index]));
                }

                ValueProto parsedComponents = this.parseValue(components, context);
                mapBuilder.putField("value", parsedComponents);
                ValueProtoBuilder resultBuilder = ValueProto.newBuilder();
                resultBuilder.setMapValueBuilder(mapBuilder);
                return (ValueProto)resultBuilder.build();
            } else if (input instanceof MinKeyMarker) {
                MapValueBuilder mapBuilder = MapValueProto.newBuilder();
                ValueProtoBuilder nullBuilder = ValueProto.newBuilder();
                nullBuilder.setNullValue();
                mapBuilder.putField("__min__", (ValueProto)nullBuilder.build());
                ValueProtoBuilder resultBuilder = ValueProto.newBuilder();
                resultBuilder.setMapValueBuilder(mapBuilder);
                return (ValueProto)resultBuilder.build();
            } else if (input instanceof MaxKeyMarker) {
                MapValueBuilder mapBuilder = MapValueProto.newBuilder();
                ValueProtoBuilder nullBuilder = ValueProto.newBuilder();
                nullBuilder.setNullValue();
                mapBuilder.putField("__max__", (ValueProto)nullBuilder.build());
                ValueProtoBuilder resultBuilder = ValueProto.newBuilder();
                resultBuilder.setMapValueBuilder(mapBuilder);
                return (ValueProto)resultBuilder.build();
            } else if (input instanceof ObjectIdValue) {
                // Object ids, request timestamps and regexes follow one pattern: a map with one
                // reserved key that holds the payload, for example {__regex__: {pattern, options}}
                // or {__request_timestamp__: {seconds, increment}}.
                ObjectIdValue objectId = (ObjectIdValue)input;
                MapValueBuilder mapBuilder = MapValueProto.newBuilder();
                ValueProtoBuilder idBuilder = ValueProto.newBuilder();
                idBuilder.setStringValue(objectId.id);
                mapBuilder.putField("__oid__", (ValueProto)idBuilder.build());
                ValueProtoBuilder resultBuilder = ValueProto.newBuilder();
                resultBuilder.setMapValueBuilder(mapBuilder);
                return (ValueProto)resultBuilder.build();
            } else if (input instanceof TimestampValue) {
                TimestampValue timestamp = (TimestampValue)input;
                MapValueBuilder fieldsBuilder = MapValueProto.newBuilder();
                ValueProtoBuilder secondsBuilder = ValueProto.newBuilder();
                secondsBuilder.setIntegerValue(timestamp.seconds);
                fieldsBuilder.putField("seconds", (ValueProto)secondsBuilder.build());
                ValueProtoBuilder incrementBuilder = ValueProto.newBuilder();
                incrementBuilder.setIntegerValue(timestamp.increment);
                fieldsBuilder.putField("increment", (ValueProto)incrementBuilder.build());
                MapValueBuilder wrapperBuilder = MapValueProto.newBuilder();
                ValueProtoBuilder innerBuilder = ValueProto.newBuilder();
                innerBuilder.setMapValueBuilder(fieldsBuilder);
                wrapperBuilder.putField("__request_timestamp__", (ValueProto)innerBuilder.build());
                ValueProtoBuilder resultBuilder = ValueProto.newBuilder();
                resultBuilder.setMapValueBuilder(wrapperBuilder);
                return (ValueProto)resultBuilder.build();
            } else if (input instanceof BinaryValue) {
                BinaryValue binary = (BinaryValue)input;
                int subtype = binary.subtype;
                // Subtype 0 is stored as a plain blob. Any other subtype, cast to one byte, is put
                // in front of the data under __binary__; for example, subtype 4 with data [1,2]
                // gives bytes [4,1,2].
                if (subtype != 0) {
                    MapValueBuilder mapBuilder = MapValueProto.newBuilder();
                    MessageBuilder bytesBuilder = ValueProto.newBuilder();
                    ByteStringValue bytes = ByteStringValue.copyFrom(new byte[]{(byte)subtype}, 0, 1).concat(binary.data);
                    bytesBuilder.copyOnWrite();
                    ValueProto bytesValue = (ValueProto)bytesBuilder.instance;
                    bytesValue.setBytesValue(bytes);
                    mapBuilder.putField("__binary__", (ValueProto)bytesBuilder.build());
                    ValueProtoBuilder resultBuilder = ValueProto.newBuilder();
                    resultBuilder.setMapValueBuilder(mapBuilder);
                    return (ValueProto)resultBuilder.build();
                }

                ValueProto blob = Values.blobValue(binary);
                return blob;
            } else if (input instanceof RegexValue) {
                RegexValue regex = (RegexValue)input;
                MapValueBuilder fieldsBuilder = MapValueProto.newBuilder();
                ValueProtoBuilder patternBuilder = ValueProto.newBuilder();
                patternBuilder.setStringValue(regex.pattern);
                fieldsBuilder.putField("pattern", (ValueProto)patternBuilder.build());
                ValueProtoBuilder optionsBuilder = ValueProto.newBuilder();
                optionsBuilder.setStringValue(regex.options);
                fieldsBuilder.putField("options", (ValueProto)optionsBuilder.build());
                MapValueBuilder wrapperBuilder = MapValueProto.newBuilder();
                ValueProtoBuilder innerBuilder = ValueProto.newBuilder();
                innerBuilder.setMapValueBuilder(fieldsBuilder);
                wrapperBuilder.putField("__regex__", (ValueProto)innerBuilder.build());
                ValueProtoBuilder resultBuilder = ValueProto.newBuilder();
                resultBuilder.setMapValueBuilder(wrapperBuilder);
                return (ValueProto)resultBuilder.build();
            } else if (input instanceof Int32Wrapper) {
                // Int32 and decimal wrappers have their own encoders; all other values go to
                // encodePrimitive.
                return Values.wrapInt32(((Int32Wrapper)input).value);
            } else if (input instanceof DecimalWrapper) {
                return Values.wrapDecimal(((DecimalWrapper)input).value);
            } else {
                try {
                    return Values.encodePrimitive(input);
                } catch (IllegalArgumentException unsupported) {
                    SecureRandom random = AssertHelper.random;
                    String prefix = "Unsupported type: ";
                    String typeName = input.getClass().getName();
                    String message = prefix.concat(typeName);
                    throw context.createError(message);
                }
            }
        }
    }

    public final ParsedSetData buildParsedData(Object data) {
        // Source 2 makes delete sentinels record into the mask. Parsing starts at the empty root
        // path, so top-level field paths are non-null and get recorded.
        ParseAccumulator accumulator = new ParseAccumulator(2, (byte)13);
        FieldPath rootPath = FieldPath.emptyPath;
        ParseContext context = new ParseContext(accumulator, rootPath, false);
        ObjectValueWrapper value = this.parseData(data, context);
        // The mask holds every path collected during parsing, and the transforms are exposed as an
        // unmodifiable view of the accumulator's list.
        FieldMask mask = new FieldMask((HashSet)accumulator.fieldPaths);
        byte variant = 2;
        ArrayList transforms = (ArrayList)accumulator.transforms;
        List transformList = Collections.unmodifiableList(transforms);
        return new ParsedSetData(value, mask, transformList, variant);
    }

    @Override
    public final MotionVector evaluate(long playTime, MotionVector initial, MotionVector targetValue, MotionVector velocity) {
        return ((ValueHolder2)this.target).evaluate(playTime, initial, targetValue, velocity);
    }

    @Override
    public final Object handleTokenTask(Task task) {
        switch(this.kind) {
            case 14:
                // Kind 14: target is the base URI, and the App Check token is attached as the
                // fragment fac=<token>.
                IdpLogger idpLogger = GenericIdpActivity.j;
                Uri uri = (Uri)this.target;
                Uri.Builder builder = uri.buildUpon();
                // A successful task that reports an error still uses the returned token, after
                // logging a warning. A failed task logs an error and the URI comes back unchanged,
                // with no fragment.
                if (task.j()) {
                    AppCheckTokenResult tokenResult = (AppCheckTokenResult)task.h();
                    TokenError error = tokenResult.error;
                    if (error != null) {
                        StringBuilder warning = new StringBuilder("Error getting App Check token; using placeholder token instead. Error: ");
                        warning.append(error);
                        String warningText = warning.toString();
                        Log.w("GenericIdpActivity", warningText);
                    }

                    StringBuilder fragment = new StringBuilder("fac=");
                    fragment.append(tokenResult.token);
                    String fragmentText = fragment.toString();
                    builder.fragment(fragmentText);
                } else {
                    StringBuilder message = new StringBuilder("Unexpected error getting App Check token: ");
                    Throwable cause = task.g();
                    message.append(cause.getMessage());
                    String messageText = message.toString();
                    Log.e("GenericIdpActivity", messageText);
                }

                return builder.build();
            default:
                // Other kinds: a failed token task fails open by calling with the fixed token
                // NO_RECAPTCHA, while a successful one passes its String result.
                RecaptchaCaller caller = (RecaptchaCaller)this.target;
                Object call;
                if (!task.j()) {
                    Throwable failure = task.g();
                    Checks.checkNotNull(failure);
                    StringBuilder errorMessage = new StringBuilder("Failed to get Recaptcha token, error - ");
                    String failureMessage = failure.getMessage();
                    errorMessage.append(failureMessage);
                    errorMessage.append("\n\n Failing open with a fake token.");
                    String errorText = errorMessage.toString();
                    Log.e("RecaptchaCallWrapper", errorText);
                    call = caller.withToken("NO_RECAPTCHA");
                } else {
                    Object result = task.h();
                    String token = (String)result;
                    call = caller.withToken(token);
                }

                return call;
        }
    }

    public final void flushEvents(List events) {
        // Locking on the helper class stops concurrent flushes from any adapter from interleaving
        // inserts and trimming. Exceptions are swallowed, so a batch can be left partly written.
        synchronized(EventDatabaseHelper.class) {
            try {
                EventDatabaseHelper helper = (EventDatabaseHelper)this.target;
                if (helper != null) {
                    for (StoredEvent event : (List<StoredEvent>)events) {
                        helper.insert(event);
                    }

                    // Keep at most 500 stored events by dropping the surplus.
                    int excess = helper.count() - 500;
                    // With 520 rows after the inserts, excess is 20 and the first 20 entries
                    // returned by getAll are deleted; with 500 rows or fewer nothing is deleted.
                    if (excess > 0) {
                        helper.deleteAll(ListUtils2.take((Iterable)helper.getAll(), excess));
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final boolean isPlayStoreVersionSupported() {
        MeasurementService service = (MeasurementService)this.target;

        int versionCode;
        try {
            // Any failure reading the package info, including a missing package, is logged at
            // debug level and returns false.
            PackageInfoReader reader = PackageInfoReader.from(service.context);
            versionCode = reader.readPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            MeasurementLogger logger = service.logger;
            MeasurementService.requireLogger(logger);
            logger.debugLog.logValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }

        // Returns true only when the installed version code is at least the fixed minimum.
        return versionCode >= 80837300;
    }

    @Override
    public final MotionVector computeAt(long playTime, MotionVector initial, MotionVector targetValue, MotionVector velocity) {
        return ((ValueHolder2)this.target).computeAt(playTime, initial, targetValue, velocity);
    }

    @Override
    public final MotionVector computeCurve(MotionVector initial, MotionVector targetValue, MotionVector velocity) {
        return ((ValueHolder2)this.target).computeCurve(initial, targetValue, velocity);
    }

    /**
     * Runs a suspend block built from the request inside the owner's scope context, resuming the
     * given continuation, and returns whatever the runner returns.
     */
    public final Object loadSuspended(LoadRequest request, ResumeHandle continuation) {
        ScopeOwner owner = (ScopeOwner)this.target;
        SuspendBlock block = new SuspendBlock((byte)7, null, request);
        return CoroutineRunner.runWith(owner.scope.context, block, continuation);
    }

    public final void writeNestedMessage(int fieldNumber, Object value, MessageSchema schema) throws IOException {
        StepBase output = (StepBase)this.target;
        ProtoMessage message = (ProtoMessage)value;
        // Writes a length-delimited tag (wire type 2), then the message size, then the body. The
        // size has to be written before the body, so it comes from getSerializedSize with the same
        // schema.
        output.writeTag(fieldNumber, 2);
        int size = message.getSerializedSize(schema);
        output.writeUInt32(size);
        // The schema writes the fields through this adapter, which reaches the output through
        // target.
        schema.writeTo(message, this);
    }
}
