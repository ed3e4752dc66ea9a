/*
 * Resolves the reader activity's dependencies on demand. Each instance is bound to one activity
 * and a classId, and invoke resolves the matching type from the Koin scope obtained for that
 * activity. Three ids fetch plain scoped objects by class, and every other id builds the view
 * model through the activity's ViewModelStore.
 */
package com.prinonor.ui.reader

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import coil3.util.MimeTypeMap

import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.reader.viewModel.ReaderViewModel

import kotlin.time.DurationKt

import org.koin.core.scope.Scope

class ReaderActivityInjectProvider(
    private val thisInject: ReaderActivity,
    private val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Ids 0, 1 and 2 map to SharedPrefHelper, PremiumChecker and PageLoader. Every other
        // value, negative ones included, falls to the view model branch.
        when (this.classId) {
            0 -> {
                return resolveSharedPrefHelper(thisInject)
            }

            1 -> {
                return resolvePremiumChecker(thisInject)
            }

            2 -> {
                return resolvePageLoader(thisInject)
            }

            else -> {
                return resolveReaderViewModel(thisInject)
            }
        }
    }

    /**
     * Passes ReaderViewModel's class to the resolveViewModel helper, together with the activity's
     * store, its default creation extras and its Koin scope. The result is returned untyped as
     * Any?.
     */
    private fun resolveReaderViewModel(thisInject: ReaderActivity): Any? {
        val activity: ComponentActivity = thisInject
        val viewModelStore: ViewModelStore = activity.viewModelStore
        val defaultViewModelCreationExtras: CreationExtras = activity.defaultViewModelCreationExtras
        val koinScope: Scope = MimeTypeMap.getKoinScope(activity)
        return DurationKt.`resolveViewModel$default`(
            ReaderViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            koinScope
        )
    }

    /**
     * Qualifier and parameters are both null, so the unqualified definition for the class is
     * resolved. The same holds for the two resolvers below.
     */
    private fun resolveSharedPrefHelper(thisInject: ReaderActivity): Any? {
        return MimeTypeMap.getKoinScope(thisInject)
            .resolve(SharedPrefHelper::class, null, null)
    }

    private fun resolvePremiumChecker(thisInject: ReaderActivity): Any? {
        return MimeTypeMap.getKoinScope(thisInject)
            .resolve(PremiumChecker::class, null, null)
    }

    private fun resolvePageLoader(thisInject: ReaderActivity): Any? {
        return MimeTypeMap.getKoinScope(thisInject)
            .resolve(PageLoader::class, null, null)
    }
}
