package com.prinonor.ui.base.callback

import com.prinonor.ui.base.model.Collection

/**
 * What the collection list of the collection dialog reports: a collection picked or deleted, and a
 * long press.
 */
interface CollectionCallback {
    fun getCollection(collection: Collection)

    fun deleteCollection(collection: Collection)

    fun onLongClick()
}
