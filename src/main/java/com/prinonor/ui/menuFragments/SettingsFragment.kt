/*
 * Drives the settings tab of the bottom menu: it shows whether a user is signed in, their name,
 * avatar and premium badge, and opens one settings screen per button. Sign-in goes through the
 * injected Authorization, which uses authLauncher for the activity result and reports the user to
 * userCallback. Before each sign-in starts, the isAccount flag is set by whichever button began
 * it, and userCallback reads it to choose between the account screen and the import screen. Theme
 * colours are applied first in onViewCreated, and premium state arrives as a flow collected only
 * while the view is alive.
 */
package com.prinonor.ui.menuFragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.target.Target
import com.prinonor.R
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.core.services.auth.Authorization
import com.prinonor.core.services.auth.User
import com.prinonor.databinding.BottomSettingsBinding
import com.prinonor.databinding.DialogAuthBinding
import com.prinonor.ui.base.fragment.BaseFragment
import com.prinonor.ui.settingsActivity.AboutActivity
import com.prinonor.ui.settingsActivity.AccActivity
import com.prinonor.ui.settingsActivity.AuthorizationActivity
import com.prinonor.ui.settingsActivity.ImportActivity
import com.prinonor.ui.settingsActivity.LanguageActivity
import com.prinonor.ui.settingsActivity.MoreActivity
import com.prinonor.ui.settingsActivity.PolicyActivity
import com.prinonor.ui.settingsActivity.SaveActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject

class SettingsFragment : BaseFragment<BottomSettingsBinding>(R.layout.bottom_settings) {

    /**
     * Koin supplies this on first use; it holds the stored user (localeUser) and performs sign-in
     * and avatar loading.
     */
    private val authorization: Authorization by inject()

    // Whether a successful sign-in opens the account screen (true) or the import screen (false)
    private var isAccount: Boolean = true

    /**
     * Lazy because requireContext() throws before the fragment is attached; the Intent is built
     * once and reused on every successful sign-in.
     */
    private val accActivity: Intent by lazy {
        Intent(requireContext(), AccActivity::class.java)
    }

    private val importActivity: Intent by lazy {
        Intent(requireContext(), ImportActivity::class.java)
    }

    /**
     * Created on first access in onViewCreated with the fragment context, then reused;
     * onDestroyView dismisses it.
     */
    private val authDialog by lazy { Dialog(requireContext()) }

    /**
     * Registered as a field initializer so it runs during construction, which AndroidX requires
     * before the fragment is created; the result goes straight to authorization.onAuthResult.
     */
    private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        authorization::onAuthResult
    )

    /**
     * A null user only resets the UI to the signed-out state and opens nothing. A non-null user
     * also opens a screen: for example, Import tapped while signed out shows the dialog, its
     * button sets isAccount to false, and success opens ImportActivity.
     */
    private val userCallback: (User?) -> Unit = {
        updateUi(it)
        if (it != null) {
            startActivity(if (isAccount) accActivity else importActivity)
        }
    }

    override val binding: BottomSettingsBinding by viewBinding(BottomSettingsBinding::bind)

    /**
     * Inflated from layoutInflater rather than bound to the fragment's view, because its root
     * becomes the content of authDialog.
     */
    private val dialogAuthBinding: DialogAuthBinding by viewBinding<SettingsFragment, DialogAuthBinding> {
        DialogAuthBinding.inflate(layoutInflater)
    }

    /**
     * Re-reads the stored user and re-queries premium on each call, so changes made on another
     * screen show up here.
     */
    override fun onNonFirstResume() {
        updateUi(authorization.localeUser)
        checkPremium()
    }

    /**
     * Dismissed before super so the dialog window does not stay open after the view is destroyed.
     */
    override fun onDestroyView() {
        authDialog.dismiss()
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View) {
        setTheme()
        with(binding) {
            // flowWithLifecycle pauses collection below STARTED, and launchIn on the view's scope
            // cancels it when the view is destroyed; checkPremium then asks for the current value.
            premiumChecker.isPremium
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::premium)
                .launchIn(viewLifecycleOwner.lifecycleScope)
            checkPremium()

            // Matches the signed-in branch of updateUi; the signed-out branch only changes the
            // label and keeps the layout's default name and avatar.
            if (authorization.localeUser != null) {
                accSettings.setText(R.string.settings_acc)
                accName.text = authorization.localeUser?.name
                loadAvatar()
            } else {
                accSettings.setText(R.string.settings_sign_in)
            }

            with(dialogAuthBinding) {
                authDialog.setContentView(rootView)
                authDialog.setCancelable(true)
                authDialog.window?.setBackgroundDrawableResource(R.drawable.shape_rounded_transparent)
                // When colorDialog is null the background is set to null.
                dialogAuth.background = themeHelper.colorDialog?.let { ColorDrawable(it.defaultColor) }
                authDesc.setTextColor(themeHelper.colorText)
                val colorBtn = themeHelper.colorBars
                authSignIn.backgroundTintList = colorBtn
                authSignIn.setTextColor(themeHelper.colorText)
                // Cancels the dialog before sign-in starts, and sets isAccount to false so a
                // successful sign-in lands on the import screen.
                authSignIn.setOnClickListener {
                    isAccount = false
                    authDialog.cancel()
                    authorization.signIn(requireActivity(), authLauncher, userCallback)
                }
            }

            // The version label is a fixed string, not read from the installed package.
            settingsAppVersion.text = "v2.0.5(google-b126)"

            // A signed-in user goes straight to the account screen; otherwise sign-in starts with
            // isAccount set to true so success also ends there.
            accSettings.setOnClickListener {
                if (authorization.localeUser != null) {
                    startActivity(Intent(requireContext(), AccActivity::class.java))
                } else {
                    isAccount = true
                    authorization.signIn(requireActivity(), authLauncher, userCallback)
                }
            }

            settingsBtnBackup.setOnClickListener {
                startActivity(Intent(requireContext(), SaveActivity::class.java))
            }

            // Import needs a user; when signed out it shows the explanatory dialog instead of
            // starting sign-in directly.
            settingsBtnImport.setOnClickListener {
                if (authorization.localeUser != null) {
                    startActivity(Intent(requireContext(), ImportActivity::class.java))
                } else {
                    authDialog.show()
                }
            }


            settingsBtnOther.setOnClickListener {
                startActivity(Intent(requireContext(), MoreActivity::class.java))
            }

            settingsBtnAuth.setOnClickListener {
                startActivity(Intent(requireContext(), AuthorizationActivity::class.java))
            }


            settingsBtnLang.setOnClickListener {
                startActivity(Intent(requireContext(), LanguageActivity::class.java))
            }


            settingsBtnPolicy.setOnClickListener {
                startActivity(Intent(requireContext(), PolicyActivity::class.java))
            }

            settingsBtnAbout.setOnClickListener {
                startActivity(Intent(requireContext(), AboutActivity::class.java))
            }
        }
    }

    // Shows the premium badge next to the account name
    private fun premium(isPremium: Boolean) {
        // Uses the end (right) drawable slot; 0 removes the badge.
        binding.accName.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (isPremium) R.drawable.ic_acc_premium else 0,
            0
        )
    }

    /**
     * Every button gets the same three colours, so a new button added to the layout needs its own
     * block here.
     */
    override fun setTheme() {
        with(binding) {
            appbarSettings.backgroundTintList = themeHelper.colorBars
            settingsTitle.setTextColor(themeHelper.colorText)
            version.setTextColor(themeHelper.colorText)
            accName.setTextColor(themeHelper.colorText)
            accSettings.backgroundTintList = themeHelper.colorBack
            with(settingsBtnBackup) {
                backgroundTintList = themeHelper.colorBack
                setTextColor(themeHelper.colorText)
                iconTint = themeHelper.colorText
            }
            with(settingsBtnImport) {
                backgroundTintList = themeHelper.colorBack
                setTextColor(themeHelper.colorText)
                iconTint = themeHelper.colorText
            }
            with(settingsBtnOther) {
                backgroundTintList = themeHelper.colorBack
                setTextColor(themeHelper.colorText)
                iconTint = themeHelper.colorText
            }
            with(settingsBtnAuth) {
                backgroundTintList = themeHelper.colorBack
                setTextColor(themeHelper.colorText)
                iconTint = themeHelper.colorText
            }
            with(settingsBtnLang) {
                backgroundTintList = themeHelper.colorBack
                setTextColor(themeHelper.colorText)
                iconTint = themeHelper.colorText
            }
            with(settingsBtnPolicy) {
                backgroundTintList = themeHelper.colorBack
                setTextColor(themeHelper.colorText)
                iconTint = themeHelper.colorText
            }
            with(settingsBtnAbout) {
                backgroundTintList = themeHelper.colorBack
                setTextColor(themeHelper.colorText)
                iconTint = themeHelper.colorText
            }
        }
    }

    /**
     * Public, and called from userCallback, which can fire after the view is gone. The view null
     * check must come first because viewLifecycleOwner throws without a view, and
     * isAtLeast(INITIALIZED) is false only once the view lifecycle is DESTROYED.
     */
    fun updateUi(user: User?) {
        if (view == null || !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return
        with(binding) {
            if (user != null) {
                accSettings.setText(R.string.settings_acc)
                accName.text = user.name
                loadAvatar()
            } else {
                // Signing out resets the avatar to the placeholder drawable and the name to the
                // default string.
                accSettings.setText(R.string.settings_sign_in)
                GlideApp.with(accImage)
                    .load(R.drawable.empty_avatar)
                    .override(Target.SIZE_ORIGINAL)
                    .circleCrop()
                    .into(accImage)
                accName.text = getString(R.string.acc_name)
            }
        }
    }

    /**
     * The avatar URI arrives in a callback, possibly late. Any exception thrown while reading
     * binding or starting the load is caught and printed, and a failed load shows the empty
     * avatar.
     */
    private fun loadAvatar() {
        authorization.loadAvatar { avatarUri ->
            try {
                val accImage = binding.accImage
                GlideApp.with(accImage)
                    .load(avatarUri)
                    .override(Target.SIZE_ORIGINAL)
                    .error(R.drawable.empty_avatar)
                    .placeholder(R.drawable.empty_avatar)
                    .circleCrop()
                    .into(accImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
