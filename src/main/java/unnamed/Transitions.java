/*
 * Builds one shared RequestBuilder from Interpolator.DEFAULT at class load.
 */
package unnamed;

public abstract class Transitions {
    public static final RequestBuilder defaultInterpolator;

    static {
        Interpolator i = Interpolator.DEFAULT;
        defaultInterpolator = new RequestBuilder(i, (byte) 0);
    }
}
