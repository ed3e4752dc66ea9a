/*
 * A click listener that starts the stored intent from MangaDesc; both classId branches do the
 * same.
 */
package com.prinonor.ui.descActivity

import android.content.Intent
import android.view.View

internal class MangaDescLambda31 (private val desc: MangaDesc, private val intent: Intent, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> desc.startActivity(intent)
            else -> desc.startActivity(intent)
        }
    }
}
