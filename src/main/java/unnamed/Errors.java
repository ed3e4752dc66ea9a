package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlinx.serialization.UnknownFieldException;

/**
 * The throwing helpers of Kotlin and kotlinx.serialization (ResultKt.throwOnFailure,
 * NoWhenBranchMatchedException, IllegalStateException, UnknownFieldException) under the names the
 * callers use. Each call returns normally only where the Kotlin original does.
 */
public final class Errors {
    private Errors() {
    }

    public static void check(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState() {
        throw new IllegalStateException();
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Reports a fault that the caller goes on past (SearchResultLoader's missing repository): logged. */
    public static void report(String message) {
        android.util.Log.e("Errors", message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    // s8d: xz9's name for it ("Null pendingIntent": a required value that is null)
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatchedException() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noMatchingBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }

    // account: ScreenViewModel's and CoroutineTaskRunner's name for it.
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    public static void throwUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    // explore2: the name FilterPanel uses (NoWhenBranchMatchedException)
    public static void i() {
        throw new NoWhenBranchMatchedException();
    }
}
