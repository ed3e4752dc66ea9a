/*
 * Lists authorization entries in a vertical RecyclerView backed by an AuthAdapter, which receives
 * this activity as its AuthCallback together with themeHelper. chooseTheme paints the background,
 * toolbar, back-button tint and title. onCreate attaches the adapter and layout manager and makes
 * the back button finish the activity.
 */
package com.prinonor.ui.settingsActivity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.databinding.SettingAuthorizationBinding
import com.prinonor.ui.base.activity.BaseActivity
import com.prinonor.ui.settingsActivity.adapter.AuthAdapter
import com.prinonor.ui.settingsActivity.callback.AuthCallback
import org.koin.android.ext.android.get

class AuthorizationActivity : BaseActivity(R.layout.setting_authorization), AuthCallback {
    private val binding by viewBinding(SettingAuthorizationBinding::bind)

    /**
     * Resolved from Koin on first access, with that first initialization synchronized across
     * threads.
     */
    private val sourceHelper: SourceHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SourceHelper>()
    }

    /**
     * Built lazily, when onCreate first assigns it to the list.
     */
    private val authAdapter by lazy {
        AuthAdapter(this, themeHelper)
    }

    override fun chooseTheme() {
        super.chooseTheme()
        with(binding) {
            auth.background = themeHelper.colorBack?.let { ColorDrawable(it.defaultColor) }
            toolbarAuth.background = themeHelper.colorBars?.let { ColorDrawable(it.defaultColor) }
            backAuth.imageTintList = themeHelper.colorImageButton
            authTitle.setTextColor(themeHelper.colorText)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            authList.adapter = authAdapter
            // The false argument keeps the usual top-to-bottom order instead of a reversed layout.
            authList.layoutManager = LinearLayoutManager(
                this@AuthorizationActivity, LinearLayoutManager.VERTICAL, false
            )
            backAuth.setOnClickListener { finish() }
        }
    }
}
