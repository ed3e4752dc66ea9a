/*
 * Gives fragments a common base that injects theme, preference and premium services through Koin
 * and reapplies the theme on every resume, sending later resumes to an overridable hook. It also
 * offers helpers for hiding the keyboard, building shimmer placeholders, checking premium status
 * and turning off clipping in the hosting container. Subclasses supply the view binding and the
 * theme code.
 */
package com.prinonor.ui.base.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.theme.ThemeHelper
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.ui.base.layoutManager.ShimmerGridLayoutManager
import com.prinonor.ui.base.shimmer.ShimmerAdapter

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    val themeHelper : ThemeHelper by inject()
    private val premiumChecker : PremiumChecker by inject()
    val prefHelper : PreferenceHelper by inject()
    /**
     * This flag is cleared on the first onResume, so onNonFirstResume runs only on the resumes
     * after it.
     */
    private var isFirstResume = true

    fun hideKeyboard(v: View?) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v?.windowToken, 0)
    }

    fun getShimmerAdapter() : ShimmerAdapter {
        val shimmerAdapter = ShimmerAdapter()
        shimmerAdapter.initData()
        return shimmerAdapter
    }

    fun getShimmerGridLayoutManager() = ShimmerGridLayoutManager(requireContext())

    abstract fun getBinding() : ViewBinding
    abstract fun setTheme()

    /**
     * This method is final, so subclasses customise resuming only through setTheme and
     * onNonFirstResume, and setTheme always runs before super.onResume.
     */
    final override fun onResume() {
        setTheme()
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
        } else onNonFirstResume()
    }

    open fun onNonFirstResume() = Unit

    fun checkPremium() {
        // The cast requires the injected PremiumChecker to be a PremiumCheckerImpl, and the check
        // runs in a coroutine tied to the fragment's lifecycle.
        lifecycleScope.launch {
            (premiumChecker as PremiumCheckerImpl).checkPremium()
        }
    }

    // Walks up to the enclosing FragmentContainerView and disables its child clipping.
    fun removeClipping() {
        (getBinding().root as ViewGroup).run {
            var view : ViewGroup = this
            // The loop tests parents only, never the binding root itself, and a null or
            // non-ViewGroup parent met before a FragmentContainerView makes the cast throw.
            do {
                view = view.parent as ViewGroup
            } while (view !is FragmentContainerView)
            view.clipChildren = false
        }
    }
}
