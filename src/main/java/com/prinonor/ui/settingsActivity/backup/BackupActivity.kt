/*
 * Hosts the Compose backup screen in an activity that wraps its base context with the language
 * delegate and then observes language changes; the screen's back action finishes the activity.
 */
package com.prinonor.ui.settingsActivity.backup

import android.content.Context
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import com.prinonor.ui.menuFragments.download.compose.AppTheme
import com.prinonor.ui.settingsActivity.backup.screen.BackupScreen
import com.prinonor.ui.settingsActivity.backup.viewModel.BackupViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class BackupActivity : AppCompatActivity() {
    /**
     * Koin supplies the view model, scoped to this activity.
     */
    private val backupViewModel: BackupViewModel by viewModel()
    private val languageDelegate = LanguageDelegateImpl()

    /**
     * Runs before onCreate, so resources the screen resolves come from the context the delegate
     * returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(languageDelegate.getLanguageContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                BackupScreen(
                    backupViewModel = backupViewModel,
                    onNavigateBack = { finish() }
                )
            }
        }
        languageDelegate.observeLanguage(this, this)
    }
}
