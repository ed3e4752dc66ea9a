/*
 * Builds the shared three-element DEFAULT_ITEMS array once at class load, passing each element
 * with its index to validateElement before wrapping them in a ConstantArray.
 */
package unnamed;

public abstract class ConstantArrayHolder {
    public static final ConstantArray DEFAULT_ITEMS;

    static {
        Object[] items = {ConstantTypes.PRIMARY, ConstantTypes.SECONDARY, ConstantTypes.TERTIARY};
        for (int i = 0; i < 3; i++) {
            int flag = ArrayConfig.flag;
            ComposeUpdater.validateElement(i, items[i]);
        }
        int flag = ArrayConfig.flag;
        DEFAULT_ITEMS = new ConstantArray(3, items);
    }
}
