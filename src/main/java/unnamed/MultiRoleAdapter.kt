/*
 * Serves a dozen callback and service interfaces from one class, each behaviour depending on the
 * single target object an instance wraps. Every method casts target to the type it needs, so
 * calling a method on an instance built around a different target throws ClassCastException. The
 * kind byte is fixed per constructor, and only accept reads it, to pick which binder call to send.
 * acquire and release share a reference-counted registry under one lock and must be called in
 * matched pairs with the same instance. Stream instances register themselves as the stream's
 * writer, so nested proto messages are written back through the adapter.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.ResultReceiver
import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.api.Status
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.metrics.Trace
import java.io.FileInputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.util.AbstractMap
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

open class MultiRoleAdapter : ProgressListener, RemoteCallBody, DecayAnimator, SharedPool, RecaptchaCalls,
    TaskFailureListener, IndexCallback, EventSink, ResponseStep, ResultCallback, TaskCompleteListener,
    TaskContinuation {

    /**
     * Variant tag fixed by the constructor; accept is the only method that reads it, and every
     * other method ignores it.
     */
    @JvmField
    val kind: Byte

    /**
     * The object every method casts to its own expected type, such as a stream, shared
     * preferences, a lazy key store holder, a view, a trace, a client or a resource factory,
     * depending on how the instance was built.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Byte) {
        this.kind = kind
        this.target = target
    }

    /**
     * Links adapter and stream both ways: the stream's writer becomes this adapter, so
     * writeMessage and writeMessageLite can pass the adapter to the schema for the fields of
     * nested messages.
     */
    constructor(stream: ScopedState) {
        kind = 10.toByte()
        target = stream
        stream.writer = this
    }

    /**
     * Makes the same two-way link as the one-argument stream constructor but with kind 17; marker
     * only selects this overload and is not stored.
     */
    constructor(stream: ScopedState, marker: Byte) {
        kind = 17.toByte()
        target = stream
        stream.writer = this
    }

    /**
     * Stores the app's shared preferences file with a fixed name, opened in mode 0 (MODE_PRIVATE),
     * as the target.
     */
    constructor(application: Application) {
        kind = 23.toByte()
        target = application.getSharedPreferences("_GRECAPTCHA", 0)
    }

    /**
     * getSecretKey reads the key store through this LazyAction's value, built from the shared key
     * store factory.
     */
    constructor() {
        kind = 22.toByte()
        val factory = LazyFactories.keyStore
        target = LazyAction(factory)
    }

    override fun onPageSelected(position: Int) {
        (target as ProgressTarget).onPageSelected(position)
    }

    /**
     * Sends one binder call whose reply arrives through a callback binder that completes o1. Kind
     * 8 sends a verification request with transaction code 2, kind 18 sends a credential state
     * request with code 9, and any other kind sends a get-credential request with code 1. Each
     * branch writes call options built from the same metadata, with enabled cleared, after the
     * request.
     */
    override fun accept(o: Any?, o1: Any?) {
        val kind = this.kind
        val target = this.target
        val completion = o1 as CompletionSource?
        when (kind) {
            8.toByte() -> {
                val request = target as ServiceRequest
                // o must be the connected client of the matching type; getService returns its
                // bound service proxy.
                val client: GmsClientBase = o as VerificationClient
                val callbackBinder = VerificationCallbackBinder(request, completion)
                val service: BinderProxyBase = client.getService() as VerificationService
                val metadata = MetadataSpec(-1, -1, 0, true)
                val options = CallOptions(metadata, false)
                options.enabled = false
                val key = request.key
                val parcel = service.obtainData()
                val marker = ParcelWriter.MARKER
                // Parcel arguments are read by position on the remote side, so the callback
                // binder, the key and the options must stay in this order.
                parcel.writeStrongBinder(callbackBinder)
                parcel.writeString(key)
                ParcelWriter.writeParcelable(parcel, options)
                service.transact(parcel, 2)
                return
            }
            18.toByte() -> {
                val request = target as CredentialStateRequest?
                val client: GmsClientBase = o as IdentityCredentialClient
                val callbackBinder = CredentialCallbackBinder(completion, 0.toByte())
                val service = client.getService() as IdentityCredentialService
                val metadata = MetadataSpec(-1, -1, 0, true)
                val options = CallOptions(metadata, false)
                options.enabled = false
                val proxy = service as IdentityCredentialServiceProxy
                // Unlike the verification branch, this branch obtains a bare parcel and stamps the
                // service interface token on it before writing any arguments.
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                val marker = IdentityParcelWriter.MARKER
                parcel.writeStrongBinder(callbackBinder)
                IdentityParcelWriter.writeParcelable(parcel, request)
                IdentityParcelWriter.writeParcelable(parcel, options)
                proxy.transact(parcel, 9)
                return
            }
            else -> {
                val request = target as GetCredentialRequest?
                val client: GmsClientBase = o as IdentityCredentialClient
                val callbackBinder = CredentialCallbackBinder(completion, 1.toByte())
                val service = client.getService() as IdentityCredentialService
                val metadata = MetadataSpec(-1, -1, 0, true)
                val options = CallOptions(metadata, false)
                options.enabled = false
                val proxy = service as IdentityCredentialServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                val marker = IdentityParcelWriter.MARKER
                parcel.writeStrongBinder(callbackBinder)
                IdentityParcelWriter.writeParcelable(parcel, request)
                IdentityParcelWriter.writeParcelable(parcel, options)
                proxy.transact(parcel, 1)
                return
            }
        }
    }

    override fun onReset() {
        (target as ProgressTarget).onReset()
    }

    override fun animateDecay(
        scope: ScrollHandle,
        distance: Float,
        velocity: Float,
        progress: FlingProgress,
        continuation: FlingContinuation
    ): Any? {
        // The motion starts at position 0 with the fling velocity. The first distance argument
        // keeps the magnitude of distance but takes the velocity's sign: for velocity -500 and
        // distance 120 it is -120, passed alongside the raw 120.
        val startState = MotionStates.create(0.0f, velocity, 28)
        val abs = Math.abs(distance)
        val result = DecayMotion.animate(
            scope, Math.signum(velocity) * abs, distance, startState, target as DecayCurve?, progress, continuation
        )
        // A suspended animation returns the coroutine marker unchanged, so the caller resumes
        // later; any other value is the finished motion result.
        if (result === SuspendState.COROUTINE_SUSPENDED) {
            return result
        }
        return result as MotionResult
    }

    /**
     * Returns the shared instance for the target factory, creating it on first use, and counts one
     * more holder. Each acquire must be balanced by one release of the same object.
     */
    override fun acquire(): Any? {
        val factory = target as ResourceFactory
        val registry = SharedInstanceRegistry.INSTANCE
        // Lookup, creation, cancelling a pending destroy and incrementing the count all happen
        // under the registry lock, so a concurrent release cannot see a half-updated entry.
        val payload = synchronized(registry) {
            var entry = registry.instances.get(factory) as InstanceEntry?
            if (entry == null) {
                entry = InstanceEntry(factory.create())
                registry.instances.put(factory, entry)
            }
            // a pending destroy is cancelled when the instance is taken again
            val destroyTask: Future<*>? = entry.destroyTask
            if (destroyTask != null) {
                destroyTask.cancel(false)
                entry.destroyTask = null
            }
            entry.refCount++
            entry.payload
        }
        return payload
    }

    override fun scheduleRefresh(timeout: Long, response: ProtoResponse): FlowCall {
        val block = RefreshBlock(8.toByte(), timeout, null, this, response)
        return FlowCall(30, block, null)
    }

    /**
     * Converts the wrapped trace into a proto with its name, its start in microseconds, the
     * duration from start to end, every counter, each subtrace converted recursively, its
     * attributes and its non-null sessions.
     */
    fun buildMetricProto(): TraceProto {
        val builder = TraceProto.newBuilder()
        builder.setName((target as Trace).name)
        builder.setStartMicros((target as Trace).startTime.micros)
        val trace = target as Trace
        builder.setDurationMicros(trace.startTime.durationUntil(trace.endTime))
        for (counter in (target as Trace).counters.values as Collection<TraceCounter>) {
            val name = counter.name
            builder.putCounter(counter.count.get(), name)
        }
        val subtraces = (target as Trace).subtraces
        if (!subtraces.isEmpty()) {
            val size = subtraces.size
            var i = 0
            while (i < size) {
                val item = subtraces.get(i)
                i++
                val subtrace = item as Trace
                // Each subtrace gets a fresh adapter so that the recursive call reads that
                // subtrace as its target; the kind passed here is not read.
                builder.addSubtrace(MultiRoleAdapter(subtrace, 3.toByte()).buildMetricProto())
            }
        }
        val attributes: Map<String, String> = (target as Trace).attributes
        // copyOnWrite makes the builder's instance a private mutable copy before its attribute map
        // is changed directly, and the same holds before sessions are added below.
        builder.copyOnWrite()
        (builder.instance as TraceProto).mutableAttributes().putAll(attributes)
        val sessionTrace = target as Trace
        val sessions: List<SessionInfo>
        // The sessions are copied while holding the list's own lock, with null slots dropped, so
        // concurrent changes to the list cannot break the iteration.
        synchronized(sessionTrace.sessions) {
            val nonNullSessions = ArrayList<SessionInfo>()
            for (session in sessionTrace.sessions as List<SessionInfo?>) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            sessions = Collections.unmodifiableList(nonNullSessions)
        }
        val sessionProtos = SessionInfo.toProtos(sessions)
        // toProtos can return null; in that case no sessions are added.
        if (sessionProtos != null) {
            val sessionList = Arrays.asList(*sessionProtos)
            builder.copyOnWrite()
            (builder.instance as TraceProto).addAllSessions(sessionList)
        }
        return builder.build() as TraceProto
    }

    /**
     * Ends the external link flow. Any result code other than -1 (RESULT_OK) adds error details to
     * the extras, creating the bundle if needed. The billing response code parsed from the intent
     * and the extras then go to the activity's receiver, if there is one.
     */
    override fun finishExternalLink(o: Any?) {
        val activity = target as ProxyBillingActivityV2
        val outcome = o as ActivityOutcome
        val data: Intent? = outcome.data
        val resultCode = outcome.resultCode
        var extras: Bundle?
        if (data == null) {
            extras = null
        } else {
            extras = data.extras
        }
        if (resultCode != -1) {
            if (extras == null) {
                // A fresh bundle is needed when the intent carried no extras, so the error details
                // still reach the receiver.
                extras = Bundle()
            }
            BillingLog.warn("ProxyBillingActivityV2", "Launch external link flow finished with resultCode: $resultCode")
            extras.putInt("INTERNAL_LOG_ERROR_REASON", 134)
            extras.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "Launch external link flow finished with error resultCode: $resultCode"
            )
        }
        // This code comes from the intent and is separate from the activity result code, so each
        // is checked and logged on its own.
        val billingResponseCode = BillingLog.resultFromIntent(data, "ProxyBillingActivityV2").responseCode
        val resultReceiver: ResultReceiver? = activity.resultReceiver
        if (resultReceiver != null) {
            resultReceiver.send(billingResponseCode, extras)
        } else {
            BillingLog.warn("ProxyBillingActivityV2", "Launch external link flow result receiver is null")
        }
        if (billingResponseCode != 0) {
            BillingLog.warn(
                "ProxyBillingActivityV2",
                "Launch external link flow finished with billing responseCode: $billingResponseCode"
            )
        }
        // finish runs whether or not a receiver was set, so the proxy activity closes in either
        // case.
        activity.finish()
    }

    /**
     * The index is ignored; every position returns the same wrapped source.
     */
    override fun get(i: Int): ItemSource? = target as ItemSource?

    @Throws(IOException::class)
    override fun readResponse() {
        // Reads the response head. It collects headers, and for a 3xx answer with a location
        // header it moves the request into the redirect state. Otherwise it publishes the response
        // info, opens the body (or the error body for codes of 400 and up) as a channel, and
        // dispatches onResponseStarted.
        val request = target as HttpRequestTask
        val connection = request.connection
        val dispatcher = request.callbackDispatcher
        // Without a connection nothing is read or dispatched.
        if (connection == null) {
            return
        }
        val headers = ArrayList<AbstractMap.SimpleEntry<String, String?>>()
        var transport = "http/1.1"
        var i = 0
        // Headers are read by index until the connection returns a null key.
        while (true) {
            val headerFieldKey = request.connection.getHeaderFieldKey(i)
            if (headerFieldKey == null) {
                break
            }
            // The selected-transport header replaces the default "http/1.1" as the protocol name.
            // It and every other key starting with "X-Android" (a case-sensitive prefix check) are
            // kept out of the header list.
            if ("X-Android-Selected-Transport".equals(headerFieldKey, ignoreCase = true)) {
                transport = request.connection.getHeaderField(i)
            }
            if (!headerFieldKey.startsWith("X-Android")) {
                headers.add(AbstractMap.SimpleEntry(headerFieldKey, request.connection.getHeaderField(i)))
            }
            i++
        }
        val responseCode = request.connection.responseCode
        val urlChain = request.urlChain
        val info = ResponseInfo(
            ArrayList<Any?>(urlChain), responseCode, request.connection.responseMessage,
            Collections.unmodifiableList(headers), transport
        )
        // A 3xx code redirects only when a location header exists; without one it falls through
        // and is handled like a normal response.
        if (responseCode >= 300 && responseCode < 400) {
            val locations = info.headersMap().get("location") as List<*>?
            if (locations != null) {
                val location = locations.get(0) as String
                // The request moves from state 1 to 2 with a redirect task for the first location.
                // Returning here leaves responseInfo unset and opens no channel.
                request.transitionState(1, 2, RedirectTask(18.toByte(), request, location, info, false))
                return
            }
        }
        request.responseInfo = info
        request.onResponseInfoReady()
        val activeConnection = request.connection
        // For codes of 400 and up the error stream is used instead of the body; it may be null, in
        // which case no channel is set but onResponseStarted is still dispatched.
        if (responseCode >= 400) {
            val errorStream = activeConnection.errorStream
            request.responseChannel = if (errorStream == null) {
                null
            } else if (errorStream is FileInputStream) {
                errorStream.channel
            } else {
                StreamChannel(errorStream)
            }
            dispatcher.dispatch(DispatchTask(dispatcher, 18.toByte()), "onResponseStarted")
            return
        }
        val inputStream = activeConnection.inputStream
        request.responseChannel = if (inputStream is FileInputStream) {
            inputStream.channel
        } else {
            StreamChannel(inputStream)
        }
        dispatcher.dispatch(DispatchTask(dispatcher, 18.toByte()), "onResponseStarted")
    }

    /**
     * Drops one hold on the shared instance. The caller must pass the very object acquire
     * returned, and releasing more times than acquiring fails the refcount check.
     */
    override fun release(instance: Any?) {
        val factory = target as ResourceFactory
        val registry = SharedInstanceRegistry.INSTANCE
        synchronized(registry) {
            val entry = registry.instances.get(factory) as InstanceEntry?
            if (entry == null) {
                throw IllegalArgumentException("No cached instance found for $factory")
            }
            val payload = entry.payload
            // Identity comparison: an equal but different object is rejected.
            Conditions.requireArgument("Releasing the wrong instance", instance === payload)
            Conditions.requireState("Refcount has already reached zero", entry.refCount > 0)
            if (--entry.refCount == 0) {
                Conditions.requireState("Destroy task already scheduled", entry.destroyTask == null)
                var destroyer: ScheduledExecutorService? = registry.destroyer
                // The single destroyer thread is created the first time any count reaches zero and
                // is reused for every later destroy task.
                if (destroyer == null) {
                    destroyer = Executors.newSingleThreadScheduledExecutor(ThreadFactories.named("grpc-shared-destroyer-%d"))
                    registry.destroyer = destroyer
                }
                // the last release destroys the instance one second later
                entry.destroyTask = destroyer!!.schedule(
                    SafeRunnable(ReleaseTask(registry, entry, factory, instance, 4.toByte())), 1L, TimeUnit.SECONDS
                )
            }
        }
    }

    override fun initialize(siteKey: String, action: String): ImmediateCall {
        val block = InitBlock(2, null, 6.toByte())
        return ImmediateCall(block)
    }

    /**
     * Asks the input method service to hide the soft keyboard for the wrapped view's window; a
     * null target does nothing.
     */
    open fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Picks the view to show the keyboard for. It uses the anchor itself, after requesting focus,
     * when the anchor is a text editor or in edit mode; otherwise it uses whatever holds focus in
     * the anchor's window, falling back to the content root.
     */
    open fun requestFocusOnView() {
        val anchor = target as View?
        if (anchor != null) {
            var view: View?
            if (!anchor.isInEditMode && !anchor.onCheckIsTextEditor()) {
                view = anchor.rootView.findFocus()
            } else {
                anchor.requestFocus()
                view = anchor
            }
            if (view == null) {
                view = anchor.rootView.findViewById(android.R.id.content)
            }
            // The keyboard task is posted only when the chosen view's window has focus; otherwise
            // the request is silently dropped.
            if (view != null && view.hasWindowFocus()) {
                // Posting runs the task later on the view's UI thread instead of inside this call.
                view.post(ShowKeyboardTask(view, 4.toByte()))
            }
        }
    }

    override fun execute(siteKey: String, action: String, request: ExecuteRequest, timeout: Long): FlowCall {
        val block = ExecuteBlock(this, siteKey, request, timeout, null)
        return FlowCall(31, block, null)
    }

    /**
     * Hands the parsed token to callback at once while it is still valid. Otherwise it posts the
     * refresh token to the token endpoint, built with the client's API key, and the reply is
     * parsed into a new TokenData for a refresh callback wrapping this adapter and callback.
     */
    fun requestToken(tokenJson: String, callback: TokenCallback) {
        // Empty JSON is rejected before any parsing.
        Checks.requireNotEmpty(tokenJson)
        val token = TokenData.parse(tokenJson)
        if (token.isValid()) {
            callback.onSuccess(token)
            return
        }
        val refreshToken = token.refreshToken
        val request = TokenRequest(refreshToken, 11.toByte())
        val client = target as AuthApiClient
        val refreshCallback = TokenRefreshCallback(this, callback)
        val endpoint: BaseEndpoint = client.tokenEndpoint as EndpointConfig
        RestCall.post(
            endpoint.buildUrl("/token", client.apiKey as String), request, refreshCallback, TokenData(),
            endpoint.dispatcher as CallbackDispatcher
        )
    }

    override fun mapAppSetIdError(task: Task<*>): Any? {
        // A task that failed with one of the status codes 43001, 43002, 43003 or 17 is retried
        // through the fallback client on its executor. Codes 43000 and 15 become failed tasks with
        // readable messages. Successful, cancelled and other failed tasks are returned unchanged.
        val client = target as AppSetIdClient?
        if (!task.isSuccessful && !(task as TaskImpl).canceled) {
            val exception = task.exception
            if (exception is StatusException) {
                val statusCode = exception.status.statusCode
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    // The fallback branch requires a non-null client; its result arrives through
                    // the new completion source's task.
                    val fallback = client!!.fallbackClient as AppSetIdFallback
                    val completion = CompletionSource()
                    (fallback.executor as ExecutorService).execute(AppSetIdTask(1.toByte(), fallback, completion, false))
                    return completion.task
                }
                if (statusCode == 43000) {
                    return TaskResults.failed(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                }
                if (statusCode == 15) {
                    return TaskResults.failed(Exception("The operation to get app set ID timed out. Please try again later."))
                }
            }
        }
        return task
    }

    /**
     * Copies a finished task into the wrapped future, checking cancellation first, then success
     * with its result, then failure with its exception.
     */
    override fun onComplete(task: Task<*>) {
        val future: FutureBase = target as TaskFuture
        if ((task as TaskImpl).canceled) {
            future.cancel(false)
            return
        }
        if (task.isSuccessful) {
            future.complete(task.result)
            return
        }
        val exception = task.exception
        if (exception != null) {
            future.completeExceptionally(exception)
            return
        }
        // Reached only when the task is neither cancelled nor successful and carries no exception.
        Errors.illegalState()
    }

    override fun onFailure(e: Exception) {
        // Only network failures reschedule the refresh; any other exception is ignored here.
        if (e is NetworkFailure) {
            val log = TokenRefresher.LOG
            log.debug("Failure to refresh token; scheduling refresh after failure")
            val refresher = (target as RefreshFailureHandler).refresher as TokenRefresher
            val current = refresher.delaySeconds.toInt()
            // the delay doubles from 30 up to 960 seconds; any other value starts over at 30
            refresher.delaySeconds =
                if (current != 30 && current != 60 && current != 120 && current != 240 && current != 480) {
                    if (current != 960) 30L else 960L
                } else {
                    refresher.delaySeconds shl 1
                }
            val currentTimeMillis = System.currentTimeMillis()
            // For example, a delay of 480 becomes 960, so the next refresh is due 960000 ms from
            // now; a later failure keeps it at 960.
            refresher.nextRefreshAt = refresher.delaySeconds * 1000L + currentTimeMillis
            log.debug(TextUtil.concat(refresher.nextRefreshAt, "Scheduling refresh for "))
            // The handler delay matches the time stored in nextRefreshAt, so both describe the
            // same moment.
            refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000L)
        }
    }

    /**
     * Posts the request to the identity endpoint's email link sign-in path with the client's API
     * key. The reply is parsed into EmailLinkResponse and handed to a callback wrapping this
     * adapter and callback.
     */
    fun sendEmailLink(request: EmailLinkRequest, callback: AuthCallback) {
        val emailLinkCallback = EmailLinkCallback(1.toByte(), this, callback)
        val client = target as AuthApiClient
        val endpoint: BaseEndpoint = client.identityEndpoint as EndpointConfig
        RestCall.post(
            endpoint.buildUrl("/emailLinkSignin", client.apiKey as String), request, emailLinkCallback,
            EmailLinkResponse(), endpoint.dispatcher as CallbackDispatcher
        )
    }

    /**
     * Any event, including null, fires the wrapped trigger.
     */
    override fun handle(event: EventData?) {
        (target as Trigger).fire()
    }

    /**
     * Fetches account info for the token's access token. The account callback carries the token,
     * user info, provider, new-user flag and credential, so both callbacks can be answered once
     * the lookup returns.
     */
    fun sendVerifyRequest(
        token: TokenData,
        providerId: String?,
        rawUserInfo: String?,
        isNewUser: Boolean?,
        credential: AuthCredentialData?,
        callback: AuthCallback,
        tokenCallback: TokenCallback
    ) {
        val accessToken = token.accessToken
        val request = AccessTokenRequest(accessToken, 9.toByte())
        val accountCallback =
            AccountInfoCallback(this, tokenCallback, rawUserInfo, providerId, isNewUser, credential, callback, token)
        (target as AuthApiClient).getAccountInfo(request, accountCallback)
    }

    /**
     * POSTs the serialized request with a protobuf content type and the request's client key
     * header, and returns the parsed response. Every failure leaves as a ClientCallException: an
     * error reply mapped by its error code, an unknown code as UNMAPPED_ERROR, an unreadable error
     * body as PARSE_FAILURE, and any other exception as REQUEST_FAILURE.
     */
    suspend fun postProto(url: String, request: RequestProto): ProtoResponse {
        val kind = ErrorKind.NETWORK
        try {
            val transport = target as HttpTransport
            val body = request.serialize()
            val clientKey = request.headerValue()
            val response = transport.execute(url, "POST", body, buildMap {
                put("Content-Type", "application/x-protobuffer")
                putAll(Collections.singletonMap("XGRCK", clientKey))
            }) as HttpResult
            // The inner try returns on success, so error only gets a value when parsing reported
            // an error response.
            val error: ClientCallException = try {
                return response.parseBody(ProtoResponse.defaultInstance()) as ProtoResponse
            } catch (e: ClientCallException) {
                // Other parse failures keep their own code and are rethrown unchanged.
                if (e.code != CallStatus.ERROR_RESPONSE) {
                    throw e
                }
                // the body carries an error message; map its code to a known exception
                try {
                    val errorCode = ErrorProto.parseFrom(response.body).errorCode()
                    ClientCallException.BY_ERROR_CODE.get(errorCode) as ClientCallException?
                        ?: ClientCallException(ErrorKind.INTERNAL, CallStatus.UNMAPPED_ERROR, null, null)
                } catch (parseError: Exception) {
                    ClientCallException(kind, CallStatus.PARSE_FAILURE, parseError.message, null)
                }
            }
            throw error
        } catch (e: ClientCallException) {
            // Rethrown as is, so the generic catch below does not rewrap it as a request failure.
            throw e
        } catch (e: Exception) {
            throw ClientCallException(kind, CallStatus.REQUEST_FAILURE, e.message, null)
        }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableEntryException::class
    )
    /**
     * Returns the AES key stored under a fixed alias in the Android key store. When no secret key
     * entry exists, it generates one for encryption and decryption (purposes 1 and 2 combined as
     * 3) with GCM and no padding, and the key store keeps it for the next call.
     */
    fun getSecretKey(): SecretKey {
        val keyStore = (target as LazyAction).value as KeyStore
        var entry: KeyStore.SecretKeyEntry? = null
        // An entry of another type under the alias counts as missing, so a new key is generated
        // for that alias.
        val storedEntry = keyStore.getEntry("recck", null)
        if (storedEntry is KeyStore.SecretKeyEntry) {
            entry = storedEntry
        }
        if (entry != null) {
            val secretKey = entry.secretKey
            if (secretKey != null) {
                return secretKey
            }
        }
        val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        keyGenerator.init(
            KeyGenParameterSpec.Builder("recck", 3).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").build()
        )
        return keyGenerator.generateKey()
    }

    /**
     * Writes a nested message as a length-delimited field: a tag with wire type 2, then the size
     * the schema computes, then the fields, which the schema writes through this adapter. The
     * prefix is only correct if serializedSize matches what writeTo emits.
     */
    @Throws(ProtoEncodeException::class)
    fun writeMessage(fieldNumber: Int, message: Any?, schema: ProtoSchema) {
        val stream = target as ScopedState
        val protoMessage = message as ProtoMessage
        stream.writeTag(fieldNumber, 2)
        stream.writeVarint32(protoMessage.serializedSize(schema))
        schema.writeTo(protoMessage, this)
    }

    /**
     * Uses the same framing for lite messages, through the stream's lite tag and varint writers.
     */
    @Throws(ProtoEncodeException::class)
    fun writeMessageLite(fieldNumber: Int, message: Any?, schema: LiteSchema) {
        val stream = target as ScopedState
        val liteMessage = message as LiteMessage
        stream.writeTagLite(fieldNumber, 2)
        stream.writeVarint32Lite(liteMessage.serializedSize(schema))
        schema.writeTo(liteMessage, this)
    }

    companion object {
        /**
         * Continues to account verification when the assertion needs no confirmation and has no
         * error message. Otherwise it reports a collision carrying the credential, email and
         * tenant, with status 17012 when confirmation is needed, or a status mapped from the error
         * message.
         */
        @JvmStatic
        fun completeTokenRequest(
            adapter: MultiRoleAdapter,
            response: AssertionResponse,
            callback: AuthCallback,
            tokenCallback: TokenCallback
        ) {
            if (!response.needConfirmation && TextUtils.isEmpty(response.errorMessage)) {
                // The token is rebuilt from the response's refresh token, access token and expiry,
                // with the type "Bearer".
                adapter.sendVerifyRequest(
                    TokenData(response.refreshToken, response.accessToken, response.expiresIn, "Bearer"),
                    response.providerId, response.rawUserInfo, response.isNewUser, response.toCredential(),
                    callback, tokenCallback
                )
                return
            }
            val credential = response.toCredential()
            val email = response.email
            val tenantId = response.tenantId
            val status = if (response.needConfirmation) {
                Status(17012, null, null, null)
            } else {
                StatusMapper.fromErrorMessage(response.errorMessage)
            }
            callback.reportCollision(CollisionResult(status, credential, email, tenantId))
        }
    }
}
