package com.prinonor.ui.descActivity

import android.content.Intent
import android.view.View

import com.prinonor.ui.authorActivity.AuthorActivity
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.model.MangaInfoExtended

import com.prinonor.core.util.toJson

internal class MangaDescLambda27 (private val allowed: Boolean,
                                   private val mangaInfoExtended: MangaInfoExtended,
                                   private val desc: MangaDesc) : View.OnClickListener {
    override fun onClick(view: View) {
        // When not allowed, the click does nothing and no activity starts.
        if (!allowed) return

        // Only the manga ID is filled (R8's default mask 30); the other fields keep their defaults.
        // The JSON string travels under "extraKey", the same key used to launch ReaderActivity.
        val authorString =
            toJson(BaseIntentExtra(mangaId = mangaInfoExtended.mangaId))
        desc.startActivity(
            Intent(desc, AuthorActivity::class.java)
                .putExtra("extraKey", authorString)
        )
    }
}
