/*
 * Abstract holder of a FLAGS constant that its static block sets to 0.
 */
package unnamed;

public abstract class Platform
{
    public static final int FLAGS;

    static {
        FLAGS = 0;
        Platform.class.getClassLoader();
    }
}
