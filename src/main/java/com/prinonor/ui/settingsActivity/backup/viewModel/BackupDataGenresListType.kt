/*
 * Captures the generic List<String> type so Gson can deserialize genre arrays.
 */
package com.prinonor.ui.settingsActivity.backup.viewModel

import com.google.gson.reflect.TypeToken

class BackupDataGenresListType: TypeToken<List<String>>()
