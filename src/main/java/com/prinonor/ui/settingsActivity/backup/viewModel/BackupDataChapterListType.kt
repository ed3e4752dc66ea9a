/*
 * Captures the generic List<Chapter> type so Gson can deserialize chapter arrays.
 */
package com.prinonor.ui.settingsActivity.backup.viewModel

import com.google.gson.reflect.TypeToken
import com.prinonor.data.db.entity.mangaInfo.model.Chapter

class BackupDataChapterListType : TypeToken<List<Chapter>>()
