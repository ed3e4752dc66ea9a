/*
 * Checks ListSelectionController with a decoration that draws nothing and a callback that records
 * each report as a (selectionSize, clearAfterSelect) pair. The tests change the decoration's
 * selection set directly and then call notifySelectionChanged, so every expected pair comes from
 * one explicit notify or from clear.
 */
package com.prinonor.ui.base

import android.app.Application
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ui.base.widget.ListSelectionController
import com.prinonor.ui.base.widget.SelectionItemDecoration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectionControllerTest {

    /**
     * Foreground drawing is a no-op, so no canvas work happens while the controller is tested.
     */
    private class Decoration : SelectionItemDecoration() {
        override fun onDrawForeground(canvas: Canvas, parent: RecyclerView, child: View?, bounds: RectF, state: RecyclerView.State) = Unit
    }

    private class Reports : ListSelectionController.Callback {
        /**
         * Pairs are appended in call order, so the assertions also check the order of reports.
         */
        val calls = mutableListOf<Pair<Int, Boolean>>()
        override fun onSelectionChanged(controller: ListSelectionController, selectionSize: Int, clearAfterSelect: Boolean) {
            calls += selectionSize to clearAfterSelect
        }
    }

    @Test
    fun selectionChangesReachTheScreenWithTheirSize() {
        val reports = Reports()
        val controller = ListSelectionController(Decoration(), reports, true)

        controller.decoration.selection.add(4)
        controller.notifySelectionChanged()
        controller.decoration.toggleSelectionAll(listOf(1, 2, 4))
        controller.notifySelectionChanged()
        // The snapshot is taken before clear, so it still holds the three toggled positions.
        val snapshot = controller.snapshot()
        controller.clear()

        // Traced: adding 4 gives size 1 with false; toggling all of 1, 2 and 4 gives size 3 with
        // true; clear gives 0 with false.
        assertEquals(listOf(1 to false, 3 to true, 0 to false), reports.calls)
        assertEquals(setOf(1, 2, 4), snapshot)
    }

    @Test
    fun withoutRangeTheMultipleSelectionIsNotReported() {
        val reports = Reports()
        // The third constructor argument is false here, unlike the first test.
        val controller = ListSelectionController(Decoration(), reports, false)

        controller.decoration.toggleSelectionAll(listOf(0, 1))
        controller.notifySelectionChanged()

        // The same kind of toggle now reports its size 2 with false rather than true.
        assertEquals(listOf(2 to false), reports.calls)
    }
}
