package unnamed

import androidx.lifecycle.ViewModel

/**
 * The common base of the newer screens' view models (SearchViewModel, SearchViewModel2,
 * ScreenViewModel, SubscriptionViewModel, RecentFeedStore). They use only ViewModel's own members
 * through it (viewModelScope), so it adds none.
 */
abstract class BaseViewModel : ViewModel()
