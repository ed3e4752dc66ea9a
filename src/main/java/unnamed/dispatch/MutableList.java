package unnamed.dispatch;

import java.util.List;

/**
 * The back stack ActionDispatcher kind 7 pops (a mutable list; kotlin.collections.MutableList is Kotlin's
 * default import, so this name may not stand in unnamed/).
 */
public interface MutableList extends List {
}
