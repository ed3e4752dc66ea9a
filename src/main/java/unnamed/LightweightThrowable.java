package unnamed;

public final class LightweightThrowable extends Throwable {
    public final byte kind;

    public LightweightThrowable(String str, byte kind) {
        super(str);
        this.kind = kind;
        // The superclass constructor ran before kind was set, so capture the trace again now.
        fillInStackTrace();
    }

    @Override
    public final Throwable fillInStackTrace() {
        // While super(str) runs, kind is still 0, so that first call always skips capture.
        switch (kind) {
            case 0:
            case 1:
            case 3:
                // These kinds carry no stack trace.
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
