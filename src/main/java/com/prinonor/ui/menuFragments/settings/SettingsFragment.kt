/*
 * Shows the settings screen: it fills the account row from the current local user, wires each
 * button to another screen, and runs premium checks on the IO dispatcher. Sign-in goes through the
 * injected Authentication cast to AuthenticationImpl. That object receives a result launcher
 * registered in onViewCreated and cleared in onDestroyView. When sign-in returns, userCallback
 * refreshes the row. If a user came back, it opens the account or import screen, chosen by
 * isAccount, which each sign-in entry point sets first. A ResumeDelegateImpl hook refreshes the
 * row and premium state again.
 */
package com.prinonor.ui.menuFragments.settings

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.prinonor.R
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.core.services.auth.Authentication
import com.prinonor.core.services.auth.User
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.databinding.BottomSettingsBinding
import com.prinonor.databinding.DialogAuthBinding
import com.prinonor.ui.base.delegates.ResumeDelegateImpl
import com.prinonor.ui.settingsActivity.account.AccActivity
import com.prinonor.ui.settingsActivity.auth.AuthenticationActivity
import com.prinonor.ui.settingsActivity.backup.BackupActivity
import com.prinonor.ui.settingsActivity.export.ImportActivity
import com.prinonor.ui.settingsActivity.language.LanguageActivity
import com.prinonor.ui.settingsActivity.more.MoreActivity
import com.prinonor.ui.settingsActivity.policy.PolicyActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class SettingsFragment : Fragment(R.layout.bottom_settings) {

    private val resumeDelegate = ResumeDelegateImpl()
    private val premiumChecker by inject<PremiumChecker>()
    private val authentication by inject<Authentication>()

    /**
     * Picks where userCallback goes after a successful sign-in: true opens AccActivity, false
     * opens ImportActivity. The account row sets it to true and the dialog button sets it to
     * false.
     */
    private var isAccount = true
    /**
     * Lazy because requireContext needs an attached fragment; once built, the same Intent is
     * reused for every later sign-in.
     */
    private val accActivity by lazy { Intent(requireContext(), AccActivity::class.java) }
    private val importActivity by lazy { Intent(requireContext(), ImportActivity::class.java) }

    /**
     * Passed to signIn; on a null user only the UI is reset and no screen opens.
     */
    private val userCallback: (User?) -> Unit = { user ->
        updateUi(user)
        if (user != null) {
            startActivity(if (isAccount) accActivity else importActivity)
        }
    }

    private val authDialog by lazy { Dialog(requireContext()) }
    private val binding by viewBinding(BottomSettingsBinding::bind)
    /**
     * Inflated from layoutInflater rather than bound to the fragment view, because it is the
     * content of the separate authDialog.
     */
    private val dialogAuthBinding by viewBinding { _: SettingsFragment ->
        DialogAuthBinding.inflate(layoutInflater)
    }

    /**
     * Clears the launcher registered for this view and dismisses the dialog so neither stays tied
     * to a view being torn down.
     */
    override fun onDestroyView() {
        (authentication as AuthenticationImpl).launcher = null
        authDialog.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before the observer is added so the hook exists when lifecycle events arrive; it
        // repeats the initial user fill and premium check.
        resumeDelegate.onNonFirstResume = {
            updateUi((authentication as AuthenticationImpl).localeUser)
            lifecycleScope.launch(Dispatchers.IO) { premiumChecker.checkPremium() }
        }
        lifecycle.addObserver(resumeDelegate)

        // The sign-in launcher has to be registered by the fragment before it is started
        val authenticationImpl = authentication as AuthenticationImpl
        authenticationImpl.launcher =
            registerForActivityResult(FirebaseAuthUIActivityResultContract()) { result ->
                authenticationImpl.onSignInResult(result)
            }

        lifecycleScope.launch(Dispatchers.IO) { premiumChecker.checkPremium() }

        // Does the same as updateUi for a signed-in user, but the signed-out branch only sets the
        // text and keeps the layout's avatar and name.
        if ((authentication as AuthenticationImpl).localeUser != null) {
            binding.accSettings.setText(R.string.settings_acc)
            binding.accName.text = (authentication as AuthenticationImpl).localeUser?.name
            (authentication as AuthenticationImpl).loadAvatar { uri ->
                try {
                    // Glide shows the placeholder while loading and the default avatar if the URI
                    // fails; exceptions during setup are printed and ignored.
                    Glide.with(binding.accImage)
                        .load(uri)
                        .error(R.drawable.empty_avatar)
                        .placeholder(R.drawable.empty_avatar)
                        .circleCrop()
                        .into(binding.accImage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            binding.accSettings.setText(R.string.settings_sign_in)
        }


        authDialog.setContentView(dialogAuthBinding.root)
        authDialog.setCancelable(true)
        authDialog.window?.setBackgroundDrawableResource(R.drawable.shape_rounded_transparent)
        // Clears isAccount before sign-in so a successful login continues to the import screen the
        // user asked for.
        dialogAuthBinding.authSignIn.setOnClickListener {
            isAccount = false
            authDialog.cancel()
            (authentication as AuthenticationImpl).signIn(requireActivity(), userCallback)
        }

        binding.settingsAppVersion.text = "v2.2.0(google-b183)"

        // Signed-in users open AccActivity directly; others start sign-in, and a successful result
        // opens AccActivity through userCallback.
        binding.accSettings.setOnClickListener {
            if ((authentication as AuthenticationImpl).localeUser != null) {
                startActivity(Intent(requireContext(), AccActivity::class.java))
            } else {
                isAccount = true
                (authentication as AuthenticationImpl).signIn(requireActivity(), userCallback)
            }
        }

        binding.settingsBtnBackup.setOnClickListener {
            startActivity(Intent(requireContext(), BackupActivity::class.java))
        }

        // Import needs an account; without one, the dialog offers sign-in instead of opening
        // ImportActivity.
        binding.settingsBtnImport.setOnClickListener {
            if ((authentication as AuthenticationImpl).localeUser != null) {
                startActivity(Intent(requireContext(), ImportActivity::class.java))
            } else {
                authDialog.show()
            }

        }
        binding.settingsBtnOther.setOnClickListener {
            startActivity(Intent(requireContext(), MoreActivity::class.java))
        }

        binding.settingsBtnAuth.setOnClickListener {
            startActivity(Intent(requireContext(), AuthenticationActivity::class.java))
        }

        binding.settingsBtnLang.setOnClickListener {
            startActivity(Intent(requireContext(), LanguageActivity::class.java))
        }

        binding.settingsBtnPolicy.setOnClickListener {
            startActivity(Intent(requireContext(), PolicyActivity::class.java))
        }
    }

    /**
     * Обновление отображения пользователя
     */
    fun updateUi(user: User?) {
        // Guards callbacks that can arrive after the view is gone, when binding can no longer be
        // used.
        if (view == null || viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (user != null) {
            binding.accSettings.setText(R.string.settings_acc)
            binding.accName.text = user.name
            (authentication as AuthenticationImpl).loadAvatar { uri ->
                try {
                    Glide.with(binding.accImage)
                        .load(uri)
                        .error(R.drawable.empty_avatar)
                        .placeholder(R.drawable.empty_avatar)
                        .circleCrop()
                        .into(binding.accImage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // For a signed-out user, resets the sign-in text, the default avatar and the default
            // name together.
            binding.accSettings.setText(R.string.settings_sign_in)
            Glide.with(binding.accImage)
                .load(R.drawable.empty_avatar)
                .circleCrop()
                .into(binding.accImage)
            binding.accName.text = getString(R.string.acc_name)
        }
    }
}
