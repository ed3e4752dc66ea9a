/*
 * Each static initializer ignores the factory it is given, so a null factory is accepted too, and
 * every call returns null.
 */
package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.ComponentFactory, the SDK's lazily built components):
 * not served here. unnamed.SwitchCallable calls its eighteen static initializers; the SDK's components are not
 * here, so each gives null.
 */
public class ComponentFactory {
    public static Object initFirst(ComponentFactory factory) {
        return null;
    }

    public static Object initSecond(ComponentFactory factory) {
        return null;
    }

    public static Object initThird(ComponentFactory factory) {
        return null;
    }

    public static Object initFourth(ComponentFactory factory) {
        return null;
    }

    public static Object initFifth(ComponentFactory factory) {
        return null;
    }

    public static Object initSixth(ComponentFactory factory) {
        return null;
    }

    public static Object initSeventh(ComponentFactory factory) {
        return null;
    }

    public static Object initEighth(ComponentFactory factory) {
        return null;
    }

    public static Object initNinth(ComponentFactory factory) {
        return null;
    }

    public static Object initTenth(ComponentFactory factory) {
        return null;
    }

    public static Object initEleventh(ComponentFactory factory) {
        return null;
    }

    public static Object initTwelfth(ComponentFactory factory) {
        return null;
    }

    public static Object initThirteenth(ComponentFactory factory) {
        return null;
    }

    public static Object initFourteenth(ComponentFactory factory) {
        return null;
    }

    public static Object initFifteenth(ComponentFactory factory) {
        return null;
    }

    public static Object initSixteenth(ComponentFactory factory) {
        return null;
    }

    public static Object initSeventeenth(ComponentFactory factory) {
        return null;
    }

    public static Object initRemaining(ComponentFactory factory) {
        return null;
    }
}
