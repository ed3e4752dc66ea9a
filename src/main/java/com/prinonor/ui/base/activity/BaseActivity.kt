/*
 * Base activity that applies the saved language, the status and navigation bar colours, and a
 * shared runtime-permission flow for its subclasses. On attach, the saved language is put into the
 * base context. Each resume reapplies the colours and recreates the activity if the locale differs
 * from the one recorded on the first resume. updateOrRequestPermissions records each permission's
 * state in a shared map, asks the system once for the missing ones, and calls the stored callback
 * when every flag is true.
 */
package com.prinonor.ui.base.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.prinonor.R
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.ext.getCurrentLocale
import com.prinonor.core.ext.setLocale
import com.prinonor.core.theme.ThemeHelper
import com.prinonor.core.worker.download.helper.DownloadHelper
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.data.preference.lang
import com.prinonor.ui.base.layoutManager.ShimmerGridLayoutManager
import com.prinonor.ui.base.shimmer.ShimmerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Locale

abstract class BaseActivity(contentLayoutId: Int) : AppCompatActivity(contentLayoutId) {

    var locale: Locale = Locale.getDefault()
    private var isFirstResume = true

    /**
     * Runs before onCreate: the saved language, or the device language if none is stored, goes
     * into the context so resources resolve in it.
     */
    final override fun attachBaseContext(newBase: Context?) {
        val lang = preferenceHelper.lang ?: Locale.getDefault().language
        val context = newBase?.setLocale(lang)
        super.attachBaseContext(context)
    }

    override fun onResume() {
        super.onResume()
        chooseTheme()
        // The first resume only records the locale, so the check below cannot recreate on it;
        // onNonFirstResume runs on every later resume, before that check.
        if (isFirstResume) {
            locale = resources.configuration.getCurrentLocale()
            isFirstResume = false
        } else {
            onNonFirstResume()
        }
        val currentLocale = resources.configuration.getCurrentLocale()
        // Any mismatch recreates the activity, and the new instance's attachBaseContext reapplies
        // the saved language.
        if (locale != currentLocale) {
            locale = resources.configuration.getCurrentLocale()
            recreate()
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        chooseTheme()
    }

    open fun onNonFirstResume() {}

    fun hideKeyboard(view: View?) {
        view?.clearFocus()
        inputMethod?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private var permissionCallback: PermissionCallback? = null
    /**
     * Insertion-ordered map of permission to granted flag, seeded false. The notification and
     * data-sync entries exist only on API 33+ and 34+, matching the checks in
     * updateOrRequestPermissions.
     */
    private val permissionsGrantedMap = linkedMapOf(
        Manifest.permission.READ_EXTERNAL_STORAGE to false,
        Manifest.permission.WRITE_EXTERNAL_STORAGE to false,
    ).apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) put(
            Manifest.permission.POST_NOTIFICATIONS, false
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) put(
            Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC,
            false
        )
    }

    private val inputMethod by lazy {
        ContextCompat.getSystemService(this, InputMethodManager::class.java)
    }

    val premiumChecker: PremiumChecker by inject()

    fun checkPremium() {
        // Runs on the IO dispatcher in the activity's lifecycle scope, so it is cancelled on
        // destroy. The cast requires the injected checker to be a PremiumCheckerImpl.
        lifecycleScope.launch(Dispatchers.IO) {
            (premiumChecker as PremiumCheckerImpl).checkPremium()
        }
    }

    fun updateOrRequestPermissions(permissionCallback: PermissionCallback?) {
        this.permissionCallback = permissionCallback
        val permissionsToRequest = mutableListOf<String>()

        fun checkAndAdd(permission: String) {
            val granted = ContextCompat.checkSelfPermission(
                this, permission
            ) == PackageManager.PERMISSION_GRANTED
            permissionsGrantedMap[permission] = granted
            if (!granted) permissionsToRequest.add(permission)
        }

        // From Tiramisu onward, read access is counted as granted and never requested.
        val readGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        permissionsGrantedMap[Manifest.permission.READ_EXTERNAL_STORAGE] = readGranted
        if (!readGranted) permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)

        val writeGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        // From Android 10 onward, write access counts as granted and is never requested.
        val writeAllowedOnQ =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        permissionsGrantedMap[Manifest.permission.WRITE_EXTERNAL_STORAGE] =
            writeGranted || writeAllowedOnQ
        if (!writeGranted && !writeAllowedOnQ) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkAndAdd(Manifest.permission.POST_NOTIFICATIONS)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            checkAndAdd(Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC)
        }

        // Example: on API 34 with notifications denied and data sync granted, the list holds only
        // POST_NOTIFICATIONS and the system dialog opens. With nothing missing, the callback fires
        // at once.
        if (permissionsToRequest.isNotEmpty()) {
            permissionsLauncher.launch(permissionsToRequest.toTypedArray())
        } else {
            permissionCallback?.permissionGranted()
        }
    }

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the activity starts.
     */
    private val permissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissionsGrantedMap.putAll(permissions)
            // The result is merged over the stored flags, so the callback fires only when every
            // tracked permission is true. Any denial leaves the callback uncalled.
            if (permissionsGrantedMap.values.all { it }) {
                permissionCallback?.permissionGranted()
            }
        }

    open fun chooseTheme() {
        val white = ContextCompat.getColor(this, R.color.white)
        val beige = ContextCompat.getColor(this, R.color.info_bar)
        val dark = ContextCompat.getColor(this, R.color.mid_black)
        val black = ContextCompat.getColor(this, R.color.black)
        // The theme value defaults to 1. Values 1 and 2 give the info_bar status colour with white
        // navigation; 0 and 3 give mid_black with black. Any other value leaves the bars
        // unchanged.
        when (preferenceHelper.preferences.getInt("theme", 1)) {
            1, 2 -> changeTheme(beige, white)
            0, 3 -> changeTheme(dark, black)
        }
    }

    private val downloadHelper: DownloadHelper by inject()

    private fun changeTheme(status: Int, navigation: Int) {
        window.statusBarColor = status
        window.navigationBarColor = navigation
    }

    val preferenceHelper: PreferenceHelper by inject()
    val themeHelper: ThemeHelper by inject()

    /**
     * Built on first access, and initData runs once on that instance.
     */
    val shimmerAdapter by lazy {
        ShimmerAdapter().apply {
            initData()
        }
    }

    val shimmerGridLayoutManager: ShimmerGridLayoutManager by lazy {
        ShimmerGridLayoutManager(this)
    }

    /**
     * Invoked only when every tracked permission is granted.
     */
    interface PermissionCallback {
        fun permissionGranted()
    }
}
