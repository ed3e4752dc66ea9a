/*
 * Captures List<BackupData> as a runtime type for Gson to use.
 */
package com.prinonor.ui.settingsActivity.backup.viewModel

import com.google.gson.reflect.TypeToken

class CreateBackupType : TypeToken<List<BackupViewModel.BackupData>>()
