/*
 * Runs the account settings screen: it shows the signed-in user's avatar, email and name, and lets
 * the user edit the nickname and avatar, save them, buy premium, sign out or open a popup menu.
 * Pending edits live in avatarUri and accountName, which the image picker and
 * AccActivityTextWatcher fill in. Both also write isChange, and that flow shows or hides the save
 * button. Saving passes both pending values to uploadUserData and clears isChange in its callback.
 * A separate premium flow shows an icon beside the name, and the premium dialog starts the billing
 * flow.
 */
package com.prinonor.ui.settingsActivity

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.prinonor.R
import com.prinonor.auth.AuthorizationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.core.services.auth.Authorization
import com.prinonor.databinding.DialogPremiumBinding
import com.prinonor.databinding.SettingAccBinding
import com.prinonor.ui.base.activity.BaseActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject

class AccActivity : BaseActivity(R.layout.setting_acc) {

    /**
     * Every use casts this to AuthorizationImpl, so the injected binding must be that class or the
     * screen throws ClassCastException.
     */
    val authorization: Authorization by inject()

    val binding by viewBinding(SettingAccBinding::bind)

    private val imageType = "image/*"
    /**
     * Pending edits shared with AccActivityTextWatcher. A null value means that field has not
     * changed and is passed to uploadUserData as null.
     */
    var avatarUri: Uri? = null
    var accountName: String? = null
    /**
     * True while there are unsaved edits; onCreate collects it to toggle the save button.
     */
    val isChange = MutableStateFlow(false)

    /**
     * Built on first use, which is inside onCreate, and anchored to the popupAcc button.
     */
    private val popupMenu: PopupMenu by lazy {
        PopupMenu(
            themeHelper.popupContext,
            binding.popupAcc
        )
    }

    private val dialogPremiumBinding by viewBinding { _: AccActivity ->
        DialogPremiumBinding.inflate(layoutInflater)
    }

    private val premiumDialog by lazy { Dialog(this) }

    /**
     * onCreate also calls checkPremium, so this repeats the check when the activity is resumed
     * again.
     */
    override fun onNonFirstResume() {
        checkPremium()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // flowWithLifecycle collects only while the lifecycle is at least STARTED, so view updates
        // pause in the background.
        isChange.flowWithLifecycle(lifecycle).onEach { isTrue ->
            binding.accSave.isVisible = isTrue
        }.launchIn(lifecycleScope)

        (premiumChecker as PremiumCheckerImpl).isPremium.flowWithLifecycle(lifecycle)
            .onEach {
                // The premium icon goes in the end drawable slot; 0 leaves that slot empty.
                binding.accNameSet.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (it) R.drawable.ic_acc_premium else 0,
                    0
                )
            }.launchIn(lifecycleScope)

        checkPremium()

        val user = authorization as AuthorizationImpl
        // Profile fields, the avatar load and the nickname watcher are set up only for a signed-in
        // local user. Without one, only the image picker can set isChange.
        if (user.localeUser != null) {
            user.loadAvatar { uri: Uri ->
                try {
                    // Glide errors are printed here and do not reach the caller of loadAvatar.
                    val accImageSet = binding.accImageSet
                    GlideApp.with(accImageSet)
                        .load(uri)
                        .error(R.drawable.empty_avatar)
                        .placeholder(R.drawable.empty_avatar)
                        .transform(CircleCrop())
                        .into(accImageSet)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The nickname editor is seeded with the same name as accNameSet, and the text watcher
            // compares against that label.
            binding.email.text = (authorization as AuthorizationImpl).localeUser?.email
            val name = (authorization as AuthorizationImpl).localeUser?.name
            binding.accNameSet.text = name
            val nick = (authorization as AuthorizationImpl).localeUser?.name
            binding.nickname.setText(nick)

            // The watcher is added after setText, so filling in the initial name does not mark the
            // screen as changed.
            binding.nickname.addTextChangedListener(
                AccActivityTextWatcher(
                    this,
                    binding
                )
            )
        }

        popupMenu.apply {
            inflate(R.menu.popup_menu_acc)
            setOnMenuItemClickListener(
                AccActivityMenuItemListener(
                    this@AccActivity
                )
            )
        }

        premiumDialog.apply {
            setCancelable(true)
            setContentView(dialogPremiumBinding.root)

            window?.setBackgroundDrawableResource(R.drawable.shape_rounded_transparent)

            dialogPremiumBinding.premium.background = themeHelper.colorDialog?.defaultColor?.let {
                ColorDrawable(
                    it
                )
            }

            dialogPremiumBinding.premiumTitle.setTextColor(themeHelper.colorText)

            // The purchase uses the product id "premium.subscribe", and the dialog closes as soon
            // as the flow is launched.
            dialogPremiumBinding.accPremiumBuy.setOnClickListener {
                (premiumChecker as PremiumCheckerImpl).billingHelper.launchBillingFlow(
                    this@AccActivity,
                    "premium.subscribe"
                )
                premiumDialog.cancel()
            }
            dialogPremiumBinding.accPremiumClose.setOnClickListener { premiumDialog.cancel() }
        }

        binding.apply {
            imageHolderSet.setOnClickListener {
                getContent.launch(imageType)
            }
            backAcc.setOnClickListener {
                finish()
            }
            popupAcc.setOnClickListener {
                popupMenu.show()
            }

            // Signs out remotely, drops the cached user, then closes the screen.
            signOutBtn.setOnClickListener {
                val authorizationImpl = authorization as AuthorizationImpl
                authorizationImpl.authInstance.signOut()
                authorizationImpl.localeUser = null

                finish()
            }
            accSave.setOnClickListener {
                // A null accountName means the name is unchanged, and a null avatarUri means no
                // image was picked. The callback hides the save button again.
                user.uploadUserData(accountName, avatarUri) {
                    this@AccActivity.isChange.value = false
                }
            }
            // Availability is read once here, so the button does not follow later changes.
            accPremium.isVisible = (premiumChecker as PremiumCheckerImpl).isAvailable
            accPremium.setOnClickListener {
                premiumDialog.show()
            }
        }
    }

    override fun chooseTheme() {
        super.chooseTheme()
        binding.apply {
            // toDrawable turns the colour Int into a ColorDrawable; a missing theme colour leaves
            // the background null.
            acc.background = themeHelper.colorBack?.defaultColor?.toDrawable()
            toolbarAcc.background = themeHelper.colorBars?.defaultColor?.toDrawable()
            backAcc.imageTintList = themeHelper.colorImageButton
            accTitle.setTextColor(themeHelper.colorText)
            accNameSet.setTextColor(themeHelper.colorText)
            popupAcc.imageTintList = themeHelper.colorImageButton
            signOutBtn.backgroundTintList = themeHelper.colorBack
            email.setTextColor(themeHelper.colorText)
            nickname.setTextColor(themeHelper.colorText)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val getContent =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            isChange.value = true
            // A null uri means the picker was dismissed, and the avatar stays as it was.
            if (uri != null) {
                avatarUri = uri
                binding.accImageSet.setImageURI(uri)
            }
        }
}
