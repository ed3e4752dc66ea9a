// Stand-in for the Kotlin stdlib's internal Result.Failure (the boxed failure of a kotlin.Result): not
// reachable here. The callers wrap a caught throwable in it and test for it.
package unnamed;

import java.io.Serializable;

public final class xz6 implements Serializable {
    public final Throwable exception;

    public xz6(Throwable exception) {
        this.exception = exception;
    }
}
