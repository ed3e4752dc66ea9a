package unnamed;

import java.util.HashMap;

/**
 * InsetsEntry per InsetsKey.
 */
public final class InsetsTable extends HashMap {
}
