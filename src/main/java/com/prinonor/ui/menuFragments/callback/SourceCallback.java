/*
 * Callback interface that hands a chosen Source back to its listener.
 */
package com.prinonor.ui.menuFragments.callback;

import com.prinonor.data.parser.sites.Source;

public interface SourceCallback {
    void getSource(Source adultSource);
}
