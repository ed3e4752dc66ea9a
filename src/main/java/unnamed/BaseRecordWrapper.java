package unnamed;

public abstract class BaseRecordWrapper extends ReferenceBase {
    /**
     * Passes all arguments unchanged to ReferenceBase.
     */
    public BaseRecordWrapper(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
