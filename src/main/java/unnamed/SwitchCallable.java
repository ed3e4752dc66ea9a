/*
 * A supplier that, each time it is invoked, runs one of ComponentFactory's static initializers on
 * the stored factory. The initializer is chosen by the kind byte fixed at construction.
 */
package unnamed;

import yads.ComponentFactory;

public final class SwitchCallable implements Supplier {

    /**
     * Kinds 0 through 16 map in order to initFirst through initSeventeenth. Any other value,
     * including negative bytes, goes to initRemaining.
     */
    public final byte kind;

    public final ComponentFactory arg;

    public SwitchCallable(ComponentFactory source, byte kind) {
        this.kind = kind;
        this.arg = source;
    }

    // Dispatches to the initializer selected by kind.
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ComponentFactory arg = this.arg;
        // Nothing is cached, so every call runs the chosen initializer again and returns its
        // result directly. For example, kind 9 calls initTenth.
        switch (kind) {
            case 0:
                return ComponentFactory.initFirst(arg);
            case 1:
                return ComponentFactory.initSecond(arg);
            case 2:
                return ComponentFactory.initThird(arg);
            case 3:
                return ComponentFactory.initFourth(arg);
            case 4:
                return ComponentFactory.initFifth(arg);
            case 5:
                return ComponentFactory.initSixth(arg);
            case 6:
                return ComponentFactory.initSeventh(arg);
            case 7:
                return ComponentFactory.initEighth(arg);
            case 8:
                return ComponentFactory.initNinth(arg);
            case 9:
                return ComponentFactory.initTenth(arg);
            case 10:
                return ComponentFactory.initEleventh(arg);
            case 11:
                return ComponentFactory.initTwelfth(arg);
            case 12:
                return ComponentFactory.initThirteenth(arg);
            case 13:
                return ComponentFactory.initFourteenth(arg);
            case 14:
                return ComponentFactory.initFifteenth(arg);
            case 15:
                return ComponentFactory.initSixteenth(arg);
            case 16:
                return ComponentFactory.initSeventeenth(arg);
        }
        return ComponentFactory.initRemaining(arg);
    }
}
