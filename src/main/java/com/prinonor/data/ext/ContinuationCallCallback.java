/*
 * Bridges an OkHttp Call to a cancellable coroutine continuation. onResponse resumes the
 * continuation with the Response, onFailure resumes it with the IOException as a failure, and
 * invoke cancels the HTTP call when given a cause. The two variants differ in how they treat a
 * continuation that is no longer active and in how they handle an error thrown while cancelling.
 */
package com.prinonor.data.ext;

import java.io.IOException;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public final class ContinuationCallCallback implements Callback, Function1 {

    // Variant 0 checks that the continuation is still active before resuming it; the other variant does not.
    public final int variant;
    public final Call call;
    public final CancellableContinuationImpl continuation;

    public ContinuationCallCallback(Call call, CancellableContinuationImpl continuation, int variant) {
        this.variant = variant;
        this.call = call;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Call call = this.call;
        switch (variant) {
            case 0:
                // Variant 0 cancels through RealCall. If cancelling throws, it attaches that error
                // to the given cause as a suppressed exception so the error is kept. With a null
                // cause the error is dropped.
                Throwable cause = (Throwable) obj;
                Unit unit = Unit.INSTANCE;
                Object result;
                try {
                    ((RealCall) call).cancel();
                    result = unit;
                } catch (Throwable cancelError) {
                    result = ResultKt.createFailure(cancelError);
                }
                Throwable cancelFailure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (cancelFailure != null && cause != null) {
                    ExceptionsKt.addSuppressed(cause, cancelFailure);
                }
                return unit;
            default:
                // The other variant cancels through the Call interface and discards any error from
                // cancelling.
                try {
                    call.cancel();
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        int variant = this.variant;
        CancellableContinuationImpl continuation = this.continuation;
        switch (variant) {
            case 0:
                // A failure on a cancelled call, or one that arrives after the continuation has
                // finished, is dropped rather than resumed.
                if (call.isCanceled() || !continuation.isActive()) {
                    return;
                }
                continuation.resumeWith(ResultKt.createFailure(iOException));
                return;
            default:
                if (call.isCanceled()) {
                    return;
                }
                continuation.resumeWith(ResultKt.createFailure(iOException));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int variant = this.variant;
        CancellableContinuationImpl continuation = this.continuation;
        switch (variant) {
            case 0:
                if (continuation.isActive()) {
                    // The Response itself is passed as the successful result value.
                    continuation.resumeWith(response);
                    return;
                }
                // Resumption is skipped here, so the response is closed to release its body.
                response.close();
                return;
            default:
                continuation.resumeWith(response);
                // This variant resumes first and closes the response afterwards, but only if the
                // continuation turned out to be cancelled.
                if (continuation.isCancelled()) {
                    response.close();
                }
                return;
        }
    }
}
