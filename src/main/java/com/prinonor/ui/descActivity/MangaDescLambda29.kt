/*
 * A long-click listener chosen by classId. Id 0 treats t as a MangaDesc and, only for a favorite,
 * sets changeCollection and shows the collection dialog. Other ids pass t, cast to a function, and
 * the view to DivActionBinder.
 */
package com.prinonor.ui.descActivity

import android.view.View

import com.yandex.div.core.view2.divs.DivActionBinder

internal class MangaDescLambda29 (private val t: Any, private val classId: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        when (classId) {
            0 -> {
                if ((t as MangaDesc).isFavorite) {
                    t.changeCollection = true
                    t.collectionDialog.show()
                }
                // The long click is consumed even when the manga is not a favorite.
                return true
            }
            else -> return DivActionBinder.`$r8$lambda$ZFxLdf0Qd8bAW2RjYoiVMoGEJho`(t as Function1<View?, Boolean>, view)
        }
    }
}
