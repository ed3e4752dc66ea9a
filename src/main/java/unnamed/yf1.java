package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The default slot of NavigationBarItems.NavigationItemLayout (yf1.e). Its body is not in the files:
 * it shows nothing.
 */
public final class yf1 {
    public static final Function2 e = new Function2<Object, Object, Unit>() {
        @Override
        public Unit invoke(Object composer, Object changed) {
            return Unit.INSTANCE;
        }
    };

    private yf1() {
    }
}
