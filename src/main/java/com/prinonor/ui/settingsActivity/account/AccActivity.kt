/*
 * Account settings screen for the signed-in user: it shows their avatar, email and name, lets them
 * edit the name or pick a new avatar and save both through Authentication.saveChanges, and offers
 * account deletion, sign-out and a premium purchase bottom sheet. The isChange flow drives the
 * Save button: the text watcher and photo picker set it, and the setName callback clears it.
 * Premium state comes from PremiumChecker's flows; it is checked at creation and again on each
 * later resume. Collection goes through flowWithLifecycle, so UI updates are applied only while
 * the activity is at least started. Several paths cast authentication to AuthenticationImpl to
 * reach localeUser and firebaseInstance.
 */
package com.prinonor.ui.settingsActivity.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.math.IntMath
import com.prinonor.R
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.core.services.auth.Authentication
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.DialogPremiumBinding
import com.prinonor.databinding.SettingAccBinding
import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import com.prinonor.ui.base.delegates.ResumeDelegateImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import com.prinonor.core.ext.getBottomSheetHeight

class AccActivity : AppCompatActivity(R.layout.setting_acc) {

    private val binding by viewBinding(SettingAccBinding::bind)
    private val languageDelegate = LanguageDelegateImpl()
    private val resumeDelegate = ResumeDelegateImpl()

    private val sharedPrefHelper: SharedPrefHelper by inject()
    private val premiumChecker: PremiumChecker by inject()
    private val authentication: Authentication by inject()

    /**
     * Holds the typed name only while it differs from the displayed saved name. Null means no name
     * change, so saveChanges gets null; it is reset to null once a name is saved.
     */
    var accountName: String? = null
    /**
     * Set only by the photo picker; while non-null, the text watcher keeps isChange true even if
     * the name is typed back to the saved one.
     */
    var avatarUri: Uri? = null
    private val popupMenu by lazy { PopupMenu(this, binding.popupAcc) }

    /**
     * Starts false, so Save begins disabled with the disabled tint.
     */
    private val isChange = MutableStateFlow(false)

    private val premiumDialog by lazy { BottomSheetDialog(this) }

    /**
     * The language context must be in place before super so that every resource lookup in this
     * activity uses the chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        val newContext = languageDelegate.getLanguageContext(newBase)
        super.attachBaseContext(newContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        languageDelegate.observeLanguage(this, this@AccActivity)

        // The first resume is skipped because onCreate already checks. Later resumes, such as
        // returning from the payment page this screen opens, check premium again off the main
        // thread.
        resumeDelegate.onNonFirstResume = { lifecycleScope.launch(Dispatchers.IO) { premiumChecker.checkPremium() } }
        lifecycle.addObserver(resumeDelegate)

        isChange
            .flowWithLifecycle(lifecycle)
            .onEach { changed ->
                binding.accSave.isEnabled = changed
                binding.accSave.backgroundTintList = if (changed) enabledColor else disabledColor
            }
            .launchIn(lifecycleScope)

        premiumChecker.isPremium
            .flowWithLifecycle(lifecycle)
            .onEach(::premium)
            .launchIn(lifecycleScope)

        // The premium button stays clickable only while no expiry date is known.
        premiumChecker.expiredDate
            .flowWithLifecycle(lifecycle)
            .onEach { expiredDate -> binding.accPremium.isEnabled = expiredDate == null }
            .launchIn(lifecycleScope)

        lifecycleScope.launch(Dispatchers.IO) { premiumChecker.checkPremium() }

        (authentication as AuthenticationImpl).localeUser?.let { localeUser ->
            authentication.loadAvatar { avatar ->
                try {
                    // Any exception while starting the load is printed, and the view keeps its
                    // placeholder or previous image.
                    GlideApp.with(binding.accImageSet)
                        .load(avatar)
                        .error(R.drawable.empty_avatar)
                        .placeholder(R.drawable.empty_avatar)
                        .transform(CenterInside(), CircleCrop())
                        .into(binding.accImageSet)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // This block runs only when a cached user exists. Otherwise no text watcher is
            // attached, and Save can be enabled only by picking a photo.
            binding.email.text = localeUser.email

            binding.accNameSet.text = localeUser.name
            // The field is filled before the watcher is added, so this initial text does not count
            // as a change. accNameSet is the baseline the watcher compares against.
            binding.nickname.setText(localeUser.name)

            binding.nickname.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val newName = s.toString()
                    // If the text equals the shown saved name, accountName becomes null and only a
                    // picked avatar keeps Save enabled.
                    accountName = newName.takeIf { it != binding.accNameSet.text }
                    isChange.value = newName != binding.accNameSet.text || avatarUri != null
                }
            })
        }

        // Only the deleteAccount item is handled. Any other item returns false and is left
        // unconsumed.
        popupMenu.inflate(R.menu.popup_menu_acc)
        popupMenu.setOnMenuItemClickListener {
            if (it.itemId == R.id.deleteAccount) {
                (authentication as AuthenticationImpl).apply {
                    // Deletion is asynchronous. On success it clears the cached user, signs out
                    // and closes the screen; on failure it shows the error message. With no
                    // current user nothing happens, though the click is still consumed.
                    firebaseInstance.currentUser?.delete()?.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            localeUser = null
                            firebaseInstance.signOut()
                            Toast.makeText(this@AccActivity, getText(R.string.toast_acc_delete), Toast.LENGTH_SHORT).show()
                            finish()
                        } else {
                            Toast.makeText(this@AccActivity, task.exception?.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                return@setOnMenuItemClickListener true
            }
            false
        }

        // Opens fully expanded, skips the collapsed state, and caps its height at
        // getBottomSheetHeight for this activity.
        premiumDialog.apply {
            setCancelable(true)
            setContentView(dialogPremiumBinding.root)
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                maxHeight = getBottomSheetHeight(this@AccActivity)
            }
            // The Google Play section is hidden, so the only purchase button the user can reach is
            // accPremiumBuyYooKassa.
            dialogPremiumBinding.premiumGoogleTitle.isVisible = false
            dialogPremiumBinding.premiumGoogleDesc.isVisible = false
            dialogPremiumBinding.accPremiumBuyGooglePlay.isVisible = false
        }
        dialogPremiumBinding.accPremiumBuyGooglePlay.setOnClickListener {
            premiumChecker.launchBillingFlow(this@AccActivity)
            premiumDialog.cancel()
        }
        dialogPremiumBinding.accPremiumBuyYooKassa.setOnClickListener {
            // The payment is created on the IO dispatcher. A null URL shows an error toast;
            // otherwise the URL opens through ACTION_VIEW. The dialog is cancelled at once,
            // without waiting for the result.
            lifecycleScope.launch(Dispatchers.IO) {
                premiumChecker.createPayment { url ->
                    if (url == null) {
                        Toast.makeText(
                            this@AccActivity,
                            getString(R.string.toast_payment_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            }
            premiumDialog.cancel()
        }

        binding.imageHolderSet.setOnClickListener {
            // The picker is limited to images and opens on the photos tab.
            choosePhoto.launch(
                PickVisualMediaRequest.Builder()
                    .setMediaType(PickVisualMedia.ImageOnly)
                    .setDefaultTab(PickVisualMedia.DefaultTab.PhotosTab)
                    .build()
            )
        }

        binding.backAcc.setOnClickListener {
            finish()
        }
        binding.popupAcc.setOnClickListener {
            popupMenu.show()
        }

        binding.signOutBtn.setOnClickListener {
            // Signing out clears the stored paymentID as well as the Firebase session and the
            // cached user before closing.
            sharedPrefHelper.paymentID = null
            (authentication as AuthenticationImpl).apply {
                firebaseInstance.signOut()
                localeUser = null
            }
            finish()
        }

        binding.accSave.setOnClickListener {
            // Unchanged fields reach saveChanges as null. setProgress locks the screen while
            // saving, setName makes the new name the comparison baseline, and setAvatar shows the
            // saved image.
            authentication.saveChanges(
                name = accountName,
                avatar = avatarUri,
                context = this,
                setProgress = { bool ->
                    binding.apply {
                        // While saving, every input and button is disabled; passing false
                        // re-enables them all.
                        nickname.isEnabled = !bool
                        email.isEnabled = !bool

                        accSave.isEnabled = !bool
                        signOutBtn.isEnabled = !bool
                        accPremium.isEnabled = !bool
                        backAcc.isEnabled = !bool
                        popupAcc.isEnabled = !bool

                        // Tints follow the progress flag, like the enabled state set just above.
                        changeColor(bool)
                    }
                },
                setName = { name ->
                    binding.accNameSet.text = name
                    isChange.value = false
                    accountName = null
                },
                setAvatar = {
                    GlideApp.with(binding.accImageSet)
                        .load(it)
                        .error(R.drawable.empty_avatar)
                        .placeholder(R.drawable.empty_avatar)
                        .into(binding.accImageSet)
                }
            )
        }

        binding.accPremium.setOnClickListener { premiumDialog.show() }
    }

    /**
     * Lazy, so the color lists are resolved on first use, after the context is attached.
     */
    private val enabledColor by lazy {
        ContextCompat.getColorStateList(this, R.color.buttonEnabledColor)
    }
    private val disabledColor by lazy {
        ContextCompat.getColorStateList(this, R.color.buttonDisabledColor)
    }

    /**
     * Premium users do not see the purchase button.
     */
    private fun premium(isPremium: Boolean) {
        binding.accPremium.isVisible = !isPremium
    }

    /**
     * true means a save is in progress and applies the disabled tint; false restores the enabled
     * tint on both buttons.
     */
    private fun changeColor(bool: Boolean) {
        if (bool) {
            binding.accSave.backgroundTintList = disabledColor
            binding.signOutBtn.backgroundTintList = disabledColor
        } else {
            binding.accSave.backgroundTintList = enabledColor
            binding.signOutBtn.backgroundTintList = enabledColor
        }
    }

    /**
     * Inflated from the activity's layoutInflater on first access, which happens when
     * premiumDialog is configured in onCreate.
     */
    private val dialogPremiumBinding by viewBinding { _: AccActivity ->
        DialogPremiumBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. A null
     * uri means the picker was dismissed, and nothing changes.
     */
    private val choosePhoto = registerForActivityResult(PickVisualMedia()) { uri ->
        uri ?: return@registerForActivityResult
        GlideApp.with(binding.accImageSet)
            .load(uri)
            .error(R.drawable.empty_avatar)
            .placeholder(R.drawable.empty_avatar)
            .transform(CenterInside(), CircleCrop())
            .into(binding.accImageSet)
        // Picking any image marks the screen changed, whatever the name field holds.
        isChange.value = true
        avatarUri = uri
    }
}
