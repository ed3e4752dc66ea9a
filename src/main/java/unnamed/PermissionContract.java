/*
 * Adapts androidx's RequestMultiplePermissions contract so a launcher takes an array of permission
 * names and gets back a map from each name to whether it was granted. Every override hands the
 * call to the one instance held in contract, so building the intent, parsing the result and the
 * synchronous shortcut all behave as that contract does.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

/**
 * activity's result contracts under the name the callers use. The only kind asked for (4) is
 * RequestMultiplePermissions, which this hands on to.
 */
public final class PermissionContract extends ActivityResultContract<String[], Map<String, Boolean>> {
    public final ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();

    public PermissionContract(byte kind) {
    }

    @Override
    public Intent createIntent(Context context, String[] input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    /**
     * Lets the launcher answer without showing the system dialog when the contract can decide at
     * once, such as when every requested permission is already granted.
     */
    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        return contract.getSynchronousResult(context, input);
    }
}
