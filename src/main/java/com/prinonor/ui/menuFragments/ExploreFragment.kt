/*
 * Shows a four-tab explore screen with a source-picker bottom sheet and a button that opens
 * search. ViewPagerAdapter fills the pager, and a TabLayoutMediator labels its tabs; the mediator
 * is attached in onViewCreated and detached in onDestroyView. The sheet lists the sources from
 * SourcesHelper through SourceAdapter. Picking one calls back into getSource, which stores it
 * through the view model and closes the sheet. The stored current source is observed for the
 * view's lifetime, and its name is shown on the source button.
 */
package com.prinonor.ui.menuFragments

import android.content.Intent
import android.view.View

import androidx.core.widget.TextViewCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.prinonor.R
import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.db.entity.currentSource.model.Source
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.databinding.BottomExploreBinding
import com.prinonor.databinding.DialogSourceBinding
import com.prinonor.ui.base.fragment.BaseFragment
import com.prinonor.ui.base.model.CurrentSource
import com.prinonor.ui.menuFragments.adapter.SourceAdapter
import com.prinonor.ui.menuFragments.callback.SourceCallback
import com.prinonor.ui.searchActivity.SearchActivity
import com.prinonor.ui.tabFragment.adapter.ViewPagerAdapter
import com.prinonor.viewModel.fragment.ExploreFragmentViewModel

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExploreFragment : BaseFragment(R.layout.bottom_explore), SourceCallback {
    override val binding: BottomExploreBinding by viewBinding(BottomExploreBinding::bind)
    /**
     * Inflated from layoutInflater instead of being bound to the fragment's view, because this
     * layout becomes the content of sourceDialog, not part of the fragment layout.
     */
    private val dialogSourceBinding: DialogSourceBinding by viewBinding {
        DialogSourceBinding.inflate(layoutInflater)
    }
    /**
     * Kept so onDestroyView can detach it; it is null before the first view is created and after
     * each view is destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    private val sourcesHelper: SourcesHelper by inject()
    /**
     * Built on first access in onViewCreated and filled with the source list as it is at that
     * moment; the fragment is passed as the SourceCallback, so a picked row reaches getSource.
     */
    private val sourceAdapter: SourceAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SourceAdapter(
            themeHelper,
            this
        ).apply { setData(sourcesHelper.getListSources()) }
    }
    /**
     * Lazy because requireContext throws until the fragment is attached; the first use is in
     * onViewCreated.
     */
    private val sourceDialog: BottomSheetDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BottomSheetDialog(requireContext(), R.style.BottomSheet)
    }

    private val exploreFragmentViewModel: ExploreFragmentViewModel by viewModel()

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching unhooks the mediator from the old tab layout and pager so it does not outlive
        // the destroyed view.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
    }

    override fun setTheme() {
        // The stored "theme" value falls back to 1 when unset; it must be chosen before any
        // themeHelper colors are read.
        themeHelper.chooseTheme(prefHelper.preferences.getInt("theme", 1))
        with(binding) {
            appbarSearch.backgroundTintList = themeHelper.colorBars
            tabLayout.backgroundTintList = themeHelper.colorBars
            actionSearchBtn.imageTintList = themeHelper.colorImageButton
            actionSourceBtn.apply {
                backgroundTintList = themeHelper.colorBars
                setTextColor(themeHelper.colorText)
                TextViewCompat.setCompoundDrawableTintList(this, themeHelper.colorText)
            }
        }
    }

    override fun onViewCreated(view: View) {
        // Runs first because the dialog colors set below come from the theme chosen here.
        setTheme()
        with(sourceDialog) {
            setContentView(dialogSourceBinding.root)

            setCancelable(true)
        }
        with(dialogSourceBinding) {
            dialogSource.backgroundTintList = themeHelper.colorDialog
            dialogTitle.setTextColor(themeHelper.colorText)
            listSource.adapter = sourceAdapter
            listSource.layoutManager = LinearLayoutManager(requireContext())
        }

        val tabAdapter = ViewPagerAdapter(this)
        with(binding.viewPager) {
            // Swiping is off, so pages change only when a tab is selected.
            isUserInputEnabled = false
            adapter = tabAdapter
        }

        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            when (position) {
                // Any position other than 0 to 3 leaves its tab without text or icon.
                0 -> {
                    tab.setText(R.string.home)
                    tab.setIcon(R.drawable.ic_home)
                }
                1 -> {
                    tab.setText(R.string.updated)
                    tab.setIcon(R.drawable.ic_baseline_refresh_24)
                }
                2 -> {
                    tab.setText(R.string.published)
                    tab.setIcon(R.drawable.ic_baseline_today_)
                }
                3 -> {
                    tab.setText(R.string.popular)
                    tab.setIcon(R.drawable.ic_popular)
                }
            }
        }.apply { attach() }

        with(binding) {
            // The sheet is reused on every click instead of being rebuilt.
            actionSourceBtn.setOnClickListener {
                sourceDialog.show()
            }

            actionSearchBtn.setOnClickListener {
                startActivity(Intent(requireContext(), SearchActivity::class.java))
            }
        }

        // Falls back to the default source when none is stored yet
        exploreFragmentViewModel.readCurrentSource.flowWithLifecycle(viewLifecycleOwner.lifecycle).distinctUntilChanged().onEach {
            // The flow is collected only while the view is at least started, and
            // distinctUntilChanged skips equal repeats. A null value writes a default instead of
            // changing the label, so the label changes only when a non-null source is emitted.
            if(it != null) {
                binding.actionSourceBtn.text = it.source.name
            } else {
                exploreFragmentViewModel.upsertCurrentSource(CurrentSource(RuSources.READMANGA))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    /**
     * The label is not set here; it follows the observed current source once the stored value
     * changes.
     */
    override fun getSource(source: Source) {
        exploreFragmentViewModel.upsertCurrentSource(CurrentSource(0, source))
        sourceDialog.cancel()
    }
}
