package com.prinonor.ui.menuFragments.adapter;

import com.prinonor.core.theme.ThemeHelper;
import com.prinonor.ui.base.adapter.BaseSourceAdapter;
import com.prinonor.ui.menuFragments.callback.SourceCallback;

/**
 * Adds nothing to BaseSourceAdapter and only passes the callback to it (BaseSourceAdapter takes no
 * theme helper).
 */
public final class SourceAdapter extends BaseSourceAdapter {

    public SourceAdapter(ThemeHelper themeHelper, SourceCallback listener) {
        super(listener);
    }
}
