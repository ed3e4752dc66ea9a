package com.prinonor.ui.chaptersActivity

import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.ui.chaptersActivity.adapter.ChaptersAdapter

// The chapters the adapter shows, in list order.
val ChaptersAdapter.sourceArray: List<Chapter>
    get() = chapters
