package unnamed;

/** Holds MainActivity's permission launcher, registered in onCreate and launched by startUp. */
public final class PermissionRequester {
    public final byte kind;
    public final boolean flag;
    public Object launcher;

    public PermissionRequester(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
