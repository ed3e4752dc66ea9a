package unnamed;

public final class EmptySource implements at7 {
    @Override
    public final long E(ao0 sink, long byteCount) {
        return -1L;
    }

    @Override
    public final void close() {
    }

    @Override
    public final tm8 l() {
        return tm8.d;
    }
}
