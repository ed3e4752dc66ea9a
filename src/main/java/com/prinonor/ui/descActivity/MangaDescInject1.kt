/*
 * A no-argument supplier of one MangaDesc dependency, chosen by classId. Ids 0, 1 and 2 resolve
 * SharedPrefHelper, NotificationManagerCompat and SourcesHelper from the scope returned by
 * MimeTypeMap.getKoinScope(thisInject). Every other id resolves DescriptionViewModel through the
 * activity's view model store and default creation extras.
 */
package com.prinonor.ui.descActivity

import androidx.core.app.NotificationManagerCompat

import coil3.util.MimeTypeMap

import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.descActivity.viewModel.DescriptionViewModel

import kotlin.time.resolveViewModel

internal class MangaDescInject1 (private val thisInject: MangaDesc, private val classId: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            // Each invoke resolves again and keeps no result here, so repeated calls return
            // whatever the scope hands out.
            0 -> MimeTypeMap.getKoinScope(thisInject).resolve(SharedPrefHelper::class, null, null)
            1 -> MimeTypeMap.getKoinScope(thisInject).resolve(NotificationManagerCompat::class, null, null)
            2 -> MimeTypeMap.getKoinScope(thisInject).resolve(SourcesHelper::class, null, null)
            else -> resolveViewModel(DescriptionViewModel::class, thisInject.viewModelStore, thisInject.defaultViewModelCreationExtras, MimeTypeMap.getKoinScope(thisInject))
        }
}
