/*
 * Binder interface for a callback that receives its result as a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface IResultCallback extends IInterface {
    void onResult(Bundle bundle);
}
