package unnamed;

/**
 * A held value: a coroutine result wrapped by SuspendContinuation5, or a slot filled later
 * (MultiPurposeHolder). LambdaHandler kind 18 compares two held values.
 */
public final class ResultHolder {
    public Object value;

    public ResultHolder() {
    }

    public ResultHolder(Object value) {
        this.value = value;
    }
}
