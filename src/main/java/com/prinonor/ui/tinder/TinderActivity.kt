/*
 * Hosts the tinder screens. It wraps its base context in a language-specific one before creation,
 * then links the bottom menu to the navigation controller of the layout's nav host fragment.
 */
package com.prinonor.ui.tinder

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prinonor.R
import com.prinonor.databinding.TinderBinding
import com.prinonor.ui.base.delegates.LanguageDelegateImpl

class TinderActivity : AppCompatActivity(R.layout.tinder) {

    private val languageDelegate = LanguageDelegateImpl()
    private val binding by viewBinding(TinderBinding::bind)
    /**
     * Lazy, so the lookup first runs in onCreate after super.onCreate, once the layout with the
     * nav host fragment exists.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.tinderNavHostFragment) as NavHostFragment)
            .navController as NavHostController
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping must happen here because attachBaseContext runs before onCreate.
        super.attachBaseContext(languageDelegate.getLanguageContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageDelegate.observeLanguage(this, this)
        binding.bottomTinderMenu.setupWithNavController(navController)
    }
}
