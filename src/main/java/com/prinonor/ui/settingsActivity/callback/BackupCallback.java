/*
 * Declares an empty callback type, so implementers need to provide no methods.
 */
package com.prinonor.ui.settingsActivity.callback;

public interface BackupCallback {
}
