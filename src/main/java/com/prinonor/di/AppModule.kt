/*
 * Declares one Koin module that registers 22 view model classes with viewModelOf, so screens
 * obtain them from the container instead of constructing them. For each class, viewModelOf takes
 * the constructor reference and fills every constructor parameter from the container. The view
 * model's lifetime then follows the ViewModel owner that asks for it, not the container.
 */
package com.prinonor.di

import com.prinonor.ui.MainViewModel
import com.prinonor.ui.authorActivity.viewModel.AuthorViewModel
import com.prinonor.ui.chaptersActivity.viewModel.ChaptersViewModel
import com.prinonor.ui.descActivity.viewModel.DescriptionViewModel
import com.prinonor.ui.mangaPreference.viewModel.MangaPreferenceViewModel
import com.prinonor.ui.menuFragments.download.viewModel.DownloadFragmentViewModel
import com.prinonor.ui.menuFragments.explore.viewModel.ExploreViewModel
import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteFragmentViewModel
import com.prinonor.ui.menuFragments.recent.viewModel.RecentFragmentViewModel
import com.prinonor.ui.reader.viewModel.ReaderViewModel
import com.prinonor.ui.searchActivity.viewModel.SearchViewModel
import com.prinonor.ui.settingsActivity.auth.authFragment.viewModel.AuthViewModel
import com.prinonor.ui.settingsActivity.backup.viewModel.BackupViewModel
import com.prinonor.ui.settingsActivity.export.viewModel.ImportViewModel
import com.prinonor.ui.settingsActivity.more.viewModel.MoreViewModel
import com.prinonor.ui.setupActivity.viewModel.SetupViewModel
import com.prinonor.ui.tabFragment.all.viewModel.AllFragmentViewModel
import com.prinonor.ui.tabFragment.forYou.viewModel.ForYouFragmentViewModel
import com.prinonor.ui.tabFragment.update.viewModel.UpdateFragmentViewModel
import com.prinonor.ui.tinder.match.viewModel.TinderMatchViewModel
import com.prinonor.ui.tinder.recent.viewModel.TinderRecentViewModel
import com.prinonor.ui.tinder.swipe.viewModel.TinderSwipeViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Nothing here is built when the module loads. A view model and its dependencies are resolved only
 * when first requested. A constructor parameter with no matching definition in the loaded modules
 * therefore fails at that request rather than at startup. The order of these lines has no effect
 * on resolution.
 */
val appModule = module {
    viewModelOf(::MainViewModel)
    viewModelOf(::ChaptersViewModel)
    viewModelOf(::DescriptionViewModel)
    viewModelOf(::DownloadFragmentViewModel)
    viewModelOf(::FavoriteFragmentViewModel)
    viewModelOf(::RecentFragmentViewModel)
    viewModelOf(::MangaPreferenceViewModel)
    viewModelOf(::ReaderViewModel)
    viewModelOf(::SearchViewModel)
    viewModelOf(::AuthViewModel)
    viewModelOf(::ImportViewModel)
    viewModelOf(::MoreViewModel)
    viewModelOf(::BackupViewModel)
    viewModelOf(::AllFragmentViewModel)
    viewModelOf(::UpdateFragmentViewModel)
    viewModelOf(::ForYouFragmentViewModel)
    viewModelOf(::AuthorViewModel)
    viewModelOf(::TinderRecentViewModel)
    viewModelOf(::TinderMatchViewModel)
    viewModelOf(::TinderSwipeViewModel)
    viewModelOf(::ExploreViewModel)
    viewModelOf(::SetupViewModel)
}
