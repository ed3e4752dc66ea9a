package unnamed;

import androidx.compose.runtime.saveable.SaverScope;

/** compose-runtime-saveable's SaverScope (the first argument of a Saver's save) under the name the callers use. */
public interface h57 extends SaverScope {
}
