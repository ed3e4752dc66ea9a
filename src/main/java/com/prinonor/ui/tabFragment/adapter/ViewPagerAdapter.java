/*
 * Supplies the three pages of a ViewPager2 hosted by a fragment: position 0 is ForYouFragment, 1
 * is UpdateFragment and 2 is AllFragment.
 */
package com.prinonor.ui.tabFragment.adapter;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prinonor.ui.tabFragment.AllFragment;
import com.prinonor.ui.tabFragment.ForYouFragment;
import com.prinonor.ui.tabFragment.UpdateFragment;

public final class ViewPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // Must match the branches in createFragment; a count above 3 would send a position to the
        // throw below.
        return 3;
    }

    public ViewPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        if (i == 0) {
            return ForYouFragment.Companion.newInstance();
        }
        if (i == 1) {
            return UpdateFragment.Companion.newInstance();
        }
        if (i == 2) {
            return AllFragment.Companion.newInstance();
        }
        // Only positions outside 0..2 reach this throw; valid positions get their fragment from
        // the matching Companion.newInstance.
        throw new Resources.NotFoundException("Invalid position");
    }
}
