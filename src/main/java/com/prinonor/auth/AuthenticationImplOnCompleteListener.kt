/*
 * Runs when the sign-out started by AuthenticationImpl.signIn finishes, without checking whether
 * it succeeded. It builds FirebaseUI flow parameters from the impl's provider list and launches
 * the kickoff activity through impl.launcher. Along the way it rejects a guest-only setup and
 * duplicate providers, treats the first provider as the default, and adds a password provider when
 * the checked list is empty.
 */
package com.prinonor.auth

import android.os.Bundle
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.AuthUI.IdpConfig
import com.firebase.ui.auth.KickoffActivity
import com.firebase.ui.auth.data.model.FlowParameters
import com.firebase.ui.auth.ui.HelperActivityBase
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.prinonor.R

class AuthenticationImplOnCompleteListener(val impl: AuthenticationImpl) : OnCompleteListener<Void> {
    override fun onComplete(it: Task<Void>) {
        val authinst = impl.authInstance
        val mApp = authinst.mApp
        val list = ArrayList<IdpConfig>()
        val providers = impl.providers
        checkNotNull(providers) { "idpConfigs cannot be null" }
        // A list holding only the anonymous provider throws here, inside the task callback.
        if (providers.size == 1 && providers[0].mProviderId == "anonymous") {
            throw IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.")
        }
        list.clear()

        for (config in providers) {
            // The duplicate check depends on IdpConfig equality, and a repeated config throws with
            // its provider id in the message.
            if (list.contains(config)) {
                throw IllegalArgumentException(java.lang.StringBuilder().append("Each provider can only be set once. ").append(config.mProviderId).append(" was set twice.").toString())
            }
            list.add(config)
        }
        // first() throws on an empty list, so providers must hold at least one config by this
        // point.
        val idpConfig = providers.first()
            if (idpConfig != null && !list.contains(idpConfig)) {
                throw IllegalStateException("Default provider not in available providers list.")
            }
        if (list.isEmpty()) {
            val bundle = Bundle()
            val idpConfigList = list
            val providerId = "password"
            if (AuthUI.SUPPORTED_PROVIDERS.contains("password") || AuthUI.SUPPORTED_OAUTH_PROVIDERS.contains("password")) {
                idpConfigList.add(IdpConfig(bundle, providerId))
            } else {
                throw IllegalArgumentException(java.lang.StringBuilder().append("Unknown provider: ").append(providerId).toString())
            }
        }
        val applicationContext = mApp.applicationContext
        val flowParameters =
            FlowParameters(
                mApp.name, list, idpConfig, R.style.FirebaseUI_DefaultMaterialTheme, -1, null, null, true, false, false, false, null, null, null)
        // Nothing is launched when impl.launcher is null, and the activity result arrives through
        // the callback registered with that launcher.
        impl.launcher?.launch(HelperActivityBase.createBaseIntent(applicationContext, KickoffActivity::class.java, flowParameters))
    }
}
