package com.prinonor.ui.descActivity

import com.prinonor.data.db.entity.mangaInfo.model.Chapter

// The chapter's "new" mark under the name the description screen uses.
var Chapter.isNew: Boolean
    get() = new
    set(value) {
        new = value
    }
