package unnamed;

/**
 * A failed kotlin.Result's value (Result.Failure: the exception it holds), as the callers build and test it
 * (instanceof) in place of a value.
 */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
