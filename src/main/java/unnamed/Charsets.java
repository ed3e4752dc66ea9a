/*
 * Holds one shared UTF-8 Charset constant for the rest of the package.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
