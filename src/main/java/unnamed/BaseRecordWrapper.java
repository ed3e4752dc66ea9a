package unnamed;

public abstract class BaseRecordWrapper extends kotlin.jvm.internal.PropertyReference0 {
    /**
     * Passes all arguments unchanged to PropertyReference0.
     */
    public BaseRecordWrapper(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
