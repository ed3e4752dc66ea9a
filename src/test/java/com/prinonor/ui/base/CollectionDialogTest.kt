/*
 * Wires a collection dialog's views through CollectionDelegateImpl.initCollectionDialog and drives
 * them by clicks. A blank name adds nothing, while a padded name is trimmed into a new Collection
 * and the field is cleared. Dismissing the dialog ends the adapter's settings mode, hides
 * collectionSet and calls the close callback once.
 */
package com.prinonor.ui.base

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.R
import com.prinonor.databinding.DialogCollectionBinding
import com.prinonor.ui.base.callback.CollectionCallback
import com.prinonor.ui.base.delegates.CollectionDelegateImpl
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.descActivity.adapter.CollectionAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectionDialogTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    /**
     * The callback does nothing, so only the adapter's mode and the two lambdas handed to the
     * delegate are observed.
     */
    private val callback = object : CollectionCallback {
        override fun getCollection(collection: Collection) = Unit
        override fun deleteCollection(collection: Collection) = Unit
        override fun onLongClick() = Unit
    }

    @Test
    fun theNameFieldCreatesACollectionAndClosingLeavesSettingsMode() {
        val binding = DialogCollectionBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context)
        val adapter = CollectionAdapter(callback)
        val created = mutableListOf<Collection>()
        var closed = 0
        // The lambda in the argument list counts close calls, and the trailing lambda collects
        // each created collection.
        CollectionDelegateImpl().initCollectionDialog(binding, dialog, adapter, null, { closed++ }) { created += it }

        binding.collectionName.setText("   ")
        binding.collectionAdd.performClick()
        assertEquals("a blank name creates nothing", emptyList<Collection>(), created)

        // collectionCreate must make collectionSet visible before the next add is tried.
        binding.collectionCreate.performClick()
        assertEquals(View.VISIBLE, binding.collectionSet.visibility)
        binding.collectionName.setText(" Later ")
        binding.collectionAdd.performClick()
        // " Later " is trimmed to Later, which fills all three fields of the Collection. The name
        // field is then emptied.
        assertEquals(listOf(Collection("Later", "Later", "Later")), created)
        assertEquals("", binding.collectionName.text.toString())

        // collectionReset puts the adapter into settings mode, which dismissing the dialog must
        // undo.
        binding.collectionReset.performClick()
        assertTrue(adapter.isSettingsMode)
        dialog.show()
        dialog.dismiss()
        // Dialog dismiss listeners run from a posted message, so the main looper is idled before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(adapter.isSettingsMode)
        assertEquals(View.GONE, binding.collectionSet.visibility)
        assertEquals(1, closed)
    }
}
