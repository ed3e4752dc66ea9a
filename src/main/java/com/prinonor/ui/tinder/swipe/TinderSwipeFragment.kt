/*
 * Shows manga as a swipeable card stack and keeps a rewarded ad ready behind a load button. The
 * card stack's layout manager reports card events to this fragment, which tracks the top card and
 * passes swipes and end-of-stack to the view model. The view model's state flow redraws the screen
 * through startAdapter whenever a new, distinct state arrives. The ad loader is created in
 * onViewCreated, and the load button shows the ad only after the loader reports success. Both ad
 * listeners are detached in onDestroyView.
 */
package com.prinonor.ui.tinder.swipe

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prinonor.ui.base.delegates.ClippingDelegateImpl
import com.prinonor.R
import com.prinonor.core.services.billing.value.YandexProps
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.TinderSwipeBinding
import com.prinonor.ui.base.model.TinderManga
import com.prinonor.ui.tinder.swipe.adapter.TinderSwipeAdapter
import com.prinonor.ui.tinder.swipe.viewModel.TinderSwipeViewModel
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TinderSwipeFragment : Fragment(R.layout.tinder_swipe), CardStackListener {
    private val clippingDelegate = ClippingDelegateImpl()
    /**
     * The card currently on top, set in onCardAppeared; onCardSwiped gets only a direction, so it
     * reads this field to know which manga was swiped, and ignores the swipe while it is still
     * null.
     */
    private var visibleCard: TinderManga? = null
    private val sharedPrefHelper: SharedPrefHelper by inject()
    private val tinderSwipeAdapter: TinderSwipeAdapter by lazy { TinderSwipeAdapter(sharedPrefHelper) }
    private val binding: TinderSwipeBinding by viewBinding(TinderSwipeBinding::bind)
    private val tinderSwipeViewModel: TinderSwipeViewModel by viewModel()

    private var rewardedAdLoader: RewardedAdLoader? = null
    private var rewardedAd: RewardedAd? = null
    /**
     * Set true only by the loader's success callback and false on failure; the load button checks
     * this flag before showing the ad.
     */
    private var isAdLoaded = false

    override fun onCardAppeared(position: Int) {
        val array = tinderSwipeAdapter.mangaArray

        // The layout manager's position is used directly as an index into the adapter's array, so
        // the stack and the array must stay in the same order.
        visibleCard = array[position]
    }

    override fun onCardDisappeared(position: Int) {
        // The last card has left the stack, so the next batch is requested
        if (position == tinderSwipeAdapter.mangaArray.lastIndex) {
            tinderSwipeViewModel.loadMore()
        }
    }

    /**
     * Forwards the swipe direction together with the last card reported by onCardAppeared.
     */
    override fun onCardSwiped(direction: Direction) {
        visibleCard?.let {
            tinderSwipeViewModel.updateManga(direction, it)
        }
    }

    override fun onCardRewound() {

    }

    override fun onCardCanceled() {

    }

    override fun onCardDragging(direction: Direction, ratio: Float) {

    }

    /**
     * Listeners are cleared before the references are dropped, so ad callbacks no longer reach
     * this fragment once its view is gone; the next onViewCreated builds a new loader.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rewardedAd?.setAdEventListener(null)
        rewardedAd = null
        rewardedAdLoader?.setAdLoadListener(null)
        rewardedAdLoader = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(clippingDelegate) { binding.removeClipping() }

        // The callback parameter shadows the field, so the qualified this stores the loaded ad on
        // the fragment before raising the flag.
        rewardedAdLoader = RewardedAdLoader(requireContext()).apply {
            setAdLoadListener(object : RewardedAdLoadListener {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    this@TinderSwipeFragment.rewardedAd = rewardedAd
                    isAdLoaded = true
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    isAdLoaded = false
                }
            })
        }
        // The request is made as soon as the view exists, so the ad may already be ready when the
        // load button is pressed.
        rewardedAdLoader?.loadAd(
            AdRequestConfiguration.Builder(
                YandexProps.advertID.tinderReward
            )
                .build()
        )

        // The fragment itself implements CardStackListener, so the layout manager reports card
        // events back here.
        val swipeListener = this

        // Cards stack from the top, each one behind offset by 8 and scaled by 0.95; a swipe counts
        // after 30% of the threshold distance, tilting up to 15 degrees, in horizontal directions
        // only; Automatic lets cards move through the programmatic swipes from the buttons.
        val layoutManager = CardStackLayoutManager(requireContext(), swipeListener)
            .apply {
                setStackFrom(StackFrom.Top)
                setTranslationInterval(8F)
                setScaleInterval(0.95f)
                setSwipeThreshold(0.3f)
                setMaxDegree(15f)
                setDirections(Direction.HORIZONTAL)
                setCanScrollHorizontal(true)
                setCanScrollVertical(true)
                setSwipeableMethod(SwipeableMethod.Automatic)
                setOverlayInterpolator(LinearInterpolator())
            }

        with(binding) {
            tinderCardStack.layoutManager = layoutManager
            tinderCardStack.adapter = tinderSwipeAdapter
            (tinderCardStack.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
                false
            // The layout manager holds a single swipe setting, so each button installs its own
            // direction before calling swipeManually: dislike goes Left, like goes Right, both
            // accelerating over 200 ms.
            tinderSwipeDislike.setOnClickListener {
                val setting = SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Left)
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(200)
                    .build()

                layoutManager.setSwipeAnimationSetting(setting)

                swipeManually()
            }
            // Rewind installs a 200 ms decelerating setting and then scrolls back one position.
            tinderSwipeRewind.setOnClickListener {
                val setting = RewindAnimationSetting.Builder()
                    .setDirection(Direction.Left)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(200)
                    .build()

                layoutManager.setRewindAnimationSetting(setting)

                rewindManually()
            }
            tinderSwipeLike.setOnClickListener {
                val setting = SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Right)
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(200)
                    .build()

                layoutManager.setSwipeAnimationSetting(setting)

                swipeManually()
            }
        }

        tinderSwipeViewModel.addSkuFlows()
        // State is collected only while the view lifecycle is at least STARTED, and collection is
        // cancelled with the view's scope; distinctUntilChanged skips an emission equal to the
        // previous one, so startAdapter does not rerun for the same state.
        tinderSwipeViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach {
                startAdapter(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.tinderSwipeLoad.setOnClickListener {
            // The ad is shown only after a successful load, with an event listener whose callbacks
            // all do nothing; otherwise a short toast is shown.
            if (isAdLoaded) {
                rewardedAd?.apply {
                    setAdEventListener(object : RewardedAdEventListener {
                        override fun onAdShown() {}

                        override fun onAdFailedToShow(adError: AdError) {}

                        override fun onAdDismissed() {}

                        override fun onAdClicked() {}

                        override fun onAdImpression(impressionData: ImpressionData?) {}

                        override fun onRewarded(reward: Reward) {}
                    })
                    show(requireActivity())
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.toast_tinder_ad),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Finishing the host activity closes this screen.
        binding.tinderSwipeFinish.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Scrolling to the position after the top card makes the layout manager swipe the top card
     * away with the current swipe setting, which then fires onCardSwiped.
     */
    private fun swipeManually() {
        with(binding) {
            val layoutManager = tinderCardStack.layoutManager
            if (layoutManager is CardStackLayoutManager) {
                tinderCardStack.smoothScrollToPosition(
                    layoutManager.topPosition + 1
                )
            }
        }
    }

    /**
     * Scrolling to the position before the top card brings the last swiped card back with the
     * current rewind setting.
     */
    private fun rewindManually() {
        with(binding) {
            val layoutManager = tinderCardStack.layoutManager
            if (layoutManager is CardStackLayoutManager) {
                tinderCardStack.smoothScrollToPosition(
                    layoutManager.topPosition - 1
                )
            }
        }
    }

    /**
     * Runs for each distinct state. It hides the placeholder, reveals the stack and buttons, picks
     * the info text, submits the list and then fills the count into that text.
     */
    private fun startAdapter(state: SkuState) {
        with(binding) {
            tinderSwipePlug.isVisible = false
            tinderCardStack.isVisible = true
            tinderSwipeButtons.isVisible = true

            // The premium check is passed as a function reference and combined with stored
            // purchases and the state's purchase list.
            val unlim = tinderSwipeViewModel.getBadgeUnlimited(
                sharedPrefHelper::getProfilePremium,
                sharedPrefHelper.getPurchasesList(),
                state.purchaseList
            )

            if (!unlim) {
                // BUFF selects the buffs string; HEART and any other value fall back to the likes
                // string.
                tinderSwipeInfo.text = when (tinderSwipeViewModel.getBadgeName(state.skuDetailsList)) {
                    TinderSwipeViewModel.Like.HEART -> tinderSwipeInfo.resources.getString(R.string.info_likes)
                    TinderSwipeViewModel.Like.BUFF -> tinderSwipeInfo.resources.getString(R.string.info_buffs)
                    else -> tinderSwipeInfo.resources.getString(R.string.info_likes)
                }
            } else {
                // With unlimited access, the info text and load button are hidden, and the
                // existing text is kept.
                tinderSwipeInfo.isVisible = false
                tinderSwipeLoad.isVisible = false
            }

            tinderSwipeProgress.isVisible = false
            tinderSwipeAdapter.submitList(state.tinderList)
            // The text chosen above serves as the format pattern, and the badge count from the sku
            // details is its single argument.
            tinderSwipeInfo.text =
                String.format(
                    tinderSwipeInfo.text.toString(),
                    tinderSwipeViewModel.getBadgeCount(state.skuDetailsList)
                )
        }
    }
}
