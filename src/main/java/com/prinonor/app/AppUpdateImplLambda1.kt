package com.prinonor.app

import com.google.android.play.core.install.InstallState

class AppUpdateImplLambda1(val impl: AppUpdateImpl) {
    fun onStateUpdate(state: InstallState) {
        // 11: the update has been downloaded and can be installed
        if (state.installStatus() == 11) {
            // Applies the downloaded update, which restarts the app.
            impl.appUpdateManager.completeUpdate()
        }
    }
}
