/*
 * Declares an empty callback type with no methods to implement.
 */
package com.prinonor.ui.browser.callback;

public interface BrowserCallback {}
