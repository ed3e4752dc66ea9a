package unnamed;

/**
 * A one-value wrapper (DefaultValueFactory kind 2 wraps DefaultClock, OperationDispatcher kind 10 a
 * ByteArraySink; BranchingLambda only passes one on). No file reads anything back from it and its
 * members are in no file: it keeps the value it is given, nothing more.
 */
public final class Wrapper {
    public final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }
}
