package unnamed;

/**
 * An item that carries a Play services int code (IntValues.of keeps the first item's code). Which items
 * these are is in no file; the code is the only member the files read.
 */
public abstract class CodedItem {
    public final int code;

    protected CodedItem(int code) {
        this.code = code;
    }
}
